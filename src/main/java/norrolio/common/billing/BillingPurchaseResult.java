package norrolio.common.billing;

/**
 * Outcome of one store purchase: the item asked for and how the purchase ended.
 */
public class BillingPurchaseResult {

	public enum PurchaseState {
		Success, Failed, Canceled, AlreadyPurchased
	}

	private final String mItemId;
	private final PurchaseState mState;

	public BillingPurchaseResult(String itemId, PurchaseState state) {
		mItemId = itemId;
		mState = state;
	}

	public String getItemId() {
		return mItemId;
	}

	public PurchaseState getState() {
		return mState;
	}
}
