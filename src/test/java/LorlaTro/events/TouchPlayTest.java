package LorlaTro.events;

import static LorlaTro.events.GameRun.count;
import static LorlaTro.events.GameRun.first;
import static LorlaTro.events.GameRun.onGame;
import static LorlaTro.events.GameRun.run;
import static LorlaTro.events.GameRun.tap;
import static LorlaTro.events.GameRun.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import LorlaTro.BasicCanvas;
import LorlaTro.tools.BasicSprite;
import LorlaTro.tools.Indicators;
import LorlaTro.tools.Variables;

/** Level 1 played through the view's touch and key events, as the player does. */
@RunWith(RobolectricTestRunner.class)
public class TouchPlayTest {

	private static final int[] V = Variables.global_intVolatile;
	private static final int[] C = Variables.global_intCloud;

	@Before
	public void enterLevel1() throws Exception {
		GameRun.startInMainMenu();
		GameRun.playLevel(1);
		// the selected ball's icon has slid in
		until(() -> V[6] == 2880 && V[17] == 0 && V[62] == 0, 10);
	}

	@Test
	public void aLevelRetriedFromItsFailedDialogPausesAndResumesOnTheBackKey() throws Exception {
		final BasicSprite controller = first(25);
		run(() -> CustomEventHandler._level_failed__25(controller));
		until(() -> count(335) == 1, 10);
		tap(button(2880));
		GameRun.waitFor(() -> BasicCanvas.Canvas.myCurrentLevel == 0, 10);
		GameRun.waitFor(() -> BasicCanvas.Canvas.myCurrentLevel == 7, 30);
		until(() -> V[6] == 2880, 10);
		GameRun.view().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		until(() -> BasicCanvas.Canvas.isIngameMenuVisible(), 5);
		GameRun.view().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		until(() -> !BasicCanvas.Canvas.isIngameMenuVisible(), 5);
	}

	/** A moment after the last touch, taps the pause button; the menu it opens is still up a moment later. */
	private static void pauseByTheButton() throws Exception {
		GameRun.pause(500);
		tap(first(164));
		until(() -> BasicCanvas.Canvas.isIngameMenuVisible(), 5);
		GameRun.pause(300);
		assertTrue(onGame(() -> BasicCanvas.Canvas.isIngameMenuVisible()));
	}

	@Test
	public void thePauseButtonOpensAMenuThatStaysUpAfterResumeAndAfterMainMenu() throws Exception {
		pauseByTheButton();
		// on the item's right part, which lies right of the menu's width counted from the screen's edge
		GameRun.tapMenuItem("btnResume", 7);
		until(() -> !BasicCanvas.Canvas.isIngameMenuVisible(), 5);
		pauseByTheButton();
		GameRun.tapMenuItem("btnMainMenu");
		GameRun.waitFor(() -> BasicCanvas.Canvas.myCurrentLevel == 2, 60);
		GameRun.pause(300);
		GameRun.playLevel(1);
		until(() -> V[6] == 2880 && V[17] == 0 && V[62] == 0, 10);
		pauseByTheButton();
	}

	@Test
	public void theStoreButtonAndTheBallBarOpenTheirDialogsWithoutShooting() throws Exception {
		tap(first(400));
		until(() -> count(252) == 1 && count(405) == 5 && GameRun.slot(first(252), 23) == 0, 5);
		// under the store, the ball bar and the pause button take nothing
		GameRun.tapAt(38, 442);
		tap(first(164));
		GameRun.pause(300);
		onGame(() -> {
			assertEquals(0, count(220));
			assertFalse(BasicCanvas.Canvas.isIngameMenuVisible());
			assertEquals(1, count(252));
			return null;
		});
		BasicCanvas.myBackButtonEventHandler.requestBackButton();
		until(() -> count(252) == 0, 5);
		// the ball bar's first button (216, slot 2) holds the flame ball
		tap(first(216));
		until(() -> count(220) == 1, 5);
		assertEquals(2880, (int) onGame(() -> V[13]));
		// nor does the dialog's close button
		tap(first(222));
		until(() -> count(220) == 0, 5);
		assertEquals(4 * 2880, (int) onGame(() -> V[19]));
		assertEquals(0, count(66));
	}

