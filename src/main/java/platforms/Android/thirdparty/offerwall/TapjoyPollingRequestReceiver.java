package platforms.Android.thirdparty.offerwall;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Target of the poll alarm set by TapjoyOfferwallManager.schedulePoll: starts one poll.
 */
public class TapjoyPollingRequestReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		context.startService(new Intent(context, TapjoyPollingService.class));
	}
}
