/*
 * Stand-in for the full-screen ad of the MoPub ads SDK (an old version, with an On... listener),
 * whose service has been shut down. There is no ad network here: every load fails, reported on
 * the main thread, and nothing is ever ready to show.
 */
package com.mopub.mobileads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class MoPubInterstitial {

	public interface MoPubInterstitialListener {
		void OnInterstitialLoaded();

		void OnInterstitialFailed();
	}

	private final Handler mMainHandler = new Handler(Looper.getMainLooper());
	private final String mAdUnitId;
	private MoPubInterstitialListener mListener;

	public MoPubInterstitial(Activity activity, String adUnitId) {
		mAdUnitId = adUnitId;
	}

	public void setListener(MoPubInterstitialListener listener) {
		mListener = listener;
	}

	public void load() {
		mMainHandler.post(new Runnable() {
			@Override
			public void run() {
				MoPubInterstitialListener listener = mListener;
				if (listener != null) {
					listener.OnInterstitialFailed();
				}
			}
		});
	}

	public boolean isReady() {
		return false;
	}

	public void show() {
	}

	public void destroy() {
		mListener = null;
	}
}
