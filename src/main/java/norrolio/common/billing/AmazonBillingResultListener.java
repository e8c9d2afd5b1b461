package norrolio.common.billing;

/**
 * Receives the outcome of each purchase made through the Amazon store.
 */
public interface AmazonBillingResultListener {
	void onBillingResult(BillingPurchaseResult result);
}
