package norrolio.common.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

/**
 * Application logger, tagged with the package name. Verbose and debug lines are written only for
 * a debuggable build; warnings and errors always. Logging never throws.
 */
public final class Ln {

	private static String sTag = "Ln";
	private static boolean sDebugEnabled = false;

	private Ln() {
	}

	public static void init(Context aContext) {
		sTag = aContext.getPackageName();
		ApplicationInfo info = aContext.getApplicationInfo();
		sDebugEnabled = info != null && (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
	}

	public static boolean isDebugEnabled() {
		return sDebugEnabled;
	}

	public static void v(String aFormat, Object... aArgs) {
		if (sDebugEnabled) {
			Log.v(sTag, L.format(aFormat, aArgs));
		}
	}

	public static void d(String aFormat, Object... aArgs) {
		if (sDebugEnabled) {
			Log.d(sTag, L.format(aFormat, aArgs));
		}
	}

	public static void w(String aFormat, Object... aArgs) {
		Log.w(sTag, L.format(aFormat, aArgs));
	}

	public static void e(String aFormat, Object... aArgs) {
		Log.e(sTag, L.format(aFormat, aArgs));
	}

	public static void e(Throwable aError, String aFormat, Object... aArgs) {
		Log.e(sTag, L.format(aFormat, aArgs), aError);
	}
}
