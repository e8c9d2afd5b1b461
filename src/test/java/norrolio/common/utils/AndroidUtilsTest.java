/*
 * Tests how AndroidUtils decides which store a package comes from, under Robolectric. The
 * installer name is set through the package manager, and the static origin mode is switched
 * between ByInstaller and a fixed store. Because the mode is static, each test instance saves it
 * when it is built and @After puts it back, so the other tests do not see a changed mode.
 */
package norrolio.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import norrolio.common.utils.AndroidUtils.OriginMode;
import norrolio.common.utils.AndroidUtils.PackageOrigin.Origin;

/**
 * Which store a package belongs to (the build's origin mode, else its installer) and the market
 * links converted for that store.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AndroidUtilsTest {

	private final Application mApp = RuntimeEnvironment.getApplication();
	/**
	 * Read when JUnit builds the instance for a test, before that test changes the mode.
	 */
	private final OriginMode mSavedMode = AndroidUtils.getOriginMode();

	@After
	public void restoreMode() {
		AndroidUtils.setOriginMode(mSavedMode);
	}

	private Origin originInstalledBy(String aInstaller) {
		// Sets the installer of the app's own package, then asks for the origin of that same
		// package.
		mApp.getPackageManager().setInstallerPackageName(mApp.getPackageName(), aInstaller);
		return AndroidUtils.getPackageOrigin(mApp, mApp.getPackageName()).getOrigin();
	}

	@Test
	public void originComesFromTheModeElseFromTheInstaller() {
		AndroidUtils.setOriginMode(OriginMode.ByInstaller);
		assertEquals(Origin.Google, originInstalledBy("com.android.vending"));
		assertEquals(Origin.Amazon, originInstalledBy("com.amazon.venezia"));
		// An installer that belongs to neither store gives Unknown.
		assertEquals(Origin.Unknown, originInstalledBy("org.example.installer"));

		AndroidUtils.setOriginMode(OriginMode.valueOf("Amazon"));
		// Under a fixed mode the installer is ignored: the Play installer still gives Amazon here,
		// and a null installer gives Google below.
		assertEquals(Origin.Amazon, originInstalledBy("com.android.vending"));
		AndroidUtils.setOriginMode(OriginMode.valueOf("Google"));
		assertEquals(Origin.Google, originInstalledBy(null));
	}

	@Test
	public void marketLinksPointAtTheStoreOfTheOrigin() {
		AndroidUtils.setOriginMode(OriginMode.Google);
		assertEquals("market://details?id=a.b", AndroidUtils.convertMarketUrl(mApp, "market://details?id=a.b"));
		// Under Google a market link stays as it is, unless the third argument is true, which
		// turns it into a Play Store web address.
		assertEquals("http://play.google.com/store/apps/details?id=a.b",
				AndroidUtils.convertMarketUrl(mApp, "market://details?id=a.b", true));

		AndroidUtils.setOriginMode(OriginMode.Amazon);
		// For Amazon, details?id= becomes p= and search?q= becomes s=, with the value kept.
		assertEquals("amzn://apps/android?p=a.b", AndroidUtils.convertMarketUrl(mApp, "market://details?id=a.b"));
		assertEquals("amzn://apps/android?s=puzzle", AndroidUtils.convertMarketUrl(mApp, "market://search?q=puzzle"));

		// A link that is not a market link passes through unchanged, and a null link gives null,
		// even with the web flag set.
		assertEquals("http://example.com/x", AndroidUtils.convertMarketUrl(mApp, "http://example.com/x"));
		assertNull(AndroidUtils.convertMarketUrl(mApp, null, true));
	}
}
