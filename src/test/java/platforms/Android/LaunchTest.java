package platforms.Android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import LorlaTro.BasicCanvas;

/**
 * Starts the game as Android does: the manifest's Application, then the launcher Activity, whose game thread runs
 * while the main looper is idled. The README's start command runs this test with -Dlaunch.seconds=N, which keeps the
 * game running for N seconds and prints what it logs; without it the test stops once the main menu (room 2) is up.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	@Test
	public void startGoesFromLoadingToMainMenu() throws Exception {
		String seconds = System.getProperty("launch.seconds");
		if (seconds != null) {
			ShadowLog.stream = System.out;
		}
		final Throwable[] gameThreadError = new Throwable[1];
		Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
			gameThreadError[0] = error;
			error.printStackTrace();
		});

		Robolectric.buildActivity(LorlaTro_2.class).setup();
		long end = System.currentTimeMillis() + 1000L * (seconds != null ? Integer.parseInt(seconds) : 120);
		int room = -1;
		while (System.currentTimeMillis() < end && gameThreadError[0] == null
				&& (seconds != null || !inMainMenu())) {
			shadowOf(Looper.getMainLooper()).idle();
			if (BasicCanvas.getInstance() != null && BasicCanvas.getInstance().myCurrentLevel != room) {
				room = BasicCanvas.getInstance().myCurrentLevel;
				System.out.println("room " + room);
			}
			Thread.sleep(10);
		}
		shadowOf(Looper.getMainLooper()).idle();

		assertNull(gameThreadError[0]);
		assertEquals(2, BasicCanvas.getInstance().myCurrentLevel);
		Dialog loading = ShadowDialog.getLatestDialog();
		assertFalse(loading.isShowing());
	}

	private static boolean inMainMenu() {
		return BasicCanvas.getInstance() != null && BasicCanvas.getInstance().myCurrentLevel == 2;
	}
}
