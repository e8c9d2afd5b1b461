/*
 * Static entry points that game logic calls for its actions. Most forward to the platform
 * factory's services, a sprite's physical sprite, the GameManager or the BasicCanvas singleton.
 * Coin, badge and cloud calls go through one service manager and share a static two-slot parameter
 * array plus static result and status fields. The callbacks fill those fields and the caller reads
 * them once the request returns, so these calls must not overlap. Sound, room size, tint and
 * transform helpers also apply small encodings of their arguments.
 */
package LorlaTro.tools;

import LorlaTro.BasicCanvas;
import LorlaTro.events.GameManager;
import LorlaTro.events.TimerEventHandler;

import com.norrolio.platform.Platform;
import com.norrolio.support.MemorySupport;
import com.norrolio.support.MutableString;

import platforms.base.PromotionsManager;
import platforms.base.ServiceManager;

/**
 * Static class that holds static methods that implement the game's actions
 */
public final class Actions {
	/**
	 * Holds the last answer from any service callback; it is reset before each request by
	 * execServiceRequest and queryCoinBalance.
	 */
	private static float mServiceReturnResult;
	private static int mServiceReturnStatusCode;
	private final static Object mServiceMonitor = new Object();
	/**
	 * Two reusable parameter slots sent with every request. Callers fill them just before a
	 * request, so each call overwrites earlier values, and any slot a call leaves unset keeps its
	 * old content.
	 */
	private final static ServiceManager.ServiceParam[] mServiceParams = new ServiceManager.ServiceParam[2];

	static {
		mServiceParams[0] = new ServiceManager.ServiceParam();
		mServiceParams[1] = new ServiceManager.ServiceParam();
	}

	/**
	 * The task is taken from a pool and only queued on the canvas's to-add list, not started here.
	 */
	public static void addTimedTask(int taskID, BasicSprite sprite, int time, boolean guaranteePrecision) {
		TimerEventHandler.TaskDesc task = TimerEventHandler.TaskPool.get();
		task.TaskId = taskID;
		task.Sprite = sprite;
		task.Time = time;
		task.GuarenteePrecision = guaranteePrecision;
		BasicCanvas.Canvas.myTimedTasksToAdd.pushBack(task);
	}

	/**
	 * The sprite is queued for removal rather than removed at once; when execAssociatedAction is
	 * set, it is also queued so its destroyed event runs.
	 */
	public static void destroySpriteDrawing(GameManager gmanager, BasicSprite sprite, boolean execAssociatedAction) {
		BasicCanvas canvas = BasicCanvas.Canvas;
		gmanager.addToRemoveQueue(sprite);
		if (execAssociatedAction) {
			gmanager.addToDestroyedEventQueue(sprite);
		}
	}

	public static final boolean displayPlayscapeOverlay() {
		return Platform.getFactory().getPlayscape().displayPlayscapeOverlay();
	}

	/**
	 * Negative amounts are ignored and send nothing. Slot 0 carries the amount converted through
	 * Defines.unPrecise, and slot 1 carries the id.
	 */
	public static final void earnCoins(int amount, final String uniqueId) {
		if (amount >= 0) {
			ServiceManager.ServiceParam.intParam(mServiceParams[0], Defines.unPrecise(amount));
			ServiceManager.ServiceParam.strParam(mServiceParams[1], uniqueId);

			execServiceRequest(0, 6, true);
		}
	}

	/**
	 * Status 2 and result 0 are set first. If no callback has run by the time the caller reads
	 * them, the caller sees these defaults: badge checks then return false and cloud reads store
	 * nothing.
	 */
	private static void execServiceRequest(int serviceCode, int requestCode, boolean sync) {
		mServiceReturnStatusCode = 2;
		mServiceReturnResult = 0;
		new Object();
		Platform.getFactory().getServiceManager().requestService(serviceCode, requestCode, mServiceParams,
				new ServiceManager.Callback() {

					public void resultReceived(int serviceCode, int requestCode, float result, int statusCode) {
						mServiceReturnResult = result;
						mServiceReturnStatusCode = statusCode;
					}
				}, sync);
	}

