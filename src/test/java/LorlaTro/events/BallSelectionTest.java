package LorlaTro.events;

import static LorlaTro.events.GameRun.count;
import static LorlaTro.events.GameRun.first;
import static LorlaTro.events.GameRun.onGame;
import static LorlaTro.events.GameRun.run;
import static LorlaTro.events.GameRun.slot;
import static LorlaTro.events.GameRun.until;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import LorlaTro.BasicCanvas;
import LorlaTro.tools.Actions;
import LorlaTro.tools.BasicSprite;
import LorlaTro.tools.Variables;
import com.norrolio.runtime.BasicSpriteLinkIterator;

/** Level 1 (room 7): loading special balls from the player's stock in the change-ball dialog, and their return. */
@RunWith(RobolectricTestRunner.class)
public class BallSelectionTest {

	private static final int[] V = Variables.global_intVolatile;
	private static final int[] C = Variables.global_intCloud;
	private static final int FLAME = 2880;

	private BasicSprite flameSlot;

	@Before
	public void enterLevel1WithThreeFlameBalls() throws Exception {
		GameRun.start();
		GameRun.enter(7);
		until(() -> V[6] == 2880 && V[17] == 0, 10);
		flameSlot = onGame(() -> {
			// The level's ball slots (194), one per special type (1 flame .. 4 extra), none loaded.
			BasicSprite flame = null;
			BasicSpriteLinkIterator it = GameManager.groupsArray[194].linkIterator();
			while (it.hasNext()) {
				BasicSprite s = it.next();
				assertEquals(0, slot(s, 2));
				if (slot(s, 0) == FLAME)
					flame = s;
			}
			C[1] = 3 * 2880;
			// the flame ball's tutorial was seen before
			Variables.global_intPersistent[0] = 2880;
			// the flame ball of the ball bar tapped (its 216 touch handler): none loaded yet
			CustomEventHandler._dialog_change_ball__182(first(182), FLAME, 0);
			return flame;
		});
		until(() -> count(220) == 1, 5);
		// the count button "5" tapped (its 218 touch handler): only the 3 owned can be loaded
		run(() -> CustomEventHandler._update_n_ball_texts__182(first(182), 5 * 2880));
		onGame(() -> {
			assertEquals(3 * 2880, slot(flameSlot, 2));
			assertEquals(0, C[1]);
			assertEquals(FLAME, V[13]);
			return null;
		});
	}

	@Test
	public void theBackKeyUndoesTheChangeOfBalls() throws Exception {
		final int before = onGame(() -> slot(first(182), 4));
		BasicCanvas.myBackButtonEventHandler.requestBackButton();
		until(() -> count(220) == 0, 5);
		onGame(() -> {
			assertEquals(0, slot(flameSlot, 2));
			assertEquals(3 * 2880, C[1]);
			assertEquals(before, V[13]);
			assertEquals(0, V[80]);
			return null;
		});
	}

	@Test
	public void theLoadedFlameBallIsTheNextShot() throws Exception {
		closeTheDialog();
		until(() -> V[6] == 2880 && V[17] == 0, 10);
		BasicCanvas.getInstance().pointerPressed(430, 420, 0);
		GameRun.pause(200);
		BasicCanvas.getInstance().pointerReleased(430, 420, 0);
		until(() -> count(66) > 0, 5);
		onGame(() -> {
			assertEquals(FLAME, slot(first(66), 1));
			assertEquals(2 * 2880, slot(flameSlot, 2));
			return null;
		});
	}

	/** The dialog's close button (its only 222), released as its touch handler does; the balls loaded stay. */
	private static void closeTheDialog() throws Exception {
		run(() -> {
			BasicSprite close = first(222);
			Variables.firstSprite = close;
			CustomEventHandler._act__77(close);
		});
		until(() -> count(220) == 0, 5);
	}

	@Test
	public void ballsLoadedAndNotShotGoBackWhenTheLevelIsLost() throws Exception {
		final int[] others = onGame(() -> new int[] { C[2], C[3], C[4] });
		closeTheDialog();
		onGame(() -> {
			assertEquals(3 * 2880, slot(flameSlot, 2));
			assertEquals(0, C[1]);
			return null;
		});
		// no ball left and pegs left: the level is lost
		run(() -> {
			V[19] = 0;
			Actions.addTimedTask(40, first(25), 1, false);
		});
		until(() -> count(335) == 1, 10);
		onGame(() -> {
			assertEquals(0, slot(flameSlot, 2));
			assertEquals(3 * 2880, C[1]);
			// the types not loaded keep their stock
			assertArrayEquals(others, new int[] { C[2], C[3], C[4] });
			return null;
		});
	}
}
