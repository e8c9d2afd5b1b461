package LorlaTro.events;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.concurrent.Callable;
import java.util.function.BooleanSupplier;

import android.os.Looper;

import org.robolectric.Robolectric;

import LorlaTro.AbstractCanvas;
import LorlaTro.BasicCanvas;
import LorlaTro.tools.BasicSprite;
import LorlaTro.tools.Variables;
import platforms.Android.LorlaTro_2;

/**
 * Starts the game as the launch test does and lets a test act on it from the game thread: a step
 * is handed over with AbstractCanvas.setGameStartedRunnable, which the game loop runs once on its
 * own thread between logic iterations.
 */
final class GameRun {

	private static final Throwable[] sGameThreadError = new Throwable[1];
	private static boolean sStarted;

	/** Starts LorlaTro_2 once and waits for the main menu (room 2) with its logo gone. */
	static void start() throws Exception {
		if (sStarted)
			return;
		sStarted = true;
		Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
			sGameThreadError[0] = error;
			error.printStackTrace();
		});
		Robolectric.buildActivity(LorlaTro_2.class).setup();
		waitFor(() -> BasicCanvas.getInstance() != null && BasicCanvas.getInstance().myCurrentLevel == 2, 120);
		pause(300);
		until(() -> count(452) == 0 && Variables.global_intVolatile[73] == 0, 10);
	}

	/** Starts the game once; a test that left the main menu comes back to it, as a new start would. */
	static void startInMainMenu() throws Exception {
		start();
		if (onGame(() -> BasicCanvas.Canvas.myCurrentLevel) != 2)
			enter(2);
	}

	/** Waits until the condition, checked on the game thread, holds. */
	static void until(Callable<Boolean> condition, int seconds) throws Exception {
		long end = System.currentTimeMillis() + seconds * 1000L;
		while (!onGame(condition) && System.currentTimeMillis() < end)
			pause(20);
		assertTrue("timed out", onGame(condition));
	}

	/** Runs the step on the game thread, waits for it and returns its result. */
	static <T> T onGame(Callable<T> step) throws Exception {
		final Object[] result = new Object[1];
		final Throwable[] error = new Throwable[1];
		final boolean[] done = new boolean[1];
		AbstractCanvas.setGameStartedRunnable(() -> {
			try {
				result[0] = step.call();
			} catch (Throwable e) {
				// a failed assertion fails the test, not the game thread
				error[0] = e;
			}
			synchronized (done) {
				done[0] = true;
			}
		});
		waitFor(() -> {
			synchronized (done) {
				return done[0];
			}
		}, 20);
		if (error[0] instanceof Error)
			throw (Error) error[0];
		if (error[0] != null)
			throw (Exception) error[0];
		@SuppressWarnings("unchecked")
		T t = (T) result[0];
		return t;
	}

	static void run(Runnable step) throws Exception {
		onGame(() -> {
			step.run();
			return null;
		});
	}

	/** Asks for the room as the scripts do and waits until the game is in it (through the loading room). */
	static void enter(int room) throws Exception {
		run(() -> BasicCanvas.Canvas.setNextLevel(room, false, false));
		waitFor(() -> BasicCanvas.Canvas.myCurrentLevel != room, 10);
		waitFor(() -> BasicCanvas.Canvas.myCurrentLevel == room, 60);
		pause(500);
	}

	/** Idles the main looper while the game thread runs, until the condition holds. */
	static void waitFor(BooleanSupplier condition, int seconds) throws Exception {
		long end = System.currentTimeMillis() + seconds * 1000L;
		while (!condition.getAsBoolean() && System.currentTimeMillis() < end && sGameThreadError[0] == null) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(5);
		}
		assertNull(sGameThreadError[0]);
		assertTrue("timed out", condition.getAsBoolean());
	}

	static void pause(long ms) throws Exception {
		long end = System.currentTimeMillis() + ms;
		waitFor(() -> System.currentTimeMillis() >= end, 60);
	}

	static com.norrolio.render.gl.AndroidGLCanvas view() throws Exception {
		java.lang.reflect.Field f = LorlaTro_2.class.getDeclaredField("mCanvas");
		f.setAccessible(true);
		return (com.norrolio.render.gl.AndroidGLCanvas) f.get(LorlaTro_2.Instance);
	}

	/** Touches the view at a point of the 800x480 game screen (a MotionEvent action), as a finger does. */
	static void touch(int action, int x, int y) throws Exception {
		long t = android.os.SystemClock.uptimeMillis();
		view().onTouchEvent(android.view.MotionEvent.obtain(t, t, action, (x + BasicCanvas.ScreenDrawingOffsetX) * BasicCanvas.ScreenDrawingScaleRatioX / 2880f,
				(y + BasicCanvas.ScreenDrawingOffsetY) * BasicCanvas.ScreenDrawingScaleRatioY / 2880f, 0));
		// two turns of the game loop: the next logic iteration has taken the event
		onGame(() -> null);
		onGame(() -> null);
	}

	/** The centre of a sprite on the game screen. */
	static int[] centre(BasicSprite s) throws Exception {
		return onGame(() -> new int[] { (LorlaTro.tools.Indicators.getSpritePositionX(s) + LorlaTro.tools.Indicators.getSpriteWidth(s) / 2) / 2880,
				(LorlaTro.tools.Indicators.getSpritePositionY(s) + LorlaTro.tools.Indicators.getSpriteHeight(s) / 2) / 2880 });
	}

	/** Presses and lets go at the sprite's centre. */
	static void tap(BasicSprite s) throws Exception {
		int[] c = centre(s);
		tapAt(c[0], c[1]);
	}

	/** Presses and lets go at a point of the game screen. */
	static void tapAt(int x, int y) throws Exception {
		touch(android.view.MotionEvent.ACTION_DOWN, x, y);
		touch(android.view.MotionEvent.ACTION_UP, x, y);
	}

	/** Taps the main menu's Play button and waits for the level map. */
	static void toLevelMap() throws Exception {
		until(() -> count(12) == 1, 10);
		tap(first(12));
		waitFor(() -> BasicCanvas.Canvas.myCurrentLevel == 3, 60);
		until(() -> count(466) == 2, 10);
		pause(300);
	}

	/**
	 * From the main menu by touch: Play, then the level's place on the level map (level n is room
	 * n + 6); until the level has started (its controller has counted the first shot).
	 */
	static void playLevel(int level) throws Exception {
		toLevelMap();
		tap(find(464, s -> slot(s, 0) == level * 2880));
		waitFor(() -> BasicCanvas.Canvas.myCurrentLevel == level + 6, 60);
		until(() -> first(25) != null && slot(first(25), 1) == 2880, 10);
	}

	/**
	 * Taps the in-game menu's item (the BasicCanvas field that holds it) as a finger does: it
	 * slides down the menu until the item is highlighted and lets go there.
	 */
	static void tapMenuItem(String field) throws Exception {
		tapMenuItem(field, 4);
	}

	/** As tapMenuItem, along the column that lies eighths/8 of the menu's width from its left side. */
	static void tapMenuItem(String field, int eighths) throws Exception {
		java.lang.reflect.Field f = BasicCanvas.class.getDeclaredField(field);
		f.setAccessible(true);
		final Object item = f.get(BasicCanvas.Canvas);
		final LorlaTro.menus.BasicMenu menu = onGame(() -> (LorlaTro.menus.BasicMenu) BasicCanvas.Canvas.getBasicScreen());
		for (int y = menu.getY(); y < menu.getY() + menu.getHeight(); y += 4) {
			touch(android.view.MotionEvent.ACTION_MOVE, menu.getX() + menu.getWidth() * eighths / 8, y);
			// the game has taken the move (a highlight left from the menu's last use is gone)
			pause(30);
			if (onGame(() -> menu.getHoveredItem() == item)) {
				pause(100);
				touch(android.view.MotionEvent.ACTION_UP, menu.getX() + menu.getWidth() * eighths / 8, y);
				return;
			}
		}
		throw new AssertionError("no " + field + " in the menu");
	}

	/** The text that the canvas sprite shows in its shape k ("" for none); on the game thread. */
	static String text(BasicSprite s, int k) throws Exception {
		java.lang.reflect.Field strings = LorlaTro.tools.CanvasManager.class.getDeclaredField("myStrings");
		strings.setAccessible(true);
		Object t = ((Object[]) strings.get(s.myCanvasManager))[s.myCanvasManager.myShapes[k][8]];
		return t == null ? "" : t.toString();
	}

	/** The live sprite of the group that matches, or null; on the game thread. */
	static BasicSprite pick(int group, java.util.function.Predicate<BasicSprite> which) {
		com.norrolio.runtime.BasicSpriteLinkIterator it = GameManager.groupsArray[group].linkIterator();
		while (it.hasNext()) {
			BasicSprite s = it.next();
			if (GameManager.isVisibleToLogic(s, false) && which.test(s))
				return s;
		}
		return null;
	}

	static BasicSprite find(int group, java.util.function.Predicate<BasicSprite> which) throws Exception {
		return onGame(() -> pick(group, which));
	}

	static int slot(BasicSprite s, int k) {
		return Variables.numProperty.get(Variables.propertyKey(s, k));
	}

	/** The first live sprite of a group, or null. */
	static BasicSprite first(int group) {
		com.norrolio.runtime.BasicSpriteLinkIterator it = GameManager.groupsArray[group].linkIterator();
		while (it.hasNext()) {
			BasicSprite s = it.next();
			if (GameManager.isVisibleToLogic(s, false))
				return s;
		}
		return null;
	}

	static int count(int group) {
		int n = 0;
		com.norrolio.runtime.BasicSpriteLinkIterator it = GameManager.groupsArray[group].linkIterator();
		while (it.hasNext())
			if (GameManager.isVisibleToLogic(it.next(), false))
				n++;
		return n;
	}
}
