/*
 * Runs a game thread and the screen and input plumbing around it. run waits for the renderer, then
 * loops: while paused it saves persistent variables once and waits on myPauseMonitor; otherwise it
 * calls updateObjects, which turns scaled wall-clock time into logical steps of at most 100 ms,
 * updates every registered updatable, passes input and logic to the top BasicScreen, and paints to
 * the back buffer. Touch callbacks store a pending operation in fields that the next iteration
 * consumes. sizeChanged picks a screen configuration and publishes scale ratios and offsets
 * through static fields. The static readers decode length-prefixed arrays from a ByteBuffer, where
 * -1 reuses an already loaded array.
 */
package LorlaTro;

import LorlaTro.events.KeyPressEventHandler;
import LorlaTro.events.TimerEventHandler;
import LorlaTro.events.TouchEventHandler;
import LorlaTro.menus.BasicScreen;
import LorlaTro.tools.Actions;
import LorlaTro.tools.Configuration;
import LorlaTro.tools.Defines;
import LorlaTro.tools.IUpdatable;
import LorlaTro.tools.SuperMath;
import LorlaTro.tools.Variables;
import LorlaTro.tools.collision.AlignedBox;

import com.norrolio.platform.Platform;
import com.norrolio.render.Canvas;
import com.norrolio.render.Font;
import com.norrolio.render.Graphics;
import com.norrolio.render.Render;
import com.norrolio.runtime.BasicScreenVector;
import com.norrolio.runtime.GenericIterator;
import com.norrolio.runtime.IUpdatableVector;
import com.norrolio.support.MemorySupport;
import com.norrolio.support.MutableString;

import java.io.IOException;
import java.nio.ByteBuffer;

import platforms.base.ResourceManager;

/**
 * Subclasses supply the hooks: gameStarting, initMenusCommonComponents, paintOnBuffer,
 * afterLogicRun and the two pause callbacks.
 */
public abstract class AbstractCanvas implements Runnable {

	/**
	 * Loaded lazily by sizeChanged from Variables.__arraydataInt2D[131]; in each row, entry 0 is a
	 * width and entry 1 is a height.
	 */
	private static int[][] ScreenConfigurations = null;
	public static int[] ScreenConfig = null;
	/**
	 * Entries 0 and 1 of the chosen ScreenConfig; they stay -1 until the first sizeChanged.
	 */
	public static int InternalWidth = -1;
	public static int InternalHeight = -1;
	public static int ScreenWidth = -1;
	public static int ScreenHeight = -1;
	/**
	 * Sized by sizeChanged to the internal size times 2880, the same factor used for the drawing
	 * scale ratios.
	 */
	public static final AlignedBox ScreenBox = new AlignedBox(0, 0, 0, 0);

	/**
	 * The physical screen size in internal-resolution units, after the aspect-preserving scale
	 * chosen in sizeChanged.
	 */
	public static int VirtualScreenWidth = -1;
	public static int VirtualScreenHeight = -1;
	public static int DPI = -1;

	////////////////////Shared game variables////////////////////////
	public static int myScore;
	public static int myLives;
	/**
	 * Volatile because it is read by the game thread. While it is true, each loop pass sleeps 5
	 * ms, and run drops the thread to minimum priority if the flag is set at startup.
	 */
	public static volatile boolean SlowDownEngine = false;
	/**
	 * Makes sure the normal thread priority is restored only once, on the first pass after
	 * SlowDownEngine turns false.
	 */
	private static boolean mySlowDoneEngineFinished = false;
	////////////////////Shared game variables////////////////////////

	protected static final Object myExitMonitor = new Object();

	private long myLastPaintSystemRequest;

	/**
	 * Reads a short length. A length of -1 is followed by a short index, and the call returns that
	 * same instance from previousLoadedArrays. Any other length is followed by that many ints,
	 * read in the buffer's byte order. For example, 0003 followed by three ints yields a new
	 * int[3], and 0000 yields an empty array. Nested readers pass null for the table, so inner
	 * arrays must always be stored inline.
	 */
	public final static int[] getNextIntArray(ByteBuffer is, int[][] previousLoadedArrays) throws IOException {
		final short l = is.getShort();
		int[] iarr;
		if (l == -1) {
			//this array was preloaded we read the index of this array.
			final short index = is.getShort();
			//get the preloaded array.
			iarr = previousLoadedArrays[index];
		} else {
			iarr = new int[l];
			for (int i = 0; i < l; i++) {
				iarr[i] = is.getInt();
			}
		}
		return iarr;
	}