	public static final void exitGame() {
		BasicCanvas.getInstance().onExitGame();
		Platform.getFactory().getAccelerometer().requestReset();
		Platform.getFactory().getGame().exitGame();
	}

	/**
	 * Freezing sets state 2 and unfreezing sets state 4.
	 */
	public static final void freezeAll(boolean on) {
		if (on) {
			if (GameManager.getInstance().FreezeState != 2)
				GameManager.getInstance().FreezeState = 2;
		} else {
			if (GameManager.getInstance().FreezeState != 4)
				GameManager.getInstance().FreezeState = 4;
		}
	}

	public static final boolean isBadgeEnabled(final String badgeName) {
		ServiceManager.ServiceParam.strParam(mServiceParams[0], badgeName);
		execServiceRequest(0, 2, true);
		// Only an exact 1.0 counts as enabled; any other answer, including the reset default of 0,
		// gives false.
		return mServiceReturnResult == 1.0f ? true : false;
	}

	public static final boolean isBadgeUnlocked(final String badgeName) {
		ServiceManager.ServiceParam.strParam(mServiceParams[0], badgeName);
		execServiceRequest(0, 1, true);
		return mServiceReturnResult == 1.0f ? true : false;
	}

	public static boolean isSound(int id, int category, boolean isBuffer) {
		return Platform.getFactory().getResourceManager().isSound(id, category, isBuffer);
	}

	public static void move(BasicSprite sprite, int velX, int velY) {
		sprite.myPhysicalSprite.movePrecise(velX, velY);
	}

	public static void moveSpriteInPath(BasicSprite sprite, int[] path, int offset, int availablePoints, int speed,
			boolean sticky) {
		sprite.myPhysicalSprite.startMovingInPath(path, offset, availablePoints, speed, sticky);
	}

	public static final void openGameMissions() {
		Platform.getFactory().getPlayscape().openGameMissions();
	}

	public static final void openMoreGames() {
		Platform.getFactory().getPlayscape().openMoreGames();
	}

	public static final void openOfferWall(String playscapeName) {
		Platform.getFactory().getExternalSDKs().openOfferWall(playscapeName);
	}

	/**
	 * The string is recycled after use, so the caller must not touch url afterwards; the same
	 * holds for pageUrl below.
	 */
	public static final void openUrlAction(MutableString url) {
		Platform.getFactory().getAPIs().openUrl(url.toString());
		MemorySupport.Strings.recycle(url);
	}

	public static void playSoundAction(int soundId, int category, int priority, boolean loop) {
		// The category goes in the upper 16 bits and the id in the lower 16; id 5 in category 2
		// becomes 0x20005, and stopSound packs it the same way.
		Platform.getFactory().getResourceManager().playSound(soundId | (category << 16), priority, loop, 0);
	}

	public static void preloadSoundAction(int id, int category) {
		Platform.getFactory().getResourceManager().loadSound(id, category, false);
	}

	public static void purchase(String productId) {
		Platform.getFactory().getBilling().purchase(productId);
	}

	/**
	 * Only slot 1 is set, so slot 0 still holds whatever the previous request left. The answer is
	 * scaled by 2880, so 1.5 becomes 4320, and with no callback the reset 0 yields 0.
	 */
	public static final int queryCoinBalance(final String uniqueId) {
		mServiceReturnStatusCode = 2;
		mServiceReturnResult = 0.0f;
		ServiceManager.ServiceParam.strParam(mServiceParams[1], uniqueId);
		Platform.getFactory().getServiceManager().requestService(0, 7,
				mServiceParams, new ServiceManager.Callback() {

					public void resultReceived(int serviceCode, int requestCode, float result, int statusCode) {
						mServiceReturnResult = result;
						mServiceReturnStatusCode = statusCode;
					}
				}, true);
		return (int) (mServiceReturnResult * 2880.0f);
	}

