package LorlaTro.events;

import LorlaTro.BasicCanvas;
import LorlaTro.tools.Actions;
import LorlaTro.tools.BasicSprite;
import LorlaTro.tools.Defines;
import LorlaTro.tools.Indicators;
import LorlaTro.tools.Variables;

import com.norrolio.runtime.BasicSpriteLinkIterator;
import com.norrolio.support.MemorySupport;

/**
 * The per-object event scripts: one static method per user event, named _<event>__<objectType>.
 * Each script works on the sprite it is handed and on the shared slots in Variables, like the
 * scripts in the other event handlers. Values are precise (2880 = 1).
 */
public final class CustomEventHandler
{
	private static BasicCanvas myCanvas;
	private static GameManager myManager;

	public CustomEventHandler(BasicCanvas canvas, GameManager manager)
	{
		myCanvas = canvas;
		myManager = manager;
	}

	/**
	 * Destroys every logic-visible sprite listed in the given slot of self and returns how many
	 * there were. groupElementIndex is saved and restored around the walk.
	 */
	private static int destroyListed(BasicSprite self, int slot)
	{
		int count = 0;
		final BasicSprite bkp = Variables.groupElementIndex;
		final BasicSpriteLinkIterator it = Variables.instProperty.get(Variables.propertyKey(self, slot)).getSpriteIterator();
		while (it.hasNext())
		{
			Variables.groupElementIndex = it.next();
			if (GameManager.isVisibleToLogic(Variables.groupElementIndex))
			{
				Actions.destroySpriteDrawing(myManager, Variables.groupElementIndex, true);
				count++;
			}
		}
		Variables.groupElementIndex = bkp;
		Variables.instProperty.get(Variables.propertyKey(self, slot)).clear();
		return count;
	}

	private static void addCloud(int varId, long value)
	{
		Variables.global_intCloud[varId] = (int)Math.min(2145600000L, Variables.global_intCloud[varId] + value);
	}

	// ---------------------------------------------------------------- type 1: loading room controller

	/**
	 * Slot 0 keeps the loader's progress (0 .. 288000) and slot 4 the level being loaded, both
	 * from performProgressBarStep (level != 0). The timer-84 steps (level 0) bring the second half
	 * in global 101; they come only after the loading, so they count it as done. The bars in slot
	 * 3 show the mean of both. Once the timer has passed 288000, the room moves on to the stored
	 * level, once (slot 1).
	 */
	public static void _progressUpdate__1(BasicSprite self, int progress, long level)
	{
		if (level != 0)
		{
			Variables.numProperty.put(Variables.propertyKey(self, 4), (int)level);
			Variables.numProperty.put(Variables.propertyKey(self, 0), Math.max(0, Math.min(288000, progress)));
		}
		else
			// Timer steps run only once the loading is over.
			Variables.numProperty.put(Variables.propertyKey(self, 0), 288000);
		final long fill = (Variables.numProperty.get(Variables.propertyKey(self, 0)) + (long)Math.max(0, Math.min(288000, Variables.global_intVolatile[101]))) / 2;
		final BasicSprite bkp = Variables.groupElementIndex;
		final BasicSpriteLinkIterator it = Variables.instProperty.get(Variables.propertyKey(self, 3)).getSpriteIterator();
		while (it.hasNext())
		{
			Variables.groupElementIndex = it.next();
			if (GameManager.isVisibleToLogic(Variables.groupElementIndex, false))
				_set_fill__480(Variables.groupElementIndex, fill);
		}
		Variables.groupElementIndex = bkp;
		if (level == 0 && progress >= 288000 && Variables.numProperty.get(Variables.propertyKey(self, 1)) == 0)
		{
			Variables.numProperty.put(Variables.propertyKey(self, 1), 2880);
			// Set Level: the loading room goes on to myLevelToLoad whatever the number, which is
			// the level of the progress target plus one.
			myCanvas.setNextLevel(Defines.unPrecise(Variables.numProperty.get(Variables.propertyKey(self, 4))) + 1, false, false);
		}
	}

	// ---------------------------------------------------------------- type 2: pause listener