	/**
	 * Same encoding as getNextIntArray, with short elements instead of int.
	 */
	public final static short[] getNextShortArray(ByteBuffer is, short[][] previousLoadedArrays) throws IOException {
		final short l = is.getShort();
		short[] iarr;
		if (l == -1) {
			//this array was preloaded we read the index of this array.
			final short index = is.getShort();
			//get the preloaded array.
			iarr = previousLoadedArrays[index];
		} else {
			iarr = new short[l];
			for (int i = 0; i < l; i++) {
				iarr[i] = is.getShort();
			}
		}
		return iarr;
	}

	/**
	 * Reads an outer length or a -1 back-reference. Each row is read by getNextShortArray with a
	 * null table, so rows cannot be back-references.
	 */
	public final static short[][] getNextShort2DArray(ByteBuffer is, short[][][] previousLoadedArrays) throws IOException {
		final short l = is.getShort();
		short[][] dataArray;
		if (l == -1) {
			final short index = is.getShort();
			dataArray = previousLoadedArrays[index];
		} else {
			dataArray = new short[l][];
			for (int i = 0; i < l; i++) {
				dataArray[i] = getNextShortArray(is, null);
			}
		}
		return dataArray;
	}

	/**
	 * Same pattern one level deeper: each element is a 2D array read inline.
	 */
	public final static short[][][] getNextShort3DArray(ByteBuffer is, short[][][][] previousLoadedArrays) throws IOException {
		final short l = is.getShort();
		short[][][] dataArray;
		if (l == -1) {
			final short index = is.getShort();
			dataArray = previousLoadedArrays[index];
		} else {
			dataArray = new short[l][][];
			for (int i = 0; i < l; i++) {
				dataArray[i] = getNextShort2DArray(is, null);
			}
		}
		return dataArray;
	}

	/**
	 * Int counterpart of getNextShort2DArray; rows are read inline.
	 */
	public final static int[][] getNextInt2DArray(ByteBuffer is, int[][][] previousLoadedArrays) throws IOException {
		final short l = is.getShort();
		int[][] dataArray;
		if (l == -1) {
			final short index = is.getShort();
			dataArray = previousLoadedArrays[index];
		} else {
			dataArray = new int[l][];
			for (int i = 0; i < l; i++) {
				dataArray[i] = getNextIntArray(is, null);
			}
		}
		return dataArray;
	}

	/**
	 * Int counterpart of getNextShort3DArray.
	 */
	public final static int[][][] getNextInt3DArray(ByteBuffer is, int[][][][] previousLoadedArrays) throws IOException {
		final short l = is.getShort();
		int[][][] dataArray;
		if (l == -1) {
			final short index = is.getShort();
			dataArray = previousLoadedArrays[index];
		} else {
			dataArray = new int[l][][];
			for (int i = 0; i < l; i++) {
				dataArray[i] = getNextInt2DArray(is, null);
			}
		}
		return dataArray;
	}

	/**
	 * The runnable runs once on the game thread at the start of the next loop pass and is then
	 * cleared.
	 */
	public static void setGameStartedRunnable(Runnable _r) {
		myGameStartedRunnable = _r;
	}
	private static Runnable myGameStartedRunnable = null;

	long frameStartTime = System.nanoTime();
	/**
	 * Held for the whole of updateObjects, and waited on for up to 500 ms while paused with the
	 * renderer not ready. Calling notify on it therefore wakes the paused loop early.
	 */
	protected Object myPauseMonitor = new Object();
	/**
	 * Ensures savePersistentVariables runs once per pause. It is reset once the game is unpaused
	 * with a ready renderer.
	 */
	private boolean myPerformedPauseActions = false;

	public static final int getUnprecisedScore() {
		return Defines.unPrecise(myScore);
	}