	public static final void reportAnalyticsPageView(MutableString pageUrl) {
		Platform.getFactory().getAnalytics().reportGameAnalyticsPageView(pageUrl.toString());
		MemorySupport.Strings.recycle(pageUrl);
	}

	public static final void retrieveCloudValue(int varId, final int key) {
		// The key is the variable's cloud name, an @ and the key; a name of x with key 3 gives
		// x@3.
		final String cloudKey = Variables.CloudVarNames[varId] + "@" + key;
		ServiceManager.ServiceParam.strParam(mServiceParams[0], cloudKey);
		execServiceRequest(0, 8, true);
		// Only status 1 stores a value, scaled by 2880, into both the global copy and the initial
		// cloud value; any other status leaves both unchanged.
		if (mServiceReturnStatusCode == 1) {
			int cloudValue = (int) (mServiceReturnResult * 2880.0f);
			Variables.global_intCloud[varId] = cloudValue;
			Variables.setInitialCloudVar(cloudKey, cloudValue);
		}
	}

	public static void setAcceleration(BasicSprite sprite, int accelX, int accelY) {
		sprite.myPhysicalSprite.setAcceleration(accelX, accelY);
	}

	public static void setAccelerationY(BasicSprite sprite, int accelY) {
		sprite.myPhysicalSprite.setAccelerationY(accelY);
	}

	public static final void setAngle(BasicSprite sprite, int angle) {
		sprite.myPhysicalSprite.Angle = SuperMath.moduluAngle(angle);
	}

	public static void setAnimationSequence(GameManager gmanager, BasicSprite sprite, int sequenceId) {
		gmanager.setAnimation(sprite, sequenceId, false, false);
	}

	public static void setAnimationSequenceRunOnce(GameManager gmanager, BasicSprite sprite, int sequenceId,
			boolean reverse) {
		gmanager.setAnimation(sprite, sequenceId, true, reverse);
	}

	public static void setBackgroundColor(int color) {
		BasicCanvas canvas = BasicCanvas.Canvas;
		canvas.myCurrentBackColor = color;
	}

	/**
	 * The banner is sized to the sprite, and the graphic type comes from the sprite's first group.
	 * The skin changes only if a campaign is available, a banner is returned and an animation id
	 * is created; the campaign id is then kept in UserAux. Otherwise the sprite is left untouched.
	 */
	public static void setCrossPromotionSkin(BasicSprite sprite) {
		int animId = -1;
		short skinGfxType = sprite.myGroups[0];
		int width = sprite.myPhysicalSprite.getWidth();
		int height = sprite.myPhysicalSprite.getHeight();
		int campaignId = Platform.getFactory().getPromotions().getNextCampaignId();
		if (campaignId != -1) {
			Object banner = Platform.getFactory().getPromotions().getBannerForCampaign(campaignId, width, height);
			if (banner != null)
				animId = Platform.getFactory().getResourceManager().createOnTheFlyAnimationForSprite(skinGfxType,
						width, height, banner);
		}

		if (animId != -1) {
			setAnimationSequence(GameManager.getInstance(), sprite, animId);
			sprite.UserAux = campaignId;
		}
	}