	/**
	 * The game was paused where the in-game menu is not allowed. While no pause dialog is up
	 * (slot 0, kept by conditions 2 and 3) and nothing else holds the back button, the pause
	 * buttons act as if pressed.
	 */
	public static void _on_pause__2(BasicSprite self)
	{
		if (Variables.numProperty.get(Variables.propertyKey(self, 0)) == 0 && Variables.global_intVolatile[62] == 0
				&& Variables.global_intVolatile[73] == 0 && Variables.global_intVolatile[71] == 2880)
		{
			final BasicSprite bkp = Variables.groupElementIndex;
			final BasicSpriteLinkIterator it = GameManager.groupsArray[164].linkIterator();
			while (it.hasNext())
			{
				Variables.groupElementIndex = it.next();
				if (GameManager.isVisibleToLogic(Variables.groupElementIndex))
					_act__164(Variables.groupElementIndex);
			}
			Variables.groupElementIndex = bkp;
			Variables.numProperty.put(Variables.propertyKey(self, 0), 2880);
		}
	}

	// ---------------------------------------------------------------- type 6: Playscape sync master

	/**
	 * Playscape init ended (success, failure or time-out; dispatched on every update while the
	 * status holds). The first time, slot 0 is set and timer 83 leaves the splash for the main
	 * menu after a short look at the result.
	 */
	public static void _on_done__6(BasicSprite self)
	{
		if (Variables.numProperty.get(Variables.propertyKey(self, 0)) == 0)
		{
			Variables.numProperty.put(Variables.propertyKey(self, 0), 2880);
			// Timer Controll
			Actions.addTimedTask(83, self, 800, false);
		}
	}

	// ---------------------------------------------------------------- types 8 and 480: fill bars

	/**
	 * Moves the fill sprites listed in fillSlot towards fill (XScale, 288000 = full). A fill of 0
	 * or less keeps the target in targetSlot. A fill not above the current scale is set at once;
	 * otherwise the fill grows at rateSlot per cent each 10 ms, and the bar's condition calls back
	 * when the target is reached.
	 */
	private static void setFill(BasicSprite self, int fillSlot, int targetSlot, int rateSlot, long fill)
	{
		if (fill > 0)
			Variables.numProperty.put(Variables.propertyKey(self, targetSlot), (int)Math.min(288000L, fill));
		final int target = Variables.numProperty.get(Variables.propertyKey(self, targetSlot));
		final BasicSprite bkp = Variables.groupElementIndex;
		final BasicSpriteLinkIterator it = Variables.instProperty.get(Variables.propertyKey(self, fillSlot)).getSpriteIterator();
		while (it.hasNext())
		{
			Variables.groupElementIndex = it.next();
			if (!GameManager.isVisibleToLogic(Variables.groupElementIndex, false))
				continue;
			if (Variables.groupElementIndex.myPhysicalSprite.XScale >= target)
			{
				Actions.setScaleSpeed(Variables.groupElementIndex, 0, 0);
				Actions.setScale(Variables.groupElementIndex, target, Variables.groupElementIndex.myPhysicalSprite.YScale);
			}
			else
				Actions.setScaleSpeed(Variables.groupElementIndex, Variables.numProperty.get(Variables.propertyKey(self, rateSlot)) * 100, 0);
		}
		Variables.groupElementIndex = bkp;
	}

	public static void _set_fill__8(BasicSprite self, long fill)
	{
		setFill(self, 3, 4, 5, fill);
	}

	public static void _set_fill__480(BasicSprite self, long fill)
	{
		setFill(self, 4, 0, 5, fill);
	}

	// ---------------------------------------------------------------- type 17: maker's logo

	/**
	 * Ends the logo shown on entering the main menu (timer 47, or the back button while the logo
	 * is up): the logo sprites go (their destroy handler gives the back button back), the menu is
	 * free again and its music starts.
	 */
	public static void _arkadium_logo_end__17(BasicSprite self)
	{
		if (destroyListed(self, 1) > 0)
		{
			Variables.global_intVolatile[73] = 0;
			final BasicSprite bkp = Variables.groupElementIndex;
			final BasicSpriteLinkIterator it = GameManager.groupsArray[352].linkIterator();
			while (it.hasNext())
			{
				Variables.groupElementIndex = it.next();
				if (GameManager.isVisibleToLogic(Variables.groupElementIndex))
					_background_music__352(Variables.groupElementIndex);
			}
			Variables.groupElementIndex = bkp;
		}
	}

