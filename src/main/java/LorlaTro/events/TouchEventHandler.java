/*
 * Routes raw touch input to game sprites. pushTouchEvent hands each point to one of eight
 * per-finger managers, which queue start (1), move (2) and end (4) events in a small ring buffer
 * under a lock, merging moves where they can. On each update every manager pops at most one event,
 * clamps it to logical and world coordinates, and turns it into one step. That step goes first to
 * the topmost sprites under the touch, hit-tested against a cursor circle or a cursor sprite built
 * by initPointerChecker. It then goes to whole sprite groups through dispatchGlobalEvent.
 * Freezing, or a screen that suppresses keys, makes a manager queue a synthetic end so any open
 * sequence is closed.
 */
package LorlaTro.events;

import LorlaTro.AbstractCanvas;
import LorlaTro.BasicCanvas;
import LorlaTro.LevelInitData;
import LorlaTro.SubFunctions_1;
import LorlaTro.tools.Actions;
import LorlaTro.tools.BasicSprite;
import LorlaTro.tools.Defines;
import LorlaTro.tools.IUpdatable;
import LorlaTro.tools.Indicators;
import LorlaTro.tools.PhysicalSprite;
import LorlaTro.tools.SuperMath;
import LorlaTro.tools.Variables;
import LorlaTro.tools.collision.Circle;
import LorlaTro.tools.zorder.FixedPointZCollection;

import com.norrolio.render.MovableSprite;
import com.norrolio.runtime.BasicSpriteLinkIterator;
import com.norrolio.runtime.GenericIterator;
import com.norrolio.support.MemorySupport;

/**
 * Holds the shared cursor shape used for hit tests and the per-finger managers. The constructor
 * stores itself as the instance returned by getInstance, so a later construction replaces the
 * earlier one.
 */
public class TouchEventHandler implements IUpdatable {
	/**
	 * Candidate cursor shapes. initPointerChecker reads columns 1 and 2 of the chosen row to set
	 * up the movable sprite, and columns 3 and 4 as the cursor width and height in precise units.
	 */
	private static final int mTouchTesterDescriptors[][] = Variables.__arraydataInt2D[130];
	/**
	 * Indexed by a sprite's first group minus 11. The low 16 bits say which touch kinds the sprite
	 * listens to (1 press, 4 release, 8 drag). The matching bit in the high 16 bits switches that
	 * kind from the circle test to the pixel-level test.
	 */
	private static int SPRITE_TOUCH_FLAGS[] = Variables.__arraydataInt[81];

	/**
	 * Set by the constructor; stays null until a handler has been built.
	 */
	private static TouchEventHandler myInstance;
	private GameManager myManager;
	private BasicCanvas myCanvas;
	/**
	 * Cursor sprite for pixel-level tests. It is recycled and rebuilt on every clearState, and is
	 * null before the first one.
	 */
	private PhysicalSprite myCursorSprite;
	/**
	 * Half of the chosen cursor size. Used to centre the cursor sprite on the world touch point
	 * and to size the cursor circle.
	 */
	private int myHalfTouchWidth;
	private int myHalfTouchHeight;
	/**
	 * Its radius is set once per initPointerChecker, and checkCollision moves its centre for each
	 * test.
	 */
	private Circle myCursorCircle = new Circle(0,0,0);
	private final int MAX_TOUCH_EVENTS_PER_SEQUENCE = 2;
	private final int MAX_TOUCH_EVENTS = 4;
	/**
	 * One manager per finger id 0 to 7, each keeping its own queue, drag target and timers.
	 */
	private TouchEventManager[] mTouchEventManagers = new TouchEventManager[8];

	public TouchEventHandler(BasicCanvas aCanvas, GameManager aManager) {
		myManager = aManager;
		myCanvas = aCanvas;
		myInstance = this;
		for (int i = 0; i<mTouchEventManagers.length; i++) {
			mTouchEventManagers[i] = new TouchEventManager(i);
		}
	}

	public static TouchEventHandler getInstance() {
		return myInstance;
	}

	/**
	 * Picks the descriptor row whose size, scaled by the internal-to-logical ratio and divided by
	 * DPI, comes closest to 690 on either axis, then builds the cursor sprite and circle from it.
	 * Example: a row that scales to w=700 and h=500 scores min(10, 190)=10 and beats a row scoring
	 * 40. Ties keep the earlier row.
	 */
	private void initPointerChecker() {
		int distance = 0, descr[] = mTouchTesterDescriptors[0], desired = 690, minimum = Integer.MAX_VALUE;

		for (int j = 0; j < mTouchTesterDescriptors.length; j++){
			int w = (Defines.unPrecise(mTouchTesterDescriptors[j][3]) * (int) Defines.InternalToLogicalWidthRatio) / AbstractCanvas.DPI;
			int h = (Defines.unPrecise(mTouchTesterDescriptors[j][4]) * (int) Defines.InternalToLogicalHeightRatio) / AbstractCanvas.DPI;

			// Only the nearer axis counts, so a row close to 690 in one direction wins even if the
			// other direction is far off.
			distance = Math.min(SuperMath.abs(desired-w), SuperMath.abs(desired-h));
			if(distance < minimum){
				minimum = distance;
				descr = mTouchTesterDescriptors[j];
			}
		}

		// Gives the previous cursor sprite and its movable sprite back to their pools before new
		// ones are taken, so repeated clearState calls do not hold extra pooled objects.
		if (myCursorSprite != null) {
			if (myCursorSprite.myMovableSprite != null) {
				MemorySupport.Game.MovableSprites.recycle(myCursorSprite.myMovableSprite);
			}
			MemorySupport.Game.PhysicalSprites.recycle(myCursorSprite);
			myCursorSprite = null;
		}

		
		MovableSprite ms = MemorySupport.Game.MovableSprites.get();
		ms.initMovableSprite( descr[1], descr[2], null);

		myCursorSprite = MemorySupport.Game.PhysicalSprites.get();
		myCursorSprite.initPhysicalSprite(ms, descr[3], descr[4], 0, 0, null, false);
		
		// The integer halves place the cursor sprite's corner so its centre lands on the touch.
		// The circle radius takes the larger half, so the circle covers the wider side of the
		// cursor.
		myHalfTouchWidth = descr[3] / 2;
		myHalfTouchHeight = descr[4] / 2;

		myCursorCircle.Radius = Math.max(myHalfTouchWidth, myHalfTouchHeight);
	}

	/**
	 * Compares the uid against every finger's drag uid, so a sprite held by one finger is not
	 * grabbed again by another.
	 */
	private boolean isSpriteDragged(BasicSprite aSprite) {
		for (int i = 0; i<mTouchEventManagers.length; i++) {
			if (mTouchEventManagers[i].mySpriteToDropUid == aSprite.myUID) {
				return true;
			}
		}
		return false;
	}
	/**
	 * Must run before touch updates that use pixel-level tests, because those tests move and test
	 * myCursorSprite, which only exists after initPointerChecker.
	 */
	public void clearState() {
		initPointerChecker();
		//make sure to clear the states
		for (int i = 0; i<mTouchEventManagers.length; i++) {
			mTouchEventManagers[i].clearState();
		}
	}

	/**
	 * Ends the frozen period: each finger restores the state saved by prepareToFlushOnUnfreeze and
	 * marks itself to push a closing end on its next update.
	 */
	public final void flushOnFreeze() {
		for (int i = 0; i<mTouchEventManagers.length; i++) {
			mTouchEventManagers[i].flushOnFreeze();
		}
	}

	/**
	 * Snapshots each finger's last handled event, newest queued event and start flag, so
	 * flushOnFreeze can restore them later.
	 */
	public final void prepareToFlushOnUnfreeze() {
		for (int i = 0; i<mTouchEventManagers.length; i++) {
			mTouchEventManagers[i].prepareToFlushOnUnfreeze();
		}
	}