	/**
	 * Called from the loading room, it completes the pending switch and ignores nextLvl. Otherwise
	 * levels 0 and 1 load directly and any higher level passes through the loading room first. For
	 * example, from level 3 asking for 5 stores 5 and 3 and shows the loading room, and a later
	 * call from there switches to 5. In every case the banner is hidden, the campaign reset and
	 * the canvas notified.
	 */
	public static void setLevelAction(int nextLvl) {
		BasicCanvas canvas = BasicCanvas.Canvas;
		if (canvas.myCurrentLevel == BasicCanvas.LOADING_ROOM) {
			canvas.myCurrentLevel = canvas.myLevelToLoad;
		} else {
			canvas.myLevelToLoad = nextLvl;
			canvas.myLevelWeCameFrom = canvas.myCurrentLevel;
			if (nextLvl < 2)
				canvas.myCurrentLevel = nextLvl;
			else
				canvas.myCurrentLevel = BasicCanvas.LOADING_ROOM;
		}
		Platform.getFactory().getAds().hideBanner();
		PromotionsManager.resetLastCampaign();
		canvas.levelChanged(canvas.myCurrentLevel, canvas.myLevelWeCameFrom);
	}

	/**
	 * Each position setter first stops any path movement and then sets the precise position,
	 * keeping the other axis at its current logical value.
	 */
	public static void setPosition(BasicSprite sprite, int xPos, int yPos) {
		sprite.myPhysicalSprite.stopMovingInPath();
		sprite.myPhysicalSprite.setPositionPrecise(xPos, yPos);
	}

	public static void setPositionX(BasicSprite sprite, int xPos) {
		sprite.myPhysicalSprite.stopMovingInPath();
		sprite.myPhysicalSprite.setPositionPrecise(xPos, sprite.myPhysicalSprite.getLogicalY());
	}

	public static void setPositionY(BasicSprite sprite, int yPos) {
		sprite.myPhysicalSprite.stopMovingInPath();
		sprite.myPhysicalSprite.setPositionPrecise(sprite.myPhysicalSprite.getLogicalX(), yPos);
	}

	public static void setPositionZ(GameManager gmanager, BasicSprite sprite, int z, boolean visibleIfAlive) {
		// The sorted list is updated only when z actually changes.
		if (sprite.myPhysicalSprite.getLogicalZ() != z) {
			sprite.myPhysicalSprite.setLogicalZ(z);
			gmanager.replaceSpriteInSortedList(sprite, visibleIfAlive);
		}
	}

	public static void setRoomSizeAction(int x, int y) {
		BasicCanvas canvas = BasicCanvas.Canvas;
		// Sizes are stored at 2880 logical units per given unit, so 2 becomes 5760.
		canvas.myCurrentRoomLogicalWidth = x * 2880;
		canvas.myCurrentRoomLogicalHeight = y * 2880;
	}

	public static final void setScale(BasicSprite sprite, int xScale, int yScale) {
		sprite.myPhysicalSprite.XScale = xScale;
		sprite.myPhysicalSprite.YScale = yScale;
	}

	public static final void setScaleSpeed(BasicSprite sprite, int x, int y) {
		sprite.myPhysicalSprite.XScaleSpeed = x;
		sprite.myPhysicalSprite.YScaleSpeed = y;
	}

	public static void setScoreAction(int score) {
		BasicCanvas.setScore(score);
	}

	public static final void setTint(BasicSprite sprite, int tintR, int tintG, int tintB, int tintA, boolean animate,
			long duration) {
		// Each channel is clamped to the range 0 to 2880*255.
		tintR = Math.max(0, Math.min(2880 * 255, tintR));
		tintG = Math.max(0, Math.min(2880 * 255, tintG));
		tintB = Math.max(0, Math.min(2880 * 255, tintB));
		tintA = Math.max(0, Math.min(2880 * 255, tintA));
		// Without animation, the tint is set directly, the packed colour recalculated and any
		// running fade stopped. With animation, a fade runs from the current tint to the targets
		// over the given duration, with alpha passed first.
		if (!animate) {
			sprite.TintRed = tintR;
			sprite.TintGreen = tintG;
			sprite.TintBlue = tintB;
			sprite.TintAlpha = tintA;
			sprite.recalcA8R8G8B8();
			sprite.FadeModifier.deactivate();
		} else {
			sprite.FadeModifier.activate(sprite.TintAlpha, sprite.TintRed, sprite.TintGreen, sprite.TintBlue, tintA,
					tintR, tintG, tintB, duration);
		}
	}

