/*
 * Drives the game through GameRun by touch and checks the result in sprite groups, slots and the
 * cloud and persistent arrays, read on the game thread. Each test starts from the main menu, finds
 * its widgets by group number and by a slot or animation value, sends taps or drags, then polls
 * with until. Persistence is proved by overwriting a value in memory, reloading the saved record
 * and seeing the earlier value come back. Store tests seed the coin count C[77] so that each
 * purchase lands on an exact total, and read the GoogleAnalytics page views.
 */
package LorlaTro.events;

import static LorlaTro.events.GameRun.centre;
import static LorlaTro.events.GameRun.count;
import static LorlaTro.events.GameRun.find;
import static LorlaTro.events.GameRun.first;
import static LorlaTro.events.GameRun.onGame;
import static LorlaTro.events.GameRun.pick;
import static LorlaTro.events.GameRun.slot;
import static LorlaTro.events.GameRun.tap;
import static LorlaTro.events.GameRun.touch;
import static LorlaTro.events.GameRun.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import LorlaTro.BasicCanvas;
import LorlaTro.tools.BasicSprite;
import LorlaTro.tools.Configuration;
import LorlaTro.tools.Indicators;
import LorlaTro.tools.Variables;
import com.norrolio.platform.Platform;
import norrolio.common.analytics.GoogleAnalytics;
import platforms.Android.LorlaTro_2;

/** The level map's arrows, the volume sliders, the tilt hint, and buying balls and upgrades with coins; by touch. */
@RunWith(RobolectricTestRunner.class)
public class MapAndStoreWidgetsTest {

	private static final int[] C = Variables.global_intCloud;

	@Before
	public void mainMenu() throws Exception {
		// startInMainMenu starts the game only once and enters room 2 again if the game is
		// elsewhere.
		GameRun.startInMainMenu();
	}

	private static boolean shown(BasicSprite s) throws Exception {
		return onGame(() -> s.myPhysicalSprite.isVisible());
	}

	@Test
	public void theLevelMapPagesWithItsArrows() throws Exception {
		GameRun.toLevelMap();
		final BasicSprite map = first(24);
		// The two arrows share group 466 and are told apart by slot 2: -2880 is left, 2880 is
		// right.
		final BasicSprite left = find(466, s -> slot(s, 2) == -2880);
		final BasicSprite right = find(466, s -> slot(s, 2) == 2880);
		assertFalse(shown(left));
		assertTrue(shown(right));
		tap(right);
		// Slot 7 of the map holds its page: 5760 after paging right, 2880 again after paging left.
		until(() -> slot(map, 7) == 5760, 5);
		until(() -> left.myPhysicalSprite.isVisible() && right.myPhysicalSprite.isVisible(), 5);
		tap(left);
		until(() -> slot(map, 7) == 2880 && !left.myPhysicalSprite.isVisible(), 5);
	}

	@Test
	public void theSoundSliderSetsTheVolumeAndItIsKept() throws Exception {
		final BasicSprite track = find(455, s -> Indicators.getSpriteAnimationId(s) == 15);
		final BasicSprite knob = find(456, s -> slot(s, 2) == 2880);
		// The track's left edge in screen units, since positions are divided by 2880.
		final int start = onGame(() -> Indicators.getSpritePositionX(track) / 2880);
		int[] c = centre(knob);
		touch(MotionEvent.ACTION_DOWN, c[0], c[1]);
		GameRun.pause(60);
		// Dragging 40, then 50 units left of the track's start pushes the knob past its end, so
		// the volume must bottom out at 0; the pauses let the game take each step.
		touch(MotionEvent.ACTION_MOVE, start - 40, c[1]);
		GameRun.pause(60);
		touch(MotionEvent.ACTION_MOVE, start - 50, c[1]);
		touch(MotionEvent.ACTION_UP, start - 50, c[1]);
		onGame(() -> {
			assertEquals(0, Variables.global_intPersistent[5]);
			assertEquals(0, Configuration.getSoundsVolume());
			return null;
		});
		// Out of the main menu and back: the record keeps it and the knob stands at the track's start.
		GameRun.toLevelMap();
		tap(first(229));
		GameRun.waitFor(() -> BasicCanvas.Canvas.myCurrentLevel == 2, 60);
		until(() -> count(456) == 2, 10);
		onGame(() -> {
			// A value of 288000 that survives the reload would mean the 0 came from memory rather
			// than the saved record.
			Variables.global_intPersistent[5] = 288000;
			Variables.loadPersistentVariables();
			assertEquals(0, Variables.global_intPersistent[5]);
			// and the configuration that the next start gives the players holds it too
			Configuration.loadConfiguration();
			assertEquals(0, Configuration.getSoundsVolume());
			return null;
		});
		final BasicSprite again = find(456, s -> slot(s, 2) == 2880);
		// The knob's centre coming back at the track's start shows it was placed from the kept
		// volume.
		assertEquals(start, (int) centre(again)[0]);
	}

