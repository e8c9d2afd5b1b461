package platforms.Android.ads;

/**
 * A banner ad source. Events of the ad network are passed to the listener set by the game.
 */
public abstract class AdsProvider {

	public enum AdType {
		Unknown
	}

	/**
	 * Receives the banner events of a provider.
	 */
	public interface Listener {
		void onAdClicked(AdsProvider provider);

		void onAdReceiveFailed(AdsProvider provider);

		void onAdReceived(AdsProvider provider, AdType adType);

		void onAdShown(AdsProvider provider);
	}

	private Listener mListener;

	public void setListener(Listener aListener) {
		mListener = aListener;
	}

	protected Listener getListener() {
		return mListener;
	}

	public abstract String getProviderName();

	protected abstract String getUnitId();

	public abstract void show();

	public abstract void hide();

	/**
	 * Releases the banner; the provider is not used afterwards.
	 */
	public abstract void destroy();
}