	public static void setVelocity(BasicSprite sprite, int velX, int velY) {
		sprite.myPhysicalSprite.setVelocity(velX, velY);
	}

	public static void setVelocityX(BasicSprite sprite, int velX) {
		sprite.myPhysicalSprite.setVelocityX(velX);
	}

	public static void setVelocityY(BasicSprite sprite, int velY) {
		sprite.myPhysicalSprite.setVelocityY(velY);
	}

	public static void setVisibility(BasicSprite sprite, boolean visible) {
		sprite.myPhysicalSprite.setVisibility(visible);
	}

	public static void setWorldPositionX(GameManager gmanager, int pos) {
		gmanager.setWorldPositionX(pos);
	}

	public static void setWorldPositionY(GameManager gmanager, int pos) {
		gmanager.setWorldPositionY(pos);
	}

	/**
	 * Sends request 5 without the sync flag and then blocks for up to 3 s on a local lock that the
	 * callback notifies. Negative amounts return false without sending a request.
	 */
	public static final boolean spendCoins(int amount, final String uniqueId) {
		boolean result = false;
		if (amount >= 0) {
			ServiceManager.ServiceParam.intParam(mServiceParams[0], Defines.unPrecise(amount));
			ServiceManager.ServiceParam.strParam(mServiceParams[1], uniqueId);

			final Object syncLock = new Object();
			Platform.getFactory().getServiceManager().requestService(0, 5, mServiceParams,
					new ServiceManager.Callback() {

						public void resultReceived(int serviceCode, int requestCode, float result, int statusCode) {
							mServiceReturnResult = result;
							mServiceReturnStatusCode = statusCode;
							synchronized (syncLock) {
								syncLock.notify();
							}
						}
					}, false);

			// wait for the asynchronous answer, at most 3 seconds
			synchronized (syncLock) {
				try {
					// An interrupt ends the wait early and is ignored; the result is read anyway.
					syncLock.wait(3000);
				} catch (InterruptedException ie) {
				}
			}
			// True only when the answer is exactly 1.0.
			result = mServiceReturnResult == 1.0f ? true : false;
		}
		return result;
	}

	public static void stopSound(int soundId, int category, int priority) {
		Platform.getFactory().getResourceManager().stopSound(soundId | (category << 16), priority);
	}

	public static void stopSoundCategory(int category) {
		Platform.getFactory().getResourceManager().stopSoundCategory(category);
	}

	public static void transformSprite(BasicSprite sprite, int transformCode, boolean move) {

		if (move) {
			// Mirrored transforms (2, 7, 1, 4) are mirrored back before the rotation is applied.
			boolean first = (transformCode == 2) || (transformCode == 7) || (transformCode == 1)
					|| (transformCode == 4);
			if (first) {
				transformCode = PhysicalSprite.mirror(transformCode);
			}

			int spriteRotation;

			// Each code then maps to a number of clockwise turns: 0 and 2 give 0, 5 and 7 give 1,
			// 3 and 1 give 2, and any other code gives 3; those turns are then applied to the
			// code.
			switch (transformCode) {
			case 0:
			case 2:
				spriteRotation = 0;
				break;
			case 5:
			case 7:
				spriteRotation = 1;
				break;
			case 3:
			case 1:
				spriteRotation = 2;
				break;
			default:
				spriteRotation = 3;
				break;
			}

			transformCode = PhysicalSprite.rotateClockwise(transformCode, spriteRotation);
		}

		sprite.myPhysicalSprite.setTransform(transformCode);
	}

	/**
	 * Sends request 0 with the badge name; the answer is not read.
	 */
	public static final void unlockBadge(final String badgeName) {
		ServiceManager.ServiceParam.strParam(mServiceParams[0], badgeName);
		execServiceRequest(0, 0, true);
	}

}
