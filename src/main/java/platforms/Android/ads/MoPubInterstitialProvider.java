/*
 * Wraps one MoPub interstitial: the constructor creates it, routes its loaded and failed callbacks
 * to the provider's listener and starts loading. Once loaded, show displays it, and dispose
 * destroys it.
 */
package platforms.Android.ads;

import android.app.Activity;

import com.mopub.mobileads.MoPubInterstitial;

/**
 * Interstitial of one MoPub ad unit. Loading starts when the provider is built.
 */
public class MoPubInterstitialProvider extends InterstitialProvider {

	private final String mAdUnitId;
	private MoPubInterstitial mInterstitial;

	public MoPubInterstitialProvider(Activity context, String adUnitId) {
		mAdUnitId = adUnitId;
		mInterstitial = new MoPubInterstitial(context, adUnitId);
		mInterstitial.setListener(new MoPubInterstitial.MoPubInterstitialListener() {
			@Override
			public void OnInterstitialLoaded() {
				// The listener is read when the event arrives, not when the callback is built, so
				// a listener set after construction still hears a load that finishes later.
				Listener listener = getListener();
				if (listener != null) {
					listener.onInterstitialReceived(MoPubInterstitialProvider.this, AdType.Unknown);
				}
			}

			@Override
			public void OnInterstitialFailed() {
				Listener listener = getListener();
				if (listener != null) {
					listener.onInterstitialReceiveFailed(MoPubInterstitialProvider.this);
				}
			}
		});
		mInterstitial.load();
	}

	@Override
	public String getProviderName() {
		return "MoPub";
	}

	@Override
	public String getUnitId() {
		return mAdUnitId;
	}

	@Override
	public boolean isLoaded() {
		// After dispose the interstitial is null, so this stays false and show does nothing.
		return mInterstitial != null && mInterstitial.isReady();
	}

	@Override
	public void show() {
		if (isLoaded()) {
			mInterstitial.show();
		}
	}

	@Override
	public void dispose() {
		if (mInterstitial != null) {
			mInterstitial.destroy();
			mInterstitial = null;
		}
	}
}