	/**
	 * getCustomKeyStates ORs these two fields. clearKeyPresses zeros both, while clearNewKeys
	 * zeros only myNewKeys, after each logical step.
	 */
	private int myKeysStates = 0;
	private int myNewKeys = 0;

	private void clearNewKeys() {
		if (myNewKeys != 0) {
			//clear keys
			myNewKeys = 0;
		}
	}
	/**
	 * Holds the stubbed off screen buffer image. This Graphics holds a stubbed
	 * off screen image, and is operated upon repeatedly during the main game
	 * loop.
	 */
	protected Graphics myBackBuffer = null;
	private boolean myFirstTimePaint = true;
	/**
	 * Set by sizeChanged; while it is true, updateObjects clears the canvas before painting.
	 */
	protected boolean myIsGainVisibility = true;

	/**
	 * Get the current state of the keys as a bit mapped integer, combining the
	 * held keys with the newly pressed ones.
	 *
	 * @return Returns the state of each key as a bit mapped int
	 */
	public final int getCustomKeyStates() {
		return myKeysStates | myNewKeys;
	}

	private Thread myGameThread = null;
	/**
	 * Sum of the dt of every logical step run.
	 */
	public int myTotalTimeElapsed = 0;
	/**
	 * Together with the two fields below, this collects stats over batches of about 11 updates.
	 * They produce the average that is used to clamp outlier deltas.
	 */
	private int myTotalTimeInCycle;
	private int myNumOfUpdatesInCycle;
	private int myLongestUpdateInCycle = 0;
	/**
	 * Starts large, so the 4x outlier clamp in updateObjects cannot trigger before the first real
	 * average is computed.
	 */
	private int myAverageUpdateTimeInCycle = 2147483;
	/**
	 * The first two steps run with dt 0, and game painting is skipped until this reaches 2.
	 */
	protected int myLogicalIterationsInLevel = 0;
	/**
	 * Wall-clock base for the next delta. returnFromPause resets it so paused time is not turned
	 * into logic time.
	 */
	protected long myLastUpdateTime;
	/**
	 * Scaled time left below the minimum step, added into the next updateObjects.
	 */
	protected int myLogicalTimeFromLastIteration = 0;

	protected abstract void afterLogicRun();

	private boolean myStopLogic;

	/**
	 * Minimum scaled time, in ms, before a step runs unless the step is forced.
	 */
	protected int myMinimalLogicalIterationUnit = 16;

	/**
	 * When this is false, the pause branch draws the unsupported-orientation message and
	 * sizeChanged zeros the drawing offsets. A change in its value calls gameEnteringPause or
	 * gameReturningFromPause.
	 */
	private boolean myIsOrientationSupported = true;
	private long myGestureStartTime = -1;
	private int myPointerPressedX = -1;
	private int myPointerPressedY = -1;
	private int myGestureStartX = -1;
	private int myGestureStartY = -1;
	private int myGesture = -1;
	private int myCurrentTouchOperation = -1;
	/**
	 * Values of myCurrentTouchOperation; -1 means no pending touch.
	 */
	private final int CONST_TOUCH_PRESS = 1;
	private final int CONST_TOUCH_RELEASE = 2;
	private int CONST_GESTURE_SENSITIVITY = 2;
	private final int CONST_GESTURE_TIMEOUT = 500;
	private final int SOFTKEY_LEFT = 13;
	private final int SOFTKEY_RIGHT = 14;

	private boolean myPointerReleased = true;

