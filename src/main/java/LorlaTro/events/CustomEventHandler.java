package LorlaTro.events;

import LorlaTro.BasicCanvas;
import LorlaTro.LevelInitData;
import LorlaTro.SubFunctions_1;
import LorlaTro.tools.Actions;
import LorlaTro.tools.BasicSprite;
import LorlaTro.tools.Defines;
import LorlaTro.tools.Indicators;
import LorlaTro.tools.SpriteCollection;
import LorlaTro.tools.SuperMath;
import LorlaTro.tools.Variables;

import com.norrolio.platform.Platform;
import com.norrolio.runtime.BasicSpriteLinkIterator;
import com.norrolio.support.MemorySupport;
import com.norrolio.support.MutableString;

import platforms.base.ResourceManager;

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
	 * there were. groupElement is saved and restored around the walk.
	 */
	private static int destroyListed(BasicSprite self, int slot)
	{
		int count = 0;
		final BasicSprite bkp = Variables.groupElement;
		final BasicSpriteLinkIterator it = Variables.instProperty.get(Variables.propertyKey(self, slot)).getSpriteIterator();
		while (it.hasNext())
		{
			Variables.groupElement = it.next();
			if (GameManager.isVisibleToLogic(Variables.groupElement))
			{
				Actions.destroySpriteDrawing(myManager, Variables.groupElement, true);
				count++;
			}
		}
		Variables.groupElement = bkp;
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
		final BasicSprite bkp = Variables.groupElement;
		final BasicSpriteLinkIterator it = Variables.instProperty.get(Variables.propertyKey(self, 3)).getSpriteIterator();
		while (it.hasNext())
		{
			Variables.groupElement = it.next();
			if (GameManager.isVisibleToLogic(Variables.groupElement))
				_set_fill__480(Variables.groupElement, fill);
		}
		Variables.groupElement = bkp;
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
	 * buttons act as if pressed: the game pauses (never resumes) with the in-game menu.
	 */
	public static void _on_pause__2(BasicSprite self)
	{
		if (Variables.numProperty.get(Variables.propertyKey(self, 0)) == 0 && Variables.global_intVolatile[62] == 0
				&& Variables.global_intVolatile[73] == 0 && Variables.global_intVolatile[71] == 2880)
		{
			final BasicSprite bkp = Variables.groupElement;
			final BasicSpriteLinkIterator it = GameManager.groupsArray[164].linkIterator();
			while (it.hasNext())
			{
				Variables.groupElement = it.next();
				if (GameManager.isVisibleToLogic(Variables.groupElement))
					openIngameMenu();
			}
			Variables.groupElement = bkp;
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
		final BasicSprite bkp = Variables.groupElement;
		final BasicSpriteLinkIterator it = Variables.instProperty.get(Variables.propertyKey(self, fillSlot)).getSpriteIterator();
		while (it.hasNext())
		{
			Variables.groupElement = it.next();
			if (!GameManager.isVisibleToLogic(Variables.groupElement))
				continue;
			if (Variables.groupElement.myPhysicalSprite.XScale >= target)
			{
				Actions.setScaleSpeed(Variables.groupElement, 0, 0);
				Actions.setScale(Variables.groupElement, target, Variables.groupElement.myPhysicalSprite.YScale);
			}
			else
				Actions.setScaleSpeed(Variables.groupElement, Variables.numProperty.get(Variables.propertyKey(self, rateSlot)) * 100, 0);
		}
		Variables.groupElement = bkp;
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
			final BasicSprite bkp = Variables.groupElement;
			final BasicSpriteLinkIterator it = GameManager.groupsArray[352].linkIterator();
			while (it.hasNext())
			{
				Variables.groupElement = it.next();
				if (GameManager.isVisibleToLogic(Variables.groupElement))
					_background_music__352(Variables.groupElement);
			}
			Variables.groupElement = bkp;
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
		// The turn is over: the page arrows show again where there is a page to turn to.
		Actions.addTimedTask(78, self, 300, false);
	}

	private static void shiftByWrapWidth(BasicSprite sprite, int dir)
	{
		if (GameManager.isVisibleToLogic(sprite))
			Actions.setPositionX(sprite, (int)(Indicators.getSpritePositionX(sprite) + dir / 2880 * ((long)Indicators.getCanvasWidth(myCanvas) + Indicators.getSpriteWidth(sprite) - 2880L)));
	}

	// ---------------------------------------------------------------- type 25: level controller

	/**
	 * Starts the level (timer 39): its number (global 20), balls from slot 0, the pegs to clear
	 * (global 12: every twelfth peg of group 67 is lit, slot 81, and the level is won when the lit
	 * pegs are gone; global 58 counts them all), all per-level counters at 0, play time counting
	 * (timer 38), and the cannon free to shoot. In SWEEP mode (global 31) two thirds of the pegs
	 * must be hit.
	 */
	public static void _NEW_GAME__25(BasicSprite self)
	{
		int pegs = 0, lit = 0;
		final BasicSpriteLinkIterator it = GameManager.groupsArray[67].linkIterator();
		while (it.hasNext())
		{
			final BasicSprite peg = it.next();
			if (!GameManager.isVisibleToLogic(peg))
				continue;
			if (pegs % (12 * 2880) == 0)
			{
				Variables.numProperty.put(Variables.propertyKey(peg, 81), 2880);
				Actions.setAnimationSequence(myManager, peg, 23);
				lit += 2880;
			}
			// the peg starts (init, variable 26): the special pegs put on their marks
			setWatched(peg, 94, 2880, 26);
			pegs += 2880;
		}
		// Levels 1 .. 25 are rooms 7 .. 31.
		if (myCanvas.myCurrentLevel >= 7 && myCanvas.myCurrentLevel <= 31)
			Variables.global_intVolatile[20] = (myCanvas.myCurrentLevel - 6) * 2880;
		Variables.global_intVolatile[12] = lit;
		Variables.global_intVolatile[19] = Variables.numProperty.get(Variables.propertyKey(self, 0));
		shotsLeft();
		for (int i = 35; i <= 41; i++)
			Variables.global_intVolatile[i] = 0;
		Variables.global_intVolatile[49] = Variables.global_intVolatile[31] == 2880 ? 2880 : 0;
		Variables.global_intVolatile[50] = Variables.global_intVolatile[49] == 0 ? 0 : pegs / 2880 * 2 / 3 * 2880;
		Variables.global_intVolatile[57] = 0;
		Variables.global_intVolatile[58] = pegs;
		Variables.global_intVolatile[99] = 0;
		// No dialog is up yet but a level intro (a dialog with slot 56, whose going clears global
		// 24), which keeps its layer (slot 51): those of the room left went with it, not through
		// their destroy handlers.
		int intro = 0;
		final BasicSpriteLinkIterator it2 = GameManager.groupsArray[76].linkIterator();
		while (it2.hasNext())
		{
			final BasicSprite dlg = it2.next();
			if (GameManager.isVisibleToLogic(dlg) && Variables.numProperty.get(Variables.propertyKey(dlg, 56)) == 2880)
				intro = Variables.numProperty.get(Variables.propertyKey(dlg, 51));
		}
		Variables.global_intVolatile[62] = intro;
		Variables.global_intVolatile[73] = 0;
		Variables.global_intVolatile[80] = 0;
		Variables.global_intVolatile[84] = 0;
		Variables.global_intVolatile[71] = 2880;
		// The ball bar: the k-th ball slot (194, slot 0) and button (216, slot 2) from the left hold ball type k.
		for (int group : new int[] { 194, 216 })
			for (BasicSpriteLinkIterator bar = GameManager.groupsArray[group].linkIterator(); bar.hasNext();) {
				BasicSprite place = bar.next();
				int k = 1;
				for (BasicSpriteLinkIterator left = GameManager.groupsArray[group].linkIterator(); left.hasNext();)
					if (Indicators.getSpritePositionX(left.next()) < Indicators.getSpritePositionX(place))
						k++;
				Variables.numProperty.put(Variables.propertyKey(place, group == 194 ? 0 : 2), k * 2880);
			}
		// Timer Controll: play time, one step a second while global 71 is set.
		Actions.addTimedTask(38, self, 1000, false);
		Variables.numProperty.put(Variables.propertyKey(self, 3), 0);
		Variables.numProperty.put(Variables.propertyKey(self, 4), 0);
		Actions.setScoreAction(0);
		// The cannon aims once the selected ball's icon has slid in (timers 20-22 clear global 17)
		// and no level intro is up.
		if (intro == 0)
			Variables.global_intVolatile[24] = 0;
		final BasicSpriteLinkIterator it3 = GameManager.groupsArray[182].linkIterator();
		while (it3.hasNext())
		{
			final BasicSprite manager = it3.next();
			if (GameManager.isVisibleToLogic(manager))
				_update_selected_ball_animation__182(manager, Variables.global_intVolatile[13]);
		}
		_can_shoot__25(self);
		// Level 1 has no get-ready panel: its intro (336, slot 56) names the level and goes by
		// itself (timer 71); as it goes, the touch-to-aim layout comes (destroy handler of 76,
		// timer 12). It takes no back-key layer and does not hold the cannon.
		if (Variables.global_intVolatile[20] == 2880)
		{
			final BasicSpriteLinkIterator it4 = GameManager.groupsArray[182].linkIterator();
			while (it4.hasNext())
			{
				final BasicSprite manager = it4.next();
				if (!GameManager.isVisibleToLogic(manager))
					continue;
				final BasicSprite dlg = spawn(336, false, manager, Indicators.getScreenPositionX() + Variables.numProperty.get(Variables.propertyKey(manager, 6)),
						Indicators.getScreenPositionY() + Variables.numProperty.get(Variables.propertyKey(manager, 7)), manager, 1);
				text(dlg, 0, MemorySupport.Strings.get().append(ResourceManager.Strings[277]).append(" ").append(Defines.unPrecise(Variables.global_intVolatile[20])));
				Variables.numProperty.put(Variables.propertyKey(dlg, 56), 2880);
				Actions.addTimedTask(71, dlg, 1500, false);
			}
		}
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
			// the drops of a rain still falling are saved: they rise to its counter (condition 6)
			final BasicSpriteLinkIterator it = GameManager.groupsArray[449].linkIterator();
			while (it.hasNext())
				Actions.setVelocityY(it.next(), -1440000);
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

	/** The stars of a won level (global 40): 3 with two balls left, 2 with one, else 1. */
	private static int levelStars()
	{
		Variables.global_intVolatile[40] = Variables.global_intVolatile[19] >= 5760 ? 8640 : (Variables.global_intVolatile[19] >= 2880 ? 5760 : 2880);
		return Variables.global_intVolatile[40];
	}

	/**
	 * Level total (global 41): the points plus 1000 for each ball left (slot 5), and the stars
	 * (slot 9).
	 */
	public static void _calculate_total_score__121(BasicSprite self)
	{
		final int ballsLeft = Math.max(0, Variables.global_intVolatile[19]);
		Variables.numProperty.put(Variables.propertyKey(self, 5), ballsLeft * 1000);
		Variables.numProperty.put(Variables.propertyKey(self, 6), (int)Math.min(2145600000L, (long)Variables.numProperty.get(Variables.propertyKey(self, 0)) + ballsLeft * 1000L));
		Variables.global_intVolatile[41] = Variables.numProperty.get(Variables.propertyKey(self, 6));
		Variables.numProperty.put(Variables.propertyKey(self, 9), levelStars());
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
	 * Destroys the pegs this shot hit (slots 1 and 3; their destroy handler counts global 58
	 * down), counts the lit ones off the pegs to clear (global 12) and all onto the hits (globals
	 * 57 and 35, pegs-destroyed achievement), then goes itself, which runs the level end tests.
	 */
	public static void _destroy_pegs__122(BasicSprite self)
	{
		final int lit = (litListed(self, 1) + litListed(self, 3)) * 2880;
		final int hit = (destroyListed(self, 1) + destroyListed(self, 3)) * 2880;
		Variables.global_intVolatile[12] = Math.max(0, Variables.global_intVolatile[12] - lit);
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
	 * Shows tutorial page (precise) as the panel's animation, slot 55 keeping the page. Called on
	 * a panel that is being destroyed (group 76's destroy handler), it puts up a new panel in its
	 * place for the page.
	 */
	public static void _show_next_tutorial__343(BasicSprite self, int page)
	{
		BasicSprite panel = self;
		if (self.IsDying)
		{
			panel = LevelInitData.createAnimatableSprite(343, Indicators.getSpritePositionX(self), Indicators.getSpritePositionY(self),
					Indicators.getSpritePositionZ(self), false, ResourceManager.mySpriteToDefaultAnimationMapping[343], true);
			final BasicSprite bkpFirst = Variables.firstSprite;
			final BasicSprite bkpFather = Variables.fatherSprite;
			Variables.fatherSprite = self;
			Variables.firstSprite = panel;
			LevelInitData.onNewSprite(panel);
			Variables.firstSprite = bkpFirst;
			Variables.fatherSprite = bkpFather;
		}
		Variables.numProperty.put(Variables.propertyKey(panel, 55), page);
		Actions.setAnimationSequence(myManager, panel, Defines.unPrecise(page));
		Actions.setVisibility(panel, true);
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

	/** The cloud variable with the stars of level n (1 .. 25): LS_lvl_n_stars or LS2_lvl_n_stars. */
	private static int starsVar(int n, boolean voyage)
	{
		return voyage ? 9 + n : (n <= 2 ? 34 + n : 35 + n);
	}

	/**
	 * Records level (precise) as completed in the current mode (global 31): its stars if better,
	 * the next level reached, and the achievements. Slot 0 keeps the level, slot 1 is 2880 when
	 * the level had been skipped (reached past it, never completed).
	 */
	public static void _set_level_complete_and_check_if_was_skipped_level__463(BasicSprite self, int level)
	{
		final int n = Math.max(1, Math.min(25, Defines.unPrecise(level)));
		final boolean voyage = Variables.global_intVolatile[31] == 0;
		final int starsVar = starsVar(n, voyage);
		final int reachedVar = voyage ? 37 : 81;
		final int oldStars = Variables.global_intCloud[starsVar];
		final int stars = levelStars();
		Variables.numProperty.put(Variables.propertyKey(self, 0), level);
		Variables.numProperty.put(Variables.propertyKey(self, 1), oldStars == 0 && Variables.global_intCloud[reachedVar] > n * 2880 ? 2880 : 0);
		if (oldStars == 0)
			addCloud(voyage ? 65 : 67, 2880);
		if (stars > oldStars)
		{
			Variables.global_intCloud[starsVar] = stars;
			addCloud(63, stars - oldStars);
			if (stars == 8640)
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
		Variables.numProperty.put(Variables.propertyKey(self, 3), n < 1 || n > 25 ? 0 : Variables.global_intCloud[starsVar(n, voyage)]);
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
		// Set Level
		myCanvas.setNextLevel(Defines.unPrecise(Variables.global_intVolatile[20]) + 6, false, false);
	}

	// ---------------------------------------------------------------- cannon, ball, pegs, bucket and collisions
	//
	// The ball flies on a parabola kept in its slots 52, 41 and 40 (a, b, c of y = a*u*u + b*u + c with
	// u = x/10, the form FrameEventHandler.ball_frameEnded evaluates every frame); x runs at the sprite's
	// x velocity, slot 14 keeps the x velocity the parabola was built with and slot 2 the gravity. Ball
	// against peg is not a collision pair: _COLLISION_EVENTS__66 looks ahead along the parabola for the
	// first peg the ball meets and leaves its centre in slots 78/79, its time in 18 and the peg in list
	// 64; the frame handler (or timer 0) then puts the ball there and _COLLISION_TIMER_OCCURED__66
	// bounces it. Ball radius is global 2 (9 units), the side walls those of condition 26.
	// Peg (67) slots used here: 3 n_hit (variable 28), 4 shredder_collision (variable 27), 5 destroyed,
	// 17/18 contact point, 23/21 centre, 20 distance, 45/46 hit corner, list 8 the ball that hit it.

	private static final int BALL_MIN_VX = 60000;	// ~21 units/s: keeps the parabola's a finite (the frame handler wants p17 > 20 units)

	private static int get(BasicSprite sprite, int slot)
	{
		return Variables.numProperty.get(Variables.propertyKey(sprite, slot));
	}

	private static void set(BasicSprite sprite, int slot, long value)
	{
		Variables.numProperty.put(Variables.propertyKey(sprite, slot), (int) value);
	}

	private static SpriteCollection list(BasicSprite sprite, int slot)
	{
		return Variables.instProperty.get(Variables.propertyKey(sprite, slot));
	}

	/** Writes a watched slot and raises the variable-changed event when the value changes. */
	private static void setWatched(BasicSprite sprite, int slot, long value, int varId)
	{
		int old = get(sprite, slot);
		set(sprite, slot, value);
		if (old != (int) value)
			myCanvas.variableChangedEvent(varId, sprite);
	}

	/** Creates a sprite the way the handlers do (canvas-only or animatable) and commits it with father as creator. */
	private static BasicSprite newSprite(int type, boolean canvasOnly, BasicSprite father)
	{
		BasicSprite created = canvasOnly
				? LevelInitData.createCanvasOnlySprite(type, Indicators.getScreenPositionX(), Indicators.getScreenPositionY(), Integer.MAX_VALUE, false, true)
				: LevelInitData.createAnimatableSprite(type, Indicators.getScreenPositionX(), Indicators.getScreenPositionY(), Integer.MAX_VALUE, false, ResourceManager.mySpriteToDefaultAnimationMapping[type], true);
		BasicSprite firstSprite = Variables.firstSprite;
		BasicSprite fatherSprite = Variables.fatherSprite;
		Variables.fatherSprite = father;
		Variables.firstSprite = created;
		LevelInitData.onNewSprite(created);
		Variables.firstSprite = firstSprite;
		Variables.fatherSprite = fatherSprite;
		return created;
	}

	private static void listVisibility(SpriteCollection list, boolean visible)
	{
		BasicSpriteLinkIterator it = list.getSpriteIterator();
		while (it.hasNext())
		{
			BasicSprite s = it.next();
			if (GameManager.isVisibleToLogic(s))
				Actions.setVisibility(s, visible);
		}
	}

	/** Gravity of the shots: slot 4 of the cannon (1028160 = 357 units/s²). */
	private static int gravity()
	{
		BasicSpriteLinkIterator it = GameManager.groupsArray[105].linkIterator();
		int g = 1028160;
		while (it.hasNext())
		{
			BasicSprite cannon = it.next();
			if (GameManager.isVisibleToLogic(cannon) && get(cannon, 4) != 0)
				g = get(cannon, 4);
		}
		return g;
	}

	/** y on the parabola held in slots sa, sb, sc at x, computed as the frame handler does. */
	private static long parabolaY(BasicSprite sprite, int sa, int sb, int sc, long x)
	{
		long u = 2880L * x / 28800L;
		return get(sprite, sa) * SuperMath.precisedPower(u, 2) / 2880L + get(sprite, sb) * u / 2880L + get(sprite, sc);
	}

	/** Stores in slots sa, sb, sc the parabola of a throw from (x0, y0) at (vx, vy) under gravity g. */
	private static void setParabola(BasicSprite sprite, int sa, int sb, int sc, long x0, long y0, long vx, long vy, long g)
	{
		double alpha = g / (2.0 * vx * vx);
		double beta = (double) vy / vx - 2.0 * alpha * x0;
		set(sprite, sa, Math.round(alpha * 28800.0 * 28800.0));
		set(sprite, sb, Math.round(beta * 28800.0));
		set(sprite, sc, 0);
		// c last, through the same rounding as parabolaY, so the curve passes exactly through (x0, y0)
		set(sprite, sc, y0 - parabolaY(sprite, sa, sb, sc, x0));
	}

	/** Vertical speed of the ball at x: slope of its parabola times the x velocity it was built with. */
	private static long slopeVy(BasicSprite ball, long x)
	{
		return (2L * get(ball, 52) * x / 28800L + get(ball, 41)) * get(ball, 14) / 28800L;
	}

	/** Puts the ball on the parabola through its top-left (x, y) with velocity (vx, vy). */
	private static void buildPath(BasicSprite ball, long x, long y, long vx, long vy)
	{
		if (SuperMath.abs(vx) < BALL_MIN_VX)
			vx = (vx < 0) ? -BALL_MIN_VX : BALL_MIN_VX;
		Actions.setVelocity(ball, (int) vx, 0);
		Actions.setAcceleration(ball, 0, 0);
		set(ball, 14, vx);
		set(ball, 17, SuperMath.abs(vx));
		if (get(ball, 2) == 0)
			set(ball, 2, gravity());
		setParabola(ball, 52, 41, 40, x, y, vx, vy, get(ball, 2));
	}

	/**
	 * Looks ahead along the ball's parabola, up to the side wall, for the first peg it enters. The
	 * contact (ball centre) goes to slots 78/79, its time to slot 18 and the peg to list 64; a real
	 * ball (slot 82 = 0) also gets timer 0 for that moment.
	 */
	private static void predict(BasicSprite ball)
	{
		SpriteCollection targets = list(ball, 64);
		targets.clear();
		long r = Variables.global_intVolatile[2];
		long vx = get(ball, 14);
		long dir = (vx < 0) ? -1 : 1;
		long cx = Indicators.getSpritePositionX(ball) + r;
		long wall = (dir > 0) ? 2197440L - Variables.global_intVolatile[1] + r : 106560L + r;
		BasicSprite best = null;
		long bestX = 0, bestY = 0;
		BasicSpriteLinkIterator it = GameManager.groupsArray[67].linkIterator();
		while (it.hasNext())
		{
			BasicSprite peg = it.next();
			if (!GameManager.isVisibleToLogic(peg) || get(peg, 5) != 0 || get(ball, 1) == 5760)
				continue;
			long pw = Indicators.getSpriteWidth(peg), ph = Indicators.getSpriteHeight(peg);
			long pcx = Indicators.getSpritePositionX(peg) + pw / 2, pcy = Indicators.getSpritePositionY(peg) + ph / 2;
			long reach = SuperMath.min(pw, ph) / 2 + r;
			long from = (dir > 0) ? SuperMath.max(cx, pcx - reach) : SuperMath.min(cx, pcx + reach);
			long to = (dir > 0) ? SuperMath.min(wall, pcx + reach) : SuperMath.max(wall, pcx - reach);
			// the ball must come from outside: a ball that still overlaps the peg it just left is not hit again
			boolean out = false;
			for (long x = from; (to - x) * dir >= 0; x += dir * 1440)
			{
				long y = parabolaY(ball, 52, 41, 40, x - r) + r;
				if (SuperMath.lsqr(x - pcx) + SuperMath.lsqr(y - pcy) >= SuperMath.lsqr(reach))
					out = true;
				else if (out)
				{
					if (best == null || (bestX - x) * dir > 0)
					{
						best = peg;
						bestX = x;
						bestY = y;
					}
					break;
				}
			}
		}
		if (best == null)
		{
			set(ball, 18, 0);
			set(ball, 20, 0);
			return;
		}
		long ms = (bestX - cx) * dir * 1000L / SuperMath.abs(vx);
		int when = (int) ((long) Indicators.getTotalTimeElapsed(myCanvas) + ms * 2880L);
		boolean again = get(ball, 18) == when;
		targets.addSprite(best);
		set(ball, 78, bestX);
		set(ball, 79, bestY);
		set(ball, 18, when);
		if (get(ball, 82) == 0 && !again)
		{
			set(ball, 20, 2880);
			Actions.addTimedTask(0, ball, (int) ms, true);
		}
	}

	/** Bounces the ball off peg: contact geometry into the peg, normal from SubFunctions_1, new path, hit counted. */
	private static void bounce(BasicSprite ball, BasicSprite peg)
	{
		long r = Variables.global_intVolatile[2];
		long x = Indicators.getSpritePositionX(ball), y = Indicators.getSpritePositionY(ball);
		long pcx = Indicators.getSpritePositionX(peg) + Indicators.getSpriteWidth(peg) / 2;
		long pcy = Indicators.getSpritePositionY(peg) + Indicators.getSpriteHeight(peg) / 2;
		set(peg, 17, x + r);
		set(peg, 18, y + r);
		set(peg, 23, pcx);
		set(peg, 21, pcy);
		set(peg, 20, SuperMath.max(1, SuperMath.lsqrt(SuperMath.lsqr(x + r - pcx) + SuperMath.lsqr(y + r - pcy))));
		list(peg, 8).clear();
		list(peg, 8).addSprite(ball);
		set(ball, 31, 0);
		set(ball, 32, 0);
		BasicSprite firstSprite = Variables.firstSprite;
		Variables.firstSprite = peg;
		SubFunctions_1.setSlots31And32(0, 0, 0, 0);
		Variables.firstSprite = firstSprite;
		// slots 31/32 of the ball hold minus the normal (y, x), in units of 2880
		long nx = -get(ball, 32), ny = -get(ball, 31);
		if (nx == 0 && ny == 0)
		{
			// the peg's shape gave no normal (no line data): away from its centre
			nx = x + r - pcx;
			ny = y + r - pcy;
		}
		long len = SuperMath.lsqrt(nx * nx + ny * ny);
		long vx = get(ball, 14), vy = slopeVy(ball, x);
		if (len > 0)
		{
			long vn = (vx * nx + vy * ny) / len;
			if (vn < 0)
			{
				// restitution 0.7: the normal part comes back at 70 %
				vx -= 17L * vn * nx / (10L * len);
				vy -= 17L * vn * ny / (10L * len);
			}
		}
		buildPath(ball, x, y, vx, vy);
		list(ball, 9).addSprite(peg);
		// a ball caught on one peg (list 27 the last peg, slot 3 the hits on it in a row) frees itself by the ninth hit
		if (list(ball, 27).retrieveFirstSprite() == peg)
		{
			set(ball, 3, get(ball, 3) + 2880);
		}
		else
		{
			list(ball, 27).clear();
			list(ball, 27).addSprite(peg);
			set(ball, 3, 2880);
		}
		if (get(peg, 3) == 0)
		{
			// first hit: the shot's collectors take the peg (it goes when the shot ends) and it scores
			BasicSpriteLinkIterator it = GameManager.groupsArray[122].linkIterator();
			while (it.hasNext())
			{
				BasicSprite collector = it.next();
				if (GameManager.isVisibleToLogic(collector))
					list(collector, 1).addSprite(peg);
			}
			it = GameManager.groupsArray[121].linkIterator();
			while (it.hasNext())
			{
				BasicSprite keeper = it.next();
				if (GameManager.isVisibleToLogic(keeper))
					_add_score__121(keeper, pcx, pcy, 0, 10 * 2880, 14400);
			}
		}
		setWatched(peg, 3, get(peg, 3) + 2880, 28);
		// a peg whose hit handler took it away at once (145) is gone for good
		if (peg.isOnRemovalList && get(peg, 5) == 0)
			pegGone(peg);
		if (get(ball, 3) > 8 * 2880)
			_destruct_real__67(peg, 2880, 0);
	}

	/** Counts a peg gone for good (slot 5), as _destroy_pegs__122 counts the pegs of a shot; global 58 goes in the destroy handler of 67. */
	private static void pegGone(BasicSprite peg)
	{
		set(peg, 5, 2880);
		if (get(peg, 81) == 2880)
			Variables.global_intVolatile[12] = Math.max(0, Variables.global_intVolatile[12] - 2880);
		Variables.global_intVolatile[57] += 2880;
		Variables.global_intVolatile[35] += 2880;
		addCloud(61, 2880);
	}

	/** Number of live lit pegs (slot 81) in a list slot of the sprite. */
	private static int litListed(BasicSprite self, int slot)
	{
		int n = 0;
		BasicSpriteLinkIterator it = list(self, slot).getSpriteIterator();
		while (it.hasNext())
		{
			BasicSprite peg = it.next();
			if (GameManager.isVisibleToLogic(peg) && get(peg, 81) == 2880 && get(peg, 5) == 0)
				n++;
		}
		return n;
	}

	/** The newest live member of a list (the aiming ghost of the current touch). */
	private static BasicSprite newest(SpriteCollection list)
	{
		BasicSprite newest = null;
		BasicSpriteLinkIterator it = list.getSpriteIterator();
		while (it.hasNext())
		{
			BasicSprite s = it.next();
			if (GameManager.isVisibleToLogic(s) && !s.isOnRemovalList)
				newest = s;
		}
		return newest;
	}

	/** Number of real balls still flying, leaving out the one given. */
	private static int ballsInPlay(BasicSprite except)
	{
		int n = 0;
		BasicSpriteLinkIterator it = GameManager.groupsArray[66].linkIterator();
		while (it.hasNext())
		{
			BasicSprite ball = it.next();
			if (ball != except && GameManager.isVisibleToLogic(ball) && get(ball, 82) == 0 && get(ball, 10) == 0)
				n++;
		}
		return n;
	}

	// ---------------------------------------------------------------- type 10: the row of balls of the start room

	public static void _create_ball__10(BasicSprite self)
	{
		int n = Defines.unPrecise(get(self, 1));
		BasicSprite ball = newSprite(476, false, self);
		// the n-th ball drops into its place, 12 units right of the one before
		Actions.setPosition(ball, Indicators.getSpritePositionX(self) + n * 12 * 2880, Indicators.getSpritePositionY(self) - 40 * 2880);
		set(ball, 1, 2880);
		set(ball, 2, Indicators.getTotalTimeElapsed(myCanvas));
		set(ball, 3, Indicators.getSpritePositionY(self) - 40 * 2880);
		set(ball, 4, 40 * 2880);
		set(ball, 5, 400 * 2880);
		set(self, 1, get(self, 1) + 2880);
	}

	public static void _start__10(BasicSprite self)
	{
		set(self, 0, 2880);
		set(self, 1, 0);
		Actions.addTimedTask(81, self, Defines.unPrecise(1152000L * get(self, 2) / 2880L), false);
	}

	// ---------------------------------------------------------------- type 66: the ball

	public static void _COLLISION_EVENTS_BUCKET_SHIELD__66(BasicSprite self)
	{
		if (get(self, 65) != 2880)
			return;
		// the rim (secondSprite of the 66-89 pair) throws the ball up and away from its middle
		BasicSprite shield = Variables.secondSprite;
		long x = Indicators.getSpritePositionX(self);
		long vx = SuperMath.abs(get(self, 14)), vy = slopeVy(self, x);
		if (shield != null && x + Variables.global_intVolatile[2] < Indicators.getSpritePositionX(shield) + Indicators.getSpriteWidth(shield) / 2)
			vx = -vx;
		if (vy > 0)
			vy = -vy * 6 / 10;
		buildPath(self, x, Indicators.getSpritePositionY(self), vx, vy);
		predict(self);
	}

	public static void _COLLISION_EVENTS__66(BasicSprite self)
	{
		long x = Indicators.getSpritePositionX(self);
		int vx = Indicators.getSpriteVelocityX(self);
		// a changed x velocity (side wall) keeps the vertical speed the old parabola had here
		if (vx != get(self, 14) && get(self, 82) == 0)
			buildPath(self, x, Indicators.getSpritePositionY(self), vx, slopeVy(self, x));
		predict(self);
	}

	public static void _COLLISION_TIMER_OCCURED__66(BasicSprite self)
	{
		BasicSprite peg = list(self, 64).retrieveFirstSprite();
		if (peg == null)
		{
			// the peg ahead went in the meantime: look again
			if (get(self, 65) == 2880)
				predict(self);
			return;
		}
		// only a contact due within 35 units of time; an older timer finds a newer forecast and waits
		if (get(self, 18) - Indicators.getTotalTimeElapsed(myCanvas) >= 100800)
			return;
		list(self, 64).clear();
		set(self, 20, 0);
		Actions.setPosition(self, get(self, 78) - Variables.global_intVolatile[2], get(self, 79) - Variables.global_intVolatile[2]);
		_set_my_skin_pos__66(self);
		bounce(self, peg);
		predict(self);
	}

	public static void _destroy_ball_events__66(BasicSprite self)
	{
		if (get(self, 10) != 0)
			return;
		set(self, 10, 2880);
		set(self, 65, 0);
		list(self, 64).clear();
		Actions.setVelocity(self, 0, 0);
		// an aiming ghost only stops
		if (get(self, 82) != 0)
			return;
		if (Indicators.getSpritePositionY(self) >= myCanvas.myCurrentRoomLogicalHeight)
			addCloud(64, 2880);
		destroyListed(self, 6);
		Actions.destroySpriteDrawing(myManager, self, true);
		// the last ball of the shot: the shot's peg collector (122) clears the hit pegs (timer 25, or 26 after
		// the explosions still due, global 51); its going lets the level decide (_LEVEL_END_TESTS__25)
		if (ballsInPlay(self) == 0)
		{
			boolean exploding = Variables.global_intVolatile[51] > 0;
			BasicSpriteLinkIterator it = GameManager.groupsArray[122].linkIterator();
			while (it.hasNext())
			{
				BasicSprite s = it.next();
				if (GameManager.isVisibleToLogic(s))
					Actions.addTimedTask(exploding ? 26 : 25, s, exploding ? 1200 : 300, false);
			}
		}
	}

	/** (x, y, vx, vy, gravity, type); zeros keep the ball's own position, motion, gravity and type. */
	public static void _init__66(BasicSprite self, long x, long y, long vx, long vy, long gravity, long type)
	{
		if (x != 0 || y != 0)
			Actions.setPosition(self, (int) x, (int) y);
		if (vx == 0 && vy == 0)
		{
			vx = Indicators.getSpriteVelocityX(self);
			vy = Indicators.getSpriteVelocityY(self);
		}
		if (gravity != 0)
			set(self, 2, gravity);
		if (type != 0)
			set(self, 1, type);
		// the shredder (type 2) goes through the pegs: its skin (156, list 6) shreds them
		if (type == 5760 && list(self, 6).retrieveFirstSprite() == null)
			list(self, 6).addSprite(newSprite(156, false, self));
		set(self, 10, 0);
		set(self, 11, 0);
		set(self, 12, Indicators.getTotalTimeElapsed(myCanvas));
		set(self, 65, 2880);
		list(self, 9).clear();
		buildPath(self, Indicators.getSpritePositionX(self), Indicators.getSpritePositionY(self), vx, vy);
		_set_my_skin_pos__66(self);
		predict(self);
	}

	public static void _set_my_skin_pos__66(BasicSprite self)
	{
		long cx = Indicators.getSpritePositionX(self) + Indicators.getSpriteWidth(self) / 2;
		long cy = Indicators.getSpritePositionY(self) + Indicators.getSpriteHeight(self) / 2;
		BasicSpriteLinkIterator it = list(self, 6).getSpriteIterator();
		while (it.hasNext())
		{
			BasicSprite skin = it.next();
			if (GameManager.isVisibleToLogic(skin))
				Actions.setPosition(skin, (int) (cx - Indicators.getSpriteWidth(skin) / 2), (int) (cy - Indicators.getSpriteHeight(skin) / 2));
		}
	}

	/** The aiming ghost: a ball thrown from (x, y) (its centre) at (vx, vy), only looked along, never moved. */
	public static void _trajectory_simulation__66(BasicSprite self, int x, int y, int vx, int vy)
	{
		long r = Variables.global_intVolatile[2];
		set(self, 2, gravity());
		Actions.setPosition(self, (int) (x - r), (int) (y - r));
		buildPath(self, x - r, y - r, vx, vy);
		Actions.setVelocity(self, 0, 0);
		predict(self);
	}

	// ---------------------------------------------------------------- type 67: pegs

	/** The ball touched the peg's sensor (359) without a forecast contact: bounce now, then hold off for a while (timer 1). */
	public static void _debug_collision__67(BasicSprite self)
	{
		BasicSprite ball = Variables.secondSprite;
		if (ball == null || !ball.isInGroup((short) 66) || get(ball, 65) != 2880 || get(self, 5) != 0)
			return;
		set(ball, 30, 0);
		Actions.addTimedTask(1, ball, 150, false);
		bounce(ball, self);
		predict(ball);
	}

	/** Removes the peg for good; count (≠0) counts it and bursts it, delay (precise ms) postpones the removal (timer 27). */
	public static void _destruct_real__67(BasicSprite self, int count, int delay)
	{
		if (get(self, 5) != 0)
			return;
		set(self, 5, 2880);
		if (count != 0)
		{
			pegGone(self);
			BasicSprite burst = newSprite(148, false, self);
			Actions.setPosition(burst, Indicators.getSpritePositionX(self) - 54720, Indicators.getSpritePositionY(self) - 37440);
			Actions.setAnimationSequenceRunOnce(myManager, burst, 41, true);
		}
		if (delay > 0)
			Actions.addTimedTask(27, self, Defines.unPrecise(delay), false);
		else
			Actions.destroySpriteDrawing(myManager, self, true);
	}

	/** Hit on a corner (slot 48): cos and sin (16, 19) of the line from the corner (45, 46) to the contact (17, 18). */
	public static void _get_cos_and_sin_between_coliding_corner__67(BasicSprite self)
	{
		long dx = SuperMath.abs((long) get(self, 17) - get(self, 45));
		long dy = SuperMath.abs((long) get(self, 18) - get(self, 46));
		long d = SuperMath.max(1, SuperMath.lsqrt(dx * dx + dy * dy));
		set(self, 20, d);
		set(self, 16, 2880L * dx / d);
		set(self, 19, 2880L * dy / d);
	}

	/** A side hit of a box peg with no line data: the normal is the side's axis. */
	public static void _handle_vertical_line_exeptions__67(BasicSprite self)
	{
		long dx = (long) get(self, 17) - get(self, 23), dy = (long) get(self, 18) - get(self, 21);
		boolean side = SuperMath.abs(dx) * Indicators.getSpriteHeight(self) >= SuperMath.abs(dy) * Indicators.getSpriteWidth(self);
		BasicSpriteLinkIterator it = list(self, 8).getSpriteIterator();
		while (it.hasNext())
		{
			BasicSprite ball = it.next();
			if (GameManager.isVisibleToLogic(ball))
			{
				set(ball, 31, side ? 0 : (dy < 0 ? 2880 : -2880));
				set(ball, 32, side ? (dx < 0 ? 2880 : -2880) : 0);
			}
		}
	}

	/**
	 * For a box peg (slot 34 = 2880): which side was hit (slot 47, the quarter the contact lies in,
	 * as SubFunctions_1 reads it), whether it was a corner (48, corner in 45/46), and 64 = 2880 (axis
	 * normal) when that side has no line data (list 36/38/40/42 empty). Round pegs have no sides.
	 */
	public static void _set_my_actual_line__67(BasicSprite self, int line)
	{
		set(self, 48, 0);
		if (get(self, 34) != 2880)
			return;
		long dx = (long) get(self, 17) - get(self, 23), dy = (long) get(self, 18) - get(self, 21);
		long hw = Indicators.getSpriteWidth(self) / 2, hh = Indicators.getSpriteHeight(self) / 2;
		int quarter = dy >= 0 ? (dx >= 0 ? 0x3840 : 0x4380) : (dx >= 0 ? 0x4EC0 : 0x5A00);
		set(self, 47, quarter);
		int lineList = quarter == 0x3840 ? 36 : quarter == 0x4380 ? 38 : quarter == 0x5A00 ? 40 : 42;
		if (list(self, lineList).retrieveFirstSprite() == null)
			set(self, 64, 2880);
		if (SuperMath.abs(dx) > hw && SuperMath.abs(dy) > hh)
		{
			set(self, 48, 2880);
			set(self, 45, get(self, 23) + (dx < 0 ? -hw : hw));
			set(self, 46, get(self, 21) + (dy < 0 ? -hh : hh));
		}
	}

	public static void _shredder_collision__67(BasicSprite self)
	{
		if (get(self, 4) != 0 || get(self, 5) != 0)
			return;
		// 145 and 152 answer the shredder through their variable handlers; the other pegs simply go
		setWatched(self, 4, 2880, 27);
		if (self.isOnRemovalList && get(self, 5) == 0)
			pegGone(self);
		else if (!self.isInGroup((short) 145) && !self.isInGroup((short) 152))
			_destruct_real__67(self, 2880, 0);
	}

	// ---------------------------------------------------------------- type 72: lights (lit = visible, slot 0; slot 4 blinks with timer 9)

	public static void _light_me__72(BasicSprite self, long delay)
	{
		if (delay > 0)
		{
			Actions.addTimedTask(7, self, Defines.unPrecise(delay), false);
		}
		else
		{
			Actions.setVisibility(self, true);
			set(self, 0, 2880);
		}
	}

	/** (blink, on-time, round, delay, extra delay): lit after the delays for on-time (timers 7 and 8). */
	public static void _light_me_by_timer__72(BasicSprite self, int blink, long onTime, int round, int delay, long extraDelay)
	{
		long start = delay + extraDelay;
		set(self, 1, blink);
		set(self, 2, onTime);
		set(self, 3, round);
		set(self, 4, blink != 0 ? 2880 : 0);
		_light_me__72(self, start);
		if (blink != 0)
			Actions.addTimedTask(9, self, Defines.unPrecise(start) + 30, false);
		Actions.addTimedTask(8, self, Defines.unPrecise(start + onTime), false);
	}

	public static void _unlight_me__72(BasicSprite self)
	{
		Actions.setVisibility(self, false);
		set(self, 0, 0);
		set(self, 4, 0);
	}

	// ---------------------------------------------------------------- type 76: dialogs (children in lists 40, 42, 50; 46 closing)

	public static void _FROM_ACTUAL_TO_BOTTOM__76(BasicSprite self, long delay, long extra)
	{
		if (get(self, 46) != 0)
			return;
		set(self, 46, 2880);
		// slides down at 1500 units/s until below the room, then goes (timer 14)
		int speed = 1500 * 2880;
		long way = (long) myCanvas.myCurrentRoomLogicalHeight + extra - Indicators.getSpritePositionY(self);
		Actions.setVelocityY(self, speed);
		for (int slot : new int[] { 40, 42, 50 })
		{
			BasicSpriteLinkIterator it = list(self, slot).getSpriteIterator();
			while (it.hasNext())
			{
				BasicSprite s = it.next();
				if (GameManager.isVisibleToLogic(s))
					Actions.setVelocityY(s, speed);
			}
		}
		Actions.addTimedTask(14, self, (int) (SuperMath.max(0, way) * 1000L / speed) + Defines.unPrecise(delay), false);
	}

	public static void _destroy_myself__76(BasicSprite self)
	{
		// the destroy handler of 76 gives the back button back (slot 51) and unfreezes the game
		if (self.isOnRemovalList)
			return;
		destroyListed(self, 40);
		destroyListed(self, 42);
		destroyListed(self, 50);
		Actions.destroySpriteDrawing(myManager, self, true);
	}

	public static void _invert_visibility__76(BasicSprite self)
	{
		boolean visible = !self.myPhysicalSprite.isVisible();
		Actions.setVisibility(self, visible);
		listVisibility(list(self, 40), visible);
		listVisibility(list(self, 42), visible);
		listVisibility(list(self, 50), visible);
	}

	// ---------------------------------------------------------------- type 80: the moving peg that grows (135 growth steps, 136 its x velocity, 137 extra width)

	public static void _expand__80(BasicSprite self)
	{
		if (get(self, 135) >= 10 * 2880)
			return;
		set(self, 135, get(self, 135) + 2880);
		// 10 % wider per step
		int scale = 288000 + 10 * get(self, 135);
		Actions.setScale(self, scale, scale);
		set(self, 137, (long) Indicators.getSpriteWidth(self) * (scale - 288000) / 288000L);
	}

	public static void _move__80(BasicSprite self, int velocityX)
	{
		set(self, 136, velocityX);
		Actions.setVelocityX(self, velocityX);
	}

	// ---------------------------------------------------------------- type 82: main menu buttons (11-14, 16, 314)

	public static void _Act__82(BasicSprite self)
	{
		Actions.setAnimationSequence(myManager, self, 2);
		switch (self.myGroups[0])
		{
		case 11:
			Actions.openGameMissions();
			break;
		case 13:
			Actions.openMoreGames();
			break;
		case 14:
		case 314:
		{
			// the back key over the menu that the panel's Menu button opened closes that menu
			if (myCanvas.isIngameMenuVisible())
			{
				myCanvas.hideInGameMenu();
				break;
			}
			// opens / closes the side panel (group 83); timer 48 stops it and flips global 68
			Variables.global_intVolatile[63] = 2880;
			int vx = (Variables.global_intVolatile[68] == 0) ? -1440000 : 1440000;
			BasicSpriteLinkIterator it = GameManager.groupsArray[83].linkIterator();
			while (it.hasNext())
			{
				BasicSprite s = it.next();
				if (GameManager.isVisibleToLogic(s))
					Actions.setVelocity(s, vx, 0);
			}
			Actions.addTimedTask(48, self, 300, false);
			break;
		}
		case 16:
			// the back key over the menu it opened closes the menu again
			if (myCanvas.isIngameMenuVisible())
				myCanvas.hideInGameMenu();
			else
				myCanvas.showInGameMenu();
			break;
		default:
			myCanvas.setNextLevel(3, false, false);
			break;
		}
	}

	/** The menu's demo ball "hits" the button: pressed look, back after 120 (timer 16). */
	public static void _simulate_collision__82(BasicSprite self)
	{
		Actions.setAnimationSequence(myManager, self, 32);
		Actions.addTimedTask(16, self, 120, false);
	}

	// ---------------------------------------------------------------- type 105: the cannon
	// slots 2/3 pivot, 4 gravity, 5 barrel, 6 angle, 7 aiming, 10 touch valid, 11-13 aim parabola, 14/15 shot
	// velocity, 21-23 touch stability, 30 next ball type; lists 1 balls in play, 9 ghosts, 29 dots, 36 contact mark

	/** Whether (x, y) lies on a shown button of the level: pause (164), ball bar (216), store (400). */
	private static boolean onButton(int x, int y)
	{
		for (int group : new int[] { 164, 216, 400 })
		{
			BasicSpriteLinkIterator it = GameManager.groupsArray[group].linkIterator();
			while (it.hasNext())
			{
				BasicSprite b = it.next();
				long bx = Indicators.getSpritePositionX(b), by = Indicators.getSpritePositionY(b);
				if (GameManager.isVisibleToLogic(b) && b.myPhysicalSprite.isVisible() && x >= bx && x <= bx + Indicators.getSpriteWidth(b)
						&& y >= by && y <= by + Indicators.getSpriteHeight(b))
					return true;
			}
		}
		return false;
	}

	public static void _check_if_touch_is_valid__105(BasicSprite self, int pX, int pY)
	{
		set(self, 2, Indicators.getSpritePositionX(self) + Indicators.getSpriteWidth(self) / 2);
		set(self, 3, Indicators.getSpritePositionY(self) + Indicators.getSpriteHeight(self) / 2);
		// aiming works below the barrel and inside the room, off the level's buttons and while no
		// dialog holds the back button (global 62)
		boolean valid = pY > get(self, 3) + get(self, 5) && pX >= 0 && pX <= myCanvas.myCurrentRoomLogicalWidth && !onButton(pX, pY)
				&& Variables.global_intVolatile[62] == 0;
		set(self, 10, valid ? 2880 : 0);
		if (valid)
			_set_speed_properties__105(self, pX, pY);
	}

	public static void _check_touch_stability__105(BasicSprite self, int pX, int pY)
	{
		if (SuperMath.abs(pX - get(self, 21)) + SuperMath.abs(pY - get(self, 22)) < get(self, 5))
		{
			set(self, 23, get(self, 23) + 2880);
		}
		else
		{
			set(self, 21, pX);
			set(self, 22, pY);
			set(self, 23, 0);
		}
		// the contact mark shows once the finger rests (3 samples)
		BasicSprite ghost = newest(list(self, 9));
		listVisibility(list(self, 36), get(self, 23) >= 3 * 2880 && ghost != null && list(ghost, 64).retrieveFirstSprite() != null);
	}

	public static void _correct_trajectory_dots__105(BasicSprite self, int pX, int pY)
	{
		if (list(self, 29).retrieveFirstSprite() == null)
		{
			_create_trajectory_dots__105(self, pX, pY);
			return;
		}
		long r = Variables.global_intVolatile[2];
		long x0 = get(self, 2), dir = get(self, 15) < 0 ? -1 : 1;
		BasicSprite ghost = newest(list(self, 9));
		boolean hit = ghost != null && list(ghost, 64).retrieveFirstSprite() != null;
		long end;
		if (hit)
		{
			end = get(ghost, 78);
		}
		else
		{
			// no peg on the way: to the side wall or the bottom of the room
			long wall = dir > 0 ? 2197440L - r : 106560L + r;
			end = x0;
			while ((wall - end) * dir > 0 && parabolaY(self, 11, 12, 13, end) < myCanvas.myCurrentRoomLogicalHeight)
				end += dir * 2880;
		}
		int count = list(self, 29).countValidSprites(), i = 0;
		BasicSpriteLinkIterator it = list(self, 29).getSpriteIterator();
		while (it.hasNext())
		{
			BasicSprite dot = it.next();
			if (!GameManager.isVisibleToLogic(dot))
				continue;
			long x = x0 + (end - x0) * ++i / (count + 1);
			Actions.setPosition(dot, (int) (x - Indicators.getSpriteWidth(dot) / 2), (int) (parabolaY(self, 11, 12, 13, x) - Indicators.getSpriteHeight(dot) / 2));
		}
		it = list(self, 36).getSpriteIterator();
		while (it.hasNext())
		{
			BasicSprite mark = it.next();
			if (GameManager.isVisibleToLogic(mark) && hit)
				Actions.setPosition(mark, (int) (get(ghost, 78) - r), (int) (get(ghost, 79) - r));
		}
	}

	public static void _create_trajectory_dots__105(BasicSprite self, int pX, int pY)
	{
		// only the newest aiming ghost stays (an aim let go above the barrel shot nothing and left its own)
		BasicSprite newest = null;
		BasicSpriteLinkIterator it = list(self, 9).getSpriteIterator();
		while (it.hasNext())
		{
			BasicSprite ghost = it.next();
			if (!GameManager.isVisibleToLogic(ghost))
				continue;
			if (newest != null)
				Actions.destroySpriteDrawing(myManager, newest, false);
			newest = ghost;
		}
		destroyListed(self, 29);
		destroyListed(self, 36);
		for (int i = 0; i < 10; i++)
			list(self, 29).addSprite(newSprite(81, true, self));
		BasicSprite mark = newSprite(113, true, self);
		Actions.setVisibility(mark, false);
		list(self, 36).addSprite(mark);
		if (list(self, 29).retrieveFirstSprite() != null)
			_correct_trajectory_dots__105(self, pX, pY);
	}

	public static void _launch_ball_lights__105(BasicSprite self)
	{
		// the launch lights (74) blink, then stay lit (timer 42); with rounds due (global 16) the big show runs (timer 18)
		Variables.global_intVolatile[56] = 2880;
		Variables.global_intVolatile[59] = 0;
		BasicSpriteLinkIterator it = GameManager.groupsArray[74].linkIterator();
		while (it.hasNext())
		{
			BasicSprite light = it.next();
			if (GameManager.isVisibleToLogic(light))
				_light_me_by_timer__72(light, 2880, 2592000L, 0, 0, 0L);
		}
		Actions.addTimedTask(42, self, 1000, false);
		if (Variables.global_intVolatile[16] > 0)
			Actions.addTimedTask(18, self, 1, false);
	}

	public static void _rotate_cannon__105(BasicSprite self, int angle, int pX, int offset)
	{
		// angle is how far below the horizontal the aim is; the barrel at rest points down
		if (pX < get(self, 2))
			Actions.setAngle(self, 259200 - angle + offset);
		else
			Actions.setAngle(self, angle - 259200 + offset);
	}

	/** The aim's parabola (centre of the ball from the pivot, shifted by xOffset) into slots 11-13. */
	public static void _set_abc__105(BasicSprite self, int xOffset)
	{
		long vx = get(self, 15);
		if (SuperMath.abs(vx) < BALL_MIN_VX)
			vx = (vx < 0) ? -BALL_MIN_VX : BALL_MIN_VX;
		setParabola(self, 11, 12, 13, get(self, 2) + xOffset, get(self, 3), vx, get(self, 14), get(self, 4));
	}

	/** Shot velocity toward the touch: 500 units/s split into x (15) and y (14); never upward. */
	public static void _set_speed_properties__105(BasicSprite self, int pX, int pY)
	{
		long dx = (long) pX - get(self, 2), dy = SuperMath.max(0, (long) pY - get(self, 3));
		long d = SuperMath.lsqrt(dx * dx + dy * dy);
		if (d == 0)
			return;
		set(self, 15, 1440000L * dx / d);
		set(self, 14, 1440000L * dy / d);
	}

	public static void _shoot__105(BasicSprite self)
	{
		long r = Variables.global_intVolatile[2];
		long vx = get(self, 15), vy = get(self, 14);
		// the ball leaves from the mouth of the barrel
		long x = get(self, 2) + vx * get(self, 5) / 1440000L, y = get(self, 3) + vy * get(self, 5) / 1440000L;
		// each shot has its peg collector; balls of the same shot (several at once) share it
		if (ballsInPlay(null) == 0)
			Actions.setVisibility(newSprite(122, true, self), false);
		BasicSprite ball = newSprite(109, true, self);
		list(self, 1).addSprite(ball);
		// the next ball (slot 30) is of the selected type while balls of it are loaded, else a plain one
		BasicSprite loaded = ballSlot(Variables.global_intVolatile[13]);
		set(self, 30, 0);
		if (loaded != null && get(loaded, 2) > 0)
		{
			set(self, 30, Variables.global_intVolatile[13]);
			setLoaded(loaded, Variables.global_intVolatile[13], get(loaded, 2) - 2880);
		}
		_init__66(ball, x - r, y - r, vx, vy, get(self, 4), get(self, 30));
		destroyListed(self, 9);
		destroyListed(self, 29);
		destroyListed(self, 36);
		set(self, 23, 0);
		Variables.global_intVolatile[6] = 0;
		if (Variables.global_intVolatile[19] > 0)
			Variables.global_intVolatile[19] -= 2880;
		shotsLeft();
	}

	public static void _wow_lights_finished__105(BasicSprite self)
	{
		listVisibility(list(self, 32), true);
		set(self, 25, 0);
		Variables.global_intVolatile[16] = 0;
		if (Variables.global_intVolatile[17] == 0)
		{
			BasicSpriteLinkIterator it = GameManager.groupsArray[73].linkIterator();
			while (it.hasNext())
			{
				BasicSprite light = it.next();
				if (GameManager.isVisibleToLogic(light))
					_unlight_me__72(light);
			}
		}
	}

	// ---------------------------------------------------------------- type 152: the exploding peg

	public static void _explosion__152(BasicSprite self)
	{
		if (get(self, 5) != 0)
			return;
		// slot 0: exploded (the destroy handler of 152 reads it); global 51 counts the explosions still due
		set(self, 0, 2880);
		if (Variables.global_intVolatile[51] > 0)
			Variables.global_intVolatile[51] -= 2880;
		long cx = Indicators.getSpritePositionX(self) + Indicators.getSpriteWidth(self) / 2;
		long cy = Indicators.getSpritePositionY(self) + Indicators.getSpriteHeight(self) / 2;
		_destruct_real__67(self, 2880, 0);
		// pegs within 60 units go with it; other exploding pegs are hit and explode in turn
		BasicSpriteLinkIterator it = GameManager.groupsArray[67].linkIterator();
		while (it.hasNext())
		{
			BasicSprite peg = it.next();
			if (peg == self || !GameManager.isVisibleToLogic(peg) || get(peg, 5) != 0)
				continue;
			long dx = Indicators.getSpritePositionX(peg) + Indicators.getSpriteWidth(peg) / 2 - cx;
			long dy = Indicators.getSpritePositionY(peg) + Indicators.getSpriteHeight(peg) / 2 - cy;
			if (dx * dx + dy * dy > SuperMath.lsqr(60 * 2880))
				continue;
			if (peg.isInGroup((short) 152))
				setWatched(peg, 3, get(peg, 3) + 2880, 28);
			else
				_destruct_real__67(peg, 2880, 0);
		}
	}

	// ---------------------------------------------------------------- type 160: aim marks that touched a marked peg take the other state

	public static void _inv_me__160(BasicSprite self, int state)
	{
		set(self, 0, state == 0 ? 2880 : 0);
		if (get(self, 0) != 0)
			Actions.setTint(self, 255 * 2880, 64 * 2880, 64 * 2880, 255 * 2880, false, 0);
		else
			Actions.setTint(self, 255 * 2880, 255 * 2880, 255 * 2880, 255 * 2880, false, 0);
	}

	// ---------------------------------------------------------------- type 161: drops out of sight

	public static void _go_down__161(BasicSprite self)
	{
		if (get(self, 0) != 0)
			return;
		set(self, 0, 2880);
		set(self, 1, Indicators.getSpritePositionY(self));
		Actions.setVelocityY(self, 288000);
		Actions.setAccelerationY(self, 1028160);
	}

	// ---------------------------------------------------------------- type 330: the mega score hits counter

	public static void _increase_mega_score_hits__330(BasicSprite self)
	{
		set(self, 0, get(self, 0) + 2880);
		addCloud(62, 2880);
		if (self.myCanvasManager != null)
			self.myCanvasManager.setText(0, MemorySupport.Strings.get().append(Defines.unPrecise(get(self, 0))), true);
	}

	// ------------------------------------------------------------------------------------------
	// Dialogs, store (kiosk), coins, purchases and tutorials.
	// Types 65 wallet, 77 button, 164 pause button, 172 ball message, 173 ball counter, 181 level
	// layout, 182 dialog manager, 194 ball slot, 250 category button, 252 store, 308 purchase
	// listener, 388 coins transition, 411 coins purchase, 412 level 2/4 tutorial, 422 counter,
	// 423 rain counter, 427 aim hint.
	// Globals: volatile 13 selected ball type, 20 level, 22 store depth offset, 28 balls owned of
	// the selected type, 62 dialog layer, 71 level running, 73 dialog freeze, 74 store category,
	// 75/76/78 store analytics flags, 80 ball change open, 81 banner back after the store, 84 store
	// open, 85 purchase pending; cloud 1-4 owned balls, 5 bucks, 77 coins, 102-105 prices,
	// 103/104 tutorials done, 72 safeguard tutorial done; persistent 0 flame tutorial done.
	// ------------------------------------------------------------------------------------------

	/** The four coin packs of the store (type 405 slot 0 = 1000..1003 units): coins and store product. */
	private static final int[] PACK_COINS = { 1000, 5500, 11000, 22000 };
	private static final String[] PACK_PRODUCT = { "120coins", "250coins", "550coins", "1200coins" };

	/**
	 * Creates a sprite of the type, runs its create logic with father as fatherSprite, places it
	 * at (x, y) (world units) and puts it in the list slot of owner (none when owner is null).
	 * firstSprite and fatherSprite are restored.
	 */
	private static BasicSprite spawn(int type, boolean animatable, BasicSprite father, int x, int y, BasicSprite owner, int slot) {
		BasicSprite newSprite = animatable
				? LevelInitData.createAnimatableSprite(type, Indicators.getScreenPositionX(), Indicators.getScreenPositionY(), Integer.MAX_VALUE, false, ResourceManager.mySpriteToDefaultAnimationMapping[type], true)
				: LevelInitData.createCanvasOnlySprite(type, Indicators.getScreenPositionX(), Indicators.getScreenPositionY(), Integer.MAX_VALUE, false, true);
		final BasicSprite bkpFirst = Variables.firstSprite;
		final BasicSprite bkpFather = Variables.fatherSprite;
		Variables.fatherSprite = father;
		Variables.firstSprite = newSprite;
		LevelInitData.onNewSprite(newSprite);
		Actions.setPosition(newSprite, x, y);
		// A dialog's pieces share its layer, so a dialog opened later lies above them and takes the touches.
		if (father != null && father.myPhysicalSprite != null && father.myPhysicalSprite.getLogicalZ() == Integer.MAX_VALUE - 2880)
			Actions.setPositionZ(BasicCanvas.Canvas.Manager, newSprite, Integer.MAX_VALUE - 2880, false);
		if (owner != null)
			Variables.instProperty.get(Variables.propertyKey(owner, slot)).addSprite(newSprite);
		Variables.firstSprite = bkpFirst;
		Variables.fatherSprite = bkpFather;
		return newSprite;
	}

	/** Destroys every live sprite of the list slot of owner. */
	private static void destroyList(BasicSprite owner, int slot) {
		final BasicSprite bkp = Variables.groupElement;
		BasicSpriteLinkIterator iter = Variables.instProperty.get(Variables.propertyKey(owner, slot)).getSpriteIterator();
		while (iter.hasNext()) {
			Variables.groupElement = iter.next();
			if (GameManager.isVisibleToLogic(Variables.groupElement))
				Actions.destroySpriteDrawing(BasicCanvas.Canvas.Manager, Variables.groupElement, true);
		}
		Variables.groupElement = bkp;
	}

	private static void text(BasicSprite sprite, int shape, MutableString text) {
		sprite.myCanvasManager.setText(shape, text, false);
	}

	/**
	 * Opens a dialog panel (a type of group 76) for the dialog manager: it takes the next layer of
	 * global 62 (slot 51), so the back key reaches it first; flag goes to the given 76 slot (52 add
	 * balls, 53 change ball, 48 back-proof, -1 none). With freeze the game stops behind it (slot 54
	 * and global 73 undo that when it goes). The panel joins list 1 of the manager.
	 */
	private static BasicSprite openDialog(BasicSprite manager, int type, boolean animatable, int x, int y, int flagSlot, boolean freeze) {
		BasicSprite dlg = spawn(type, animatable, manager, x, y, manager, 1);
		Actions.setPositionZ(BasicCanvas.Canvas.Manager, dlg, Integer.MAX_VALUE - 2880, false);
		Variables.global_intVolatile[62] += 2880;
		Variables.numProperty.put(Variables.propertyKey(dlg, 51), Variables.global_intVolatile[62]);
		if (flagSlot >= 0)
			Variables.numProperty.put(Variables.propertyKey(dlg, flagSlot), 2880);
		if (freeze) {
			Variables.numProperty.put(Variables.propertyKey(dlg, 54), 2880);
			Variables.global_intVolatile[73] = 2880;
			BasicCanvas.Canvas.Manager.excludeFromFreeze(dlg);
			Actions.freezeAll(true);
		}
		return dlg;
	}

	/** A dialog at the manager's dialog corner (slots 6 and 7, from the screen's top left). */
	private static BasicSprite dialog(BasicSprite manager, int type, boolean animatable, int flagSlot, boolean freeze) {
		return openDialog(manager, type, animatable, Indicators.getScreenPositionX() + Variables.numProperty.get(Variables.propertyKey(manager, 6)),
				Indicators.getScreenPositionY() + Variables.numProperty.get(Variables.propertyKey(manager, 7)), flagSlot, freeze);
	}

	/**
	 * Adds a button (type 222, a group 77 button) to a dialog at (dx, dy) from its corner; the
	 * button does action with argument arg (see _act__77) on the dialog.
	 */
	private static BasicSprite button(BasicSprite dlg, int dx, int dy, int action, int arg) {
		BasicSprite btn = spawn(222, true, dlg, Indicators.getSpritePositionX(dlg) + dx, Indicators.getSpritePositionY(dlg) + dy, dlg, 40);
		Variables.numProperty.put(Variables.propertyKey(btn, 61), action);
		Variables.numProperty.put(Variables.propertyKey(btn, 64), arg);
		Variables.instProperty.get(Variables.propertyKey(btn, 63)).addSprite(dlg);
		if (Variables.numProperty.get(Variables.propertyKey(dlg, 54)) == 2880)
			BasicCanvas.Canvas.Manager.excludeFromFreeze(btn);
		return btn;
	}

	/** Closes the dialogs of the manager whose flag slot is 2880. */
	private static void closeDialogs(BasicSprite manager, int flagSlot) {
		BasicSpriteLinkIterator iter = Variables.instProperty.get(Variables.propertyKey(manager, 1)).getSpriteIterator();
		while (iter.hasNext()) {
			BasicSprite dlg = iter.next();
			if (GameManager.isVisibleToLogic(dlg) && Variables.numProperty.get(Variables.propertyKey(dlg, flagSlot)) == 2880)
				_destroy_myself__76(dlg);
		}
	}

	/** Cloud slot holding the player's balls of a ball type (1 flame, 2 shredder, 3 split, 4 extra, in units), or -1. */
	private static int ballCloud(int ballType) {
		int t = Defines.unPrecise(ballType);
		return (t >= 1 && t <= 4) ? t : -1;
	}

	/** The ball slot (194) of the level for a ball type, or null. */
	private static BasicSprite ballSlot(int ballType) {
		BasicSpriteLinkIterator iter = GameManager.groupsArray[194].linkIterator();
		while (iter.hasNext()) {
			BasicSprite slot = iter.next();
			if (GameManager.isVisibleToLogic(slot, false) && Variables.numProperty.get(Variables.propertyKey(slot, 0)) == ballType)
				return slot;
		}
		return null;
	}

	/** Balls of a type the player can load now: the stock plus those already loaded. */
	private static int ballsAvailable(int ballType) {
		int cloud = ballCloud(ballType);
		BasicSprite slot = ballSlot(ballType);
		return (cloud < 0 ? 0 : Variables.global_intCloud[cloud]) + (slot == null ? 0 : Variables.numProperty.get(Variables.propertyKey(slot, 2)));
	}

	/**
	 * Holds n balls loaded in the ball slot of a type (slot 2; slot 1 is the bar's own flag): the
	 * bar's button of the type (216, slot 2) keeps the count for the change-ball dialog (slot 1),
	 * and the slot is shown (slot 8) while it holds any.
	 */
	private static void setLoaded(BasicSprite slot, int type, int n) {
		Variables.numProperty.put(Variables.propertyKey(slot, 2), n);
		for (BasicSpriteLinkIterator bar = GameManager.groupsArray[216].linkIterator(); bar.hasNext();) {
			BasicSprite b = bar.next();
			if (Variables.numProperty.get(Variables.propertyKey(b, 2)) == type)
				Variables.numProperty.put(Variables.propertyKey(b, 1), n);
		}
		int before = Variables.numProperty.get(Variables.propertyKey(slot, 8));
		Variables.numProperty.put(Variables.propertyKey(slot, 8), n > 0 ? 2880 : 0);
		if (before != Variables.numProperty.get(Variables.propertyKey(slot, 8)))
			BasicCanvas.Canvas.variableChangedEvent(25, slot);
	}

	private static MutableString storeReport(String what, int src) {
		return MemorySupport.Strings.get().append("/custom/").append("Price1/Store/Src").appendPrecised(src).append(what)
				.append("/Coins").appendPrecised(Variables.global_intCloud[77]).append("/Bucks").appendPrecised(Variables.global_intCloud[5]);
	}

	// ---- type 65: the wallet. Slot 0 at 2880 keeps the coins locally in cloud 77; otherwise the
	// account service's wallet is charged and credited as well.

	public static void _Charge__65(BasicSprite self, int amount) {
		if (amount > 0) {
			if (Variables.numProperty.get(Variables.propertyKey(self, 0)) != 2880)
				Actions.spendCoins(amount, "YOUR_CURRENCY_ID");
			Variables.global_intCloud[77] = Math.max(0, Variables.global_intCloud[77] - amount);
		}
	}

	public static void _Deposit__65(BasicSprite self, int amount) {
		if (amount > 0) {
			if (Variables.numProperty.get(Variables.propertyKey(self, 0)) != 2880)
				Actions.earnCoins(amount, "YOUR_CURRENCY_ID");
			// Capped below Integer.MAX_VALUE as the level total is.
			Variables.global_intCloud[77] = (int) Math.min(2145600000L, (long) Variables.global_intCloud[77] + amount);
		}
	}

	// ---- type 77: buttons. Slot 60 enables the press, slot 61 is the action, slot 64 its
	// argument, list 63 the sprites it acts on.

	/**
	 * Runs the button: 0 closes the dialogs (or the store) in list 63, 2880 restarts the room,
	 * 5760 goes to room slot 64 (in units), 8640 opens the store for item slot 64, 11520 goes to
	 * the next level. The ball menu's button goes back as the back key does.
	 */
	public static void _act__77(BasicSprite self) {
		Actions.setAnimationSequence(BasicCanvas.Canvas.Manager, self, ResourceManager.mySpriteToDefaultAnimationMapping[self.myGroups[0]]);
		if (self.isInGroup((short) 410)) {
			_act_ball_menu__77(self);
			return;
		}
		int action = Variables.numProperty.get(Variables.propertyKey(self, 61));
		int arg = Variables.numProperty.get(Variables.propertyKey(self, 64));
		if (action == 0) {
			final BasicSprite bkp = Variables.groupElement;
			BasicSpriteLinkIterator iter = Variables.instProperty.get(Variables.propertyKey(self, 63)).getSpriteIterator();
			while (iter.hasNext()) {
				Variables.groupElement = iter.next();
				if (GameManager.isVisibleToLogic(Variables.groupElement)) {
					if (Variables.groupElement.isInGroup((short) 252))
						_close__252(Variables.groupElement);
					else
						_destroy_myself__76(Variables.groupElement);
				}
			}
			Variables.groupElement = bkp;
		} else if (action == 2880) {
			BasicCanvas.Canvas.setNextLevel(BasicCanvas.Canvas.myCurrentLevel, false, true);
		} else if (action == 5760) {
			BasicCanvas.Canvas.setNextLevel(Defines.unPrecise(arg), false, true);
		} else if (action == 8640) {
			BasicSpriteLinkIterator iter = GameManager.groupsArray[182].linkIterator();
			while (iter.hasNext()) {
				BasicSprite s = iter.next();
				if (GameManager.isVisibleToLogic(s))
					_create_kiosk__182(s, arg);
			}
		} else if (action == 11520) {
			// After the last level (25) the level map (room 3) comes instead.
			if (Variables.global_intVolatile[20] < 72000) {
				Variables.global_intVolatile[20] += 2880;
				BasicCanvas.Canvas.setNextLevel(BasicCanvas.Canvas.myCurrentLevel + 1, false, true);
			} else {
				BasicCanvas.Canvas.setNextLevel(3, false, true);
			}
		}
	}

	/**
	 * Back from the ball menu (its button is group 410): to the room it was entered from, the
	 * main menu if none; not while the store is over it. The button then stays disabled.
	 */
	public static void _act_ball_menu__77(BasicSprite self) {
		if (Variables.global_intVolatile[84] == 0) {
			Variables.numProperty.put(Variables.propertyKey(self, 60), 0);
			int room = BasicCanvas.Canvas.myLevelWeCameFrom;
			BasicCanvas.Canvas.setNextLevel(room > 2 ? room : 2, false, true);
		}
	}

	// ---- type 164: the pause button.

	private static void openIngameMenu() {
		if (!BasicCanvas.Canvas.isIngameMenuVisible())
			BasicCanvas.Canvas.onEnterMenuEvent();
	}

	/** Pauses the game with the in-game menu, or, with the menu up (the back key), resumes as its Resume does. */
	public static void _act__164(BasicSprite self) {
		if (BasicCanvas.Canvas.isIngameMenuVisible())
			BasicCanvas.Canvas.hideInGameMenu();
		else
			openIngameMenu();
	}

	// ---- type 172: names the selected ball type (global 13) and fades out.

	public static void _ball_type_message__172(BasicSprite self) {
		int type = Math.max(0, Math.min(4, Defines.unPrecise(Variables.global_intVolatile[13])));
		Variables.numProperty.put(Variables.propertyKey(self, 0), Variables.global_intVolatile[13]);
		text(self, 0, MemorySupport.Strings.get().append(ResourceManager.Strings[680 + type]));
		Actions.setVisibility(self, true);
		Actions.setTint(self, 734400, 734400, 734400, 734400, false, 0);
		Actions.setTint(self, 734400, 734400, 734400, 0, true, 2000);
	}

	// ---- type 173: shows the shots left (global 19).

	private static void shotsLeft() {
		BasicSpriteLinkIterator iter = GameManager.groupsArray[173].linkIterator();
		while (iter.hasNext()) {
			BasicSprite s = iter.next();
			if (GameManager.isVisibleToLogic(s))
				_display_n_balls__173(s);
		}
	}

	public static void _display_n_balls__173(BasicSprite self) {
		Variables.numProperty.put(Variables.propertyKey(self, 0), Variables.global_intVolatile[19]);
		self.myCanvasManager.setText(0, MemorySupport.Strings.get().append(Defines.unPrecise(Variables.global_intVolatile[19])), true);
		Actions.setVisibility(self, true);
	}

	// ---- type 181: the picture shown at the start of a level; slot 0 is the layout, it fades in
	// and timer 71 removes it.

	private static void layout(BasicSprite self, int layout, int animation) {
		Variables.numProperty.put(Variables.propertyKey(self, 0), layout);
		Actions.setAnimationSequence(BasicCanvas.Canvas.Manager, self, animation);
		Actions.setTint(self, 734400, 734400, 734400, 0, false, 0);
		Actions.setTint(self, 734400, 734400, 734400, 734400, true, 400);
		Actions.addTimedTask(71, self, 3000, false);
	}

	public static void _touch_to_aim_tut_layout__181(BasicSprite self) {
		layout(self, 2880, 2);
		// and the aim hint (427) at the top, centred (pivot 245), until a shot closes it
		spawn(427, true, self, Indicators.getScreenPositionX() + 155 * 2880, Indicators.getScreenPositionY() + 100 * 2880, null, 0);
	}

	public static void _bonus_lvl_layout__181(BasicSprite self) {
		layout(self, 5760, 4);
	}

	// ---- type 182: the dialog manager. List 1 holds its open dialogs, lists 3 and 11 the type
	// and count buttons of the change-ball dialog, list 32 the selected-ball icon that timers 20-22 slide in.
	// Slots 4 previous ball type, 5 chosen ball type, 6/7 dialog corner, 8 and 9 the type tapped
	// and its balls loaded when the change started, 14 coins earned in the level.

	/** Back key on the "get more balls" dialog: it closes and the balls loaded stay as they were. */
	public static void _cancel_add_balls__182(BasicSprite self) {
		closeDialogs(self, 52);
	}

	/** Back key on the change-ball dialog: the tapped type gets its count back and the previous type is selected. */
	public static void _cancel_update_changed_ball__182(BasicSprite self) {
		Variables.numProperty.put(Variables.propertyKey(self, 5), Variables.numProperty.get(Variables.propertyKey(self, 8)));
		_update_n_ball_texts__182(self, Variables.numProperty.get(Variables.propertyKey(self, 9)));
		_update_selected_ball_animation__182(self, Variables.numProperty.get(Variables.propertyKey(self, 4)));
		closeDialogs(self, 53);
		Variables.global_intVolatile[80] = 0;
	}

	/**
	 * Opens the store over the current screen: store 252 with the coins purchase 411, the coin
	 * counter 399, the four coin packs 405 sliding in (timer 44 stops them), below them the offer
	 * wall pack for the offer segment (cloud 114 > 0), else the more-games pack, and a close button.
	 * item is what the player could not afford (0 when opened from a store button).
	 */
	public static void _create_kiosk__182(BasicSprite self, int item) {
		if (Variables.global_intVolatile[84] == 2880)
			return;
		Variables.global_intVolatile[84] = 2880;
		Variables.global_intVolatile[62] += 2880;
		Variables.global_intVolatile[22] += 288000000;
		Variables.global_intVolatile[75] = 0;
		Variables.global_intVolatile[76] = 0;
		Variables.global_intVolatile[78] = 2880;
		Variables.global_intVolatile[81] = Variables.global_intVolatile[71] == 2880 ? 0 : 2880;
		Platform.getFactory().getAds().hideBanner();
		int x = Indicators.getScreenPositionX(), y = Indicators.getScreenPositionY();
		// On top of the room: the full-screen cover (240) under the store takes every touch that
		// misses the store's packs and close button, and goes with them (list 5).
		BasicSprite cover = spawn(240, true, self, x, y, null, 0);
		BasicSprite store = spawn(252, true, self, x, y, null, 0);
		Variables.instProperty.get(Variables.propertyKey(store, 5)).addSprite(cover);
		Variables.numProperty.put(Variables.propertyKey(store, 2), item);
		Variables.numProperty.put(Variables.propertyKey(store, 6), Variables.global_intVolatile[62]);
		text(store, 0, MemorySupport.Strings.get().append(ResourceManager.Strings[item == 0 ? 690 : 691]));
		BasicSprite purchase = spawn(411, false, store, x, y, store, 5);
		Variables.numProperty.put(Variables.propertyKey(purchase, 2), item);
		Variables.numProperty.put(Variables.propertyKey(purchase, 1), 2880);
		_upd__399(spawn(399, false, store, x + 247 * 2880, y + 20 * 2880, store, 5));
		for (int i = 0; i < 5; i++) {
			// Each pack starts one screen to the right and slides left for 500 ms.
			BasicSprite pack = spawn(405, true, store, x + (i < 4 ? 10 + 197 * i : 305) * 2880 + 2304000, y + (i < 4 ? 150 : 290) * 2880, store, 5);
			Variables.instProperty.get(Variables.propertyKey(store, 9)).addSprite(pack);
			Variables.numProperty.put(Variables.propertyKey(pack, 0), (i < 4 || Variables.global_intCloud[114] > 0 ? 1000 + i : 1005) * 2880);
			BasicCanvas.Canvas.variableChangedEvent(9, pack);
			Actions.setVelocity(pack, -4608000, 0);
		}
		BasicSprite close = spawn(222, true, store, x + 720 * 2880, y + 20 * 2880, store, 5);
		Variables.instProperty.get(Variables.propertyKey(close, 63)).addSprite(store);
		Variables.numProperty.put(Variables.propertyKey(store, 23), 2880);
		Actions.addTimedTask(44, store, 500, true);
		Actions.reportAnalyticsPageView(storeReport("/Open", item));
	}

	/**
	 * A ball icon of the ball bar was tapped: the change-ball dialog (220) opens with the tapped
	 * type selected; n is how many balls of it are loaded now.
	 */
	public static void _dialog_change_ball__182(BasicSprite self, int type, int n) {
		Variables.global_intVolatile[80] = 2880;
		Variables.numProperty.put(Variables.propertyKey(self, 4), Variables.global_intVolatile[13]);
		Variables.numProperty.put(Variables.propertyKey(self, 8), type);
		Variables.numProperty.put(Variables.propertyKey(self, 9), n);
		BasicSprite dlg = dialog(self, 220, true, 53, false);
		// One button per ball type (211, slot 0 the type) and per count (218, slot 1 the count).
		for (int i = 1; i <= 4; i++) {
			BasicSprite b = spawn(211, false, dlg, Indicators.getSpritePositionX(dlg) + (40 + 95 * (i - 1)) * 2880, Indicators.getSpritePositionY(dlg) + 60 * 2880, dlg, 40);
			Variables.numProperty.put(Variables.propertyKey(b, 0), i * 2880);
			Variables.instProperty.get(Variables.propertyKey(self, 3)).addSprite(b);
			BasicSprite c = spawn(218, true, dlg, Indicators.getSpritePositionX(dlg) + (40 + 95 * (i - 1)) * 2880, Indicators.getSpritePositionY(dlg) + 160 * 2880, dlg, 40);
			Variables.numProperty.put(Variables.propertyKey(c, 1), i * 2880);
			Variables.instProperty.get(Variables.propertyKey(self, 11)).addSprite(c);
			c.myCanvasManager.setText(0, MemorySupport.Strings.get().append(i), true);
		}
		// below the count row by more than a finger's reach (the touch circle), so a count tap never closes the dialog
		button(dlg, 360 * 2880, 262 * 2880, 0, 0);
		_update_selected_ball_animation__182(self, type);
	}

	/**
	 * A level from level 2 on starts behind the get-ready panel (389, a level intro: slot 56, the
	 * cannon waits): the ball selector (391) with the level's balls (level slot 0), its frame (394)
	 * and arrows (393, 451), the ball count (395), the add-ball button (396), the coins (399) and
	 * the upgrade boxes (402: slot 4 the special type, 3 its price, list 6 the frame). Its pieces
	 * go with it (list 1); OK closes it.
	 */
	public static void _dialog_get_ready__182(BasicSprite self, BasicSprite level) {
		Variables.global_intVolatile[24] = 2880;
		BasicSprite panel = openDialog(self, 389, true, Indicators.getScreenPositionX() + 2880, Indicators.getScreenPositionY() + 2880, 56, false);
		int x = Indicators.getSpritePositionX(panel), y = Indicators.getSpritePositionY(panel);
		BasicSprite netto = spawn(394, true, panel, x, y + 150 * 2880, panel, 1);
		BasicSprite left = spawn(393, true, panel, x + 140 * 2880, y + 170 * 2880, panel, 1);
		BasicSprite right = spawn(451, true, panel, x + 620 * 2880, y + 170 * 2880, panel, 1);
		spawn(395, true, panel, x + 500 * 2880, y + 390 * 2880, panel, 1);
		spawn(396, true, panel, x + 400 * 2880, y + 380 * 2880, panel, 1);
		_upd__399(spawn(399, false, panel, x + 250 * 2880, y + 30 * 2880, panel, 1));
		// flame, shredder and split ball (types 1-3, prices cloud 105-107), and one of them at random (0, cloud 108)
		for (int i = 0; i < 4; i++) {
			BasicSprite box = spawn(402, true, panel, x + (150 + 130 * i) * 2880, y + 270 * 2880, panel, 1);
			Variables.instProperty.get(Variables.propertyKey(box, 6)).addSprite(netto);
			Variables.numProperty.put(Variables.propertyKey(box, 4), (i + 1) % 4 * 2880);
			BasicCanvas.Canvas.variableChangedEvent(11, box);
			Variables.numProperty.put(Variables.propertyKey(box, 3), Variables.global_intCloud[105 + i]);
			BasicCanvas.Canvas.variableChangedEvent(13, box);
			BasicCanvas.Canvas.variableChangedEvent(12, box);
		}
		BasicSprite selector = LevelInitData.createCanvasOnlySprite(391, x, y + 150 * 2880, Integer.MAX_VALUE - 2880, false, true);
		Variables.instProperty.get(Variables.propertyKey(panel, 1)).addSprite(selector);
		Variables.numProperty.put(Variables.propertyKey(selector, 8), Variables.numProperty.get(Variables.propertyKey(level, 0)));
		Variables.instProperty.get(Variables.propertyKey(selector, 18)).addSprite(netto);
		Variables.instProperty.get(Variables.propertyKey(selector, 22)).addSprite(right);
		Variables.instProperty.get(Variables.propertyKey(selector, 24)).addSprite(left);
		LevelInitData.onNewSprite(selector);
		BasicCanvas.Canvas.variableChangedEvent(17, selector);
		button(panel, 700 * 2880, 380 * 2880, 0, 0);
	}

	public static void _dialog_in_main_menu__182(BasicSprite self) {
		openIngameMenu();
	}

	/** The level is lost: the failed dialog (335) with retry and the level map; the back key leaves it. */
	public static void _dialog_level_failed__182(BasicSprite self) {
		BasicSprite dlg = dialog(self, 335, true, 48, true);
		text(dlg, 0, MemorySupport.Strings.get().append(ResourceManager.Strings[686]));
		text(dlg, 1, MemorySupport.Strings.get().appendPrecised(Variables.global_intVolatile[41]));
		button(dlg, 80 * 2880, 250 * 2880, 2880, 0);
		button(dlg, 350 * 2880, 250 * 2880, 5760, 8640);
	}

	/**
	 * The level is won: the level complete dialog (347) shows score and stars; the coins earned
	 * (100 a star, slot 14) go to the wallet and timer 35 counts them over in the dialog.
	 */
	public static void _dialog_stars__182(BasicSprite self) {
		// The stars of this play (global 40, set by the level's end before the dialog), not the best stored.
		int stars = Math.max(0, Math.min(3, Defines.unPrecise(Variables.global_intVolatile[40])));
		BasicSprite dlg = dialog(self, 347, true, 48, true);
		// The manager counts the coins over in the dialog (timer 35) while the level behind it is frozen.
		BasicCanvas.Canvas.Manager.excludeFromFreeze(self);
		Actions.setAnimationSequence(BasicCanvas.Canvas.Manager, dlg, stars == 0 ? 2 : 70 + stars);
		text(dlg, 0, MemorySupport.Strings.get().append(ResourceManager.Strings[692]));
		text(dlg, 1, MemorySupport.Strings.get().appendPrecised(Variables.global_intVolatile[41]));
		Variables.numProperty.put(Variables.propertyKey(self, 14), stars * 288000);
		BasicSpriteLinkIterator iter = GameManager.groupsArray[65].linkIterator();
		while (iter.hasNext()) {
			BasicSprite s = iter.next();
			if (GameManager.isVisibleToLogic(s))
				_Deposit__65(s, stars * 288000);
		}
		_upd_coins_counters_in_lvl_complete_dlg__182(self, stars * 288000, 0);
		Actions.addTimedTask(35, self, 500, false);
		button(dlg, 60 * 2880, 290 * 2880, 2880, 0);
		button(dlg, 230 * 2880, 290 * 2880, 5760, 8640);
		button(dlg, 400 * 2880, 290 * 2880, 11520, 0);
	}

	public static void _dialog_sweep_unlocked_msg__182(BasicSprite self) {
		BasicSprite dlg = dialog(self, 336, false, -1, false);
		text(dlg, 0, MemorySupport.Strings.get().append(ResourceManager.Strings[687]));
		button(dlg, 500 * 2880, 90 * 2880, 0, 0);
	}

	/** The player asked for more balls of the chosen type than owned: offer the store for them. */
	public static void _dialog_you_dont_have_this_ball_2__182(BasicSprite self) {
		int type = Variables.numProperty.get(Variables.propertyKey(self, 5));
		BasicSprite dlg = dialog(self, 369, false, 52, false);
		text(dlg, 0, MemorySupport.Strings.get().append(ResourceManager.Strings[693]));
		text(dlg, 1, MemorySupport.Strings.get().append(ResourceManager.Strings[680 + Math.max(0, Math.min(4, Defines.unPrecise(type)))]));
		button(dlg, 100 * 2880, 220 * 2880, 8640, type);
		button(dlg, 380 * 2880, 220 * 2880, 0, 0);
	}

	/** Tutorial page (343) at (x, y), freezing the game until it is tapped away. */
	private static void tutorial(BasicSprite self, int x, int y, int text) {
		BasicSprite dlg = openDialog(self, 343, true, x, y, -1, true);
		text(dlg, 0, MemorySupport.Strings.get().append(ResourceManager.Strings[text]));
	}

	/** The first safeguard was hit: its tutorial points at it (x, y is its top centre), once. */
	public static void _tutorial_first_safeguard__182(BasicSprite self, int x, int y) {
		Variables.global_intCloud[72] = 2880;
		tutorial(self, x - 185 * 2880, Math.max(Indicators.getScreenPositionY(), y - 224 * 2880), 689);
	}

	/** The flame ball was selected for the first time: its tutorial, once. */
	public static void _tutorial_flame_ball__182(BasicSprite self) {
		Variables.global_intPersistent[0] = 2880;
		tutorial(self, Indicators.getScreenPositionX() + Variables.numProperty.get(Variables.propertyKey(self, 6)), Indicators.getScreenPositionY() + Variables.numProperty.get(Variables.propertyKey(self, 7)), 688);
	}

	/** Coins still to count over (remaining) and the wallet with those counted over (transferred) so far. */
	public static void _upd_coins_counters_in_lvl_complete_dlg__182(BasicSprite self, int remaining, int transferred) {
		int left = Math.max(0, remaining);
		int earned = Variables.numProperty.get(Variables.propertyKey(self, 14));
		BasicSpriteLinkIterator iter = Variables.instProperty.get(Variables.propertyKey(self, 1)).getSpriteIterator();
		while (iter.hasNext()) {
			BasicSprite dlg = iter.next();
			if (GameManager.isVisibleToLogic(dlg) && dlg.isInGroup((short) 347)) {
				dlg.myCanvasManager.setText(2, MemorySupport.Strings.get().append(Defines.unPrecise(left)), true);
				dlg.myCanvasManager.setText(3, MemorySupport.Strings.get().append(Defines.unPrecise(Variables.global_intCloud[77] - earned + Math.min(earned, transferred))), true);
			}
		}
	}

	/**
	 * Loads n balls of the chosen type (slot 5) for this level: the ball slot 194 of that type
	 * holds them (slot 2), the stock (cloud 1-4) changes by the difference, the count button of n
	 * is highlighted and the ball counters show the balls.
	 */
	public static void _update_n_ball_texts__182(BasicSprite self, int n) {
		int type = Variables.numProperty.get(Variables.propertyKey(self, 5));
		int cloud = ballCloud(type);
		BasicSprite slot = ballSlot(type);
		if (cloud < 0 || slot == null)
			return;
		int loaded = Variables.numProperty.get(Variables.propertyKey(slot, 2));
		int delta = Math.min(n - loaded, Variables.global_intCloud[cloud]);
		Variables.global_intCloud[cloud] -= delta;
		setLoaded(slot, type, loaded + delta);
		Variables.global_intVolatile[28] = ballsAvailable(type);
		BasicSpriteLinkIterator iter = Variables.instProperty.get(Variables.propertyKey(self, 11)).getSpriteIterator();
		while (iter.hasNext()) {
			BasicSprite c = iter.next();
			if (GameManager.isVisibleToLogic(c, false))
				Actions.setAnimationSequence(BasicCanvas.Canvas.Manager, c, Variables.numProperty.get(Variables.propertyKey(c, 1)) == loaded + delta ? 32 : 2);
		}
		iter = GameManager.groupsArray[173].linkIterator();
		while (iter.hasNext()) {
			BasicSprite s = iter.next();
			if (GameManager.isVisibleToLogic(s))
				_display_n_balls__173(s);
		}
	}

	/**
	 * Selects a ball type: global 13, the owned count (global 28), the highlighted type button
	 * (sequence 32, the others 2), and the selected-ball icon (list 32) that timer 20 slides in;
	 * timer 22 then names the type.
	 */
	public static void _update_selected_ball_animation__182(BasicSprite self, int type) {
		Variables.numProperty.put(Variables.propertyKey(self, 5), type);
		Variables.global_intVolatile[13] = type;
		Variables.global_intVolatile[28] = ballsAvailable(type);
		BasicSpriteLinkIterator iter = Variables.instProperty.get(Variables.propertyKey(self, 3)).getSpriteIterator();
		while (iter.hasNext()) {
			BasicSprite b = iter.next();
			// The type buttons (211) are canvas-only: the chosen one is lit, the others dimmed.
			final int shade = (Variables.numProperty.get(Variables.propertyKey(b, 0)) == type ? 255 : 150) * 2880;
			if (GameManager.isVisibleToLogic(b, false))
				Actions.setTint(b, shade, shade, shade, 255 * 2880, false, 0);
		}
		// The icon (403, slot 0 its type) starts 60 units right of where timer 21 puts it.
		if (Variables.instProperty.get(Variables.propertyKey(self, 32)).retrieveFirstSprite() == null)
			spawn(403, true, self, 1350720, 141120, self, 32);
		iter = Variables.instProperty.get(Variables.propertyKey(self, 32)).getSpriteIterator();
		while (iter.hasNext()) {
			BasicSprite icon = iter.next();
			if (GameManager.isVisibleToLogic(icon, false) && Variables.numProperty.get(Variables.propertyKey(icon, 0)) != type) {
				Variables.numProperty.put(Variables.propertyKey(icon, 0), type);
				BasicCanvas.Canvas.variableChangedEvent(10, icon);
			}
		}
		Actions.addTimedTask(20, self, 1, false);
	}

	// ---- type 194: a ball slot of the level: slot 0 ball type, slot 2 balls loaded from the
	// player's stock, slot 8 shown (slot 1 is the bar's flag of conditions 18 and 19).

	/** End of level: the balls loaded and not shot go back to the stock (failed = 2880 on a lost level). */
	public static void _return_user_unused_balls__194(BasicSprite self, long failed) {
		int cloud = ballCloud(Variables.numProperty.get(Variables.propertyKey(self, 0)));
		int unused = Variables.numProperty.get(Variables.propertyKey(self, 2));
		if (cloud >= 0 && unused > 0) {
			Variables.global_intCloud[cloud] += unused;
			Variables.numProperty.put(Variables.propertyKey(self, 2), 0);
			Actions.reportAnalyticsPageView(MemorySupport.Strings.get().append("/custom/").append("Level").appendPrecised(Variables.global_intVolatile[20])
					.append(failed != 0 ? "/Failed" : "/Completed").append("/ReturnedBalls").appendPrecised(cloud * 2880).append("/Count").appendPrecised(unused));
		}
	}

	// ---- type 250: category buttons; slot 89 the category, list 91 what the category shows.

	public static void _Act__250(BasicSprite self) {
		Variables.global_intVolatile[74] = Variables.numProperty.get(Variables.propertyKey(self, 89));
		BasicSpriteLinkIterator iter = GameManager.groupsArray[250].linkIterator();
		while (iter.hasNext()) {
			BasicSprite s = iter.next();
			if (GameManager.isVisibleToLogic(s))
				_set_category_selected__250(s, Variables.global_intVolatile[74]);
		}
	}

	/** The chosen category's tab looks pressed and its items show, through their is_visible slot (78, event 24). */
	public static void _set_category_selected__250(BasicSprite self, int category) {
		boolean selected = Variables.numProperty.get(Variables.propertyKey(self, 89)) == category;
		Actions.setAnimationSequence(BasicCanvas.Canvas.Manager, self, selected ? 32 : 2);
		BasicSpriteLinkIterator iter = Variables.instProperty.get(Variables.propertyKey(self, 91)).getSpriteIterator();
		while (iter.hasNext()) {
			BasicSprite s = iter.next();
			if (GameManager.isVisibleToLogic(s) && Variables.numProperty.get(Variables.propertyKey(s, 78)) != (selected ? 2880 : 0)) {
				Variables.numProperty.put(Variables.propertyKey(s, 78), selected ? 2880 : 0);
				BasicCanvas.Canvas.variableChangedEvent(24, s);
			}
		}
	}

	// ---- type 252: the store. Slot 2 the item that opened it, 6 its layer, 23 packs sliding;
	// list 5 its sprites, list 9 the sliding packs. Its destroy event gives back the layer and
	// sends the analytics below.

	public static void _cancel_bucks_analytics__252(BasicSprite self) {
		Variables.global_intVolatile[75] = 0;
		Actions.reportAnalyticsPageView(storeReport("/GetMoreBucks/Cancelled", 0));
	}

	public static void _cancel_coins_analytics__252(BasicSprite self) {
		Variables.global_intVolatile[76] = 0;
		int item = Variables.numProperty.get(Variables.propertyKey(self, 2));
		Actions.reportAnalyticsPageView(MemorySupport.Strings.get().append("/custom/").append("Price1/Store/Src").appendPrecised(item).append("/NotEnoughCoins/Item").appendPrecised(item)
				.append("/GetMoreCoins/Cancelled/Coins").appendPrecised(Variables.global_intCloud[77]).append("/Bucks").appendPrecised(Variables.global_intCloud[5]));
	}

	/** Closes the store with its sprites; not while a purchase waits for the store's answer. */
	public static void _close__252(BasicSprite self) {
		if (Variables.global_intVolatile[85] == 2880)
			return;
		destroyList(self, 5);
		Actions.destroySpriteDrawing(BasicCanvas.Canvas.Manager, self, true);
	}

	public static void _no_action_analytics__252(BasicSprite self) {
		Variables.global_intVolatile[78] = 0;
		Actions.reportAnalyticsPageView(storeReport("/NoAction", Variables.numProperty.get(Variables.propertyKey(self, 2))));
	}

	/** The packs stop in their places: a row of four, the fifth centred below. */
	public static void _stop_items_transition__252(BasicSprite self) {
		int i = 0;
		BasicSpriteLinkIterator iter = Variables.instProperty.get(Variables.propertyKey(self, 9)).getSpriteIterator();
		while (iter.hasNext()) {
			BasicSprite pack = iter.next();
			if (GameManager.isVisibleToLogic(pack, false)) {
				Actions.setVelocity(pack, 0, 0);
				Actions.setPositionX(pack, Indicators.getSpritePositionX(self) + (i < 4 ? 10 + 197 * i : 305) * 2880);
			}
			i++;
		}
	}

	// ---- type 308: waits for the store's answer to a purchase; list 1 holds the requester (a
	// 411), whose slot 3 gets the outcome for timer 65: 2880 success (the coins are deposited
	// there, and only there), 5760 failed, 8640 cancelled (both shown to the player, nothing is
	// granted).

	private static void purchaseDone(BasicSprite self, int outcome) {
		boolean notified = false;
		BasicSpriteLinkIterator iter = Variables.instProperty.get(Variables.propertyKey(self, 1)).getSpriteIterator();
		while (iter.hasNext()) {
			BasicSprite requester = iter.next();
			if (GameManager.isVisibleToLogic(requester, false)) {
				Variables.numProperty.put(Variables.propertyKey(requester, 3), outcome);
				Variables.numProperty.put(Variables.propertyKey(requester, 1), 2880);
				Actions.addTimedTask(65, requester, 1, false);
				notified = true;
			}
		}
		if (!notified) {
			// Nobody is waiting any more: the store lets the player go and the listener goes.
			Variables.global_intVolatile[85] = 0;
			Actions.destroySpriteDrawing(BasicCanvas.Canvas.Manager, self, true);
		}
	}

	/** A consumable already owned is not delivered again: no coins, the player is told it failed. */
	public static void _already_purchased__308(BasicSprite self) {
		_failed__308(self);
	}

	public static void _cancelled__308(BasicSprite self) {
		purchaseDone(self, 8640);
	}

	public static void _failed__308(BasicSprite self) {
		purchaseDone(self, 5760);
	}

	public static void _success__308(BasicSprite self) {
		Variables.global_intVolatile[75] = 0;
		Variables.global_intVolatile[76] = 0;
		purchaseDone(self, 2880);
	}

	// ---- type 388: counts coins over. Slot 0 coins left, 1 counted, 2 mode (2880 level complete
	// dialog, 5760 tutorial gift deposited at the end), 3 tick, 6 coins a tick, 7 deposit.

	private static void countCoins(BasicSprite self, int amount, long duration, long tick, int mode) {
		long step = duration <= 0 ? amount : (long) amount * tick / duration / 2880L * 2880L;
		Variables.numProperty.put(Variables.propertyKey(self, 0), amount);
		Variables.numProperty.put(Variables.propertyKey(self, 1), 0);
		Variables.numProperty.put(Variables.propertyKey(self, 2), mode);
		Variables.numProperty.put(Variables.propertyKey(self, 3), (int) tick);
		Variables.numProperty.put(Variables.propertyKey(self, 6), (int) Math.max(2880L, step));
		Variables.numProperty.put(Variables.propertyKey(self, 7), amount);
		Actions.addTimedTask(57, self, Defines.unPrecise(tick), false);
	}

	public static void _init_in_get_ready_tutorial_lvl2__388(BasicSprite self, int amount, long duration, long tick) {
		countCoins(self, amount, duration, tick, 5760);
	}

	public static void _init_in_lvl_complete_dlg__388(BasicSprite self, int amount, long duration, long tick) {
		countCoins(self, amount, duration, tick, 2880);
	}

	// ---- type 411: buys a coin pack. Slot 0 the pack, 1 ready (2880) or waiting, 2 the item
	// that opened the store, 3 the outcome (timer 65), 4 the coins of the pack.

	/** Starts the store purchase of the pack; the coins come only with the store's Success. */
	public static void _get_coins__411(BasicSprite self, int pack) {
		int i = Defines.unPrecise(pack) - 1000;
		if (i < 0 || i >= PACK_COINS.length || Variables.numProperty.get(Variables.propertyKey(self, 1)) != 2880)
			return;
		Variables.numProperty.put(Variables.propertyKey(self, 0), pack);
		Variables.numProperty.put(Variables.propertyKey(self, 1), 0);
		Variables.numProperty.put(Variables.propertyKey(self, 3), 0);
		Variables.numProperty.put(Variables.propertyKey(self, 4), PACK_COINS[i] * 2880);
		Variables.global_intVolatile[85] = 2880;
		Variables.global_intVolatile[78] = 0;
		if (Variables.numProperty.get(Variables.propertyKey(self, 2)) != 0)
			Variables.global_intVolatile[76] = 2880;
		else
			Variables.global_intVolatile[75] = 2880;
		// Buttons wait until timer 65 has handled the answer.
		BasicSpriteLinkIterator iter = GameManager.groupsArray[410].linkIterator();
		while (iter.hasNext()) {
			BasicSprite s = iter.next();
			if (GameManager.isVisibleToLogic(s))
				Variables.numProperty.put(Variables.propertyKey(s, 60), 0);
		}
		iter = GameManager.groupsArray[405].linkIterator();
		while (iter.hasNext()) {
			BasicSprite s = iter.next();
			if (GameManager.isVisibleToLogic(s))
				Variables.numProperty.put(Variables.propertyKey(s, 2), 0);
		}
		BasicSprite listener = spawn(308, false, self, Indicators.getScreenPositionX(), Indicators.getScreenPositionY(), null, 0);
		Variables.instProperty.get(Variables.propertyKey(listener, 1)).addSprite(self);
		Actions.purchase(PACK_PRODUCT[i]);
	}

	// ---- type 412: the level 2 (add a ball) and level 4 (special ball) tutorials. Slot 3 stage,
	// 4 gift received, 5 hints shown, 6 balls added, 7 special balls set; list 2 its sprites.

	private static void startTutorial(BasicSprite self) {
		Variables.numProperty.put(Variables.propertyKey(self, 3), 2880);
		Actions.addTimedTask(67, self, 1, false);
	}

	public static void _close__412(BasicSprite self) {
		destroyList(self, 2);
		Variables.numProperty.put(Variables.propertyKey(self, 5), 0);
		if (Variables.global_intVolatile[20] == 5760)
			Variables.global_intCloud[103] = 2880;
		if (Variables.global_intVolatile[20] == 11520)
			Variables.global_intCloud[104] = 2880;
		Actions.destroySpriteDrawing(BasicCanvas.Canvas.Manager, self, true);
	}

	public static void _delayed_start_tut_lvl_2__412(BasicSprite self) {
		if (Variables.global_intCloud[103] == 0)
			startTutorial(self);
	}

	public static void _delayed_start_tut_lvl_4__412(BasicSprite self) {
		if (Variables.global_intCloud[104] == 0)
			startTutorial(self);
	}

	/**
	 * A ball was added with the gift: the second hint follows the first, the tutorial ends after
	 * two. A press that opened the store (global 84) added none.
	 */
	public static void _on_add_ball_press__412(BasicSprite self) {
		if (Variables.numProperty.get(Variables.propertyKey(self, 4)) != 2880 || Variables.global_intVolatile[84] == 2880)
			return;
		Variables.numProperty.put(Variables.propertyKey(self, 6), Variables.numProperty.get(Variables.propertyKey(self, 6)) + 2880);
		if (Variables.numProperty.get(Variables.propertyKey(self, 6)) < 5760)
			Actions.addTimedTask(69, self, 300, false);
		else
			_close__412(self);
	}

	/** The gift is in the wallet: level 2 points at the add-ball button, level 4 explains the special balls. */
	public static void _on_money_transition_end__412(BasicSprite self) {
		Variables.numProperty.put(Variables.propertyKey(self, 4), 2880);
		Variables.numProperty.put(Variables.propertyKey(self, 3), 5760);
		Actions.addTimedTask(Variables.global_intVolatile[20] == 11520 ? 70 : 69, self, 1, false);
	}

	public static void _on_set_special_ball__412(BasicSprite self) {
		if (Variables.numProperty.get(Variables.propertyKey(self, 4)) != 2880)
			return;
		Variables.numProperty.put(Variables.propertyKey(self, 7), Variables.numProperty.get(Variables.propertyKey(self, 7)) + 2880);
		_close__412(self);
	}

	// ---- type 422: a counter shown on screen (slot 0).

	public static void _inc_displayed_value__422(BasicSprite self, long amount) {
		Variables.numProperty.put(Variables.propertyKey(self, 0), (int) (Variables.numProperty.get(Variables.propertyKey(self, 0)) + amount));
		self.myCanvasManager.setText(0, MemorySupport.Strings.get().append(Defines.unPrecise(Variables.numProperty.get(Variables.propertyKey(self, 0)))), true);
	}

	// ---- type 423: the rain counter. Slot 3 counts the drops (449) still in play (they count
	// down as they leave), slot 4 arms the failure at 0 (BasicCanvas' rain_cnt handler, event 7).

	/**
	 * The rain starts once the level plays (no level intro up, global 24): its drops fall, and from
	 * now on the level is lost once none is left.
	 */
	public static void _on_timer__423(BasicSprite self) {
		if (Variables.global_intVolatile[24] != 0) {
			Actions.addTimedTask(72, self, 500, false);
			return;
		}
		BasicSpriteLinkIterator iter = GameManager.groupsArray[449].linkIterator();
		while (iter.hasNext())
			Actions.setVelocityY(iter.next(), 172800);
		Variables.numProperty.put(Variables.propertyKey(self, 4), 2880);
		BasicCanvas.Canvas.variableChangedEvent(7, self);
	}

	// ---- type 427: the aim hint, shrunk away on the shot (its conditions destroy it small).

	public static void _close__427(BasicSprite self) {
		Actions.setScaleSpeed(self, -576000, -576000);
	}

	// ---------------------------------------------------------------- ball selection, widgets and screen effects
	//
	// Ball selection: 391 the selector, 390 its balls, 394 the frame ("netto") over the chosen
	// ball, 395 the ball count, 402 the upgrade boxes. The balls stand in a row, 391 slot 12 apart;
	// only those between the window edges, slot 13 (left) and slot 27 (right), are shown. The
	// frame moves over the shown balls (timer 60); at an edge of the window the row scrolls under
	// it instead (timer 59). Speed is 400 units/s times the speed factor (391 slot 26, copied into
	// ball slot 7), a step one ball spacing, so a step lasts as long as the timers' delay.
	// 391: list 1 the balls in order, 3 the chosen ball, 5 the tail (last), 7 the head (first),
	// 8 the number of balls (variable 17), 12 spacing, 13/27 window edges, 16 what goes with it,
	// 18 the frame, 22/24 the right/left buttons (groups 451/393), 25 set while the row shifts for
	// a new ball, 26 speed factor, 28 the step direction, 29 the direction (variable 16).
	// 390: 0 the x it stands at or heads for, 2 the direction, 6 its number from 1 (variable 19),
	// 7 speed factor, 10 its special type 1..3 (variable 18). It is drawn at 192960 (67 %) in the
	// row and at 100 % when chosen (conditions 12 and 13).
	// 394: 0 the number of the ball it is over or heads for, 3 the x it heads for, 7 set while it
	// or the row moves (the boxes keep still meanwhile).

	private static BasicSprite first(BasicSprite sprite, int slot)
	{
		return list(sprite, slot).retrieveFirstSprite();
	}

	/** Makes an animatable sprite of the type at (x, y) and runs its creation with father as fatherSprite. */
	private static BasicSprite newSpriteAt(int type, BasicSprite father, int x, int y)
	{
		final BasicSprite created = LorlaTro.LevelInitData.createAnimatableSprite(type, x, y, Integer.MAX_VALUE, false,
				platforms.base.ResourceManager.mySpriteToDefaultAnimationMapping[type], true);
		final BasicSprite bkpFirst = Variables.firstSprite;
		final BasicSprite bkpFather = Variables.fatherSprite;
		Variables.fatherSprite = father;
		Variables.firstSprite = created;
		LorlaTro.LevelInitData.onNewSprite(created);
		Variables.firstSprite = bkpFirst;
		Variables.fatherSprite = bkpFather;
		Actions.setPosition(created, x, y);
		return created;
	}

	/** Shows value (precise) in text 0 of the sprite's canvas. */
	private static void showNumber(BasicSprite self, int value)
	{
		self.myCanvasManager.setText(0, MemorySupport.Strings.get().append(Defines.unPrecise(value)), true);
	}

	/** The ball selector: the first live sprite of group 391 (one at a time), or null. */
	private static BasicSprite selector()
	{
		BasicSprite found = null;
		final BasicSpriteLinkIterator it = GameManager.groupsArray[391].linkIterator();
		while (it.hasNext())
		{
			final BasicSprite s = it.next();
			if (found == null && GameManager.isVisibleToLogic(s, false))
				found = s;
		}
		return found;
	}

	private static int speed(BasicSprite sel)
	{
		return (int)(1152000L * get(sel, 26) / 2880L);
	}

	/** The time of one step (ms), as the timers 59 and 60 reckon it. */
	private static int stepMs(BasicSprite sel)
	{
		return Defines.unPrecise(8294400000L * get(sel, 12) / (1152000L * get(sel, 26) / 2880L) / 2880L);
	}

	private static boolean inWindow(BasicSprite sel, int x)
	{
		return x >= get(sel, 13) && x <= get(sel, 27);
	}

	/** Shows (scaling up) or hides (scaling down) every upgrade box. */
	private static void boxes(boolean show)
	{
		final BasicSprite bkp = Variables.groupElement;
		final BasicSpriteLinkIterator it = GameManager.groupsArray[402].linkIterator();
		while (it.hasNext())
		{
			Variables.groupElement = it.next();
			if (!GameManager.isVisibleToLogic(Variables.groupElement))
				continue;
			if (show)
				_show__402(Variables.groupElement);
			else
				_hide__402(Variables.groupElement);
		}
		Variables.groupElement = bkp;
	}

	/** Puts the sprites of group type in the list slot of sel when it holds none. */
	private static void linkGroup(BasicSprite sel, int slot, int type)
	{
		if (first(sel, slot) != null)
			return;
		final BasicSpriteLinkIterator it = GameManager.groupsArray[type].linkIterator();
		while (it.hasNext())
		{
			final BasicSprite s = it.next();
			if (GameManager.isVisibleToLogic(s, false))
				list(sel, slot).addSprite(s);
		}
	}

	/** The ball becomes the chosen one; the one before shrinks back to row size (condition 12). */
	private static void choose(BasicSprite sel, BasicSprite ball)
	{
		final BasicSprite old = first(sel, 3);
		if (old == ball)
			return;
		if (old != null)
			Actions.setScaleSpeed(old, -288000, -288000);
		list(sel, 3).clear();
		list(sel, 3).addSprite(ball);
	}

	/**
	 * A new ball at the tail of the row (or at the left edge for the first), numbered after the
	 * tail. The first ball sets the spacing (its width) and the right edge (as many places as fit
	 * with the left margin kept on the right) when the selector has none.
	 */
	private static BasicSprite newBall(BasicSprite self)
	{
		final BasicSprite tail = first(self, 5);
		final int x = tail == null ? get(self, 13) : get(tail, 0) + get(self, 12);
		final BasicSprite ball = newSpriteAt(390, self, x, Indicators.getSpritePositionY(self));
		if (get(self, 12) == 0)
			set(self, 12, Indicators.getSpriteWidth(ball) / 2880 * 2880);
		if (get(self, 27) == 0 && get(self, 12) > 0)
			set(self, 27, get(self, 13) + (Indicators.getCanvasWidth(myCanvas) - 2 * get(self, 13)) / get(self, 12) * get(self, 12));
		set(ball, 0, x);
		set(ball, 7, get(self, 26));
		setWatched(ball, 6, tail == null ? 2880 : get(tail, 6) + 2880, 19);
		Actions.setScale(ball, 192960, 192960);
		Actions.setVisibility(ball, inWindow(self, x));
		list(self, 1).addSprite(ball);
		list(self, 16).addSprite(ball);
		list(self, 5).clear();
		list(self, 5).addSprite(ball);
		if (tail == null)
			list(self, 7).addSprite(ball);
		return ball;
	}

	/** Left (dir 2880) or right (0) arrow pressed: the frame takes a step, or the row scrolls. */
	private static void arrow(BasicSprite self, long dir)
	{
		if (get(self, 25) != 0 || get(self, 28) != 0)
			return;
		final BasicSprite netto = first(self, 18);
		if (netto == null)
			// Timer Controll
			Actions.addTimedTask(59, self, 1, true);
		else if (Indicators.getSpriteVelocityX(netto) == 0)
		{
			_move__394(netto, dir);
			if (Indicators.getSpriteVelocityX(netto) != 0)
				Actions.addTimedTask(60, self, stepMs(self), true);
		}
	}

	// ---------------------------------------------------------------- type 390: a ball of the selector

	/**
	 * The row's shift for a new ball is over (timer 59 with slot 25 set): the ball stops on its
	 * place and is shown inside the window up to edge. The tail, the new ball, waits hidden for
	 * its entrance (timer 58) and ends the shift.
	 */
	public static void _check_right_edge_position__390(BasicSprite self, int edge)
	{
		Actions.setVelocityX(self, 0);
		Actions.setPositionX(self, get(self, 0));
		final BasicSprite sel = selector();
		if (sel == null)
			return;
		if (self == first(sel, 5))
			set(sel, 25, 0);
		else
			Actions.setVisibility(self, get(self, 0) >= get(sel, 13) && get(self, 0) <= edge);
	}

	/**
	 * Grows to 130 %, where condition 13 puts it back to 100 %: the chosen ball's pop. A new ball
	 * (mode 2880) comes out of nothing.
	 */
	public static void _enlarge_me__390(BasicSprite self, long mode)
	{
		if (mode != 0)
		{
			Actions.setScale(self, 0, 0);
			Actions.setVisibility(self, true);
		}
		Actions.setScaleSpeed(self, 576000, 576000);
	}

	/**
	 * One step of the row: from its place to the next one, to the left (dir 2880) or right (0).
	 * The ball bound for the frame's place is the one the frame will be over (it pops on arrival,
	 * global 100). Balls show while any part of the step is inside the window.
	 */
	public static void _move__390(BasicSprite self, long dir)
	{
		final BasicSprite sel = selector();
		if (sel == null)
			return;
		final int sign = dir == 2880 ? -1 : 1;
		final int from = get(self, 0);
		final int to = from + sign * get(sel, 12);
		set(self, 0, to);
		Actions.setPositionX(self, from);
		Actions.setVelocityX(self, sign * (int)(1152000L * get(self, 7) / 2880L));
		Actions.setVisibility(self, inWindow(sel, from) || inWindow(sel, to));
		final BasicSprite netto = first(sel, 18);
		if (netto != null && get(netto, 3) == to)
		{
			set(netto, 0, get(self, 6));
			Variables.global_intVolatile[100] = 2880;
		}
	}

	/** The frame has reached it: it is the chosen ball now. */
	public static void _set_as_the_choosen_one__390(BasicSprite self)
	{
		final BasicSprite sel = selector();
		if (sel != null)
			choose(sel, self);
	}

	/** The row's direction changed (5760 to the right, 11520 to the left): the ball faces it. */
	public static void _upd_on_change_direction__390(BasicSprite self, int dir)
	{
		set(self, 2, dir);
		Actions.transformSprite(self, dir == 5760 ? 2 : 0, false);
	}

	// ---------------------------------------------------------------- type 391: the ball selector

	/**
	 * The add-ball button (396) was released. A selector whose row holds fewer balls than slot 8
	 * builds the row first: it takes the frame (394) and the arrows (451, 393) when none are
	 * linked, makes the balls and chooses the first. Otherwise one more ball is bought for the
	 * additional-ball price (cloud 102) in coins (cloud 77), or the kiosk opens when they are too
	 * few: the count (slot 8, global 19) grows, the row shifts left when the new ball falls
	 * outside the window, the frame goes to the new ball and the ball pops in (timer 58).
	 */
	public static void _add_new_ball__391(BasicSprite self)
	{
		final BasicSprite tail = first(self, 5);
		BasicSpriteLinkIterator i;
		if ((tail == null ? 0 : get(tail, 6)) < get(self, 8))
		{
			linkGroup(self, 18, 394);
			linkGroup(self, 22, 451);
			linkGroup(self, 24, 393);
			while (first(self, 5) == null || get(first(self, 5), 6) < get(self, 8))
				newBall(self);
			final BasicSprite head = first(self, 7);
			choose(self, head);
			Actions.setScale(head, 288000, 288000);
			i = list(self, 18).getSpriteIterator();
			while (i.hasNext())
			{
				final BasicSprite netto = i.next();
				set(netto, 0, get(head, 6));
				set(netto, 3, get(head, 0));
				Actions.setPosition(netto, get(head, 0), Indicators.getSpritePositionY(head));
			}
			_upd_move_buttons__391(self);
			return;
		}
		final int price = Variables.global_intCloud[102];
		if (price > Variables.global_intCloud[77])
		{
			i = GameManager.groupsArray[182].linkIterator();
			while (i.hasNext())
			{
				final BasicSprite s = i.next();
				if (GameManager.isVisibleToLogic(s))
					_create_kiosk__182(s, 2880);
			}
			return;
		}
		i = GameManager.groupsArray[65].linkIterator();
		while (i.hasNext())
		{
			final BasicSprite s = i.next();
			if (GameManager.isVisibleToLogic(s))
				_Charge__65(s, price);
		}
		i = GameManager.groupsArray[399].linkIterator();
		while (i.hasNext())
		{
			final BasicSprite s = i.next();
			if (GameManager.isVisibleToLogic(s))
				_upd__399(s);
		}
		Actions.reportAnalyticsPageView(MemorySupport.Strings.get().append("/custom/").append("Price1/Store/Src0/Item").appendPrecised(2880)
				.append("/UnlockSuccessful/Coins").appendPrecised(Variables.global_intCloud[77]).append("/Bucks").appendPrecised(Variables.global_intCloud[5]));
		setWatched(self, 8, get(self, 8) + 2880, 17);
		Variables.global_intVolatile[19] += 2880;
		Variables.global_intVolatile[100] = 0;
		final BasicSprite ball = newBall(self);
		Actions.setVisibility(ball, false);
		choose(self, ball);
		final int over = Math.max(0, get(ball, 0) - get(self, 27));
		i = list(self, 18).getSpriteIterator();
		while (i.hasNext())
		{
			final BasicSprite netto = i.next();
			Actions.setVelocityX(netto, 0);
			set(netto, 0, get(ball, 6));
			set(netto, 3, get(ball, 0) - over);
			set(netto, 7, 2880);
			Actions.setPositionX(netto, get(netto, 3));
		}
		int ms = 1;
		if (over > 0)
		{
			ms = (int)(over * 1000L / speed(self));
			i = list(self, 1).getSpriteIterator();
			while (i.hasNext())
			{
				final BasicSprite b = i.next();
				if (!GameManager.isVisibleToLogic(b, false))
					continue;
				if (b != ball)
					Actions.setVisibility(b, inWindow(self, get(b, 0)) || inWindow(self, get(b, 0) - over));
				set(b, 0, get(b, 0) - over);
				Actions.setVelocityX(b, -speed(self));
			}
			set(self, 25, 2880);
			// Timer Controll
			Actions.addTimedTask(59, self, ms, true);
		}
		Actions.addTimedTask(58, self, ms + 100, false);
		i = list(self, 18).getSpriteIterator();
		while (i.hasNext())
			Actions.addTimedTask(62, i.next(), ms + 100, false);
	}

	/** Just before an upgrade is bought: the boxes go when the tail of the row is upgraded already. */
	public static void _hide_selection_boxes_if_tail_is_upgraded__391(BasicSprite self)
	{
		final BasicSprite tail = first(self, 5);
		if (tail != null && get(tail, 10) != 0)
			boxes(false);
	}

	/** The left arrow (393) was pressed: towards the first ball. */
	public static void _on_left__391(BasicSprite self)
	{
		arrow(self, 2880);
	}

	/** The right arrow (451) was pressed: towards the last ball. */
	public static void _on_right__391(BasicSprite self)
	{
		arrow(self, 0);
	}

	/** Just after an upgrade (timer 63): the changed ball pops, and its boxes go. */
	public static void _on_transformation__391(BasicSprite self)
	{
		final BasicSprite chosen = first(self, 3);
		if (chosen != null && get(chosen, 10) != 0)
		{
			boxes(false);
			_enlarge_me__390(chosen, 0L);
		}
	}

	/** No arrow is held any more: every ball stops on its place, shown inside the window only. */
	public static void _stop_balls__391(BasicSprite self)
	{
		final BasicSpriteLinkIterator it = list(self, 1).getSpriteIterator();
		while (it.hasNext())
		{
			final BasicSprite b = it.next();
			if (!GameManager.isVisibleToLogic(b))
				continue;
			Actions.setVelocityX(b, 0);
			Actions.setPositionX(b, get(b, 0));
			Actions.setVisibility(b, inWindow(self, get(b, 0)));
		}
		set(self, 28, 0);
	}

	/**
	 * The row scrolls under the frame: the frame stands on its place, busy (slot 7) until a step
	 * after the scrolling ends (timer 62 puts it at rest again).
	 */
	public static void _stop_netto__391(BasicSprite self)
	{
		final BasicSpriteLinkIterator it = list(self, 18).getSpriteIterator();
		while (it.hasNext())
		{
			final BasicSprite netto = it.next();
			if (!GameManager.isVisibleToLogic(netto))
				continue;
			Actions.setVelocityX(netto, 0);
			Actions.setPositionX(netto, get(netto, 3));
			set(netto, 7, 2880);
			// Timer Controll
			Actions.addTimedTask(62, netto, stepMs(self) + 100, false);
		}
	}

	/** The arrows (slot 4, shown) are on only where there are balls to go to. */
	public static void _upd_move_buttons__391(BasicSprite self)
	{
		final BasicSprite chosen = first(self, 3);
		final BasicSprite tail = first(self, 5);
		final int id = chosen == null ? 0 : get(chosen, 6);
		for (int side = 22; side <= 24; side += 2)
		{
			final boolean on = chosen != null && (side == 24 ? id > 2880 : tail != null && id < get(tail, 6));
			final BasicSpriteLinkIterator it = list(self, side).getSpriteIterator();
			while (it.hasNext())
			{
				final BasicSprite button = it.next();
				if (!GameManager.isVisibleToLogic(button))
					continue;
				set(button, 4, on ? 2880 : 0);
				Actions.setVisibility(button, on);
			}
		}
	}

	/** An upgrade was bought: the chosen ball takes the special type (1 .. 3 units). */
	public static void _upgrade_central_ball__391(BasicSprite self, int type)
	{
		final BasicSprite chosen = first(self, 3);
		if (chosen != null)
			setWatched(chosen, 10, type, 18);
	}

	// ---------------------------------------------------------------- type 394: the frame over the chosen ball

	/**
	 * Puts the frame on its place (slot 3) once it has reached it or stands still. At rest (slot
	 * 7 clear) the boxes follow the chosen ball (gone for an upgraded one) and the arrows are
	 * brought up to date.
	 */
	public static void _correct_pos__394(BasicSprite self)
	{
		final int x = Indicators.getSpritePositionX(self);
		final int to = get(self, 3);
		final int vx = Indicators.getSpriteVelocityX(self);
		if (vx == 0 || (vx < 0 ? x <= to : x >= to))
			Actions.setPositionX(self, to);
		final BasicSprite sel = selector();
		if (get(self, 7) != 0 || sel == null)
			return;
		final BasicSprite chosen = first(sel, 3);
		if (chosen != null)
			boxes(get(chosen, 10) == 0);
		_upd_move_buttons__391(sel);
	}

	/**
	 * One step to the next ball, to the left (dir 2880) or right (0), stopping at the first and
	 * last ball. At an edge of the window the row scrolls instead (timer 59) and the frame stays.
	 */
	public static void _move__394(BasicSprite self, long dir)
	{
		final BasicSprite sel = selector();
		Actions.setVelocityX(self, 0);
		if (sel == null || first(sel, 5) == null)
			return;
		final int sign = dir == 2880 ? -1 : 1;
		final int id = get(self, 0) + sign * 2880;
		final int to = get(self, 3) + sign * get(sel, 12);
		if (id < 2880 || id > get(first(sel, 5), 6))
			return;
		if (!inWindow(sel, to))
		{
			// Timer Controll
			Actions.addTimedTask(59, sel, 1, true);
			return;
		}
		Actions.setPositionX(self, get(self, 3));
		set(self, 0, id);
		set(self, 3, to);
		set(self, 7, 2880);
		Variables.global_intVolatile[100] = 2880;
		Actions.setVelocityX(self, sign * speed(sel));
	}

	/** The arrow was let go: the frame stops on its place and comes to rest shortly (timer 62). */
	public static void _stop__394(BasicSprite self)
	{
		Actions.setVelocityX(self, 0);
		Actions.setPositionX(self, get(self, 3));
		// Timer Controll
		Actions.addTimedTask(62, self, 100, false);
	}

	// ---------------------------------------------------------------- type 395: the ball count

	public static void _set__395(BasicSprite self, int count)
	{
		showNumber(self, count);
	}

	// ---------------------------------------------------------------- type 399: the coins counter

	/** Counts the shown coins (slot 0) up by step, as the level-complete transfer goes. */
	public static void _inc_displayed_value__399(BasicSprite self, int step)
	{
		set(self, 0, get(self, 0) + step);
		showNumber(self, get(self, 0));
	}

	/** Shows the coins the player has (cloud 77). */
	public static void _upd__399(BasicSprite self)
	{
		set(self, 0, Variables.global_intCloud[77]);
		showNumber(self, get(self, 0));
	}

	// ---------------------------------------------------------------- type 402: an upgrade box

	/** Scales the box and its labels (list 2) at speed; conditions 10 and 11 end it (slot 8). */
	private static void scaleBox(BasicSprite self, int speed)
	{
		set(self, 8, 2880);
		Actions.setScaleSpeed(self, speed, speed);
		final BasicSpriteLinkIterator it = list(self, 2).getSpriteIterator();
		while (it.hasNext())
		{
			final BasicSprite s = it.next();
			if (GameManager.isVisibleToLogic(s))
				Actions.setScaleSpeed(s, speed, speed);
		}
	}

	public static void _hide__402(BasicSprite self)
	{
		if (self.myPhysicalSprite.XScale > 0)
			scaleBox(self, -1152000);
	}

	public static void _show__402(BasicSprite self)
	{
		Actions.setVisibility(self, true);
		if (self.myPhysicalSprite.XScale < 288000)
			scaleBox(self, 1152000);
	}

	// ---------------------------------------------------------------- type 429: the tilt hint

	/** The player tilted the device: the bucket control is learnt (cloud 110) and the hint goes, once. */
	public static void _on_tilt__429(BasicSprite self)
	{
		if (get(self, 0) != 0)
			return;
		set(self, 0, 2880);
		Variables.global_intCloud[110] = 2880;
		// Destroy Drawing
		Actions.destroySpriteDrawing(myManager, self, true);
	}

	// ---------------------------------------------------------------- type 432: the pointing hand

	/** Starts pointing: it goes down-left 10 units and back, over and over. */
	public static void _start_to_move__432(BasicSprite self)
	{
		final int x = Indicators.getSpritePositionX(self);
		final int y = Indicators.getSpritePositionY(self);
		Actions.setVisibility(self, true);
		Actions.moveSpriteInPath(self, new int[] { x - 28800, y + 28800, x, y }, 0, 2, 86400, false);
	}

	// ---------------------------------------------------------------- type 433: a popping message

	/** Shown long enough (timer 74, after its pop): it goes. */
	public static void _close__433(BasicSprite self)
	{
		// Destroy Drawing
		Actions.destroySpriteDrawing(myManager, self, true);
	}

	// ---------------------------------------------------------------- type 434: a dialog panel

	/** The back key asks whether a panel is open: it is (global 43), so the dialog below stays. */
	public static void _is_exist__434(BasicSprite self)
	{
		Variables.global_intVolatile[43] = 2880;
	}

	// ---------------------------------------------------------------- type 457: a level object's follower

	/** Keeps on the level object it belongs to, which is at (x, y). */
	public static void _update_pos__457(BasicSprite self, int x, int y)
	{
		Actions.setPosition(self, x, y);
	}

	// ---------------------------------------------------------------- type 458: the back button

	/** Pressed, or the back key: back to normal look, and to the main menu (room 2) from elsewhere. */
	public static void _execute_button_logic__458(BasicSprite self)
	{
		Actions.setAnimationSequence(myManager, self, 2);
		if (myCanvas.myCurrentLevel != 2)
			// Set Level
			myCanvas.setNextLevel(2, false, true);
	}

	// ---------------------------------------------------------------- type 460: a moving level-map object

	/** The level map's scroll is over (timer 78): it stands still (slot 9 clear). */
	public static void _stop__460(BasicSprite self)
	{
		Actions.setVelocity(self, 0, 0);
		set(self, 9, 0);
	}

	// ---------------------------------------------------------------- type 473: the sync light on the splash

	private static void light(BasicSprite self, int red, int green)
	{
		Actions.setVisibility(self, true);
		Actions.setTint(self, red, green, 0, 734400, false, 0);
	}

	/** The sync with the servers worked. */
	public static void _green__473(BasicSprite self)
	{
		light(self, 0, 734400);
	}

	/** The sync failed or timed out. */
	public static void _red__473(BasicSprite self)
	{
		light(self, 734400, 0);
	}

	// ---------------------------------------------------------------- type 476: a hopping ball

	/**
	 * Puts the ball at b + c * f(t / d) on its height, f the quadratic ease (out: slowing down,
	 * in: speeding up). When the time is up it stands at b + c; a rise (ease out) is followed by
	 * the fall back (ease in, slots 1-4), so one start makes a hop.
	 */
	private static void ease(BasicSprite self, int t, int d, int b, int c, boolean out)
	{
		final long f = (d <= 0 || t >= d) ? 2880L : Math.max(0L, (long)t * 2880L / d);
		final long k = out ? f * (5760L - f) : f * f;
		Actions.setPositionY(self, (int)(b + c * k / 8294400L));
		if (f < 2880L)
			return;
		set(self, out ? 0 : 1, 0);
		if (out)
		{
			set(self, 1, 2880);
			set(self, 2, Indicators.getTotalTimeElapsed(myCanvas));
			set(self, 3, (long)b + c);
			set(self, 4, -c);
		}
	}

	public static void _ease_in__476(BasicSprite self, int t, int d, int b, int c)
	{
		ease(self, t, d, b, c, false);
	}

	public static void _ease_out__476(BasicSprite self, int t, int d, int b, int c)
	{
		ease(self, t, d, b, c, true);
	}

	// ---------------------------------------------------------------- badge popup: 488 its pieces, 489 the popup,
	// 491 the banner, 492 the bar, 493 the badge icon, 494 the sparkle, 495 the closing shine.
	// A popup (489) has its place in the queue in slot 5 and waits (slot 6 at -2880) for its
	// turn; its pieces carry that place in slot 14. List 4 holds its badge picture, list 8 its
	// bars, list 12 its texts.

	/** The closing shine is over: the pieces of popup id go, and the popup with them. */
	public static void _kill__488(BasicSprite self, int id)
	{
		if (get(self, 14) != id)
			return;
		// Destroy Drawing
		Actions.destroySpriteDrawing(myManager, self, true);
		final BasicSpriteLinkIterator it = GameManager.groupsArray[489].linkIterator();
		while (it.hasNext())
		{
			final BasicSprite popup = it.next();
			if (!GameManager.isVisibleToLogic(popup) || get(popup, 5) != id)
				continue;
			destroyListed(popup, 4);
			destroyListed(popup, 8);
			destroyListed(popup, 12);
			Actions.destroySpriteDrawing(myManager, popup, true);
		}
	}

	/** Fades the sprites of a list slot to alpha (0 .. 255 units) over ms, showing them. */
	private static void fadeList(BasicSprite owner, int slot, int alpha, long ms)
	{
		final BasicSpriteLinkIterator it = list(owner, slot).getSpriteIterator();
		while (it.hasNext())
		{
			final BasicSprite s = it.next();
			if (!GameManager.isVisibleToLogic(s))
				continue;
			if (alpha > 0)
			{
				Actions.setVisibility(s, true);
				Actions.setTint(s, 734400, 734400, 734400, 0, false, 0);
			}
			Actions.setTint(s, 734400, 734400, 734400, alpha, true, ms);
		}
	}

	/** The badge icon is in (at x, y, its middle): the badge picture shows there, and the popup goes out later (timer 85). */
	public static void _Show__489(BasicSprite self, int id, int x, int y)
	{
		if (get(self, 5) != id)
			return;
		final BasicSpriteLinkIterator it = list(self, 4).getSpriteIterator();
		while (it.hasNext())
		{
			final BasicSprite s = it.next();
			if (GameManager.isVisibleToLogic(s))
				Actions.setPosition(s, x - Indicators.getSpriteWidth(s) / 2, y - Indicators.getSpriteHeight(s) / 2);
		}
		fadeList(self, 4, 734400, 300);
		// Timer Controll
		Actions.addTimedTask(85, self, 2500, false);
	}

	/** The bar of popup id is nearly open: its texts fade in. */
	public static void _ShowText__489(BasicSprite self, int id)
	{
		if (get(self, 5) == id)
			fadeList(self, 12, 734400, 300);
	}

	/** The popup before it (place n - 1) is gone: the popup at place n has its turn (condition 1). */
	public static void _Start__489(BasicSprite self, int n)
	{
		if (get(self, 5) != n || get(self, 6) == 0)
			return;
		set(self, 6, 0);
		Actions.setVisibility(self, true);
	}

	/** Time is up: the banner plays out (animation 27), whose end closes the bar. */
	public static void _FadeOut__491(BasicSprite self)
	{
		Actions.setAnimationSequenceRunOnce(myManager, self, 27, false);
	}

	/** The banner of popup id is gone: the bar and the popup's texts and picture fade, and the closing shine plays over the bar. */
	public static void _FadeOut__492(BasicSprite self, int id)
	{
		if (get(self, 14) != id)
			return;
		Actions.setTint(self, 734400, 734400, 734400, 0, true, 500);
		final BasicSpriteLinkIterator it = GameManager.groupsArray[489].linkIterator();
		while (it.hasNext())
		{
			final BasicSprite popup = it.next();
			if (GameManager.isVisibleToLogic(popup) && get(popup, 5) == id)
			{
				fadeList(popup, 4, 0, 500);
				fadeList(popup, 12, 0, 500);
			}
		}
		final BasicSprite shine = newSpriteAt(495, self, Indicators.getSpritePositionX(self), Indicators.getSpritePositionY(self));
		Actions.setPosition(shine, Indicators.getSpritePositionX(self) + (Indicators.getSpriteWidth(self) - Indicators.getSpriteWidth(shine)) / 2,
				Indicators.getSpritePositionY(self) + (Indicators.getSpriteHeight(self) - Indicators.getSpriteHeight(shine)) / 2);
		Actions.setPositionZ(myManager, shine, Indicators.getSpritePositionZ(self) + 2880, true);
		set(shine, 14, id);
		Actions.setAnimationSequenceRunOnce(myManager, shine, 9, false);
	}

	/** The bar grows from its middle: step (0 .. 43200) of 15 gives the width in slot 1. */
	public static void _Set_w__492(BasicSprite self, int step)
	{
		set(self, 1, (long)Indicators.getSpriteWidth(self) * Math.max(0, Math.min(43200, step)) / 43200L);
	}

	/** Its popup's turn: the bar opens from nothing, a step every 43 ms (timer 86). */
	public static void _Start__492(BasicSprite self)
	{
		set(self, 0, 0);
		set(self, 1, 0);
		Actions.setTint(self, 734400, 734400, 734400, 734400, false, 0);
		Actions.setVisibility(self, true);
		// Timer Controll
		Actions.addTimedTask(86, self, Defines.unPrecise(124800L), false);
	}

	/** Time is up: the sparkle plays out (animation 27) like the banner. */
	public static void _FadeOut__494(BasicSprite self)
	{
		_FadeOut__491(self);
	}
}
