/*
 * Stand-in for the banner view of the MoPub ads SDK (an old version, with OnAd... listeners and
 * an ad web view), whose service has been shut down. This view is an empty frame: there is no ad
 * network here, so every ad request fails and no ad web view is ever made.
 */
package com.mopub.mobileads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.FrameLayout;

public class MoPubView extends FrameLayout {

	public interface OnAdLoadedListener {
		void OnAdLoaded(MoPubView view);
	}

	public interface OnAdFailedListener {
		void OnAdFailed(MoPubView view);
	}

	public interface OnAdClickedListener {
		void OnAdClicked(MoPubView view);
	}

	/** The web view showing the ad; none is made here. */
	protected WebView mAdView;

	private final Handler mMainHandler = new Handler(Looper.getMainLooper());
	private String mAdUnitId;
	private boolean mAutorefreshEnabled = true;
	private OnAdLoadedListener mOnAdLoadedListener;
	private OnAdFailedListener mOnAdFailedListener;
	private OnAdClickedListener mOnAdClickedListener;

	public MoPubView(Context context) {
		super(context);
	}

	public void setAdUnitId(String adUnitId) {
		mAdUnitId = adUnitId;
	}

	/** Requests an ad; the request fails, reported on the main thread. */
	public void loadAd() {
		mMainHandler.post(new Runnable() {
			@Override
			public void run() {
				OnAdFailedListener listener = mOnAdFailedListener;
				if (listener != null) {
					listener.OnAdFailed(MoPubView.this);
				}
			}
		});
	}

	public void destroy() {
		mOnAdLoadedListener = null;
		mOnAdFailedListener = null;
		mOnAdClickedListener = null;
		removeAllViews();
	}

	public void setAutorefreshEnabled(boolean enabled) {
		mAutorefreshEnabled = enabled;
	}

	public boolean getAutorefreshEnabled() {
		return mAutorefreshEnabled;
	}

	public void setOnAdLoadedListener(OnAdLoadedListener listener) {
		mOnAdLoadedListener = listener;
	}

	public void setOnAdFailedListener(OnAdFailedListener listener) {
		mOnAdFailedListener = listener;
	}

	public void setOnAdClickedListener(OnAdClickedListener listener) {
		mOnAdClickedListener = listener;
	}
}
