/*
 * Runs in-app purchases through the Google Play billing service bound over IPC. init stores the
 * public key and binds the service; the connection callback later sets mService and checks whether
 * in-app billing is supported. startPurchase asks the service for a buy intent, records the item
 * id and launches the Play purchase screen; the caller must then pass the activity result to
 * onGooglePlayActivityResult, which checks the response code and signature, queues consumption of
 * the item on a background thread and returns a BillingPurchaseResult. Every step is sent to
 * analytics and error logs tagged with a session UUID.
 */
package norrolio.common.billing.impl;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Base64;
import android.util.SparseArray;

import com.android.vending.billing.IInAppBillingService;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import norrolio.common.analytics.GoogleAnalytics;
import norrolio.common.billing.BillingPurchaseResult;
import norrolio.common.billing.BillingPurchaseResult.PurchaseState;
import norrolio.common.billing.GooglePlayBilling;
import norrolio.common.utils.AndroidUtils;
import norrolio.common.utils.Inject;
import norrolio.common.utils.L;
import norrolio.common.utils.Ln;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implementation of the Google InAppBilling v3.
 * NOTE: Since the service is not instantiated and connected instantly, some of the methods might
 * not execute correctly before the connection is established.
 *
 */

public class GooglePlayBillingImpl implements GooglePlayBilling {

	// Response codes returned by the billing service
	private static final class BillingResponse {
		/**
		 * Response codes carried under RESPONSE_CODE; onGooglePlayActivityResult maps them to
		 * Failed, AlreadyPurchased or Canceled, and only 0 can lead to Success.
		 */
		static final int RESULT_OK = 0;
		static final int RESULT_USER_CANCELED = 1;
		static final int RESULT_BILLING_UNAVAILABLE = 3;
		static final int RESULT_ITEM_UNAVAILABLE = 4;
		static final int RESULT_DEVELOPER_ERROR = 5;
		static final int RESULT_ERROR = 6;
		static final int RESULT_ITEM_ALREADY_OWNED = 7;
		static final int RESULT_ITEM_NOT_OWNED = 8;
	}

	// Keys of the billing service bundles and intents
	private static final class ResponseExtras {
		/**
		 * Keys read from the service's bundles and from the purchase activity's result Intent.
		 */
		static final String RESPONSE_CODE = "RESPONSE_CODE";
		static final String BUY_INTENT = "BUY_INTENT";
		static final String INAPP_PURCHASE_DATA = "INAPP_PURCHASE_DATA";
		static final String INAPP_DATA_SIGNATURE = "INAPP_DATA_SIGNATURE";
	}
    
	/**
	 * Passed to startIntentSenderForResult; onGooglePlayActivityResult receives no request code,
	 * so the caller has to match results to this value.
	 */
	private static final int ACTIVITY_REQUEST_BILLING = 0x1001;
	/**
	 * Base64 X.509 RSA key; stays null until init, and while null every signature check fails.
	 */
	private String mPublicKey;
	/**
	 * Null until the service connects and set back to null on disconnect; startPurchase refuses to
	 * start while it is null.
	 */
	private IInAppBillingService mService;
	private final Context mContext;
	/**
	 * Set to true only when the connected service answers RESULT_OK to the in-app support check.
	 */
	private boolean mBillingSupported;
	