	// ---------------------------------------------------------------- type 24: level map scroller

	/**
	 * Turns the level map one page in the direction of slot 6 (-2880 shows the next levels).
	 * Slot 7 is the page shown, from 1 to slot 15. The level objects (slot 13) and their touch
	 * areas are put one wrap width (canvas width + own width - 1) off the screen, so the position
	 * handler brings each back on the other side, the levels moved by ten.
	 */
	public static void _initMoveLevelObjects__24(BasicSprite self)
	{
		final int dir = Variables.numProperty.get(Variables.propertyKey(self, 6));
		final int page = Variables.numProperty.get(Variables.propertyKey(self, 7)) - dir;
		if (dir == 0 || page < 2880 || page > Variables.numProperty.get(Variables.propertyKey(self, 15)))
			return;
		Variables.numProperty.put(Variables.propertyKey(self, 7), page);
		final BasicSpriteLinkIterator it = Variables.instProperty.get(Variables.propertyKey(self, 13)).getSpriteIterator();
		while (it.hasNext())
			shiftByWrapWidth(it.next(), dir);
		// The touch areas of the levels (type 465) wrap on their own in the position handler.
		final BasicSpriteLinkIterator it2 = GameManager.groupsArray[465].linkIterator();
		while (it2.hasNext())
			shiftByWrapWidth(it2.next(), dir);
	}

	private static void shiftByWrapWidth(BasicSprite sprite, int dir)
	{
		if (GameManager.isVisibleToLogic(sprite, false))
			Actions.setPositionX(sprite, (int)(Indicators.getSpritePositionX(sprite) + dir / 2880 * ((long)Indicators.getCanvasWidth(myCanvas) + Indicators.getSpriteWidth(sprite) - 2880L)));
	}

	// ---------------------------------------------------------------- type 25: level controller

	/**
	 * Starts the level (timer 39): balls from slot 0, pegs to clear from group 67, all per-level
	 * counters at 0, play time counting (timer 38), and the cannon free to shoot. In SWEEP mode (global 31)
	 * two thirds of the pegs must be hit.
	 */
	public static void _NEW_GAME__25(BasicSprite self)
	{
		int pegs = 0;
		final BasicSpriteLinkIterator it = GameManager.groupsArray[67].linkIterator();
		while (it.hasNext())
			if (GameManager.isVisibleToLogic(it.next()))
				pegs += 2880;
		Variables.global_intVolatile[12] = pegs;
		Variables.global_intVolatile[19] = Variables.numProperty.get(Variables.propertyKey(self, 0));
		for (int i = 35; i <= 41; i++)
			Variables.global_intVolatile[i] = 0;
		Variables.global_intVolatile[49] = Variables.global_intVolatile[31] == 2880 ? 2880 : 0;
		Variables.global_intVolatile[50] = Variables.global_intVolatile[49] == 0 ? 0 : pegs / 2880 * 2 / 3 * 2880;
		Variables.global_intVolatile[57] = 0;
		Variables.global_intVolatile[58] = pegs;
		Variables.global_intVolatile[99] = 0;
		Variables.global_intVolatile[71] = 2880;
		// Timer Controll: play time, one step a second while global 71 is set.
		Actions.addTimedTask(38, self, 1000, false);
		Variables.numProperty.put(Variables.propertyKey(self, 3), 0);
		Variables.numProperty.put(Variables.propertyKey(self, 4), 0);
		Actions.setScoreAction(0);
		_can_shoot__25(self);
	}

	/** Lets the cannon take the next shot (global 6) and counts the shot in slot 1. */
	public static void _can_shoot__25(BasicSprite self)
	{
		if (Variables.numProperty.get(Variables.propertyKey(self, 4)) != 0)
			return;
		Variables.global_intVolatile[51] = 0;
		Variables.global_intVolatile[6] = 2880;
		Variables.numProperty.put(Variables.propertyKey(self, 1), Variables.numProperty.get(Variables.propertyKey(self, 1)) + 2880);
	}

	/** A shot has ended (its peg collector is gone): timer 40 decides win, fail or next shot. */
	public static void _LEVEL_END_TESTS__25(BasicSprite self)
	{
		if (Variables.numProperty.get(Variables.propertyKey(self, 4)) == 0)
			// Timer Controll
			Actions.addTimedTask(40, self, 300, false);
	}

