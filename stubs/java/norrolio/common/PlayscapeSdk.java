/*
 * Stand-in for the maker's services SDK ("Playscape": start-up and sync with its servers, account,
 * catalog, overlay, remote settings, and the stores' billing). There are no such servers here:
 * init completes once the device-side services are ready, the account is the device account
 * (DeviceAccountService), the catalog knows no target screens, no overlay is ever shown, and
 * billing is the app's own GooglePlayBillingImpl (which, with no Play Store, answers unpaid) or
 * the Amazon stand-in (which answers every purchase Failed). No URL of the settings is contacted.
 */
package norrolio.common;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

import norrolio.common.analytics.GoogleAnalytics;
import norrolio.common.billing.AmazonStoreBilling;
import norrolio.common.billing.GooglePlayBilling;
import norrolio.common.billing.impl.GooglePlayBillingImpl;
import norrolio.common.services.account.DeviceAccountService;
import norrolio.common.services.account.IAccountService;
import norrolio.common.services.promotions.PromotionsService;
import norrolio.common.services.sync.SyncAdapterProvider;
import norrolio.common.utils.AndroidUtils;
import norrolio.gameconsole.views.OverlayManager;

public final class PlayscapeSdk {

	public enum PlayscapeInitResult {
		SUCCESS, FAILURE, TIMEOUT, INTERRUPTED
	}

	/** The SDK's part in the game's life cycle. */
	public interface LifecycleListener {
		void onApplicationStart(Application app, Settings settings);

		void onGameStart();

		/** Puts the game's layout on the activity's screen. */
		void onMainActivityCreate(Activity activity, ViewGroup gameLayout);

		void onGamePause();

		void onGameExit();
	}

	/** Maps a launch intent (e.g. of a notification) to the SDK screen it asks for. */
	public interface CatalogService {
		/** The intent of the screen to open, or null for none. */
		Intent getTargetIntentFromLaunchIntent(Intent launchIntent);
	}

	/** The game's configuration of the SDK, filled in by the application at start. */
	public static class Settings {
		public long lastGameLaunchTime;
		public String catalogCategory;
		public boolean remoteLoggerEnabled;
		public String remoteLoggerUploadUrl;
		public int remoteLoggerDumpSizeThresholdBytes;
		public int remoteLoggerDumpTimeThresholdMs;
		public int remoteLoggerFileSizeLimitBytes;
		public int remoteLoggerLogEntrySizeLimitBytes;
		public String remoteLoggerCampaignId;
		public String remoteLoggerCompilerVersion;
		public boolean remotelyControlledVarsEnabled;
		public String gameId;
		public String remotelyControlledVarsDownloadUri;
		public String predefinedBadgesAssetsFile;
		public String billingPublicKey;
		public AndroidUtils.OriginMode originMode;
		public int initialFailureDelayMin;
		public float failureRecedeFactor;
		public int maxFailureDelayMin;
		public int minRandomDelaySec;
		public int maxRandomDelaySec;
		public int minMinutesBetweenSyncs;
		public int periodicSyncMinutes;
		public int maxMinutesFromLastLaunch;
		public int initDelaySeconds;
		public boolean promotionsEnabled;
		public String promotionsSyncUrl;
		public PromotionsService.SelectRequiredBannersCallback promotionsBannersCallback;
		public long promotionsMaxBannerSizeBytes;
		public String mobPartnerCampaignId;
		public String gameNotificationsDownloadUri;
		public String analyticsTrackId;
		public String analyticsReferrer;
		public boolean useAnalyticsUUID;
		public String welcomeNotificationUrl;
		public String userDataUpdateUrl;
		public String userDataLoginUrl;
		public String syncCategoriesUrl;
		public String syncResolutionsUrl;
		public String syncCatalogUrl;
		public String syncMissionsUrl;
		public String defaultCurrencyExternalId;
	}

	private static final ExecutorService sInitExecutor = Executors.newSingleThreadExecutor();
	private static final OverlayManager sOverlayManager = new OverlayManager();

