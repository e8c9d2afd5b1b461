/*
 * Stand-in for the Google Analytics client of the maker's SDK (page views and custom variables
 * sent to the analytics server). Here nothing is sent: page views are recorded in memory and
 * written to the Android log.
 */
package norrolio.common.analytics;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class GoogleAnalytics {

	private static final String TAG = "GoogleAnalytics";

	private static final List<String> sPageViews = new ArrayList<String>();
	private static final Map<Integer, String> sCustomVars = new HashMap<Integer, String>();
	private static String sTrackingId;
	private static String sReferrer;

	private GoogleAnalytics() {
	}

	public static synchronized void init(Context context, String trackingId, int dispatchPeriodSec, boolean dryRun) {
		sTrackingId = trackingId;
		Log.i(TAG, "tracker " + trackingId + " (nothing is sent from this build)");
	}

	public static void reportGameAnalyticsPageView(String path) {
		synchronized (GoogleAnalytics.class) {
			sPageViews.add(path);
		}
		Log.i(TAG, "page view " + path);
	}

	public static synchronized void setCustomVar(int slot, String name, String value) {
		sCustomVars.put(slot, name + "=" + value);
	}

	/** The install referrer given in the SDK settings. */
	public static synchronized String getReferrer() {
		return sReferrer;
	}

	public static synchronized void setReferrer(String referrer) {
		sReferrer = referrer;
	}

	/** The page views reported so far, oldest first. */
	public static synchronized List<String> getPageViews() {
		return new ArrayList<String>(sPageViews);
	}
}