	@Test
	public void theFlameTutorialOverTheBallDialogIsTappedAwayAndItsCountsTakeTaps() throws Exception {
		final BasicSprite manager = first(182);
		run(() -> {
			Variables.global_intPersistent[0] = 0;
			Variables.global_intCloud[1] = 2880;
			CustomEventHandler._dialog_change_ball__182(manager, 2880, 0);
		});
		until(() -> count(343) == 1, 5);
		tap(first(343));
		until(() -> count(343) == 0 && count(218) == 4, 5);
		// four flame balls asked for with one owned: the store is offered
		tap(GameRun.find(218, c -> GameRun.slot(c, 1) == 4 * 2880));
		until(() -> count(369) == 1, 5);
		assertEquals(1, count(220));
		assertTrue(onGame(() -> V[62] == 5760));
	}

	/**
	 * The touch that aims at the peg: the direction from the cannon's pivot (c: x, y, barrel,
	 * gravity) whose throw (500 units/s) passes nearest to the peg's centre before it meets any
	 * other peg. Gives {miss, touch x, touch y, index of the peg met first on the way}.
	 */
	private static double[] aim(double[] target, java.util.List<double[]> pegs, double[] c) {
		double[] aim = { Double.MAX_VALUE, 0, 0, -1 };
		for (double a = -1.5; a <= 1.5; a += 0.004) {
			double dx = Math.sin(a), dy = Math.cos(a), miss = Double.MAX_VALUE, met = -1;
			path: for (double t = 0; t < 2; t += 0.004) {
				double x = c[0] + dx * (c[2] + 500 * t), y = c[1] + dy * (c[2] + 500 * t) + c[3] * t * t / 2;
				miss = Math.min(miss, Math.hypot(target[0] - x, target[1] - y));
				for (double[] p : pegs)
					if (p != target && Math.hypot(p[0] - x, p[1] - y) < 22) {
						met = pegs.indexOf(p);
						break path;
					}
			}
			// the finger goes below the barrel, on the screen
			double reach = Math.max(200, (c[2] + 14) / dy);
			if (miss < aim[0] && Math.abs(dx * reach) < 395)
				aim = new double[] { miss, c[0] + reach * dx, c[1] + reach * dy, met };
		}
		return aim;
	}

	/**
	 * Shoots as a player does: at the lit peg that can be met first most squarely; with none in
	 * sight, at the peg in the way of the nearest, which goes with the shot.
	 */
	private static void shootAtALitPeg() throws Exception {
		final java.util.List<double[]> pegs = onGame(() -> {
			java.util.List<double[]> l = new java.util.ArrayList<>();
			com.norrolio.runtime.BasicSpriteLinkIterator it = GameManager.groupsArray[67].linkIterator();
			while (it.hasNext()) {
				BasicSprite p = it.next();
				if (GameManager.isVisibleToLogic(p))
					l.add(new double[] { centre(p)[0], centre(p)[1], GameRun.slot(p, 81) });
			}
			return l;
		});
		final BasicSprite cannon = first(105);
		final double[] c = onGame(() -> new double[] { centre(cannon)[0], centre(cannon)[1], GameRun.slot(cannon, 5) / 2880.0, GameRun.slot(cannon, 4) / 2880.0 });
		double[] best = { Double.MAX_VALUE };
		for (double[] target : pegs) {
			double[] aim = target[2] == 2880 ? aim(target, pegs, c) : best;
			if (aim[0] < best[0])
				best = aim;
		}
		if (best[0] >= 22 && best[3] >= 0)
			best = aim(pegs.get((int) best[3]), pegs, c);
		GameRun.tapAt((int) best[1], (int) best[2]);
	}

