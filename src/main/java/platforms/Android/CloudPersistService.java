/*
 * Uploads the cloud variables that changed since the last upload, on the IntentService background
 * thread. persistCloudVars stores a copy of the caller's map in static state and starts the
 * service unless an upload is already running. onHandleIntent compares that snapshot with the
 * previously persisted baseline and sends the differing entries as floats in one batch. It then
 * makes the snapshot the new baseline. The first baseline comes from
 * Variables.getInitialCloudVars.
 */
package platforms.Android;

import LorlaTro.tools.Variables;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.norrolio.runtime.GenericIterator;
import com.norrolio.runtime.StringIntMap;
import com.norrolio.runtime.StringIntMapEntry;
import com.norrolio.support.MemorySupport;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import norrolio.common.PlayscapeSdk;
import norrolio.common.services.account.ApplicationNotFoundException;
import norrolio.common.utils.L;

public class CloudPersistService extends IntentService {
	/**
	 * True while onHandleIntent runs; requests that arrive then are dropped, not queued.
	 */
	private static final AtomicBoolean sWorking = new AtomicBoolean(false);
	private static StringIntMap sCurrentCloudVars;
	private static StringIntMap sCloudVars;

	public CloudPersistService() {
		super("CloudPersistService");
	}

	public static void persistCloudVars(Context context, StringIntMap cloudVars) {
		if (!sWorking.get()) {
			if (sCurrentCloudVars == null) {
				sCurrentCloudVars = Variables.getInitialCloudVars();
			}
			// Copies the map so that later changes by the game do not alter the pending snapshot.
			sCloudVars = new StringIntMap(cloudVars);
			context.startService(new Intent(context, CloudPersistService.class));
		}
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		try {
			sWorking.set(true);
			StringIntMap cloudVars = sCloudVars;
			StringIntMap currentCloudVars = sCurrentCloudVars;
			StringIntMap changedVars = new StringIntMap(MemorySupport.StringMemory);
			if (cloudVars != null && currentCloudVars != null) {
				// Only keys present in the baseline are compared, and the value recorded for
				// upload is the snapshot's value.
				GenericIterator<StringIntMapEntry> currentVars = currentCloudVars.entries();
				while (currentVars.hasNext()) {
					StringIntMapEntry e = currentVars.next();
					int newValue = e.value;
					int oldValue = cloudVars.get(e.key);
					if (newValue != oldValue) {
						changedVars.put(e.key, oldValue);
					}
				}
				if (L.isEnabled()) {
					L.d("Persisting cloud variables (%d changed variables)...", changedVars.size());
				}
				if (changedVars.size() > 0) {
					Map<String, Float> tmpCloudVars = new HashMap<String, Float>();
					GenericIterator<StringIntMapEntry> changedEntries = changedVars.entries();
					while (changedEntries.hasNext()) {
						StringIntMapEntry e = changedEntries.next();
						// Stored ints are divided by 2880 for upload, so 5760 is sent as 2.0.
						tmpCloudVars.put(e.key, (float)e.value / 2880);
					}
					try {
						PlayscapeSdk.getAccountService().setAllCloudVariables(tmpCloudVars);
					} catch (ApplicationNotFoundException e) {
						// ignored
					}
				}
				if (L.isEnabled()) {
					L.d("Cloud variables persisted (%d changed variables)", changedVars.size());
				}
			}
			// The baseline advances even when the upload threw ApplicationNotFoundException, so
			// those changes are not sent again.
			sCurrentCloudVars = cloudVars;
		} finally {
			sWorking.set(false);
		}
	}
}
