package platforms.Android.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

/**
 * A banner provider whose banner is an Android view placed in a container. Showing, hiding and
 * destroying are done on the main looper, because views may only be touched there.
 */
public abstract class AndroidViewAdsProvider<V extends View> extends AdsProvider {

	protected final WeakReference<ViewGroup> viewContainerRef;
	private final String mProviderName;
	private final Handler mMainHandler = new Handler(Looper.getMainLooper());

	protected AndroidViewAdsProvider(Activity context, ViewGroup container, String providerName) {
		viewContainerRef = new WeakReference<ViewGroup>(container);
		mProviderName = providerName;
	}

	@Override
	public String getProviderName() {
		return mProviderName;
	}

	/**
	 * Runs the runnable at once when called on the main thread, otherwise posts it there.
	 */
	protected final void inMainLooper(Runnable r) {
		if (Looper.myLooper() == Looper.getMainLooper()) {
			r.run();
		} else {
			mMainHandler.post(r);
		}
	}

	protected abstract V getAdView();

	protected abstract void destroyAdView(V view);

	protected abstract void sendAdRequest();

	protected abstract void abortAdRequest();

	protected abstract boolean isReady();

	@Override
	public void show() {
		inMainLooper(new Runnable() {
			@Override
			public void run() {
				V view = getAdView();
				if (view != null) {
					view.setVisibility(View.VISIBLE);
				}
				if (isReady()) {
					sendAdRequest();
				}
			}
		});
	}

	@Override
	public void hide() {
		inMainLooper(new Runnable() {
			@Override
			public void run() {
				V view = getAdView();
				if (view != null) {
					view.setVisibility(View.GONE);
				}
				abortAdRequest();
			}
		});
	}

	@Override
	public void destroy() {
		inMainLooper(new Runnable() {
			@Override
			public void run() {
				V view = getAdView();
				if (view == null) {
					return;
				}
				ViewGroup container = viewContainerRef.get();
				if (container != null) {
					container.removeView(view);
				}
				destroyAdView(view);
			}
		});
	}
}
