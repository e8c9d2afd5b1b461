/*
 * Stand-in for the Tapjoy offer wall SDK (connection to the Tapjoy server and its offer wall
 * screen). There is no Tapjoy server here: the connection only keeps the app id and the user id,
 * and no offer wall can be shown (the request is written to the Android log).
 */
package com.tapjoy;

import android.content.Context;
import android.util.Log;

public class TapjoyConnect {

	private static TapjoyConnect sInstance;

	private final String mAppId;
	private String mUserId;

	private TapjoyConnect(String appId) {
		mAppId = appId;
	}

	public static synchronized void requestTapjoyConnect(Context context, String appId, String secretKey) {
		sInstance = new TapjoyConnect(appId);
	}

	public static synchronized TapjoyConnect getTapjoyConnectInstance() {
		return sInstance;
	}

	public synchronized void setUserID(String userId) {
		mUserId = userId;
	}

	public synchronized void showOffersWithCurrencyID(String currencyId, boolean showCurrencySelector) {
		Log.i("TapjoyConnect", "offer wall of app " + mAppId + " for user " + mUserId + ", currency " + currencyId
				+ ": no offer wall in this build");
	}
}