	@Test
	public void levelOneWonByShootingOpensLevelTwo() throws Exception {
		final BasicSprite[] controller = { first(25) };
		// a lost level is tried again from its dialog
		for (int tries = 1; onGame(() -> GameRun.slot(controller[0], 4)) != 2880; ) {
			until(() -> V[6] == 2880 && count(66) == 0 || GameRun.slot(controller[0], 4) != 0, 60);
			if (onGame(() -> GameRun.slot(controller[0], 4)) == 5760) {
				assertTrue("level 1 lost " + tries + " times", tries++ < 4);
				until(() -> count(335) == 1, 10);
				tap(button(2880));
				GameRun.waitFor(() -> BasicCanvas.Canvas.myCurrentLevel == 0, 10);
				GameRun.waitFor(() -> BasicCanvas.Canvas.myCurrentLevel == 7, 30);
				controller[0] = onGame(() -> first(25));
				until(() -> V[6] == 2880 && V[17] == 0 && V[24] == 0, 10);
			} else if (onGame(() -> GameRun.slot(controller[0], 4)) == 0) {
				shootAtALitPeg();
				until(() -> count(66) > 0 || V[6] == 0, 5);
			}
		}
		until(() -> count(347) == 1, 10);
		assertEquals(0, (int) onGame(() -> V[12]));
		// the dialog counts the coins paid over
		final int earned = onGame(() -> GameRun.slot(first(182), 14));
		assertTrue(earned > 0);
		until(() -> count(388) == 1 && GameRun.slot(first(388), 1) >= earned, 10);
		// level 2 is open, and the dialog goes on to it
		assertEquals(2 * 2880, (int) onGame(() -> C[37]));
		tap(button(11520));
		GameRun.waitFor(() -> BasicCanvas.Canvas.myCurrentLevel == 8, 40);
		// its tutorial starts on the get-ready panel and ends with it, before its gift is paid
		until(() -> count(389) == 1 && count(388) == 1, 10);
		final int coins = onGame(() -> C[77]);
		playsAfterTheGetReadyPanel();
		assertEquals(0, (int) count(412));
		assertEquals(2880, (int) onGame(() -> C[103]));
		assertEquals(coins, (int) onGame(() -> C[77]));
		// and through the main menu and the level map it plays again, without the tutorial
		pauseByTheButton();
		GameRun.tapMenuItem("btnMainMenu");
		GameRun.waitFor(() -> BasicCanvas.Canvas.myCurrentLevel == 2, 60);
		GameRun.pause(300);
		GameRun.playLevel(2);
		until(() -> count(389) == 1, 10);
		GameRun.pause(2000);
		assertEquals(0, (int) count(388));
		playsAfterTheGetReadyPanel();
	}

	/** Closes the get-ready panel with OK; then a shot flies, and BACK pauses the level and resumes it. */
	static void playsAfterTheGetReadyPanel() throws Exception {
		tap(GameRun.find(222, b -> GameRun.slot(b, 61) == 0));
		until(() -> count(389) == 0 && V[6] == 2880 && V[17] == 0 && V[24] == 0 && V[62] == 0, 10);
		GameRun.tapAt(400, 300);
		until(() -> count(66) > 0, 5);
		GameRun.view().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		until(() -> BasicCanvas.Canvas.isIngameMenuVisible(), 5);
		GameRun.view().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		until(() -> !BasicCanvas.Canvas.isIngameMenuVisible(), 5);
	}

	private static double[] centre(BasicSprite s) {
		return new double[] { (Indicators.getSpritePositionX(s) + Indicators.getSpriteWidth(s) / 2) / 2880.0,
				(Indicators.getSpritePositionY(s) + Indicators.getSpriteHeight(s) / 2) / 2880.0 };
	}

	/** The shown dialog button (222) with the action. */
	private static BasicSprite button(int action) throws Exception {
		return GameRun.find(222, b -> GameRun.slot(b, 61) == action);
	}
}