	/**
	 * Finger ids of 8 or more are dropped without effect.
	 */
	public void pushTouchEvent(int aX, int aY, int aType, int aFingerId) {
		if (aFingerId < mTouchEventManagers.length) {
			mTouchEventManagers[aFingerId].pushTouchEvent(aX, aY, aType);
		}
	}

	/**
	 * Fingers are processed in index order, so finger 0's dispatch comes first within a frame.
	 */
	@Override
	public final void update(long timeDeltaMs) {
		for (int i = 0; i<mTouchEventManagers.length; i++) {
			mTouchEventManagers[i].update(timeDeltaMs);
		}
	}

	/**
	 * Slots in a manager's ring buffer. They are rewritten in place by set, so a reference to one
	 * can later show a newer event.
	 */
	static class TouchEvent {
		public int X, Y, Type;
		public void set(int aX, int aY, int aType) {
			X=aX; Y=aY; Type=aType;
		}
	}

	/**
	 * Per-finger input state. pushTouchEvent fills the queue, and update drains one event per call
	 * and dispatches the resulting step. Both lock mSyncObject, except the dispatch itself, which
	 * runs outside the lock.
	 */
	class TouchEventManager {
		private boolean mPauseFlushMode;// if true, don't add events to the event queue
		private int mFingerId;
		private final Object mSyncObject = new Object();
		/**
		 * Set by flushOnFreeze and cleared by the next update after it queues a closing end.
		 */
		private boolean mStartFlushing = false;

		/**
		 * mLastHandledEvent is the buffer slot most recently popped, and stays as it is while the
		 * queue is empty. The backups hold what prepareToFlushOnUnfreeze saved.
		 */
		private TouchEvent mLastHandledEvent, mBackupLastHandledEvent = null;
		/**
		 * mPreviousTouchEvent is the newest slot written. pushTouchEvent bases its merge-or-append
		 * choice on its type.
		 */
		private TouchEvent mPreviousTouchEvent, mBackupPreviousTouchEvent = null;
		private boolean mBackupProcessedStart = false;

		private int myLastTouchX, myLastTouchY;

		/**
		 * Per-sprite cache for circle tests: bit 1 in myCheckedFlags means the circle test already
		 * ran, and bit 1 in the results holds its outcome. Cleared each time a new sprite is set
		 * for testing.
		 */
		private int myCheckedFlags = 0, myCheckedCollisionResults = 0;
		/**
		 * True from the dispatched start until the matching end. Moves and ends are dispatched
		 * only while it is set.
		 */
		private boolean mProcessedStart = false;
		private boolean mTextBubbleProcessedStart = false;
		/**
		 * The indices start at -1 so the first advance lands on slot 0. mPendingSequences goes up
		 * when a start is queued and down when an end is popped.
		 */
		private int mCurrentTouchEventWriteIndex = -1, mCurrentTouchEventReadIndex = -1, mPendingTouchEvents, mPendingSequences;
		/**
		 * Logical touch point clamped by updateTouchState. The world fields add the current world
		 * scroll position to it.
		 */
		private int myTouchX;
		private int myTouchY;
		private int myWorldTouchX;
		private int myWorldTouchY;
		/**
		 * Sprite whose circle and pixel results are cached; null between tests.
		 */
		PhysicalSprite myPhysicalSpriteToTest;
		/**
		 * Sprite being dragged by this finger, together with the uid it had when grabbed. If the
		 * object's uid no longer matches, it is treated as a different sprite and not sent drag or
		 * drop events.
		 */
		BasicSprite mySpriteToDrop;
		int mySpriteToDropUid;
		private long mLastTouchTime = 0;
		/**
		 * Five slots (MAX_TOUCH_EVENTS + 1). Indices wrap modulo this length.
		 */
		private TouchEvent mTouchEventBuffer[] = new TouchEvent[MAX_TOUCH_EVENTS+1];
		/**
		 * Position of the newest start. It is kept up to date when a start is pushed or when a
		 * queued start is rewritten by a merge.
		 */
		private TouchEvent mCurrentSequenceStartEvent = new TouchEvent();
		/**
		 * Three repeat timers, advanced by timeDeltaMs while a move is held, with periods 16, 50
		 * and 30 in update. mEventPosition keeps, in pairs, the touch point where each timer last
		 * wrapped, so handlers can tell whether the finger moved since that tick.
		 */
		private long mEventTime[] = new long[3];
		private int mEventPosition[] = new int[6];

		/**
		 * Allocates every slot up front, so pushing events never creates objects.
		 */
		public TouchEventManager(int aFingerId) {
			mFingerId = aFingerId;
			for (int i=0; i<mTouchEventBuffer.length; i++) {
				mTouchEventBuffer[i] = new TouchEvent();
			}
		}

		/**
		 * Tests the current sprite against the touch. A non-zero aFlags selects a pixel-level test
		 * against the cursor sprite centred on the world touch point. Zero tests the sprite's
		 * oriented box against the cursor circle. The circle outcome is cached, so testing one
		 * sprite for press and for drag in the same start computes it once.
		 */
		private boolean checkCollision(int aFlags) {
			boolean result = true;

			if((aFlags != 0)){//Pixel level
				if ((myCheckedFlags & 4) != 0){
					result = (myCheckedCollisionResults & 4) != 0;
				} else {
					myCheckedCollisionResults |= 4;
					// Example: world touch x 1000 with half width 50 puts the cursor sprite's left
					// edge at 950, centring it on the touch.
					myCursorSprite.setPositionPrecise(myWorldTouchX - myHalfTouchWidth, myWorldTouchY - myHalfTouchHeight);
					result = this.myPhysicalSpriteToTest.pixelLevelCollidesWith(myCursorSprite);
					if (result) {
						myCheckedCollisionResults |= 4;
					}
				}
			} else {//Circle
				if ((myCheckedFlags & 1) != 0){
					result = (myCheckedCollisionResults & 1) != 0;
				} else {
					// Same point as myWorldTouchX and myWorldTouchY, rebuilt from the logical
					// touch and the current world offset.
					myCursorCircle.Center.assign(myTouchX + GameManager.WorldPositionX, myTouchY + GameManager.WorldPositionY);
					result = myPhysicalSpriteToTest.getOBB().collidesWith(myCursorCircle);
					myCheckedFlags |= 1;
					if (result) {
						myCheckedCollisionResults |= 1;
					}
				}
			}
			return result;
		}

		/**
		 * Sends event 16 to the dragged sprite if it still has the grabbed uid and is not dying,
		 * then clears the drag. If the check fails, the reference is left for handleLocalEvents or
		 * clearState to drop.
		 */
		private void dispatchDroppedEvent() {
			if (mySpriteToDrop != null) {
				if (mySpriteToDrop.myUID == mySpriteToDropUid && !mySpriteToDrop.IsDying) {
					dispatchLocalEvent(mySpriteToDrop, 16);
					mySpriteToDrop = null;
					mySpriteToDropUid = -1;
				}
			}
		}

		/**
		 * Sprites whose first group is below 11 or past the table get 0 and are skipped by hit
		 * testing. Example: first group 14 reads entry 3.
		 */
		private int getTouchFlags(BasicSprite aSprite) {
			int gid = aSprite.myGroups[0] - 11;
			if (gid < SPRITE_TOUCH_FLAGS.length && gid >= 0) {
				return SPRITE_TOUCH_FLAGS[gid];
			} 

			return 0;
		}
		
