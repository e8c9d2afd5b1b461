/*
 * Shows a MoPub banner inside a given view container. The constructor creates the view, starts
 * loading, adds the view to the container and forwards load, failure and click callbacks to the
 * AdsProvider listener. After a load, the banner is sized to a 320x50 dp box and autorefresh is
 * turned off while the view is hidden; sendAdRequest turns autorefresh back on rather than issuing
 * a new load.
 */
package platforms.Android.ads;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.mopub.mobileads.MoPubView;

import norrolio.common.utils.AndroidUtils;

public class MoPubAdsProvider extends AndroidViewAdsProvider<MoPubView> {

	private final float density;
	private MyMoPubView mMoPubView;

	public MoPubAdsProvider(Activity context, ViewGroup container) {
		super(context, container, "MoPub");
		this.density = context.getResources().getDisplayMetrics().density;
		this.mMoPubView = new MyMoPubView(context);
		mMoPubView.setAdUnitId(getUnitId());
		mMoPubView.loadAd();

		// The view starts as wrap-content with zero margins and padding until an ad arrives and
		// resizes it.
		RelativeLayout.LayoutParams layoutParameters = new RelativeLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		layoutParameters.bottomMargin = 0;
		layoutParameters.topMargin = 0;
		layoutParameters.leftMargin = 0;
		layoutParameters.rightMargin = 0;
		this.mMoPubView.setLayoutParams(layoutParameters);
		this.mMoPubView.setPadding(0, 0, 0, 0);
		
		// The container is held through viewContainerRef; if it is already gone, the view still
		// loads but is never attached.
		ViewGroup container2 = viewContainerRef.get();
		if (container2 != null) {
			container2.addView(this.mMoPubView);
		}
		
		mMoPubView.setOnAdLoadedListener(new MoPubView.OnAdLoadedListener() {
			@Override
			public void OnAdLoaded(MoPubView Banner) {
				// Layout changes are posted to the main looper, and the size is converted to
				// pixels, e.g. at density 2.0 the box is 640x100.
				inMainLooper(new Runnable() {
					@Override 
					public void run() {
						RelativeLayout.LayoutParams layoutParameters;
						layoutParameters = new RelativeLayout.LayoutParams(
								(int)(320.0F * density),
								(int)(50.0F * density));
						mMoPubView.setLayoutParams(layoutParameters);
						// A hidden banner stops refreshing; only sendAdRequest turns autorefresh
						// back on.
						if (mMoPubView.getVisibility() != View.VISIBLE) {
							mMoPubView.setAutorefreshEnabled(false);
						}
					}
				});
				// The listener is told straight from the callback, outside the posted Runnable, so
				// the report can come before the resize; the type is Unknown because the callback
				// carries none.
				Listener listener = getListener();
				if (listener != null) {
					listener.onAdReceived(MoPubAdsProvider.this, AdsProvider.AdType.Unknown);
				}
			}
		});
		mMoPubView.setOnAdFailedListener(new MoPubView.OnAdFailedListener() {
			@Override
			public void OnAdFailed(MoPubView Banner) {
				Listener listener = getListener();
				if (listener != null) {
				listener.onAdReceiveFailed(MoPubAdsProvider.this);
				}
			}
		});
		mMoPubView.setOnAdClickedListener(new MoPubView.OnAdClickedListener() {
			@Override
			public void OnAdClicked(MoPubView Banner) {
				Listener listener = getListener();
				if (listener != null) {
				listener.onAdClicked(MoPubAdsProvider.this);
				}
			}
		});
	}


	@Override
	protected void destroyAdView(MoPubView view) {
		view.destroy();

	}

	@Override
	protected MoPubView getAdView() {
		return mMoPubView;
	}

	@Override
	protected String getUnitId() {
		return "24b104c6915311e281c11231392559e4";
	}

	/**
	 * Loading is driven by autorefresh, so there is no separate request to abort here.
	 */
	@Override
	protected void abortAdRequest() {
	}

	@Override
	protected boolean isReady() {
		return true;
	}

	@Override
	protected void sendAdRequest() {
		inMainLooper(new Runnable() {
			@Override
			public void run() {
		if (!mMoPubView.getAutorefreshEnabled()) {
			mMoPubView.setAutorefreshEnabled(true);
					}
				}
			});

	}
	
	/**
	 * Passes the inner mAdView to AndroidUtils.fixWebViewTransparency at construction, and
	 * overrides onWindowVisibilityChanged without calling super, so the base view never reacts to
	 * window visibility and autorefresh is left to this provider.
	 */
	private static final class MyMoPubView extends MoPubView
	{
		public MyMoPubView(Context context) {
			super(context);
			AndroidUtils.fixWebViewTransparency(this.mAdView);
		}

		@Override
		protected void onWindowVisibilityChanged(int visibility) {
			// intentionally does not call super; do nothing
		}
		
	}
}