	/**
	 * True when a screen is on top and it either takes exclusive input or claims this point.
	 */
	private boolean isScreenHandlesTouchEvents(int _x, int _y, boolean _isRelease) {
		return myCurrentScreen != null && (myCurrentScreen.isExclusiveKeyHandling() || myCurrentScreen.isHandlePointerEvent(_x, _y, _isRelease));
	}
	/**
	 * Delivers the pending touch to the top screen once, then the key states, then doLogic.
	 * Returns true when the screen blocks or the game is paused, even with no screen; callers use
	 * this to drop the remaining logic time.
	 */
	private final boolean handleScreensAndTextBubble(long _deltaTime) {
		boolean logicSuspended = false;
		if (myCurrentScreen != null) {
			if (myCurrentTouchOperation != -1) {
				//handle the event only if there is a screen and this is a new event
				myCurrentScreen.handlePointerEvent(myPointerPressedX, myPointerPressedY, myCurrentTouchOperation == CONST_TOUCH_RELEASE);
				//clear the touch event    
				myCurrentTouchOperation = -1;
			}
			myCurrentScreen.handleKeyPress(getCustomKeyStates());
			myCurrentScreen.doLogic(_deltaTime);
			// New presses are consumed here, so they never reach the game objects.
			if (myCurrentScreen.isExclusiveKeyHandling()) {
				//if exclusive handling of keyboard states is turned on
				//we make sure the custom key states will not be read again
				clearNewKeys();
			}
			if (myCurrentScreen.isBlocking()) {
				logicSuspended = true;
			}
		}
		return myIsPaused ? true : logicSuspended;
	}

	/**
	 * pushScreen and clearScreens call this, so a new screen starts with no pending keys, gesture
	 * or touch.
	 */
	public final void clearKeyPresses() {
		myKeysStates = 0;
		myNewKeys = 0;
		myGesture = -1;
		myCurrentTouchOperation = -1;
	}

	/**
	 * Runs one logical iteration unless the game is paused, and yields the
	 * thread once the accumulated frame time exceeds 100 ms.
	 */
	private long performLogicalIteration(long logicalDeltaTime) {
		boolean logicHappened = false;
		synchronized (myPauseMonitor) {
			if (!myIsPaused) {    // Check Pause State
				logicHappened = updateObjects();
			}
		}

		if (logicalDeltaTime > 100) {
			Thread.yield();
			logicalDeltaTime = 0;
		}
		return logicalDeltaTime;
	}
	public boolean myIsPaused;
	protected Canvas myCanvas;
	/**
	 * Each updatable is updated once per logical step, in iteration order.
	 */
	protected IUpdatableVector myUpdatables;
	/**
	 * Stack of screens; myCurrentScreen normally holds its top, or null.
	 */
	private BasicScreenVector myBasicScreens;
	private BasicScreen myCurrentScreen;
	/**
	 * When paused with myExitingGame set, run flips both flags. The next unpaused pass with a
	 * ready renderer then unfreezes actions and restarts level action 1 instead of running logic.
	 */
	public boolean myExitingGame = false;
	public boolean myExitedGame = false;

	/**
	 * Creates a new canvas manager bound to the given canvas.
	 */
	protected AbstractCanvas(Canvas _canvas) {
		myCanvas = _canvas;
		myUpdatables = new IUpdatableVector();
		myBasicScreens = new BasicScreenVector();
		myCurrentScreen = null;
		myIsPaused = false;
	}

	/**
	 * Fills the canvas black, draws string resource 509 with the menu font over the full canvas,
	 * flushes, and then restores the previous color.
	 */
	private void drawOrientationUnsupportedMessage() {
		Graphics g = myBackBuffer;
		int c = g.getColor();
		g.setColor(0x000000);
		g.fillRect(0, 0, myCanvas.getWidth(), myCanvas.getHeight());

		// The pooled MutableString must be returned with recycle after drawing.
		MutableString buf = MemorySupport.Strings.get().append(ResourceManager.Strings[509]);

		final Font f = Render.getFactory().getFontManager().getFont(Font.MENU_FONT_ID);
		f.draw(myBackBuffer, buf, 0, 0, myCanvas.getWidth(), myCanvas.getHeight(), 1, true, true, -1);

		MemorySupport.Strings.recycle(buf);

		myCanvas.flushGraphics();

		g.setColor(c);
	}

	protected abstract void gameStarting();

	protected abstract void initMenusCommonComponents();

	/**
	 * This method can be implemented to paint the on the back buffer before the
	 * BasicScreen has been draw upon it.
	 */
	public abstract void paintOnBuffer(Graphics g);

	/**
	 * Records the point as a press. If a screen claims the point, only the gesture start time is
	 * stamped; otherwise the point is forwarded to TouchEventHandler with type 2.
	 */
	public final void pointerDragged(int x, int y, int id) {
		myPointerPressedX = x;
		myPointerPressedY = y;
		myCurrentTouchOperation = CONST_TOUCH_PRESS;
		if (isScreenHandlesTouchEvents(x, y, false)) {
			myGestureStartTime = System.currentTimeMillis();
		} else {
			TouchEventHandler.getInstance().pushTouchEvent(x, y, 2, id);
		}
	}