	@Test
	public void aTiltDismissesTheTiltHintOfLevel1AndTheFlagIsKept() throws Exception {
		// The flag cleared so that level 1 (room 7, map slot 2880) shows its tilt hint.
		onGame(() -> C[110] = 0);
		GameRun.toLevelMap();
		tap(find(464, s -> slot(s, 0) == 2880));
		GameRun.waitFor(() -> BasicCanvas.Canvas.myCurrentLevel == 7, 60);
		until(() -> count(429) == 1, 10);
		// The device has an accelerometer; it is tilted by 60 degrees.
		SensorManager sensors = (SensorManager) LorlaTro_2.Instance.getSystemService(Context.SENSOR_SERVICE);
		// The sensor is added before the game's accelerometer starts on the game thread, so it
		// exists when the listener is registered.
		Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		shadowOf(sensors).addSensor(accelerometer);
		onGame(() -> {
			Platform.getFactory().getAccelerometer().start(LorlaTro_2.Instance);
			return null;
		});
		for (int i = 0; i < 50 && count(429) > 0; i++) {
			// x 8.5 and z 4.9 give a length near 9.81 and an angle of atan2(8.5, 4.9), about 60
			// degrees.
			shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
					.setValues(new float[] { 8.5f, 0f, 4.9f }).setTimestamp(i).build());
			GameRun.pause(20);
		}
		assertEquals(0, (int) count(429));
		assertEquals(2880, (int) onGame(() -> C[110]));
		// Saved with the game's record on the way out of the level.
		GameRun.enter(3);
		onGame(() -> {
			// Cleared in memory, so the 2880 after the reload can only come from the record saved
			// on leaving the level.
			C[110] = 0;
			Variables.loadPersistentVariables();
			assertEquals(2880, C[110]);
			return null;
		});
	}

	/**
	 * Level 3 (room 9), open from earlier play, taken from the level map: it starts behind the
	 * get-ready panel; waits until its boxes can be bought from.
	 */
	private static BasicSprite level3Box(int type) throws Exception {
		// Setting C[37] to 3 * 2880 opens level 3 on the map.
		onGame(() -> C[37] = 3 * 2880);
		GameRun.playLevel(3);
		until(() -> count(389) == 1 && count(390) == 4 && count(402) == 4, 10);
		final BasicSprite box = find(402, s -> slot(s, 4) == type);
		// The box is tapped only once it shows animation 4 at an x scale of at least 288000.
		until(() -> Indicators.getSpriteAnimationId(box) == 4 && box.myPhysicalSprite.XScale >= 288000, 5);
		return box;
	}

	private static boolean reported(String part) {
		for (String page : GoogleAnalytics.getPageViews())
			if (page.contains(part))
				return true;
		return false;
	}

	@Test
	public void aBallAndAnUpgradeAreBoughtWithCoinsAndWithTooFewTheStoreOpens() throws Exception {
		final BasicSprite flame = level3Box(2880);
		final int ball = onGame(() -> C[102]);
		// With C[105] + C[102] coins the flame box leaves exactly C[102], which the add-ball
		// button then spends, so C[77] reaches 0 and the balls count 5.
		onGame(() -> C[77] = C[105] + ball);
		tap(flame);
		until(() -> C[77] == ball && slot(pick(390, s -> slot(s, 6) == 2880), 10) == 2880, 5);
		assertTrue(reported("/custom/Price1/Store/Src0/Item2/UnlockSuccessful/Coins"));
		tap(first(396));
		until(() -> C[77] == 0 && count(390) == 5 && Variables.global_intVolatile[19] == 5 * 2880, 5);
		GameRun.pause(300);
		tap(first(396));
		// The same button with no coins opens the store (group 252) and its five items instead.
		until(() -> count(252) == 1 && count(405) == 5 && slot(first(252), 23) == 0, 5);
		assertEquals(2880, slot(first(252), 2));
		assertEquals(5, (int) count(390));
		// under the store, the panel's OK, its random-ball box and the pause button take nothing
		onGame(() -> C[77] = C[108]);
		GameRun.tapAt(704, 384);
		tap(find(402, s -> slot(s, 4) == 0));
		GameRun.tapAt(777, 21);
		GameRun.pause(300);
		onGame(() -> {
			assertEquals(1, count(389));
			assertEquals(C[108], C[77]);
			assertFalse(BasicCanvas.Canvas.isIngameMenuVisible());
			assertEquals(1, count(252));
			return null;
		});
		// the back key closes the store; then the panel's OK starts the level
		BasicCanvas.myBackButtonEventHandler.requestBackButton();
		until(() -> count(252) == 0 && count(240) == 0, 5);
		GameRun.pause(300);
		TouchPlayTest.playsAfterTheGetReadyPanel();
	}

	@Test
	public void anAddBallPressThatOpensTheStoreAddsNoBallToTheLevel2Tutorial() throws Exception {
		onGame(() -> C[37] = 2 * 2880);
		onGame(() -> C[103] = 0);
		GameRun.playLevel(2);
		// the tutorial's gift is paid and its hint points at the add-ball button
		until(() -> count(389) == 1 && count(432) == 1, 10);
		// With no coins the add-ball press opens the store rather than adding a ball.
		onGame(() -> C[77] = 0);
		tap(first(396));
		until(() -> count(252) == 1, 5);
		GameRun.pause(600);
		onGame(() -> {
			// The hint is gone and slot 6 of the 412 sprite is still 0, so no ball was added.
			assertEquals(0, count(432) + count(416));
			assertEquals(0, slot(first(412), 6));
			return null;
		});
		BasicCanvas.myBackButtonEventHandler.requestBackButton();
		until(() -> count(252) == 0, 5);
	}

	@Test
	public void theNotEnoughCoinsStoreReportsTheItemOfAnUnpaidPack() throws Exception {
		final BasicSprite flame = level3Box(2880);
		// With no coins the flame box opens the not-enough-coins store.
		onGame(() -> C[77] = 0);
		tap(flame);
		until(() -> count(252) == 1 && count(405) == 5 && slot(first(252), 23) == 0, 5);
		// The item is chosen by its slot 0 value, 1000 * 2880.
		tap(find(405, s -> slot(s, 0) == 1000 * 2880));
		// The store of this host answers unpaid.
		until(() -> count(305) == 1, 5);
		assertTrue(reported("/custom/Price1/Store/Src0/NotEnoughCoins/Item2GetMoreCoins/"));
	}
}
