package LorlaTro;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import LorlaTro.tools.Variables;
import com.norrolio.platform.Platform;
import platforms.Android.LorlaTro_2;
import platforms.base.ResourceManager;

/**
 * The data files in assets/data as the game reads them: levels.bin and data.bin through
 * Variables.loadArrays (GameApplication.onCreate), strings.bin through ResourceManager.loadStrings,
 * and every room built from levels.bin by its levelChangedToN on the game thread.
 */
@RunWith(RobolectricTestRunner.class)
public class GameDataTest {

	@Test
	public void dataAndStringsLoadAtStartup() {
		// GameApplication.onCreate has run Variables.loadArrays; strings load as gameStartInit loads them
		Platform.getFactory().getResourceManager().initialize();
		for (short[] room : Variables.__arraylevelsShort) {
			assertTrue(room.length >= 3);
		}
		// the render tables load only for this screen configuration
		assertArrayEquals(new int[] {800, 480}, Variables.__arraydataInt2D[131][0]);
		assertEquals(81, Variables.__arraydataInt2D[132].length);
		assertEquals(Variables.__arraydataInt2D[134].length, Variables.__arraydataShort2D[0].length);
		assertTrue(ResourceManager.Strings.length >= 511);
		assertEquals("Resume", ResourceManager.Strings[483]);
		// the exit and clear-state yes/no dialogs are told apart by their text
		assertNotEquals(ResourceManager.Strings[476], ResourceManager.Strings[510]);
	}

	@Test
	public void everyRoomBuildsFromLevelsFile() throws Exception {
		Robolectric.buildActivity(LorlaTro_2.class).setup();
		final Throwable[] failure = {null};
		final int[] built = {-1};
		final CountDownLatch done = new CountDownLatch(1);
		// runs once on the game thread, after the renderer and the asset tables are up
		AbstractCanvas.setGameStartedRunnable(new Runnable() {
			public void run() {
				try {
					for (int room = 0; room < 35; room++) {
						BasicCanvas.Canvas.levelChanged(room, 1);
						built[0] = room;
					}
				} catch (Throwable t) {
					failure[0] = t;
				}
				done.countDown();
			}
		});
		long deadline = System.currentTimeMillis() + 120000;
		while (!done.await(20, TimeUnit.MILLISECONDS) && System.currentTimeMillis() < deadline) {
			shadowOf(Looper.getMainLooper()).idle();
		}
		if (failure[0] != null) {
			throw new AssertionError("room " + (built[0] + 1) + " failed to build", failure[0]);
		}
		assertEquals(34, built[0]);
	}
}