	/** Ends the level won, once (slot 4 = 2880): no more shots, timer 43 runs the win steps. */
	public static void _level_win__25(BasicSprite self)
	{
		if (Variables.numProperty.get(Variables.propertyKey(self, 4)) == 0)
		{
			Variables.numProperty.put(Variables.propertyKey(self, 4), 2880);
			Variables.global_intVolatile[6] = 0;
			Actions.addTimedTask(43, self, 1000, false);
		}
	}

	/** Ends the level lost, once (slot 4 = 5760): no more shots, timer 41 runs the fail steps. */
	public static void _level_failed__25(BasicSprite self)
	{
		if (Variables.numProperty.get(Variables.propertyKey(self, 4)) == 0)
		{
			Variables.numProperty.put(Variables.propertyKey(self, 4), 5760);
			Variables.global_intVolatile[6] = 0;
			Actions.addTimedTask(41, self, 1000, false);
		}
	}

	/** The level ran out (rain count 0): the level is lost and its dialog follows. */
	public static void _display_lvl_failed_dialog__25(BasicSprite self)
	{
		_level_failed__25(self);
	}

	// ---------------------------------------------------------------- type 121: score keeper

	/**
	 * Adds points (precise) to the level score (slot 0, global 41 and the canvas score). kind 0
	 * counts them as peg points (slot 1), other kinds as bonus points (slot 4, global 39). The
	 * spot where they were won is kept in slots 7 and 8, rise above it.
	 */
	public static void _add_score__121(BasicSprite self, long x, long y, long kind, long points, long rise)
	{
		final int add = (int)Math.min(2145600000L, points);
		Variables.numProperty.put(Variables.propertyKey(self, 0), Variables.numProperty.get(Variables.propertyKey(self, 0)) + add);
		if (kind == 0)
			Variables.numProperty.put(Variables.propertyKey(self, 1), Variables.numProperty.get(Variables.propertyKey(self, 1)) + add);
		else
		{
			Variables.numProperty.put(Variables.propertyKey(self, 4), Variables.numProperty.get(Variables.propertyKey(self, 4)) + add);
			Variables.global_intVolatile[39] += add;
		}
		Variables.numProperty.put(Variables.propertyKey(self, 7), (int)x);
		Variables.numProperty.put(Variables.propertyKey(self, 8), (int)(y - rise));
		Variables.global_intVolatile[41] = Variables.numProperty.get(Variables.propertyKey(self, 0));
		Actions.setScoreAction(Variables.global_intVolatile[41]);
	}

	/**
	 * Level total (global 41): the points plus 1000 for each ball left (slot 5), and the stars
	 * (global 40, slot 9): 3 with two balls left, 2 with one, else 1.
	 */
	public static void _calculate_total_score__121(BasicSprite self)
	{
		final int ballsLeft = Math.max(0, Variables.global_intVolatile[19]);
		Variables.numProperty.put(Variables.propertyKey(self, 5), ballsLeft * 1000);
		Variables.numProperty.put(Variables.propertyKey(self, 6), (int)Math.min(2145600000L, (long)Variables.numProperty.get(Variables.propertyKey(self, 0)) + ballsLeft * 1000L));
		Variables.global_intVolatile[41] = Variables.numProperty.get(Variables.propertyKey(self, 6));
		Variables.global_intVolatile[40] = ballsLeft >= 5760 ? 8640 : (ballsLeft >= 2880 ? 5760 : 2880);
		Variables.numProperty.put(Variables.propertyKey(self, 9), Variables.global_intVolatile[40]);
		Actions.setScoreAction(Variables.global_intVolatile[41]);
	}

	/** Adds this level's figures to the game totals of one mode, from the cloud index base on. */
	private static void updateTotals(BasicSprite self, int base, int bonusVar)
	{
		addCloud(base, Math.max(0, Variables.global_intVolatile[19]));
		addCloud(base + 1, Variables.global_intVolatile[41]);
		addCloud(base + 2, Variables.global_intVolatile[38]);
		addCloud(base + 3, Variables.global_intVolatile[37]);
		addCloud(base + 4, Variables.global_intVolatile[36]);
		addCloud(base + 5, Variables.global_intVolatile[35]);
		addCloud(base + 6, Variables.numProperty.get(Variables.propertyKey(self, 1)));
		addCloud(bonusVar, Variables.global_intVolatile[39]);
	}