	/**
	 * Readable names for response codes, used only in analytics and log text.
	 */
	private static final SparseArray<String> sResponseCodesToStringsMap = new SparseArray<String>(8);
	static {
	    sResponseCodesToStringsMap.append(BillingResponse.RESULT_OK,
	                                      "BILLING_RESPONSE_RESULT_OK");
	    sResponseCodesToStringsMap.append(BillingResponse.RESULT_USER_CANCELED,
	                                      "BILLING_RESPONSE_RESULT_USER_CANCELED");
	    sResponseCodesToStringsMap.append(BillingResponse.RESULT_BILLING_UNAVAILABLE,
	                                      "BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE");
	    sResponseCodesToStringsMap.append(BillingResponse.RESULT_ITEM_UNAVAILABLE,
	                                      "BILLING_RESPONSE_RESULT_ITEM_UNAVAILABLE");
	    sResponseCodesToStringsMap.append(BillingResponse.RESULT_DEVELOPER_ERROR,
	                                      "BILLING_RESPONSE_RESULT_DEVELOPER_ERROR");
	    sResponseCodesToStringsMap.append(BillingResponse.RESULT_ERROR,
	                                      "BILLING_RESPONSE_RESULT_ERROR");
        sResponseCodesToStringsMap.append(BillingResponse.RESULT_ITEM_ALREADY_OWNED,
	                                      "BILLING_RESPONSE_RESULT_ITEM_ALREADY_OWNED");
        sResponseCodesToStringsMap.append(BillingResponse.RESULT_ITEM_NOT_OWNED,
	                                     "BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED");
	}
	
	/**
	 * API version passed to every service call.
	 */
	private static final int BILLING_VERSION = 3;
	/**
	 * Tags all analytics and error output; replaced at each startPurchase after the first, so the
	 * first purchase shares the id created with this object.
	 */
	private UUID mSessionUuid = UUID.randomUUID();
	private boolean mIsFirstPurchase = true;
	/**
	 * Set just before the Play screen is launched; every result, Success included, is reported
	 * under this id rather than the productId in the purchase JSON.
	 */
	private String mLastRequestedItemId;	
	/**
	 * A single thread runs consumePurchase calls off the caller's thread, one at a time in
	 * submission order.
	 */
	private Executor mItemsConsumer = Executors.newSingleThreadExecutor();
	
	@Inject
	public GooglePlayBillingImpl(Context context) {
		mContext = context;
	}
	
	@Override
	public void init(String publicKey) {
		mPublicKey = publicKey;

		// Binding is asynchronous; mService and mBillingSupported are set later in mServiceConn.
		Intent i = new Intent("com.android.vending.billing.InAppBillingService.BIND");
		i.setPackage("com.android.vending");
		mContext.bindService(i, mServiceConn, Context.BIND_AUTO_CREATE);
	}

