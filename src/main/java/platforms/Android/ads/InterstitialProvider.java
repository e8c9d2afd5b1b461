package platforms.Android.ads;

/**
 * A full-screen ad source for one placement. Load results are passed to the listener.
 */
public abstract class InterstitialProvider {

	public enum AdType {
		Unknown
	}

	/**
	 * Receives the load results of a provider.
	 */
	public interface Listener {
		void onInterstitialReceiveFailed(InterstitialProvider provider);

		void onInterstitialReceived(InterstitialProvider provider, AdType adType);
	}

	private Listener mListener;

	public void setListener(Listener aListener) {
		mListener = aListener;
	}

	protected Listener getListener() {
		return mListener;
	}

	public abstract String getProviderName();

	public abstract String getUnitId();

	/**
	 * Whether an ad has been received and can be shown now.
	 */
	public abstract boolean isLoaded();

	public abstract void show();

	public abstract void dispose();
}
