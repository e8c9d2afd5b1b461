package norrolio.common.billing;

import android.app.Activity;
import android.content.Intent;

/**
 * NOTE: Implementations of this interface need to have an @Inject
 * constructor with Android Context parameter.
 *
 */

public interface GooglePlayBilling {
	public void init(String publicKey);
	// startPurchease may execute the Google play service flow, therefore
	// onGooglePlayActivityResult must be called to allow processing of the results
	public boolean startPurchase(Activity activity, String itemId);
	// only return non-null object if it is truly the result
	public BillingPurchaseResult onGooglePlayActivityResult(int resultCode, Intent data);
	boolean isBillingSupported();
}
