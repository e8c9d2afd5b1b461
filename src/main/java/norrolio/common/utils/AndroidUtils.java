package norrolio.common.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.webkit.WebView;

import java.util.Locale;

/**
 * Android helpers of the game's client library: the store the package comes from, market links,
 * version, resources and connectivity.
 */
public final class AndroidUtils {

	/**
	 * How the store of the package is decided, as compiled into the build (string resource
	 * "PackageOriginMode"): fixed to Google or Amazon, or ByInstaller from the package that
	 * installed the game.
	 */
	public enum OriginMode {
		Google, Amazon, ByInstaller
	}

	public enum ConnectionType {
		None, Wifi, Mobile, Other
	}

	/**
	 * The store a package belongs to.
	 */
	public static class PackageOrigin {

		public enum Origin {
			Google, Amazon, Unknown
		}

		private final Origin mOrigin;

		public PackageOrigin(Origin aOrigin) {
			mOrigin = aOrigin;
		}

		public Origin getOrigin() {
			return mOrigin;
		}
	}

	static final String GOOGLE_INSTALLER = "com.android.vending";
	static final String AMAZON_INSTALLER = "com.amazon.venezia";

	private static final String MARKET_DETAILS = "market://details?id=";
	private static final String MARKET_SEARCH = "market://search?q=";

	private static volatile OriginMode sOriginMode = OriginMode.ByInstaller;

	private AndroidUtils() {
	}

	public static String usFormat(String aFormat, Object... aArgs) {
		return String.format(Locale.US, aFormat, aArgs);
	}

	/** Set at start from the settings; getPackageOrigin decides by it. */
	public static void setOriginMode(OriginMode aMode) {
		sOriginMode = aMode;
	}

	public static OriginMode getOriginMode() {
		return sOriginMode;
	}

	/**
	 * The store of the package: the one the build is fixed to, or with ByInstaller the one whose
	 * installer installed it (Play Store: Google, Amazon Appstore: Amazon, anything else: Unknown).
	 */
	public static PackageOrigin getPackageOrigin(Context aContext, String aPackageName) {
		switch (sOriginMode) {
			case Google:
				return new PackageOrigin(PackageOrigin.Origin.Google);
			case Amazon:
				return new PackageOrigin(PackageOrigin.Origin.Amazon);
			default:
				String installer = null;
				try {
					installer = aContext.getPackageManager().getInstallerPackageName(aPackageName);
				} catch (IllegalArgumentException e) {
					// not installed
				}
				if (GOOGLE_INSTALLER.equals(installer)) {
					return new PackageOrigin(PackageOrigin.Origin.Google);
				} else if (AMAZON_INSTALLER.equals(installer)) {
					return new PackageOrigin(PackageOrigin.Origin.Amazon);
				}
				return new PackageOrigin(PackageOrigin.Origin.Unknown);
		}
	}

	public static String convertMarketUrl(Context aContext, String aUrl) {
		return convertMarketUrl(aContext, aUrl, false);
	}

	/**
	 * Turns a "market://details?id=…" or "market://search?q=…" link into the link of this package's
	 * store: Google keeps the market link, Amazon gets its "amzn://apps/android?p=…" (or "?s=…")
	 * link, and with aForWeb (or an Unknown origin) the store's web page is given instead. Other URLs
	 * and null are returned as they are.
	 */
	public static String convertMarketUrl(Context aContext, String aUrl, boolean aForWeb) {
		if (aUrl == null) {
			return null;
		}
		boolean details = aUrl.startsWith(MARKET_DETAILS);
		if (!details && !aUrl.startsWith(MARKET_SEARCH)) {
			return aUrl;
		}
		String argument = aUrl.substring(details ? MARKET_DETAILS.length() : MARKET_SEARCH.length());
		PackageOrigin.Origin origin = getPackageOrigin(aContext, aContext.getPackageName()).getOrigin();
		if (origin == PackageOrigin.Origin.Amazon) {
			if (aForWeb) {
				return (details ? "http://www.amazon.com/gp/mas/dl/android?p=" : "http://www.amazon.com/gp/mas/dl/android?s=") + argument;
			}
			return (details ? "amzn://apps/android?p=" : "amzn://apps/android?s=") + argument;
		}
		if (aForWeb || origin != PackageOrigin.Origin.Google) {
			return (details ? "http://play.google.com/store/apps/details?id=" : "http://play.google.com/store/search?q=") + argument;
		}
		return aUrl;
	}

	/**
	 * {major, minor, build} from the package's versionName "major.minor.build"; missing or
	 * non-numeric parts count as 0.
	 */
	public static int[] getMyVersion(Context aContext) {
		int[] version = new int[3];
		String name = null;
		try {
			PackageInfo info = aContext.getPackageManager().getPackageInfo(aContext.getPackageName(), 0);
			name = info.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			// no version
		}
		if (name != null) {
			String[] parts = name.split("\\.");
			for (int i = 0; i < version.length && i < parts.length; i++) {
				try {
					version[i] = Integer.parseInt(parts[i].trim());
				} catch (NumberFormatException e) {
					version[i] = 0;
				}
			}
		}
		return version;
	}

	/** The string resource of that name, or null when there is none. */
	public static String getResStringByName(Context aContext, String aName) {
		int id = aContext.getResources().getIdentifier(aName, "string", aContext.getPackageName());
		return (id == 0) ? null : aContext.getString(id);
	}

	/** The last part of a package name, e.g. "game" for "com.example.game". */
	public static String getShortenedPackageName(String aPackageName) {
		return aPackageName.substring(aPackageName.lastIndexOf('.') + 1);
	}

	@SuppressWarnings("deprecation")
	public static ConnectionType getConnectionType(Context aContext) {
		NetworkInfo info = getActiveNetwork(aContext);
		if (info == null || !info.isConnected()) {
			return ConnectionType.None;
		}
		switch (info.getType()) {
			case ConnectivityManager.TYPE_WIFI:
				return ConnectionType.Wifi;
			case ConnectivityManager.TYPE_MOBILE:
				return ConnectionType.Mobile;
			default:
				return ConnectionType.Other;
		}
	}

	public static boolean isConnected(Context aContext) {
		NetworkInfo info = getActiveNetwork(aContext);
		return info != null && info.isConnected();
	}

	@SuppressWarnings("deprecation")
	public static boolean isRoaming(Context aContext) {
		NetworkInfo info = getActiveNetwork(aContext);
		return info != null && info.isRoaming();
	}

	@SuppressWarnings("deprecation")
	private static NetworkInfo getActiveNetwork(Context aContext) {
		ConnectivityManager cm = (ConnectivityManager) aContext.getSystemService(Context.CONNECTIVITY_SERVICE);
		return (cm == null) ? null : cm.getActiveNetworkInfo();
	}

	public static boolean hasSdCard() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	/** Lets the views behind a web view show through its empty parts. */
	public static void fixWebViewTransparency(WebView aView) {
		if (aView != null) {
			aView.setBackgroundColor(Color.TRANSPARENT);
		}
	}
}