	/**
	 * The press is always forwarded with type 1 and is also kept for the top screen on the next
	 * iteration.
	 */
	public final void pointerPressed(int x, int y, int id) {
		myPointerPressedX = x;
		myPointerPressedY = y;
		myCurrentTouchOperation = CONST_TOUCH_PRESS;
		TouchEventHandler.getInstance().pushTouchEvent(x, y, 1, id);
	}

	/**
	 * The release is forwarded with type 4 and kept for the top screen as a release.
	 */
	public final void pointerReleased(int x, int y, int id) {
		myPointerPressedX = x;
		myPointerPressedY = y;
		myCurrentTouchOperation = CONST_TOUCH_RELEASE;
		TouchEventHandler.getInstance().pushTouchEvent(x, y, 4, id);
	}

	/**
	 * Pop the last BasicScreen off of a stack.
	 */
	public final void popScreen() {
		if (!myBasicScreens.isEmpty()) {
			myBasicScreens.pop();
			if (myBasicScreens.getSize() > 0) {
				myCurrentScreen = myBasicScreens.back();
			} else {
				myCurrentScreen = null;
			}
			if (KeyPressEventHandler.getInstance() != null) {
				KeyPressEventHandler.getInstance().clearState();
			}
		}
	}

	/**
	 * Push a BasicScreen that should be drawn over current game screen.
	 */
	public final void pushScreen(BasicScreen _basicScreen) {
		if (_basicScreen != null) {
			myBasicScreens.push(_basicScreen);
		}
		myCurrentScreen = _basicScreen;

		clearKeyPresses();
	}

	public final void returnFromPause() {
		myLastUpdateTime = System.currentTimeMillis();
	}

	/**
	 * The game loop; the finally block tells the platform the thread exited even when an exception
	 * escapes.
	 */
	public final void run() {
		try {
			if (SlowDownEngine) {
				Thread.currentThread().setPriority(Thread.MIN_PRIORITY);
			}

			myLastUpdateTime = System.currentTimeMillis();
			long now = System.currentTimeMillis();
			// Starting at 1000 makes the first logic pass yield (see performLogicalIteration).
			long frameTimeStart = 1000;
			final int SLEEP_TIME = 5;
			final long PAUSE_WAIT_TIME = 500;

			// The clear and flush below need a ready renderer.
			waitForCanvas();

			myCanvas.clearScreen();
			myCanvas.flushGraphics();

			gameStarting();
			Actions.setLevelAction(1);

			// Graphics events are handled on every pass, whether paused or not.
			while (!myStopLogic) {
				if (SlowDownEngine) {
					try {
						Thread.sleep(SLEEP_TIME);
					} catch (InterruptedException ex) {
					}
				} else if (!mySlowDoneEngineFinished) {
					Thread.currentThread().setPriority(Thread.NORM_PRIORITY);
					mySlowDoneEngineFinished = true;
				}
				// Adds the wall time since the previous pass to the yield accumulator.
				frameTimeStart += System.currentTimeMillis() - now;
				now = System.currentTimeMillis();

				myCanvas.handleGraphicsEvents();
				if (myGameStartedRunnable != null) {
					myGameStartedRunnable.run();
					myGameStartedRunnable = null;
				}
				if (myIsPaused) {

					//if the game is exiting, mark it as exited
					if (myExitingGame == true) {
						//notify and clear flag
						synchronized (myExitMonitor) {
							myExitingGame = false;
							myExitedGame = true;
						}
					}

					if (!myIsOrientationSupported && myCanvas.isRendererReady()) {
						drawOrientationUnsupportedMessage();
					}

					if (!myPerformedPauseActions) {
						Variables.savePersistentVariables();
						myPerformedPauseActions = true;
					}

					// Waits up to 500 ms or until notified. An interruption is ignored and the
					// loop simply checks its state again.
					if (!myCanvas.isRendererReady()) {
						//the renderer is not ready, wait for it to become usable
						synchronized (myPauseMonitor) {
							try {
								myPauseMonitor.wait(PAUSE_WAIT_TIME);
							} catch (InterruptedException ex) {
								//incase of an interruption we should be prepared to resume from
								//were we were since we migt be waken up by another monitor.
							}
						}

					}
				} else {//not paused
					// If the renderer is not ready, nothing runs on this pass and the loop spins
					// again.
					if (myCanvas.isRendererReady()) {

						myPerformedPauseActions = false;

						if (myExitedGame) {
							synchronized (myExitMonitor) {
								Actions.freezeAll(false);
								Actions.setLevelAction(1);
								myExitedGame = false;
							}
						} else {
							frameTimeStart = performLogicalIteration(frameTimeStart);
						}
					}
				}
			}//end main game loop!
		} finally {
			Platform.getFactory().getGame().onGameThreadExited();
		}
	}