		/**
		 * Runs the per-group reactions of one sprite for one event kind; frozen sprites get
		 * nothing. Groups are visited from the last in myGroups to the first, so a sprite in
		 * several groups runs those reactions in reverse order. Touch coordinates are copied into
		 * locals first because several handlers receive them as arguments.
		 */
		private void dispatchLocalEvent(BasicSprite aSprite, int aEvent) {
			if (!aSprite.isFrozen()) {
				int widX = myWorldTouchX,
					widY = myWorldTouchY,
					tX = myTouchX,
					tY = myTouchY;

				// Finger 0 gives 2880, finger 1 gives 5760, and so on. The uid == 2880 checks
				// below therefore limit most reactions to the first finger, while the
				// SubFunctions_1 calls receive uid and apply no such check here.
				int uid = (mFingerId + 1) * 2880;
				// Handlers read Variables.firstSprite rather than aSprite, and it stays set to
				// this sprite after the method returns.
				Variables.firstSprite = aSprite;//go 'back' into global
				for (int i = aSprite.myGroups.length - 1; i >= 0; i--) {
					switch (aSprite.myGroups[i]) {
						case 18:
							switch (aEvent) {
								case 1:
									if (uid == 2880) {


										BasicCanvas.Canvas.setNextLevel(Defines.unPrecise(97920L), false, false);
									}
									break;
							}
							break;
						case 77:
							switch (aEvent) {
								case 1:
									if (uid == 2880) {

										// The press starts animation 30 only when property 60
										// holds 2880. The release case then acts only while
										// animation 30 still shows, and dispatchGlobalEvent sets
										// 77 sprites still in 30 back to 4 on any end.
										if ((Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 60)) == 2880)) {

												Actions.setAnimationSequence(myManager, Variables.firstSprite, 30);
										}
									}
									break;
								case 4:
									if (uid == 2880) {

										if ((Indicators.getSpriteAnimationId(Variables.firstSprite) == 30)) {

												CustomEventHandler._act__77(Variables.firstSprite);
										}
									}
									break;
							}
							break;
						case 78:
							switch (aEvent) {
								case 8:
									if (((mEventPosition[0] != tX || mEventPosition[1] != tY )) && uid == 2880) {


									}
									break;
							}
							break;
						case 80:
							switch (aEvent) {
								case 1:
									if (uid == 2880) {


									}
									break;
							}
							break;
						case 82:
							switch (aEvent) {
								case 1:
									if (uid == 2880) {

										// Press and release both require zero horizontal velocity,
										// and release also requires animation 32, so a moving
										// sprite ignores the tap.
										if ((Indicators.getSpriteVelocityX(Variables.firstSprite) == 0)) {

												Actions.setAnimationSequence(myManager, Variables.firstSprite, 32);
										}
									}
									break;
								case 4:
									if (uid == 2880) {

										if (((Indicators.getSpriteAnimationId(Variables.firstSprite) == 32) && (Indicators.getSpriteVelocityX(Variables.firstSprite) == 0))) {

												CustomEventHandler._Act__82(Variables.firstSprite);
										}
									}
									break;
							}
							break;
						case 91:
							switch (aEvent) {
								case 1:
									if (uid == 2880) {

										if ((Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 3)) == 2880)) {

												Actions.setAnimationSequence(myManager, Variables.firstSprite, 30);
												// Keeps the old value of property 0 and raises
												// variableChangedEvent 6 only if the stored value
												// differs from it after the addition.
												BasicSprite _bs2 = Variables.firstSprite;
												int _bi2 = Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0));
												int _bi3 = (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)) + 2880);
												Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 0), _bi3);
												if (_bi2 != _bi3) {
												BasicCanvas.Canvas.variableChangedEvent(6, _bs2);
												}
												// Marks property 1 at press. dispatchGlobalEvent
												// clears it to 0 on any end for group 91 sprites
												// still showing animation 30.
												Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 1), 2880);
										}
									}
									break;
								case 4:
									if (uid == 2880) {

										if ((Indicators.getSpriteAnimationId(Variables.firstSprite) == 30)) {

												BasicSprite _bs2 = Variables.firstSprite;
												// Same read, add and notify pattern as on press, but
												// on property 2 with change id 14.
												int _bi2 = Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 2));
												int _bi3 = (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 2)) + 2880);
												Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 2), _bi3);
												if (_bi2 != _bi3) {
												BasicCanvas.Canvas.variableChangedEvent(14, _bs2);
												}
										}
									}
									break;
							}
							break;
						case 164:
							switch (aEvent) {
								case 1:
									if (uid == 2880) {

											CustomEventHandler._act__164(Variables.firstSprite);
									}
									break;
							}
							break;
						case 211:
							switch (aEvent) {
								case 4:
									if (uid == 2880) {

										{
											// Each logic-visible member of group 182 becomes
											// Variables.groupElement in turn and receives this
											// sprite's property 0.
											BasicSpriteLinkIterator _iter = GameManager.groupsArray[182].linkIterator();
											while (_iter.hasNext()) { 
												BasicSprite _s = _iter.next(); 
												if (GameManager.isVisibleToLogic(_s)) { 
													Variables.groupElement = _s; 
														CustomEventHandler._update_selected_ball_animation__182(Variables.groupElement, Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 0)));
												} 
											}
										}

									}
									break;
							}
							break;
						case 216:
							switch (aEvent) {
								case 4:
									if (uid == 2880) {

										// Runs only while global 80 is 0, passing this sprite's
										// properties 2 and 1 to each visible group 182 member.
										if ((Variables.global_intVolatile[80] == 0)) {
											BasicSpriteLinkIterator _iter = GameManager.groupsArray[182].linkIterator();
											while (_iter.hasNext()) { 
												BasicSprite _s = _iter.next(); 
												if (GameManager.isVisibleToLogic(_s)) { 
													Variables.groupElement = _s; 
														CustomEventHandler._dialog_change_ball__182(Variables.groupElement, Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 2)), Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 1)));
												} 
											}
										}

									}
									break;
							}
							break;
						case 218:
							switch (aEvent) {
								case 4:
									if (uid == 2880) {

										// Property 1 at or below global 28 updates the ball texts;
										// otherwise each group 182 member runs the other dialog
										// handler instead.
										if (((Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 1)) <= Variables.global_intVolatile[28]))) {

													{
														BasicSpriteLinkIterator _iter = GameManager.groupsArray[182].linkIterator();
														while (_iter.hasNext()) {
															BasicSprite _s = _iter.next();
															if (GameManager.isVisibleToLogic(_s)) {
																Variables.groupElement = _s;
																CustomEventHandler._update_n_ball_texts__182(Variables.groupElement, Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 1)));
															}
														}
													}
										} else {

													{
														BasicSpriteLinkIterator _iter = GameManager.groupsArray[182].linkIterator();
														while (_iter.hasNext()) {
															BasicSprite _s = _iter.next();
															if (GameManager.isVisibleToLogic(_s)) {
																Variables.groupElement = _s;
																CustomEventHandler._dialog_you_dont_have_this_ball_2__182(Variables.groupElement);
															}
														}
													}
										}
									}
									break;
							}
							break;
						case 240:
							switch (aEvent) {
								case 1:
									if (uid == 2880) {


									}
									break;
								case 4:
									if (uid == 2880) {


									}
									break;
							}
							break;
						case 250:
							switch (aEvent) {
								case 1:
									if (uid == 2880) {

										if ((Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 92)) == 2880)) {

												Actions.setAnimationSequence(myManager, Variables.firstSprite, 32);
										}
									}
									break;
								case 4:
									if (uid == 2880) {

										if (Indicators.getSpriteAnimationId(Variables.firstSprite) == 32) {

												CustomEventHandler._Act__250(Variables.firstSprite);
										}
									}
									break;
							}
							break;
						case 295:
							switch (aEvent) {
								case 4:
									if (uid == 2880) {

										{
											// On release, shifts visible members of groups 451 and
											// 393 by the same offset and toggles group 389. It
											// then removes this sprite's drawing and lowers the z
											// of group 232 members. The remaining groups of this
											// sprite are still visited after the drawing is
											// removed.
											BasicSpriteLinkIterator _iter = GameManager.groupsArray[451].linkIterator();
											while (_iter.hasNext()) { 
												BasicSprite _s = _iter.next(); 
												if (GameManager.isVisibleToLogic(_s)) { 
													Variables.groupElement = _s; 
														Actions.move(Variables.groupElement, 0, -2880000);
												} 
											}
										}
										{
											BasicSpriteLinkIterator _iter = GameManager.groupsArray[393].linkIterator();
											while (_iter.hasNext()) { 
												BasicSprite _s = _iter.next(); 
												if (GameManager.isVisibleToLogic(_s)) { 
													Variables.groupElement = _s; 
														Actions.move(Variables.groupElement, 0, -2880000);
												} 
											}
										}
										{
											BasicSpriteLinkIterator _iter = GameManager.groupsArray[389].linkIterator();
											while (_iter.hasNext()) { 
												BasicSprite _s = _iter.next(); 
												if (GameManager.isVisibleToLogic(_s)) { 
													Variables.groupElement = _s; 
														CustomEventHandler._invert_visibility__76(Variables.groupElement);
												} 
											}
										}
										Actions.destroySpriteDrawing(myManager, Variables.firstSprite, true);
										{
											BasicSpriteLinkIterator _iter = GameManager.groupsArray[232].linkIterator();
											while (_iter.hasNext()) { 
												BasicSprite _s = _iter.next(); 
												if (GameManager.isVisibleToLogic(_s)) { 
													Variables.groupElement = _s; 
														Actions.setPositionZ(myManager, Variables.groupElement, Indicators.getSpritePositionZ(Variables.groupElement) - 144002880, false);
												} 
											}
										}

									}
									break;
							}
							break;
						case 307:
							switch (aEvent) {
								case 1:
									if (uid == 2880) {


									}
									break;
								case 4:
									if (uid == 2880) {


									}
									break;
							}
							break;
						case 343:
							switch (aEvent) {
								case 4:
									if (uid == 2880) {

										CustomEventHandler._destroy_myself__76(Variables.firstSprite);
									}
									break;
							}
							break;
						case 400:
							switch (aEvent) {
								case 4:
									{
	// The store, pack, button, arrow and level handlers below get both coordinate pairs and the
	// finger uid, and do their own finger filtering.
	SubFunctions_1.openStore(tX, tY, widX, widY, uid);
								}
									break;
							}
							break;
						case 402:
							switch (aEvent) {
								case 1:
									{
	SubFunctions_1.buyOnPress(tX, tY, widX, widY, uid);
								}
									break;
							}
							break;
						case 405:
							switch (aEvent) {
								case 4:
									{
	SubFunctions_1.choosePack(tX, tY, widX, widY, uid);
								}
									break;
								case 1:
									{
	SubFunctions_1.pressPack(tX, tY, widX, widY, uid);
								}
									break;
							}
							break;
						case 456:
							switch (aEvent) {
								case 8:
									// Slider drags fire only on a move where the 30-period timer
									// has reached its period and the point differs from where that
									// timer last wrapped. update wraps the timer only after
									// dispatch, so this check sees the value accumulated so far.
									if ((( mEventTime[2] >= 30) && ( mEventPosition[4] != tX || mEventPosition[5] != tY )) ) {

											{
	SubFunctions_1.dragVolumeSlider(tX, tY, widX, widY, uid);
										}
									}
									break;
							}
							break;
						case 458:
							switch (aEvent) {
								case 1:
									{
	SubFunctions_1.pressButton(tX, tY, widX, widY, uid);
								}
									break;
								case 4:
									{
	SubFunctions_1.releaseButton(tX, tY, widX, widY, uid);
								}
									break;
							}
							break;
						case 461:
							switch (aEvent) {
								case 1:
									{
	SubFunctions_1.pressScrollArrow(tX, tY, widX, widY, uid);
								}
									break;
								case 4:
									{
	SubFunctions_1.scrollByArrow(tX, tY, widX, widY, uid);
								}
									break;
							}
							break;
						case 465:
							switch (aEvent) {
								case 1:
									{
	SubFunctions_1.pressLevel(tX, tY, widX, widY, uid);
								}
									break;
								case 4:
									{
	SubFunctions_1.moveToLevel(tX, tY, widX, widY, uid);
								}
									break;
							}
							break;
						case 472:
							switch (aEvent) {
								case 1:
									{
	SubFunctions_1.openPromotionLink(tX, tY, widX, widY, uid);
								}
									break;
							}
							break;
						case 479:
							switch (aEvent) {
								case 1:
									{
	SubFunctions_1.openPromotionLinkFromLoadingScreen(tX, tY, widX, widY, uid);
								}
									break;
							}
							break;
					}
				}
			}
		}

		/**
		 * Stores the uid at grab time so later checks can spot that the object now has another
		 * uid. Passing null clears only the sprite reference.
		 */
		private void setDraggedObject(BasicSprite aSprite) {
			mySpriteToDrop = aSprite;
			if (aSprite != null) {
				mySpriteToDropUid = aSprite.myUID;
			}
		}

		/**
		 * Resets the cached circle and pixel results so a new sprite is never judged by the
		 * previous sprite's outcome.
		 */
		private void setSpriteForCollisionTest(PhysicalSprite aPhysicalSprite) {
			myPhysicalSpriteToTest = aPhysicalSprite;
			myCheckedCollisionResults = 0;
			myCheckedFlags = 0;
		}

		/**
		 * Turns a step into a mask of listener bits and walks sprites front to back. A start looks
		 * for press (1) and drag (8). An end delivers the drop and then looks for release (4). A
		 * move sends event 8 to the dragged sprite without hit testing. Each bit is cleared once
		 * the topmost sprite takes it, and the walk stops when no bits remain. Example: a start
		 * masks 9; if the front sprite takes the press, the mask becomes 8 and lower sprites can
		 * still be grabbed.
		 */
		private void handleLocalEvents(int aEvent) {
			FixedPointZCollection col = myManager.mySprites;
			int checkedFlags = 0;

			switch (aEvent) {
				case 1:checkedFlags = 9;break;
				case 2:
					if (mySpriteToDrop != null) {
						if ( (mySpriteToDrop.myUID == mySpriteToDropUid) && !mySpriteToDrop.IsDying) {
							dispatchLocalEvent(mySpriteToDrop, 8);
						} else {
							// A dragged sprite that died or got a new uid is let go instead of
							// receiving moves.
							mySpriteToDrop = null;
						}
					}
					break;
				case 4:
					dispatchDroppedEvent();
					checkedFlags = 4;
					break;
			}

			for (GenericIterator<BasicSprite> iter = col.frontToBackIterator(); iter.hasNext() && checkedFlags != 0;) {
				BasicSprite sprite = iter.next();
				PhysicalSprite aPhysicalSpriteToTest = sprite.myPhysicalSprite;
				boolean handleCollision = aPhysicalSpriteToTest != null && !sprite.IsDying;

				if (handleCollision) {
					// Hidden or off-screen sprites are skipped and do not block the sprites
					// beneath them.
					if (!aPhysicalSpriteToTest.isVisible() ||  !aPhysicalSpriteToTest.isVisibleOnScreen()) {
						continue;
					}

					int touchFlags = getTouchFlags(sprite);
					int collisionFlags = touchFlags >> 16;
					// Example: touchFlags 0x0001000D during a start gives flags 9 and
					// collisionFlags 1, so the press is tested pixel-level and the drag by circle.
					int flags = (touchFlags & 0xffff) & checkedFlags;

					if (flags != 0) {
						setSpriteForCollisionTest(aPhysicalSpriteToTest);

						if (aEvent == 1) {
							if ((flags & 1) != 0) {
								if (checkCollision(collisionFlags & 1)) {
									dispatchLocalEvent(sprite, 1);
									checkedFlags &= ~1;
								}
							}
							if ((flags & 8) != 0) {//Drag
								if (checkCollision(collisionFlags & 8)) {
									// If another finger already holds this sprite, bit 8 stays set
									// so a lower sprite can be grabbed instead.
									if (!isSpriteDragged(sprite)) {
										checkedFlags &= ~8;
										setDraggedObject(sprite);
									}
								}
							}
						} else {
							if (aEvent == 2) {

							} else if (aEvent == 4) {
								if ((flags & 4) != 0) {
									if (checkCollision(collisionFlags & 4)){
										dispatchLocalEvent(sprite, 4);
										checkedFlags &= ~4;
									}
								}
							}
						}
					}
				}
			}
			// Drops the tested-sprite reference and its cache once the walk ends.
			setSpriteForCollisionTest(null);
		}

		/**
		 * While something is still queued, rewrites the newest queued slot in place, with the new
		 * position and, if asked, the new type, instead of using another slot. If the rewritten
		 * slot is a start, the sequence start position follows it. With nothing queued, it appends
		 * a fresh event.
		 */
		private void internalPushMergableEvent(int aX, int aY, int aType, boolean aUpdatePreviousType) {
			if (mPendingTouchEvents > 0) {
				mPreviousTouchEvent.X = aX;
				mPreviousTouchEvent.Y = aY;
				if (aUpdatePreviousType) {
					mPreviousTouchEvent.Type = aType;
				}
				if (mPreviousTouchEvent.Type == 1) {
					mCurrentSequenceStartEvent.X = mPreviousTouchEvent.X;
					mCurrentSequenceStartEvent.Y = mPreviousTouchEvent.Y;
				}
			} else {
				internalPushNewEvent(aX, aY, aType);
			}
		}

		/**
		 * Advances the write index modulo the buffer length and reuses that slot. Example: index 4
		 * wraps to 0 in the five-slot buffer. A start also counts a new sequence and records the
		 * sequence start position.
		 */
		private void internalPushNewEvent(int aX, int aY, int aType) {
			myLastTouchX = aX;
			myLastTouchY = aY;
			mCurrentTouchEventWriteIndex = (mCurrentTouchEventWriteIndex + 1) % (mTouchEventBuffer.length);
			mPreviousTouchEvent = mTouchEventBuffer[mCurrentTouchEventWriteIndex];
			mPreviousTouchEvent.set(aX, aY, aType);
			if (aType == 1) {
				mCurrentSequenceStartEvent.X = aX;
				mCurrentSequenceStartEvent.Y = aY;
			}
			mPendingTouchEvents++;
			if (aType == 1) {
				mPendingSequences++;
			}
		}

		/**
		 * Returns null when nothing is queued. Otherwise it advances the read index with the same
		 * wrap as the write index, so events come out in push order. The returned object is the
		 * buffer slot itself, which a later push can overwrite after the index wraps.
		 */
		private TouchEvent popPendingEvent() {
			synchronized (mSyncObject) {
				if (mPendingTouchEvents == 0) {
					return null;
				}
				mCurrentTouchEventReadIndex = (mCurrentTouchEventReadIndex + 1)  % (mTouchEventBuffer.length);
				TouchEvent event = mTouchEventBuffer[mCurrentTouchEventReadIndex];
				mPendingTouchEvents--;
				if (event.Type == 4) {
					mPendingSequences--;
				}

				return mTouchEventBuffer[mCurrentTouchEventReadIndex];
			}
		}

		/**
		 * Called when a start is dispatched. It zeroes all three timers and sets every reference
		 * point to the start position, so the first move is compared against where the touch
		 * began.
		 */
		private void resetRepeatingEvents() {
			for (int i=0; i<mEventTime.length; i++) {
				mEventTime[i] = 0;

				mEventPosition[2*i] = myTouchX;
				mEventPosition[2*i+1] = myTouchY;
			}
		}

		/**
		 * Returns the squared distance in dip. Example: dx 3 and dy 4 give 25, so the 57600
		 * threshold in pushTouchEvent is a straight-line distance above 240 dip.
		 */
		private int getDistanceFromEventInDip(int aX, int aY, TouchEvent event) {
			int dx = Defines.toDip(SuperMath.abs(event.X - aX));
			int dy = Defines.toDip(SuperMath.abs(event.Y - aY));
			return ((dx*dx) + (dy*dy));
		}

		/**
		 * Called only while the last handled event is a move, so the timers grow only during a
		 * held move.
		 */
		private void updateRepeatingEvents(long aTimePeriodMs) {
			for (int i=0; i<mEventTime.length; i++) {
				mEventTime[i] += aTimePeriodMs;
			}
		}

		/**
		 * Pops at most one event per call. Without a new event the logical point keeps its old
		 * value, but the world point is recomputed from the current world position, so scrolling
		 * shifts the world point under a resting finger. Example: a logical x of -5 clamps to 0.
		 */
		private void updateTouchState() {
			TouchEvent aEvent = popPendingEvent();

			if (aEvent != null) {
				myTouchX = Math.min(2304000, Math.max(Defines.internalToLogicalX(aEvent.X), 0));
				myTouchY = Math.min(1382400, Math.max(Defines.internalToLogicalY(aEvent.Y), 0));
				mLastHandledEvent = aEvent;
			}

			myWorldTouchX = (myTouchX + GameManager.WorldPositionX);
			myWorldTouchY = (myTouchY + GameManager.WorldPositionY);
		}

		/**
		 * Empties the queue, forgets the handled and newest events, and releases the drag and the
		 * collision test. Slot contents are left as they are and are overwritten by later pushes.
		 */
		public void clearState() {
			synchronized (mSyncObject) {
				mProcessedStart = false;
				mLastHandledEvent = mPreviousTouchEvent = null;
				mCurrentTouchEventReadIndex = mCurrentTouchEventWriteIndex = -1;
				mPendingTouchEvents = mPendingSequences = 0;
				mPreviousTouchEvent = null;

				setDraggedObject(null);
				setSpriteForCollisionTest(null);
			}
		}

		/**
		 * Puts back the state saved by prepareToFlushOnUnfreeze and clears the saved copy. The
		 * mStartFlushing flag makes the next update push an end at the restored last handled
		 * point.
		 */
		public final void flushOnFreeze() {
			synchronized (mSyncObject) {
				mStartFlushing = true;

				mLastHandledEvent = mBackupLastHandledEvent;
				mPreviousTouchEvent = mBackupPreviousTouchEvent;
				mProcessedStart = mBackupProcessedStart;

				mBackupLastHandledEvent = null;
				mBackupPreviousTouchEvent = null;
			}
		}

		/**
		 * Must run before flushOnFreeze; otherwise flushOnFreeze restores nulls and false from the
		 * empty backups.
		 */
		public final void prepareToFlushOnUnfreeze() {
			synchronized (mSyncObject) {
				mBackupLastHandledEvent = mLastHandledEvent;
				mBackupPreviousTouchEvent = mPreviousTouchEvent;
				mBackupProcessedStart = mProcessedStart;
			}
		}

		/**
		 * Queues or merges one raw point under the lock. Starts open a sequence only after nothing
		 * or after an end. A start arriving while the newest is a start is rewritten as a move.
		 * Moves merge into a queued move or else append. Ends are appended only after a start or a
		 * move.
		 */
		public void pushTouchEvent(int aX, int aY, int aType) {
			synchronized (mSyncObject) {
				long time = System.currentTimeMillis(),
					delta = time - mLastTouchTime;
				mLastTouchTime = time;
				//Make sure no old sequence..
				boolean oldSequence = (mPendingSequences > 1 && mPreviousTouchEvent!=null && mPreviousTouchEvent.Type == 4);

				// While pause-flush mode is on, every point is dropped.
				if (!oldSequence && !mPauseFlushMode) {
					if (aType == 1) {//Ok, just start the event
						if (mPreviousTouchEvent == null) {
							internalPushNewEvent(aX, aY, aType);//no previous event
						} else {
							if (mPreviousTouchEvent.Type == 4) {//a sequence has ended
								internalPushNewEvent(aX, aY, aType);//add a new sequence
							} else if (mPreviousTouchEvent.Type == 1) {//this is a move event
								// A second start arriving on top of a start is recorded as a move
								// at the new position. A start arriving while the newest is a move
								// is ignored.
								internalPushMergableEvent(aX, aY, 2, false);//set to 2
							}
						}
					} else if (mPreviousTouchEvent != null) {
						if (aType == 2){
							if (mPreviousTouchEvent.Type <= 2) {
								// Counts free queue slots; the split below needs at least two, one
								// for the end and one for the new start.
								int pendingEvents = (MAX_TOUCH_EVENTS - mPendingTouchEvents);
								if (mTouchEventManagers.length == 1 && pendingEvents >= 2) {
										int distance = getDistanceFromEventInDip(aX, aY, mPreviousTouchEvent);
										// A jump wider than the threshold closes the current
										// sequence by turning the newest event into an end, then
										// opens a new sequence at the new point.
										if (distance > 57600) {
											internalPushMergableEvent(mPreviousTouchEvent.X, mPreviousTouchEvent.Y, 4, true);
											internalPushNewEvent(aX, aY, 1);
										} else if (mPreviousTouchEvent.Type == 2) {
											//Merge current event with last event by just setting the position
											internalPushMergableEvent(aX, aY, aType, false);
										} else {
											//Add a new Event, 2 isn't mergeable with anything
											internalPushNewEvent(aX, aY, 2);
										}
								} else if (mPreviousTouchEvent.Type == 2) {
									//Merge current event with last event by just setting the position
									internalPushMergableEvent(aX, aY, aType, false);
								} else {
									//Add a new Event, 2 isn't mergeable with anything
									internalPushNewEvent(aX, aY, 2);
								}
							} else if (mPreviousTouchEvent.Type == 4) {
								// A move arriving after an end is queued as its own move event.
								if (mPreviousTouchEvent.Type == 2) {
									//Merge current event with last event by just setting the position
									internalPushMergableEvent(aX, aY, aType, false);
								} else {
									//Add a new Event, 2 isn't mergeable with anything
									internalPushNewEvent(aX, aY, 2);
								}
							}
						} else if (aType == 4) {
							// An end is queued after a start or a move, so every sequence can be
							// closed; an end right after an end is not queued again.
							if (mPreviousTouchEvent.Type < 4) {
								internalPushNewEvent(aX, aY, 4);
							}
						}

					}
				}
			}
		}

		/**
		 * Handles one step per call. The lock covers the queue and state changes but is released
		 * around handleLocalEvents and dispatchGlobalEvent, so pushes can continue while handlers
		 * run. It is taken again afterwards for the timers.
		 */
		public final void update(long timeDeltaMs) {
			int type;

			synchronized (mSyncObject) {
				// While the screen suppresses keys or a flush is due, it queues one end at the
				// last handled point and enters pause mode, then returns without dispatching.
				// Later suppressed frames add nothing, because pushTouchEvent drops input while
				// pausing. Pause ends only once keys are no longer suppressed and the queue is
				// empty.
				if ((myCanvas.getBasicScreen() != null && myCanvas.getBasicScreen().isSuppressKeys()) || mStartFlushing) {
					if (!mPauseFlushMode || mStartFlushing) {
						if (mLastHandledEvent != null) {//send dummy events to terminate pending (local & global)
							pushTouchEvent(mLastHandledEvent.X, mLastHandledEvent.Y, 4);
						}
					}
					mStartFlushing = false;
					mPauseFlushMode = true;
					return;
				} else if (mPauseFlushMode && mPendingTouchEvents == 0) {
					mPauseFlushMode = false;
				}

				// With no new event, the last handled one is read again. A held start yields 0
				// once processed, a held end yields 0 once mProcessedStart is false, but a held
				// move is dispatched again each frame, which is what drives the repeat timers.
				type = 0;
				updateTouchState();
				if (mLastHandledEvent == null) {
					return;
				} else if (mLastHandledEvent.Type == 1) {
					if (!mProcessedStart) {
						type = 1;//Start sequence
						mProcessedStart = true;
						resetRepeatingEvents();
					}
				} else if (mLastHandledEvent.Type == 2) {
					//only handle 2-sequence after 1-sequence
					updateRepeatingEvents(timeDeltaMs);
					if (mProcessedStart) {
						type = 2;
					}
				}

				// Checked separately from the chain above: an end is dispatched only if its start
				// was, and always clears mProcessedStart.
				if (mLastHandledEvent.Type == 4) {
					if (mProcessedStart) {
						type = 4;//End sequence
					}

					mProcessedStart = false;
				}

				if (type == 0) {
					return;
				}
			}
			//dispatch event related to Sprite Handlin'	
			handleLocalEvents(type);
			//and this one to all sprites
			dispatchGlobalEvent(type);
			synchronized (mSyncObject) {
				// Each timer wraps modulo its period once reached and records the current point as
				// its new reference. Example: timer 1 at 65 becomes 15. This runs after dispatch,
				// so handlers saw the unwrapped value this frame.
				if (type == 2) {//Check all timers and send repeating events
					if (mEventTime[0] >= 16) {
						mEventTime[0] %= 16;

						mEventPosition[0] = myTouchX;
						mEventPosition[1] = myTouchY;
					}

					if (mEventTime[1] >= 50) {
						mEventTime[1] %= 50;

						mEventPosition[2] = myTouchX;
						mEventPosition[3] = myTouchY;
					}

					if (mEventTime[2] >= 30) {
						mEventTime[2] %= 30;

						mEventPosition[4] = myTouchX;
						mEventPosition[5] = myTouchY;
					}
				}
				// Records the point handled this step; pushTouchEvent writes the same fields when
				// queuing.
				myLastTouchX = myTouchX;
				myLastTouchY = myTouchY;
			}
		}

		/**
		 * Runs reactions on whole groups, whether or not the touch hit them. Each block walks a
		 * group's logic-visible members, setting Variables.firstSprite to each in turn. Blocks run
		 * in a fixed order and share the Variables globals, so earlier blocks can change what
		 * later ones read.
		 */
		private void dispatchGlobalEvent(int type) {
			int tX = myTouchX;
			int tY = myTouchY;
			int pX = myWorldTouchX;
			int pY = myWorldTouchY;
			int uid = (mFingerId + 1);

			uid = 2880 * uid;

			// On any end, resets group 77 sprites still showing animation 30 to 4, closing presses
			// started in dispatchLocalEvent.
			if (type == 4) {
				{
					BasicSpriteLinkIterator _iter = GameManager.groupsArray[77].linkIterator();
					while (_iter.hasNext()) { 
						BasicSprite _s = _iter.next(); 
						if (GameManager.isVisibleToLogic(_s, false)) {
							Variables.firstSprite = _s; 
							if (((uid == 2880) && (Indicators.getSpriteAnimationId(Variables.firstSprite) == 30))) {

								Actions.setAnimationSequence(myManager, Variables.firstSprite, 4);
							}
						} 
					}
				}
			}
			if (type == 4) {
				{
					BasicSpriteLinkIterator _iter = GameManager.groupsArray[82].linkIterator();
					while (_iter.hasNext()) { 
						BasicSprite _s = _iter.next(); 
						if (GameManager.isVisibleToLogic(_s, false)) {
							Variables.firstSprite = _s; 
							if (((uid == 2880) && (Indicators.getSpriteAnimationId(Variables.firstSprite) == 32))) {

								Actions.setAnimationSequence(myManager, Variables.firstSprite, 2);
							}
						} 
					}
				}
			}
			if (type == 4) {
				{
					BasicSpriteLinkIterator _iter = GameManager.groupsArray[91].linkIterator();
					while (_iter.hasNext()) { 
						BasicSprite _s = _iter.next(); 
						if (GameManager.isVisibleToLogic(_s, false)) {
							Variables.firstSprite = _s; 
							if (((uid == 2880) && (Indicators.getSpriteAnimationId(Variables.firstSprite) == 30))) {

								Actions.setAnimationSequence(myManager, Variables.firstSprite, 4);
								Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 1), 0);
							}
						} 
					}
				}
			}
			// On start, group 105 sprites check the touch and derive property 6 from property 15:
			// v = 2880 * p15 / 1440000, clamped to plus or minus 2880, with an arccos-based value
			// in between. Example: p15 = 2880000 gives v = 5760, which clamps to 2880.
			if (type == 1) {
				{
					BasicSpriteLinkIterator _iter = GameManager.groupsArray[105].linkIterator();
					while (_iter.hasNext()) { 
						BasicSprite _s = _iter.next(); 
						if (GameManager.isVisibleToLogic(_s, false)) {
							Variables.firstSprite = _s; 
							if ((uid == 2880)) {

											CustomEventHandler._check_if_touch_is_valid__105(Variables.firstSprite, pX, pY);
										// The product is computed in long so large property values
										// do not overflow int before the division.
										if (((( 2880L * Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 15))) / 1440000L) > 2880)) {
											Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 6), 2880);
										} else {
															if (((( 2880L * Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 15))) / 1440000L) < (-2880 * 1))) {
																Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 6), (-2880 * 1));
															} else {
																				Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 6), (int)(SuperMath.unPreciseTrigo(SuperMath.getArccosTimesThousand(( 2880L * Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 15))) / 1440000L) * 2880L)));
																		}
											}
										// Aiming starts only when all these hold. Property 7 then
										// marks this touch as aiming, and the move and end blocks
										// require it.
										if (((Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 10)) == 2880) && (Variables.global_intVolatile[6] == 2880) && (( 2880 * Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 1)).countValidSprites() == 0) && (Variables.global_intVolatile[11] == 0) && (Variables.global_intVolatile[17] == 0) && (Variables.global_intVolatile[24] == 0) && (Variables.global_intCloud[70] == 0)))) {

											Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 7), 2880);
										CustomEventHandler._set_speed_properties__105(Variables.firstSprite, pX, pY);
													// A touch left of property 2 rotates by 518400 minus
													// the angle instead of the angle itself.
													if ((pX < Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 2)))) {

														{ CustomEventHandler._rotate_cannon__105(Variables.firstSprite,(int)(518400-Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 6))), pX, 0); };
													} else {

														{ CustomEventHandler._rotate_cannon__105(Variables.firstSprite,(int)(Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 6))), pX, 0); };
													}
											if (((Variables.global_intVolatile[10] > 0))) { 
												Variables.global_intVolatile[5] = 2880;
												BasicSprite newSprite = LevelInitData.createCanvasOnlySprite(109,Indicators.getScreenPositionX(),Indicators.getScreenPositionY(),0x7FFFFFFF,false,true);
												BasicSprite firstSprite = Variables.firstSprite;
												BasicSprite fatherSprite = Variables.fatherSprite;
												// The new hidden sprite becomes firstSprite and the
												// cannon becomes fatherSprite while it is set up and
												// linked into the cannon's list 9. Both globals are
												// restored afterwards so the rest of the loop acts
												// on the cannon.
												Variables.fatherSprite = Variables.firstSprite;
												Variables.firstSprite = newSprite;
												LevelInitData.onNewSprite(newSprite);
												Actions.setVisibility(Variables.firstSprite,false);
												Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 82),2880);
												Variables.instProperty.get(Variables.propertyKey(Variables.fatherSprite, 9)).addSprite(Variables.firstSprite);
												CustomEventHandler._trajectory_simulation__66(Variables.firstSprite,Variables.numProperty.get(Variables.propertyKey(Variables.fatherSprite, 2)),Variables.numProperty.get(Variables.propertyKey(Variables.fatherSprite, 3)),Variables.numProperty.get(Variables.propertyKey(Variables.fatherSprite, 15)),Variables.numProperty.get(Variables.propertyKey(Variables.fatherSprite, 14)));
												Variables.firstSprite = firstSprite;
												Variables.fatherSprite = fatherSprite;
												CustomEventHandler._set_abc__105(Variables.firstSprite, 0);
												CustomEventHandler._create_trajectory_dots__105(Variables.firstSprite, pX, pY);

											}
									}
							}
						} 
					}
				}
			}
			// Moves re-aim only when the 50-period timer has reached its period and the point
			// differs from where that timer last wrapped, which limits how often this runs during
			// a held move.
			if ((type == 2) && (( mEventTime[1] >= 50) && (( mEventPosition[2] != tX || mEventPosition[3] != tY )) )) {
				{
					BasicSpriteLinkIterator _iter = GameManager.groupsArray[105].linkIterator();
					while (_iter.hasNext()) { 
						BasicSprite _s = _iter.next(); 
						if (GameManager.isVisibleToLogic(_s, false)) {
							Variables.firstSprite = _s; 
							if ((uid == 2880)) {

												CustomEventHandler._check_if_touch_is_valid__105(Variables.firstSprite, pX, pY);
									if (((( 2880L * Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 15))) / 1440000L) > 2880)) {
										Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 6), 2880);
									} else {
														if (((( 2880L * Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 15))) / 1440000L) < (-2880 * 1))) {
															Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 6), (-2880 * 1));
														} else {
															Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 6), (int)(SuperMath.unPreciseTrigo(SuperMath.getArccosTimesThousand(( 2880L * Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 15))) / 1440000L) * 2880L) ));
												}
									}
								// Requires property 7, set by the start block, so moves after a
								// start that did not begin aiming have no effect.
								if (((Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 10)) == 2880) && (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 7)) == 2880) && (Variables.global_intVolatile[6] == 2880))) {
									Variables.global_intVolatile[5] = 2880;

												CustomEventHandler._set_speed_properties__105(Variables.firstSprite, pX, pY);

													if ((pX < Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 2)))) {

														{ CustomEventHandler._rotate_cannon__105(Variables.firstSprite,(int)(518400-Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 6))), pX, 0); };
													} else {

														{ CustomEventHandler._rotate_cannon__105(Variables.firstSprite,(int)(Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 6))), pX, 0); };
													}
									if (((Variables.global_intVolatile[10] > 0))) { 
										{
											// groupElement is saved and restored around the
											// nested walk.
											BasicSprite _oldgroupElementIndex9105 = Variables.groupElement;
											// Re-simulates every sprite in the cannon's list 9,
											// the sprites that the start block linked there.
											BasicSpriteLinkIterator _iter9105 = Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 9)).getSpriteIterator();
											while (_iter9105.hasNext()) { 
												Variables.groupElement = _iter9105.next(); 
												if (GameManager.isVisibleToLogic(Variables.groupElement)) {
														CustomEventHandler._trajectory_simulation__66(Variables.groupElement,Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 2)),Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 3)),Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 15)),Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 14)));
												} 
											}
											Variables.groupElement = _oldgroupElementIndex9105;
										}
										CustomEventHandler._set_abc__105(Variables.firstSprite, 0);
										Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 7), 2880);
										CustomEventHandler._correct_trajectory_dots__105(Variables.firstSprite, pX, pY);
										CustomEventHandler._check_touch_stability__105(Variables.firstSprite, pX, pY);

									}
								}
							} 
						}
					}
				}
			}
			// On end, if aiming was active and the conditions hold, it clears the drawings of
			// groups 79, 81 and 113 and may fire when property 10 is 2880. It then clears property
			// 7 and removes the trajectory groups and the sprites in lists 9 and 40.
			if (type == 4) {
				{
					BasicSpriteLinkIterator _iter = GameManager.groupsArray[105].linkIterator();
					while (_iter.hasNext()) { 
						BasicSprite _s = _iter.next(); 
						if (GameManager.isVisibleToLogic(_s, false)) {
							Variables.firstSprite = _s; 
							if ((uid == 2880)) {

										CustomEventHandler._check_if_touch_is_valid__105(Variables.firstSprite, pX, pY);
								if (((Variables.global_intVolatile[6] == 2880)) && (( 2880 * Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 1)).countValidSprites() == 0) && (Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 7)) == 2880))) {
									{
										BasicSpriteLinkIterator _iter_79 = GameManager.groupsArray[79].linkIterator();
										while (_iter_79.hasNext()) { 
											BasicSprite _s_79 = _iter_79.next();
											if (GameManager.isVisibleToLogic(_s_79)) { 
												Variables.groupElement = _s_79;
												Actions.destroySpriteDrawing(myManager, Variables.groupElement, true);
											} 
										}
									}
									{
										BasicSpriteLinkIterator _iter_81 = GameManager.groupsArray[81].linkIterator();
										while (_iter_81.hasNext()) { 
											BasicSprite _s_81 = _iter_81.next();
											if (GameManager.isVisibleToLogic(_s_81)) { 
												Variables.groupElement = _s_81;
												Actions.destroySpriteDrawing(myManager, Variables.groupElement, true);
											} 
										}
									}
									{
										BasicSpriteLinkIterator _iter_113 = GameManager.groupsArray[113].linkIterator();
										while (_iter_113.hasNext()) { 
											BasicSprite _s_113 = _iter_113.next();
											if (GameManager.isVisibleToLogic(_s_113)) { 
												Variables.groupElement = _s_113;
												Actions.destroySpriteDrawing(myManager, Variables.groupElement, true);
											} 
										}
									}
									if (((Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 10)) == 2880))) { 
										Variables.global_intVolatile[5] = 2880;
										if (((Variables.global_intVolatile[10] > 0))) { 
											// Example: 5760 becomes 2880. A value at or below 0 is
											// left alone.
											Variables.global_intVolatile[10] = (Variables.global_intVolatile[10] - 2880);
										}
										CustomEventHandler._set_speed_properties__105(Variables.firstSprite,pX,pY);
										{
											BasicSpriteLinkIterator _iter_427 = GameManager.groupsArray[427].linkIterator();
											while (_iter_427.hasNext()) { 
												BasicSprite _s_427 = _iter_427.next();
												if (GameManager.isVisibleToLogic(_s_427)) { 
													Variables.groupElement = _s_427;
													CustomEventHandler._close__427(Variables.groupElement);
												} 
											}
										}
										CustomEventHandler._shoot__105(Variables.firstSprite);

									}
									// Checked again after the shot, so the trajectory cleanup runs
									// whether or not property 10 allowed firing.
									if (((Variables.numProperty.get(Variables.propertyKey(Variables.firstSprite, 7)) == 2880))) { 
										Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 7), 0);
										{
											BasicSpriteLinkIterator _iter_120 = GameManager.groupsArray[120].linkIterator();
											while (_iter_120.hasNext()) { 
												BasicSprite _s_120 = _iter_120.next();
												if (GameManager.isVisibleToLogic(_s_120)) { 
													Variables.groupElement = _s_120;
													Actions.destroySpriteDrawing(myManager, Variables.groupElement, true);
												} 
											}
										}
										{
											BasicSpriteLinkIterator _iter_160 = GameManager.groupsArray[160].linkIterator();
											while (_iter_160.hasNext()) { 
												BasicSprite _s_160 = _iter_160.next();
												if (GameManager.isVisibleToLogic(_s_160)) { 
													Variables.groupElement = _s_160;
													Actions.destroySpriteDrawing(myManager, Variables.groupElement, true);
												} 
											}
										}
										{
											BasicSprite _oldgroupElementIndex9105 = Variables.groupElement;
											BasicSpriteLinkIterator _iter9105 = Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 9)).getSpriteIterator();
											while (_iter9105.hasNext()) { 
												Variables.groupElement = _iter9105.next(); 
												if (GameManager.isVisibleToLogic(Variables.groupElement)) {
													Actions.destroySpriteDrawing(myManager, Variables.groupElement, true);
												} 
											}
											Variables.groupElement = _oldgroupElementIndex9105;
										}
										{
											BasicSprite _oldgroupElementIndex9105 = Variables.groupElement;
											BasicSpriteLinkIterator _iter9105 = Variables.instProperty.get(Variables.propertyKey(Variables.firstSprite, 40)).getSpriteIterator();
											while (_iter9105.hasNext()) { 
												Variables.groupElement = _iter9105.next(); 
												if (GameManager.isVisibleToLogic(Variables.groupElement)) {
													Actions.destroySpriteDrawing(myManager, Variables.groupElement, true);
												} 
											}
											Variables.groupElement = _oldgroupElementIndex9105;
										}
									}
								}
							} 
						}
					}
				}
			}
			// Releases group 250 sprites showing animation 32. The nested walk uses groupElement,
			// so firstSprite stays on the released sprite while every member gets the category
			// from global 74.
			if (type == 4) {
				{
					BasicSpriteLinkIterator _iter = GameManager.groupsArray[250].linkIterator();
					while (_iter.hasNext()) { 
						BasicSprite _s = _iter.next(); 
						if (GameManager.isVisibleToLogic(_s, false)) {
							Variables.firstSprite = _s; 
							if (((uid == 2880) && (Indicators.getSpriteAnimationId(Variables.firstSprite) == 32))) {

								Actions.setAnimationSequence(myManager, Variables.firstSprite, 2);
								{
									BasicSpriteLinkIterator _iter_250 = GameManager.groupsArray[250].linkIterator();
									while (_iter_250.hasNext()) { 
										BasicSprite _s_250 = _iter_250.next();
										if (GameManager.isVisibleToLogic(_s_250)) { 
											Variables.groupElement = _s_250;
											CustomEventHandler._set_category_selected__250(Variables.groupElement, Variables.global_intVolatile[74]);
										} 
									}
								}

							}
						} 
					}
				}
			}
			// On end, group 378 sprites set global 41, run the level win on group 25 members and
			// then remove their own drawing.
			if (type == 4) {
				{
					BasicSpriteLinkIterator _iter = GameManager.groupsArray[378].linkIterator();
					while (_iter.hasNext()) { 
						BasicSprite _s = _iter.next(); 
						if (GameManager.isVisibleToLogic(_s, false)) {
							Variables.firstSprite = _s; 
							if ((uid == 2880)) {
								Variables.global_intVolatile[41] = 43200000;
								{
									BasicSpriteLinkIterator _iter_25 = GameManager.groupsArray[25].linkIterator();
									while (_iter_25.hasNext()) { 
										BasicSprite _s_25 = _iter_25.next();
										if (GameManager.isVisibleToLogic(_s_25)) { 
											Variables.groupElement = _s_25;
											CustomEventHandler._level_win__25(Variables.groupElement);
										} 
									}
								}
								Actions.destroySpriteDrawing(myManager, Variables.firstSprite, true);

							}
						} 
					}
				}
			}
			// On any end, clears property 1 of every visible group 405 sprite, undoing pack
			// presses left open.
			if (type == 4) {
				{
					BasicSpriteLinkIterator _iter = GameManager.groupsArray[405].linkIterator();
					while (_iter.hasNext()) { 
						BasicSprite _s = _iter.next(); 
						if (GameManager.isVisibleToLogic(_s, false)) {
							Variables.firstSprite = _s; 
							if ((uid == 2880)) {

								Variables.numProperty.put(Variables.propertyKey(Variables.firstSprite, 1), 0);
							}
						} 
					}
				}
			}
			// The remaining calls receive uid and both coordinate pairs and do their own finger
			// checks. The swipe start is recorded on a start step, and the swipe is detected on
			// the matching end.
			if (type == 4) {
				{
	SubFunctions_1.resetButtons(tX, tY, pX, pY, uid);
				}
			}
			if (type == 4) {
				{
	SubFunctions_1.resetScrollArrows(tX, tY, pX, pY, uid);
				}
			}
			if (type == 1) {
				{
	SubFunctions_1.recordSwipeStart(tX, tY, pX, pY, uid);
				}
			}
			if (type == 4) {
				{
	SubFunctions_1.detectSwipe(tX, tY, pX, pY, uid);
				}
			}
			if (type == 4) {
				{
	SubFunctions_1.deselectLevels(tX, tY, pX, pY, uid);
				}
			}
		}
	}
}