	public static void _update_total_game_score_for_VOYAGE__121(BasicSprite self)
	{
		updateTotals(self, 84, 99);
	}

	public static void _update_total_game_score_for_SWEEP__121(BasicSprite self)
	{
		updateTotals(self, 91, 98);
	}

	// ---------------------------------------------------------------- type 122: a shot's peg collector

	/**
	 * Destroys the pegs this shot hit (slots 1 and 3), counts them off the pegs left (globals 12
	 * and 58) and onto the hits (globals 57 and 35, pegs-destroyed achievement), then goes itself,
	 * which runs the level end tests.
	 */
	public static void _destroy_pegs__122(BasicSprite self)
	{
		final int hit = (destroyListed(self, 1) + destroyListed(self, 3)) * 2880;
		Variables.global_intVolatile[12] = Math.max(0, Variables.global_intVolatile[12] - hit);
		Variables.global_intVolatile[58] = Math.max(0, Variables.global_intVolatile[58] - hit);
		Variables.global_intVolatile[57] += hit;
		Variables.global_intVolatile[35] += hit;
		addCloud(61, hit);
		if (GameManager.isVisibleToLogic(self))
			// Destroy Drawing
			Actions.destroySpriteDrawing(myManager, self, true);
	}

	// ---------------------------------------------------------------- type 229: button holding the back button

	/** Gone without being used: gives its back-button turn (slot 0) back, once (slot 1). */
	public static void _decrase_back_button_turn__229(BasicSprite self)
	{
		if (Variables.numProperty.get(Variables.propertyKey(self, 0)) > 0 && Variables.numProperty.get(Variables.propertyKey(self, 1)) == 0)
		{
			Variables.numProperty.put(Variables.propertyKey(self, 1), 2880);
			Variables.global_intVolatile[62] = Math.max(0, Variables.global_intVolatile[62] - 2880);
		}
	}

	// ---------------------------------------------------------------- type 343: tutorial panel

	/**
	 * Shows tutorial page n (its animation), marks it as the running tutorial (cloud 70, slot 55),
	 * stops the game while it is up (slot 54, global 73) and takes the back button (slot 51). The
	 * destroy handler of group 76 undoes each.
	 */
	public static void _show_next_tutorial__343(BasicSprite self, int page)
	{
		Variables.global_intCloud[70] = page;
		Variables.numProperty.put(Variables.propertyKey(self, 55), page);
		Actions.setAnimationSequence(myManager, self, Defines.unPrecise(page));
		Actions.setVisibility(self, true);
		Variables.global_intVolatile[62] += 2880;
		Variables.numProperty.put(Variables.propertyKey(self, 51), Variables.global_intVolatile[62]);
		Variables.numProperty.put(Variables.propertyKey(self, 54), 2880);
		Variables.global_intVolatile[73] = 2880;
		myManager.excludeFromFreeze(self);
		Actions.freezeAll(true);
	}

	// ---------------------------------------------------------------- type 352: music

	/** Sound 0 is the background music (music category 1), played in a loop when music is on. */
	public static void _background_music__352(BasicSprite self)
	{
		Actions.stopSoundCategory(1);
		if (Variables.global_intPersistent[4] > 0)
			Actions.playSoundAction(0, 1, 1, true);
	}

	/** The music stops for the win jingle, sound 1. */
	public static void _level_win__352(BasicSprite self)
	{
		Actions.stopSoundCategory(1);
		if (Variables.global_intPersistent[4] > 0)
			Actions.playSoundAction(1, 1, 1, false);
	}

	/** The music stops for the fail jingle, sound 2. */
	public static void _level_failed__352(BasicSprite self)
	{
		Actions.stopSoundCategory(1);
		if (Variables.global_intPersistent[4] > 0)
			Actions.playSoundAction(2, 1, 1, false);
	}

	// ---------------------------------------------------------------- type 463: level progress