	@Override
	public boolean isBillingSupported() {
		return mBillingSupported;
	}

	
	@Override
	public BillingPurchaseResult onGooglePlayActivityResult(int resultCode, Intent data) {
		// Reported before any checks so that results with null data are also counted.
		reportAnalytics("onGooglePlayActivityResult/beforeParsingResult/itemId=%s/activityRequestCode=%d/activityResultCode=%d/dataIsNull=%b",
						mLastRequestedItemId, ACTIVITY_REQUEST_BILLING, resultCode, data == null);
		// A null Intent is treated as a cancellation, not an error result.
		if (data == null) {
			reportError(null, "Null data in activity result (in app billing bug?)");
			return new BillingPurchaseResult(mLastRequestedItemId, PurchaseState.Canceled);
		}
		
        int responseCode;
        try {
            responseCode = getResponseCodeFromIntent(data);
        } catch (ResponseCodeException e) {
            reportError(e, "%s", e.getMessage());
            // A response code of an unexpected type yields null rather than a result.
            return null;
        }
        String purchaseData = data.getStringExtra(ResponseExtras.INAPP_PURCHASE_DATA);
        String dataSignature= data.getStringExtra(ResponseExtras.INAPP_DATA_SIGNATURE);
        
        reportAnalytics("onGooglePlayActivityResult/itemId=%s/responseCode=%s/activityResultCode=%d/purchaseData=%b/dataSig=%b",
                  mLastRequestedItemId, responseCodeToString(responseCode), resultCode,
                  purchaseData != null, dataSignature != null);
        
        // All error-like codes become Failed; code 0 and codes not listed here continue to the
        // data checks.
        if ((responseCode == BillingResponse.RESULT_ERROR) ||
            (responseCode == BillingResponse.RESULT_DEVELOPER_ERROR) ||
            (responseCode == BillingResponse.RESULT_BILLING_UNAVAILABLE) ||
            (responseCode == BillingResponse.RESULT_ITEM_UNAVAILABLE) ||
            (responseCode == BillingResponse.RESULT_ITEM_NOT_OWNED)) {
            return new BillingPurchaseResult(mLastRequestedItemId, PurchaseState.Failed);
        } else if (responseCode == BillingResponse.RESULT_ITEM_ALREADY_OWNED) {
            return new BillingPurchaseResult(mLastRequestedItemId, PurchaseState.AlreadyPurchased);
        } else if (responseCode == BillingResponse.RESULT_USER_CANCELED) {
            return new BillingPurchaseResult(mLastRequestedItemId, PurchaseState.Canceled);
            
        } 
        
        // Both the JSON and its signature are needed before anything is trusted.
        if (purchaseData == null || dataSignature == null) {
            return new BillingPurchaseResult(mLastRequestedItemId, PurchaseState.Failed);
        }
        
        if (!isSignatureValid(purchaseData, dataSignature)) {
            reportError(null, "Purchase data signature verification failed.");
            return new BillingPurchaseResult(mLastRequestedItemId, PurchaseState.Failed);
        }
        
		// Needs both the activity's RESULT_OK and service code 0; with RESULT_OK and another code,
		// such as 2, the final else returns null.
		if (resultCode == Activity.RESULT_OK && responseCode == 0) {
			if (L.isEnabled())
				L.d("Successful return code from purchase activity.");
			try {
				JSONObject purchaseJson = new JSONObject(purchaseData);
				final String itemId = purchaseJson.getString("productId");
				final String itemToken = purchaseJson.getString("purchaseToken");
				
				if (L.isEnabled())
					L.d("Purchased data received for item %s, %s", itemId, purchaseData);

				// Consuming the purchase lets the item be bought again; it runs after Success is
				// already returned, and a RemoteException there is only logged.
				mItemsConsumer.execute(new Runnable() {
					
					@Override
					public void run() {
						try {
							mService.consumePurchase(BILLING_VERSION, mContext.getPackageName(), itemToken);
							reportAnalytics("onGooglePlayActivityResult/consumePurchase/itemToken=%s/itemId=%s",
											itemToken, itemId);
						} catch (RemoteException e) {
							reportError(e, "Failure in consuming item %s with token %s", itemId, itemToken);
						}	
					}
				});

				return new BillingPurchaseResult(mLastRequestedItemId, PurchaseState.Success);
			} catch (JSONException e) {
				// After a parse failure control falls through to return null.
				reportError(e, "Failed to parse purchase data (%s).", purchaseData);
			}
		} else if (resultCode == Activity.RESULT_CANCELED) {
			return new BillingPurchaseResult(mLastRequestedItemId, PurchaseState.Canceled);
		} else {
			return null;
		}
		return null;
	}

	
	@Override
	public boolean startPurchase(Activity activity, String itemId) {
		
		// The first purchase keeps the UUID made at construction; each later call starts a new
		// session id.
		if (mIsFirstPurchase) {
			mIsFirstPurchase = false;
		} else {
			mSessionUuid = UUID.randomUUID();
		}
		
		if(L.isEnabled())
			L.d("startPurchase() of " + itemId);

		if (mService == null) {
			L.d("Tried to make purchase when service wasn't initialized");
			reportAnalytics("startPurchase/Failed/itemId=%s/billingServiceNotInitialized", itemId);
			return false;
		}
		
		if (!isBillingSupported()){
			reportAnalytics("startPurchase/Failed/itemId=%s/billingNotSupported", itemId);
			return false;
		}

		// Sent as the last getBuyIntent argument, the developer payload, as an empty string.
		final String testUser = "";
		Bundle buyIntentBundle = null;
		try {
			buyIntentBundle = mService.getBuyIntent(BILLING_VERSION, mContext.getPackageName(), itemId, "inapp", testUser);
		} catch (RemoteException e) {
		    reportError(e, "Failed getting buyIntentBundle!");
			return false;
		}
		int response;
        try {
            // A missing code counts as OK; a code of an unexpected type aborts the purchase.
            response = getResponseCodeFromBundle(buyIntentBundle);
        } catch (ResponseCodeException e) {
            reportError(e, "%s", e.getMessage());
            return false;
        }
		
		reportAnalytics("startPurchase/getBuyIntent/" + responseCodeToString(response));

		if (response != BillingResponse.RESULT_OK) {
			return false;
		}

		PendingIntent pendingIntent = buyIntentBundle.getParcelable(ResponseExtras.BUY_INTENT);
		if (pendingIntent != null) {
			try {
			    // Recorded before launching so the result can be attributed even if starting
			    // throws.
			    mLastRequestedItemId = itemId;
				// Empty fill-in Intent and zero flags; the outcome arrives later in the caller's
				// onActivityResult.
				activity.startIntentSenderForResult(pendingIntent.getIntentSender(), ACTIVITY_REQUEST_BILLING, new Intent(), 0, 0, 0);
				reportAnalytics("startPurchase/startedGooglePlay");
				return true;
			} catch (IntentSender.SendIntentException e) {
				reportError(e, "Error starting Google Play");
			}
		} else if (L.isEnabled()) {
			L.e("Cannot get PendingIntent for in-app billing, are you running on an emulator or cyanogen mod rom?");
		}
		return false;
	}

	
	/**
	 * Decodes the Base64 key as an RSA X.509 public key and checks a SHA1withRSA signature over
	 * the UTF-8 bytes of the purchase JSON; any decode, key or encoding failure is logged and
	 * returns false.
	 */
	private boolean isSignatureValid(String signedData, String signature) {
		if (mPublicKey == null) {
			return false;
		}
		try {
			byte[] keyBytes = Base64.decode(mPublicKey, Base64.DEFAULT);
			PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
			Signature sig = Signature.getInstance("SHA1withRSA");
			sig.initVerify(key);
			sig.update(signedData.getBytes("UTF-8"));
			return sig.verify(Base64.decode(signature, Base64.DEFAULT));
		} catch (GeneralSecurityException e) {
			reportError(e, "Signature verification error");
		} catch (IllegalArgumentException e) {
			reportError(e, "Signature decoding error");
		} catch (UnsupportedEncodingException e) {
			reportError(e, "Signature encoding error");
		}
		return false;
	}
	