	/**
	 * Polls every 100 ms and handles graphics events between polls so the renderer can become
	 * ready.
	 */
	private void waitForCanvas() {
		while (!myCanvas.isRendererReady()) {
			myCanvas.handleGraphicsEvents();
			try {
				Thread.sleep(100L);
			} catch (InterruptedException e) {
			}
		}
	}

	final public void setCanvas(Canvas _v) {
		myCanvas = _v;
	}

	public abstract void gameEnteringPause();
	public abstract void gameReturningFromPause();

	public final void clearScreens() {
		myBasicScreens.clear();
		myCurrentScreen = null;
		clearKeyPresses();
	}

	/**
	 * Picks a configuration by dif, the smaller of the width and height slack. It keeps the
	 * smallest non-negative dif, which is the tightest fit on both axes; if nothing fits, it keeps
	 * the largest dif, which overflows least. Ties keep the first row. For an 800x480 screen with
	 * rows 480x320 and 800x480, the difs are 160 and 0, so 800x480 wins. For 400x240, the difs are
	 * -80 and -400, so none fits and 480x320 is kept.
	 */
	public void sizeChanged(int _w, int _h) {
		myLastPaintSystemRequest = System.currentTimeMillis();
		myIsGainVisibility = true;
		boolean prevIsOrientationSupported = myIsOrientationSupported;
		ScreenWidth = _w;
		ScreenHeight = _h;
		if (ScreenConfigurations == null) {
			ScreenConfigurations = Variables.__arraydataInt2D[131];
		}

		int min = Integer.MAX_VALUE;
		int index = -1;
		int absmin = Integer.MIN_VALUE;
		int absindex = -1;

		for (int i = 0; i < ScreenConfigurations.length; i++) {
			final int[] configList = ScreenConfigurations[i];
			final int dif = (int) SuperMath.min(_w - configList[0], _h - configList[1]);
			if (dif > absmin) {
				absmin = dif;
				absindex = i;
			}//end if

			if (dif >= 0 && dif < min) {
				min = dif;
				index = i;
			}//end if            
		}//end for

		if (index == -1) {
			//we have run out of optional configurations
			ScreenConfig = ScreenConfigurations[absindex];
		} else {
			ScreenConfig = ScreenConfigurations[index];
			myIsOrientationSupported = _w >= ScreenConfig[0] && _h >= ScreenConfig[1];
		}

		InternalWidth = ScreenConfig[0];
		InternalHeight = ScreenConfig[1];

		//update the virtual view port coordinates.
		ScreenBox.Size.Width = InternalWidth * 2880;
		ScreenBox.Size.Height = InternalHeight * 2880;
		Defines.updateLogicalToInternalRatios();

		// Called after InternalWidth, InternalHeight and the logical ratios are updated, so assets
		// and menus see the new internal size.
		Render.getFactory().selectAssetSet();
		initMenusCommonComponents();

		if (!myIsOrientationSupported) {
			BasicCanvas.ScreenDrawingOffsetX = 0;
			BasicCanvas.ScreenDrawingOffsetY = 0;
		}

		if (prevIsOrientationSupported != myIsOrientationSupported) {
			if (myIsOrientationSupported) {
				gameReturningFromPause();
			} else {
				gameEnteringPause();
			}
		}

		// Screen-to-internal scale in 2880 fixed-point. For an 800x480 screen with a 480x320
		// configuration: X = 800*2880/480 = 4800 and Y = 480*2880/320 = 4320.
		BasicCanvas.ScreenDrawingScaleRatioX = ScreenWidth * 2880 / InternalWidth;
		BasicCanvas.ScreenDrawingScaleRatioY = ScreenHeight * 2880 / InternalHeight;

		// If the two ratios differ, both are set to the smaller one to keep the aspect ratio. With
		// 4800 and 4320, 4800*2880/4320 = 3200, which differs from 2880, so X becomes 4320.
		if (SuperMath.abs((2880 - BasicCanvas.ScreenDrawingScaleRatioX * 2880 / BasicCanvas.ScreenDrawingScaleRatioY)) > 0) {
			if (BasicCanvas.ScreenDrawingScaleRatioX <= BasicCanvas.ScreenDrawingScaleRatioY) {
				BasicCanvas.ScreenDrawingScaleRatioY = BasicCanvas.ScreenDrawingScaleRatioX * 2880 / 2880;
			} else {
				BasicCanvas.ScreenDrawingScaleRatioX = BasicCanvas.ScreenDrawingScaleRatioY * 2880 / 2880;
			}//end else
		}//end if

		BasicCanvas.ScreenDrawingWidth = Defines.unPrecise(InternalWidth * BasicCanvas.ScreenDrawingScaleRatioX);
		BasicCanvas.ScreenDrawingHeight = Defines.unPrecise(InternalHeight * BasicCanvas.ScreenDrawingScaleRatioY);

		// Continuing the example: 800*2880/4320 = 533 and 480*2880/4320 = 320.
		VirtualScreenWidth = ScreenWidth * 2880 / BasicCanvas.ScreenDrawingScaleRatioX;
		VirtualScreenHeight = ScreenHeight * 2880 / BasicCanvas.ScreenDrawingScaleRatioY;

		//center the internal screen inside the virtual screen
		BasicCanvas.ScreenDrawingOffsetX = (VirtualScreenWidth - InternalWidth) / 2;
		BasicCanvas.ScreenDrawingOffsetY = (VirtualScreenHeight - InternalHeight + 1) / 2;

		Configuration.setLastScreenWidth(VirtualScreenWidth);
		Configuration.setLastScreenHeight(VirtualScreenHeight);
		// A failure to store is ignored; the new sizes still apply in memory.
		try {
			Configuration.storeConfiguration();
		} catch (Exception ex) {
		}
		myCanvas.onSizeChanged();

		// initialize the view port
		myCanvas.setViewPort(0, 0, InternalWidth, InternalHeight);
	}