	/**
	 * Records level (precise) as completed in the current mode (global 31): its stars (global 40)
	 * if better, the next level reached, and the achievements. Slot 0 keeps the level, slot 1 is
	 * 2880 when the level had been skipped (reached past it, never completed).
	 */
	public static void _set_level_complete_and_check_if_was_skipped_level__463(BasicSprite self, int level)
	{
		final int n = Math.max(1, Math.min(25, Defines.unPrecise(level)));
		final boolean voyage = Variables.global_intVolatile[31] == 0;
		final int starsVar = voyage ? 9 + n : (n <= 2 ? 34 + n : 35 + n);
		final int reachedVar = voyage ? 37 : 81;
		final int oldStars = Variables.global_intCloud[starsVar];
		Variables.numProperty.put(Variables.propertyKey(self, 0), level);
		Variables.numProperty.put(Variables.propertyKey(self, 1), oldStars == 0 && Variables.global_intCloud[reachedVar] > n * 2880 ? 2880 : 0);
		if (oldStars == 0)
			addCloud(voyage ? 65 : 67, 2880);
		if (Variables.global_intVolatile[40] > oldStars)
		{
			Variables.global_intCloud[starsVar] = Variables.global_intVolatile[40];
			addCloud(63, Variables.global_intVolatile[40] - oldStars);
			if (Variables.global_intVolatile[40] == 8640)
				addCloud(68, 2880);
		}
		if (Variables.global_intCloud[reachedVar] < Math.min(25, n + 1) * 2880)
			Variables.global_intCloud[reachedVar] = Math.min(25, n + 1) * 2880;
		if (n == 25)
			Variables.global_intCloud[voyage ? 100 : 101] = 2880;
	}

	// ---------------------------------------------------------------- type 464: level map object

	/**
	 * Shows the object for its level (slot 0): hidden outside 1 .. 25, playable (slot 2) up to
	 * the level reached in the current mode, greyed when locked, with its stars in slot 3.
	 */
	public static void _checkState__464(BasicSprite self)
	{
		final int level = Variables.numProperty.get(Variables.propertyKey(self, 0));
		final int n = Defines.unPrecise(level);
		final boolean voyage = Variables.global_intVolatile[31] == 0;
		final boolean open = n >= 1 && n <= 25 && level <= Variables.global_intCloud[voyage ? 37 : 81];
		Actions.setVisibility(self, n >= 1 && n <= 25);
		Variables.numProperty.put(Variables.propertyKey(self, 2), open ? 2880 : 0);
		Variables.numProperty.put(Variables.propertyKey(self, 3), n < 1 || n > 25 ? 0 : Variables.global_intCloud[voyage ? 9 + n : (n <= 2 ? 34 + n : 35 + n)]);
		final int shade = (open ? 255 : 128) * 2880;
		Actions.setTint(self, shade, shade, shade, 255 * 2880, false, 0);
	}

	/** Pressed down: drawn a little smaller. */
	public static void _levelPressed__464(BasicSprite self)
	{
		Actions.setScale(self, 259200, 259200);
	}

	/** Marked as the chosen level (slot 8) and lit. */
	public static void _select__464(BasicSprite self)
	{
		Variables.numProperty.put(Variables.propertyKey(self, 8), 2880);
		Actions.setScale(self, 288000, 288000);
		Actions.setTint(self, 255 * 2880, 255 * 2880, 200 * 2880, 255 * 2880, false, 0);
	}

	/** Released elsewhere: back to normal. */
	public static void _deselect__464(BasicSprite self)
	{
		Variables.numProperty.put(Variables.propertyKey(self, 8), 0);
		Actions.setScale(self, 288000, 288000);
		_checkState__464(self);
	}

	/** Released on it: the level (slot 0) becomes current (global 20) and its room (level + 6) loads. */
	public static void _moveToLevel__464(BasicSprite self)
	{
		if (Variables.numProperty.get(Variables.propertyKey(self, 2)) != 2880)
			return;
		_deselect__464(self);
		Variables.global_intVolatile[20] = Variables.numProperty.get(Variables.propertyKey(self, 0));
		Actions.reportAnalyticsPageView(MemorySupport.Strings.get().append("/custom/").append("Level").appendPrecised(Variables.global_intVolatile[20]).append("/Start/GameMode").appendPrecised(Variables.global_intVolatile[31]));
		// Set Level
		myCanvas.setNextLevel(Defines.unPrecise(Variables.global_intVolatile[20]) + 6, false, true);
	}
}