	/**
	 * A missing RESPONSE_CODE reads as 0; Integer and Long are accepted, Long narrowed by a cast,
	 * and any other type throws ResponseCodeException.
	 */
	private int getResponseCodeFromIntent(Intent i) throws ResponseCodeException {
	    int responseCode = 0;
        Object responseCodeValue = i.getExtras().get(ResponseExtras.RESPONSE_CODE);
        if (responseCodeValue == null) {
            L.d("Intent with no response code, assuming OK (known issue)");
        } else if (responseCodeValue instanceof Integer) {
            responseCode = (Integer)responseCodeValue;
        } else if (responseCodeValue instanceof Long) {
            responseCode = (int)((Long)responseCodeValue).longValue();
        } else {
            throw new ResponseCodeException("getResponseCodeFromIntent() Unexpected type for intent response code: " +
                    responseCodeValue.getClass().getName());
        }
        
        return responseCode;
	}
	
	
	/**
	 * Same rules as getResponseCodeFromIntent, applied to the buy-intent Bundle.
	 */
	private int getResponseCodeFromBundle(Bundle bundle) throws ResponseCodeException {
       int responseCode = 0;
       Object responseCodeValue = bundle.get(ResponseExtras.RESPONSE_CODE);
       if (responseCodeValue == null) {
           L.d("Bundle with no response code, assuming OK (known issue)");
       } else if (responseCodeValue instanceof Integer) {
           responseCode = (Integer)responseCodeValue;
       } else if (responseCodeValue instanceof Long) {
           responseCode = (int)((Long)responseCodeValue).longValue();
       } else {
           throw new ResponseCodeException("getResponseCodeFromBundle() Unexpected type for intent response code: " +
                   responseCodeValue.getClass().getName());
       }
       
       return responseCode;
    }

	
	/**
	 * Builds a page path of BillingV3Flow, the action formatted with params by
	 * AndroidUtils.usFormat, connection and roaming state, and the session id. Some callers pass
	 * already joined strings with no params.
	 */
	private void reportAnalytics(String action, Object... params) {
		GoogleAnalytics.reportGameAnalyticsPageView("BillingV3Flow/" 
				+ AndroidUtils.usFormat(action, params)
				+ "/isConnected=" + AndroidUtils.isConnected(mContext)
				+ "/isRoaming=" + AndroidUtils.isRoaming(mContext)
				+ "/v3SessionId=" + mSessionUuid.toString());
	}