	private static boolean sDebug;
	private static Runnable sOnCrashAction;
	private static volatile boolean sInitTimedOut;
	private static volatile boolean sOnPauseSync;
	private static volatile boolean sGameRunning;
	private static IAccountService sAccountService;
	private static GooglePlayBilling sGooglePlayBilling;
	private static AmazonStoreBilling sAmazonStoreBilling;

	private static final CatalogService sCatalogService = new CatalogService() {
		@Override
		public Intent getTargetIntentFromLaunchIntent(Intent launchIntent) {
			return null;
		}
	};

	private static final LifecycleListener sLifecycleListener = new LifecycleListener() {
		@Override
		public void onApplicationStart(Application app, Settings settings) {
			Context context = app.getApplicationContext();
			synchronized (PlayscapeSdk.class) {
				AndroidUtils.setOriginMode(settings.originMode);
				GoogleAnalytics.setReferrer(settings.analyticsReferrer);
				sAccountService = new DeviceAccountService(context);
				GooglePlayBillingImpl googleBilling = new GooglePlayBillingImpl(context);
				googleBilling.init(settings.billingPublicKey);
				sGooglePlayBilling = googleBilling;
				sAmazonStoreBilling = new AmazonStoreBilling();
			}
		}

		@Override
		public void onGameStart() {
			sGameRunning = true;
		}

		@Override
		public void onMainActivityCreate(Activity activity, ViewGroup gameLayout) {
			activity.setContentView(gameLayout);
		}

		@Override
		public void onGamePause() {
			sGameRunning = false;
		}

		@Override
		public void onGameExit() {
			sGameRunning = false;
		}
	};

	private PlayscapeSdk() {
	}

	public static void setDebug(boolean debug) {
		sDebug = debug;
	}

	public static boolean isDebug() {
		return sDebug;
	}

	public static LifecycleListener getLifecycleListener() {
		return sLifecycleListener;
	}

	/** Kept for the SDK's crash handling; this stand-in has none. */
	public static void setOnCrashAction(Runnable action) {
		sOnCrashAction = action;
	}

	/**
	 * Starts the SDK's start-up work on a background thread. Without servers there is nothing to
	 * sync: the result is SUCCESS once the device account is ready. isInitTimedOut tells whether
	 * that took longer than timeoutMs.
	 */
	public static Future<PlayscapeInitResult> init(Context context, final int timeoutMs,
			List<SyncAdapterProvider.SyncAdapterCategory> categories) {
		final long start = System.currentTimeMillis();
		sInitTimedOut = false;
		FutureTask<PlayscapeInitResult> task = new FutureTask<PlayscapeInitResult>(new Callable<PlayscapeInitResult>() {
			@Override
			public PlayscapeInitResult call() {
				PlayscapeInitResult result = (getAccountService() != null) ? PlayscapeInitResult.SUCCESS
						: PlayscapeInitResult.FAILURE;
				sInitTimedOut = System.currentTimeMillis() - start > timeoutMs;
				return result;
			}
		});
		sInitExecutor.execute(task);
		return task;
	}

	public static boolean isInitTimedOut() {
		return sInitTimedOut;
	}

	/** The device account; null until the application has started. */
	public static synchronized IAccountService getAccountService() {
		return sAccountService;
	}

	public static CatalogService getCatalogService() {
		return sCatalogService;
	}

	public static void enableOnPauseSync(boolean enable) {
		sOnPauseSync = enable;
	}

	public static void setGameRunning(boolean running) {
		sGameRunning = running;
	}

	public static synchronized GooglePlayBilling getGooglePlayBilling() {
		return sGooglePlayBilling;
	}

	public static synchronized AmazonStoreBilling getAmazonStoreBilling() {
		return sAmazonStoreBilling;
	}

	/** No overlay exists here, so none opens and onClosed is never due. */
	public static boolean showOverlay(Activity activity, Runnable onClosed, int level) {
		return false;
	}

	public static OverlayManager getOverlayManager() {
		return sOverlayManager;
	}
}
