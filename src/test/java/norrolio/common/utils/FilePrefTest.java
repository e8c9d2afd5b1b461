package norrolio.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Preferences kept in a file: what one FilePref commits, a later FilePref of the same name reads
 * (as the launch count and first-launch time are read on the next start).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FilePrefTest {

	private final Application mApp = RuntimeEnvironment.getApplication();

	@Test
	public void committedValuesAreReadByALaterInstance() {
		assertTrue(new FilePref(mApp, "installation").edit().putLong("first_run", 1L << 40).putInt("launches", 7)
				.putString("uuid", "u-1").putBoolean("mandatory", true).commit());

		FilePref later = new FilePref(mApp, "installation");
		assertEquals(1L << 40, later.getLong("first_run", -1));
		assertEquals(7, later.getInt("launches", 1));
		assertEquals("u-1", later.getString("uuid", null));
		assertTrue(later.getBoolean("mandatory", false));
		// the framework's preferences of the same name are another store
		assertEquals(-1, mApp.getSharedPreferences("installation", 0).getLong("first_run", -1));
	}

	@Test
	public void editsOfSeparateInstancesAddUpAndRemoveDeletes() {
		FilePref a = new FilePref(mApp, "state");
		FilePref b = new FilePref(mApp, "state");
		a.edit().putString("currentState", "INITIAL_POLL").commit();
		b.edit().putLong("openOfferwallTimestamp", 5).commit();

		FilePref c = new FilePref(mApp, "state");
		assertEquals("INITIAL_POLL", c.getString("currentState", null));
		assertEquals(5, c.getLong("openOfferwallTimestamp", 0));

		c.edit().remove("currentState").commit();
		assertNull(new FilePref(mApp, "state").getString("currentState", null));
		assertFalse(new FilePref(mApp, "state").contains("currentState"));
	}
}