	/**
	 * Adds the session id and last requested item to the message; the exception is passed on only
	 * when present.
	 */
	private void reportError(Exception e, String action, Object... params) {
		if(e == null) {
			Ln.e("InAppBillingError"
					+ " (v3SessionId = " + mSessionUuid + ", itemId = " + mLastRequestedItemId + ")" 
					+ " " + action, params);
		} else {
			Ln.e(e, "InAppBillingError"
					+ " (v3SessionId = " + mSessionUuid + ", itemId = " + mLastRequestedItemId + ")" 
					+ " " + action, params);
		}
	}
	
	/**
	 * Callbacks from bindService in init, run when the service connects or is lost.
	 */
	private ServiceConnection mServiceConn = new ServiceConnection()
	{
		@Override
		public void onServiceDisconnected(ComponentName name)
		{
			if(L.isEnabled())
				L.d("Billing service disconnected.");
			reportAnalytics("onServiceDisconnected");
			mService = null;
		}

		@Override
		public void onServiceConnected(ComponentName name, IBinder service)
		{
			if(L.isEnabled())
				L.d("Billing service connected.");
			// Wraps the binder in the AIDL proxy; the null check below guards a null result.
			mService = IInAppBillingService.Stub.asInterface(service);
			try {
			    if (mService == null) {
			        return;
			    }

			    // Checks in-app purchase support for API version 3; only RESULT_OK turns support
			    // on.
			    int response = mService.isBillingSupported(BILLING_VERSION, mContext.getPackageName(), "inapp");
			    reportAnalytics("onServiceConnected/responseCode=" + responseCodeToString(response));
			    
	            if (response == BillingResponse.RESULT_OK) {
	            	mBillingSupported = true;
	            }
			} catch(RemoteException e) {
				reportError(e, "Billing v%d failed to establish connection.", BILLING_VERSION);
			} finally {
				// Runs on every exit path, including the early return and a RemoteException.
				reportAnalytics("onServiceConnected/mServiceNull=" + (mService == null ? true : false));
			}

		}
	};

	/**
	 * Carries the message for a response code of an unexpected type; both response-code readers
	 * throw it.
	 */
	private class ResponseCodeException extends Exception {
        public ResponseCodeException(String msg) {
            super(msg);
        }
	}

    /**
     * Codes not in the map are written with their number, for example 2 becomes
     * "UNKNOWN_RESPONSE_CODE (2)".
     */
    private static String responseCodeToString(int responseCode) {
        String string = sResponseCodesToStringsMap.get(responseCode);
        if (string == null) {
            string = "UNKNOWN_RESPONSE_CODE (" + responseCode + ")";
        }
        
        return string;
    }
}
