package LorlaTro.events;

import static LorlaTro.events.GameRun.count;
import static LorlaTro.events.GameRun.first;
import static LorlaTro.events.GameRun.onGame;
import static LorlaTro.events.GameRun.run;
import static LorlaTro.events.GameRun.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import LorlaTro.BasicCanvas;
import LorlaTro.tools.BasicSprite;
import LorlaTro.tools.Indicators;
import LorlaTro.tools.Variables;
import com.norrolio.render.gl.AndroidGLCanvas;
import platforms.Android.LorlaTro_2;

/** Level 1 played through the view's touch and key events, as the player does. */
@RunWith(RobolectricTestRunner.class)
public class TouchPlayTest {

	private static final int[] V = Variables.global_intVolatile;

	@Before
	public void enterLevel1() throws Exception {
		GameRun.start();
		GameRun.enter(7);
		// the selected ball's icon slides in first
		until(() -> V[6] == 2880 && V[17] == 0 && V[62] == 0, 10);
	}

	private static AndroidGLCanvas view() throws Exception {
		java.lang.reflect.Field f = LorlaTro_2.class.getDeclaredField("mCanvas");
		f.setAccessible(true);
		return (AndroidGLCanvas) f.get(LorlaTro_2.Instance);
	}

	/** Touches the screen at a point of the 800x480 game screen. */
	private static void touch(int action, int x, int y) throws Exception {
		long t = SystemClock.uptimeMillis();
		view().onTouchEvent(MotionEvent.obtain(t, t, action, (x + BasicCanvas.ScreenDrawingOffsetX) * BasicCanvas.ScreenDrawingScaleRatioX / 2880f,
				(y + BasicCanvas.ScreenDrawingOffsetY) * BasicCanvas.ScreenDrawingScaleRatioY / 2880f, 0));
		// two turns of the game loop: the next logic iteration has taken the event
		onGame(() -> null);
		onGame(() -> null);
	}

	private static void tap(BasicSprite s) throws Exception {
		int[] c = onGame(() -> new int[] { (Indicators.getSpritePositionX(s) + Indicators.getSpriteWidth(s) / 2) / 2880,
				(Indicators.getSpritePositionY(s) + Indicators.getSpriteHeight(s) / 2) / 2880 });
		touch(MotionEvent.ACTION_DOWN, c[0], c[1]);
		touch(MotionEvent.ACTION_UP, c[0], c[1]);
	}

	@Test
	public void aLevelRetriedFromItsFailedDialogPausesAndResumesOnTheBackKey() throws Exception {
		final BasicSprite controller = first(25);
		run(() -> CustomEventHandler._level_failed__25(controller));
		until(() -> count(335) == 1, 10);
		tap(onGame(() -> {
			BasicSprite retry = null;
			com.norrolio.runtime.BasicSpriteLinkIterator it = GameManager.groupsArray[222].linkIterator();
			while (it.hasNext()) {
				BasicSprite b = it.next();
				if (GameManager.isVisibleToLogic(b) && GameRun.slot(b, 61) == 2880)
					retry = b;
			}
			return retry;
		}));
		GameRun.waitFor(() -> BasicCanvas.Canvas.myCurrentLevel == 0, 10);
		GameRun.waitFor(() -> BasicCanvas.Canvas.myCurrentLevel == 7, 30);
		until(() -> V[6] == 2880, 10);
		view().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		GameRun.waitFor(() -> BasicCanvas.Canvas.isIngameMenuVisible(), 5);
		view().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		GameRun.waitFor(() -> !BasicCanvas.Canvas.isIngameMenuVisible(), 5);
	}

	@Test
	public void theStoreButtonAndTheBallBarOpenTheirDialogsWithoutShooting() throws Exception {
		tap(first(400));
		until(() -> count(252) == 1, 5);
		BasicCanvas.myBackButtonEventHandler.requestBackButton();
		until(() -> count(252) == 0, 5);
		// the ball bar's first button (216, slot 2) holds the flame ball
		tap(first(216));
		until(() -> count(220) == 1, 5);
		assertEquals(2880, (int) onGame(() -> V[13]));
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
		tap(onGame(() -> {
			BasicSprite four = null;
			com.norrolio.runtime.BasicSpriteLinkIterator it = GameManager.groupsArray[218].linkIterator();
			while (it.hasNext()) {
				BasicSprite c = it.next();
				if (GameManager.isVisibleToLogic(c) && GameRun.slot(c, 1) == 4 * 2880)
					four = c;
			}
			return four;
		}));
		until(() -> count(369) == 1, 5);
		assertEquals(1, count(220));
		assertTrue(onGame(() -> V[62] == 5760));
	}
}
