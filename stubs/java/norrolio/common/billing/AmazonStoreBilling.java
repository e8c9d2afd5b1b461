/*
 * Stand-in for the Amazon Appstore in-app purchasing of the maker's SDK. There is no Amazon store
 * here, so billing is not supported and every purchase is answered Failed, unpaid, through the
 * listener registered by the activity.
 */
package norrolio.common.billing;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class AmazonStoreBilling {

	private final Handler mMainHandler = new Handler(Looper.getMainLooper());
	private AmazonBillingResultListener mListener;

	public boolean isBillingSupported() {
		return false;
	}

	public synchronized void onActivityStart(Activity activity, AmazonBillingResultListener listener) {
		mListener = listener;
	}

	public void startPurchase(final String itemId) {
		final AmazonBillingResultListener listener;
		synchronized (this) {
			listener = mListener;
		}
		if (listener != null) {
			mMainHandler.post(new Runnable() {
				@Override
				public void run() {
					listener.onBillingResult(new BillingPurchaseResult(itemId, BillingPurchaseResult.PurchaseState.Failed));
				}
			});
		}
	}
}
