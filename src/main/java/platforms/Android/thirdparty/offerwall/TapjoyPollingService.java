package platforms.Android.thirdparty.offerwall;

import android.app.IntentService;
import android.content.Intent;
import android.net.Uri;

import norrolio.common.PlayscapeSdk;
import norrolio.common.utils.AndroidUtils;
import norrolio.common.utils.HttpUtils;

/**
 * Asks the offer server for the offers awarded to the current user and hands the answer to
 * TapjoyOfferwallManager.tryParseOffers, which credits them and decides whether to poll again.
 * Runs on the IntentService thread and stops when done.
 */
public class TapjoyPollingService extends IntentService {

	private static final int POLL_TIMEOUT_MS = 15000;

	public TapjoyPollingService() {
		super("TapjoyPollingService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		String response = null;
		String pollingUrl = AndroidUtils.getResStringByName(this, "TapjoyPollingUrl");
		String userId = PlayscapeSdk.getAccountService().getCurrentUserSession().getUserId();
		// Without a server or a user there is nothing to ask; a null answer counts as no offers.
		if (pollingUrl != null && pollingUrl.length() > 0 && userId != null) {
			response = HttpUtils.downloadString(pollingUrl + "?userId=" + Uri.encode(userId), POLL_TIMEOUT_MS);
		}
		new TapjoyOfferwallManager(this).tryParseOffers(response);
	}
}