	/**
	 * Only one thread is ever created; later calls return the existing one.
	 */
	final public Thread start() {
		if (myGameThread == null) {
			myGameThread = new Thread(this, "GameThread");
			myStopLogic = false;
			myGameThread.start();
		}
		return myGameThread;
	}

	/**
	 * Update all the objects that appear in the game.
	 */
	protected boolean updateObjects() {

		long currentTime = System.currentTimeMillis();
		long realDeltaTime = currentTime - myLastUpdateTime;
		boolean logicHappened = false;
		long newDt = (Configuration.getSpeed() * realDeltaTime) / 5;

		newDt += myLogicalTimeFromLastIteration;
		myLogicalTimeFromLastIteration = 0;
		boolean forceIterationOnInputEvent = false;

		if (newDt >= myMinimalLogicalIterationUnit) {

			// A blocking screen or a pause drops the time, but one zero-length step is still
			// forced.
			if (handleScreensAndTextBubble(newDt)) {
				forceIterationOnInputEvent = true;
				newDt = 0;
			}

			if (newDt != 0L) {
				myNumOfUpdatesInCycle++;
			}

			myTotalTimeInCycle += (int) newDt;
			if (newDt > myLongestUpdateInCycle) {
				myLongestUpdateInCycle = (int) newDt;
			}

			// Outlier clamp: with an average of 16, a 100 ms delta is replaced by 16.
			if (newDt > myAverageUpdateTimeInCycle * 4) {
				newDt = myAverageUpdateTimeInCycle;
			}

			// The average excludes the longest update: (total - longest) / (count - 1).
			if (myNumOfUpdatesInCycle > 10) {
				myAverageUpdateTimeInCycle = (myTotalTimeInCycle - myLongestUpdateInCycle) / (myNumOfUpdatesInCycle - 1);

				myTotalTimeInCycle = 0;
				myNumOfUpdatesInCycle = 0;
				myLongestUpdateInCycle = 0;
			}

			long dt = 0;
			//remaining time to iterate
			long timeRemain = 0;

			if (newDt < 100) {
				dt = newDt;
			} else {
				dt = 100;
			}

			// The step is cut so it does not pass the next guaranteed timer time. The shortened
			// step is then forced to run even if it is below the minimum.
			long timeDiff = TimerEventHandler.getInstance().getNextGuarenteedTime();

			// do not step past the next guaranteed timer time
			if (dt >= timeDiff) {
				forceIterationOnInputEvent = true;
				dt = timeDiff;
			}

			timeRemain = newDt - dt;

			long tCrit = System.currentTimeMillis();

			// Uses the time taken before the loop, so time spent updating counts toward the next
			// call.
			myLastUpdateTime = currentTime;

			// Splits newDt into steps of at most 100. For example, 250 ms with no timer limit runs
			// steps of 100, 100 and 50, and then dt reaches 0. The first two steps of a level
			// always run, with dt 0.
			while (dt > 0 || myLogicalIterationsInLevel < 2 || forceIterationOnInputEvent) {

				if (myLogicalIterationsInLevel < 2) {
					dt = 0;
				} else if (dt < myMinimalLogicalIterationUnit && (forceIterationOnInputEvent == false)) {
					// keep the leftover time for the next iteration
					myLogicalTimeFromLastIteration = (int) (dt);
					break;
				}
				forceIterationOnInputEvent = false;

				myLogicalIterationsInLevel++;

				myTotalTimeElapsed += (int) dt;

				//update the game objects                     

				int updateables = myUpdatables.getSize();

				GenericIterator<IUpdatable> itrUp = myUpdatables.iterator();
				while (itrUp.hasNext()) {
					IUpdatable currentUpdatable = itrUp.next();
					currentUpdatable.update(dt);
				}
				// A pause requested during these updates stays set: GameManager.update dispatches it
				// in the next iteration.

				afterLogicRun();
				// Screens get the remaining time after each step; if a screen blocks or the game
				// is paused, the rest is dropped.
				if (handleScreensAndTextBubble(timeRemain)) {
					timeRemain = 0;
				}

				if (timeRemain < 100) {
					dt = timeRemain;
				} else {
					dt = 100;
				}
				long timeDiff1 = TimerEventHandler.getInstance().getNextGuarenteedTime();
				// do not step past the next guaranteed timer time
				if (dt >= timeDiff1) {
					dt = timeDiff1;
					forceIterationOnInputEvent = true;
				}

				timeRemain -= dt;

				// Input is cleared after each step, so a new press affects only one step.
				clearNewKeys();
				myCurrentTouchOperation = -1;

				// Every 150 ms of wall time spent inside this loop, the thread sleeps 1 ms so
				// other threads can run.
				if (System.currentTimeMillis() - tCrit > 150) {
					try {
						Thread.sleep(1);
					} catch (InterruptedException ex) {
					}


					tCrit = System.currentTimeMillis();
				}
			}

			if (myIsGainVisibility) {
				//clear the whole canvas when visibility was regained
				myCanvas.clearScreen();
			}

			// Game objects are painted only after the two warm-up steps; the top screen is then
			// drawn over them.
			if (myLogicalIterationsInLevel >= 2) {
				//we will now paint the game objects on our off screen image
				paintOnBuffer(myBackBuffer);
			}

			if (myCurrentScreen != null) {
				myCurrentScreen.paint(myBackBuffer);
			}

			myCanvas.flushGraphics();
			// True whenever the minimum step threshold was reached, even if the steps were
			// zero-length.
			logicHappened = true;
		}

		return logicHappened;
	}

	public final BasicScreen getBasicScreen() {
		return myCurrentScreen;
	}

}
