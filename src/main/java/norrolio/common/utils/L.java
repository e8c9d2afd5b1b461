package norrolio.common.utils;

import android.util.Log;

import java.util.Locale;

/**
 * Debug logger that is off until enable(tag) is called. Callers test isEnabled() before building
 * costly messages. Logging never throws: a bad format prints the format and its arguments.
 */
public final class L {

	private static volatile String sTag = null;

	private L() {
	}

	public static boolean isEnabled() {
		return sTag != null;
	}

	public static void enable(String aTag) {
		sTag = aTag;
	}

	public static void d(String aFormat, Object... aArgs) {
		String tag = sTag;
		if (tag != null) {
			Log.d(tag, format(aFormat, aArgs));
		}
	}

	public static void e(String aFormat, Object... aArgs) {
		String tag = sTag;
		if (tag != null) {
			Log.e(tag, format(aFormat, aArgs));
		}
	}

	public static void e(Throwable aError, String aFormat, Object... aArgs) {
		String tag = sTag;
		if (tag != null) {
			Log.e(tag, format(aFormat, aArgs), aError);
		}
	}

	static String format(String aFormat, Object... aArgs) {
		if (aArgs == null || aArgs.length == 0) {
			return String.valueOf(aFormat);
		}
		try {
			return String.format(Locale.US, aFormat, aArgs);
		} catch (RuntimeException e) {
			StringBuilder sb = new StringBuilder(String.valueOf(aFormat));
			for (Object arg : aArgs) {
				sb.append(' ').append(arg);
			}
			return sb.toString();
		}
	}
}
