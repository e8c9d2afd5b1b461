/*
 * Application entry point that prepares shared state and configures the platform SDK when the
 * process starts. attachBaseContext turns SDK debug off and initialises logging. onCreate then
 * opens the preferences file, starts analytics and keeps the asset manager for openInputStream. It
 * next fills a PlayscapeSdk.Settings from string resources, loads game data and hands the settings
 * to the SDK lifecycle listener. sSharedPreferences, mAssets and the version numbers are set only
 * during onCreate, so the static accessors need it to have run first.
 */
package platforms.Android;

import LorlaTro.tools.Configuration;
import LorlaTro.tools.Variables;

import android.app.Application;
import android.content.Context;
import android.content.res.AssetManager;

import com.norrolio.platform.Platform;
import com.norrolio.platform.PlatformFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.UUID;

import norrolio.common.PlayscapeSdk;
import norrolio.common.analytics.GoogleAnalytics;
import norrolio.common.utils.AndroidUtils;
import norrolio.common.utils.FilePref;
import norrolio.common.utils.L;
import norrolio.common.utils.Ln;

import platforms.Android.thirdparty.offerwall.TapjoyOfferwallManager;

public class GameApplication extends Application {

    /**
     * Static so openInputStream works without an instance; null until onCreate.
     */
    private static AssetManager mAssets;
    private final String sAppSessionId = UUID.randomUUID().toString();
    /**
     * Filled in initGameData from elements 0, 1 and 2 of the array returned by
     * AndroidUtils.getMyVersion.
     */
    public static int sVersionMajor, sVersionMinor, sVersionBuild;

    private TapjoyOfferwallManager mOfferwallManager;
    private PlayscapeSdk.Settings mSettings;

    public static final long lastGameLaunchTime() {
        // Reads sSharedPreferences, so it needs onCreate to have created it; returns 0 when the
        // key was never written.
        return sSharedPreferences.getLong("platforms.Android.Pegland.LAST_LAUNCH_TIME_KEY", 0);
    }

    private void configureAnalytics(final PlayscapeSdk.Settings settings) {
        // the referrer is taken from the "installation" preferences file. If referral is not
        // present then we define default campaign.
        final FilePref installationPreferences = new FilePref(this, "installation");
        final String referrer = installationPreferences.getString("market.referrer", null);
        settings.analyticsTrackId = "UA-00000000-0";
        // Without a stored referrer, every utm parameter is set to organic.
        settings.analyticsReferrer = referrer != null ? referrer :
                "utm_campaign=organic&utm_source=organic&utm_medium=organic&utm_term=organic&utm_content=organic";
        settings.useAnalyticsUUID = false;
    }

    private void initAnalytics() {
        GoogleAnalytics.init(this, "UA-00000000-0", 20, false);
    }

    private void initGameData() {
        final int[] myVersion = AndroidUtils.getMyVersion(this);
        sVersionMajor = myVersion[0];
        sVersionMinor = myVersion[1];
        sVersionBuild = myVersion[2];

        // The factory gets the application context before Variables and Configuration are loaded.
        final PlatformFactory factory = (PlatformFactory) Platform.getFactory();
        factory.setContext(this);
        Variables.loadArrays();
        try {
            // A configuration load failure is ignored and startup continues.
            Configuration.loadConfiguration();
        } catch (Exception ignored) {
        }
    }

    private void initOfferwall() {
        mOfferwallManager = new TapjoyOfferwallManager(this);
    }

    private void initPlayscape() {
        final PlayscapeSdk.LifecycleListener listener = PlayscapeSdk.getLifecycleListener();
        // Registered even when no listener exists; on a crash it asks the running game instance,
        // if any, to exit.
        PlayscapeSdk.setOnCrashAction(new Runnable() {
            @Override
            public void run() {
                if (LorlaTro_2.Instance != null) {
                    LorlaTro_2.Instance.exitGame();
                }
            }
        });
        // A null listener skips both the offerwall and the SDK start.
        if (listener != null) {
            initOfferwall();
            // Needs mSettings, so initSettings must run before initPlayscape.
            listener.onApplicationStart(this, mSettings);
        }
    }

    /**
     * Builds the SDK settings mostly from string resources looked up by name. Integer, Long and
     * Float parsing throws NumberFormatException on malformed text. OriginMode.valueOf throws
     * IllegalArgumentException on an unknown name, and either failure aborts onCreate.
     */
    private void initSettings() {
        mSettings = new PlayscapeSdk.Settings();
        mSettings.lastGameLaunchTime = lastGameLaunchTime();
        mSettings.catalogCategory = AndroidUtils.getResStringByName(this, "CatalogMainCategoryName");
        // parseBoolean gives true only for the text true in any letter case; anything else,
        // including null, gives false.
        mSettings.remoteLoggerEnabled = Boolean.parseBoolean(AndroidUtils.getResStringByName(this, "RemoteLoggerEnabled"));
        mSettings.remoteLoggerUploadUrl = AndroidUtils.getResStringByName(this, "RemoteLoggerUrl");
        mSettings.remoteLoggerDumpSizeThresholdBytes = Integer.parseInt(AndroidUtils.getResStringByName(this, "RemoteLoggerDumpSizeThresholdBytes"));
        mSettings.remoteLoggerDumpTimeThresholdMs = Integer.parseInt(AndroidUtils.getResStringByName(this, "RemoteLoggerDumpTimeThresholdMs"));
        mSettings.remoteLoggerFileSizeLimitBytes = Integer.parseInt(AndroidUtils.getResStringByName(this, "RemoteLoggerFileSizeLimitBytes"));
        mSettings.remoteLoggerLogEntrySizeLimitBytes = Integer.parseInt(AndroidUtils.getResStringByName(this, "RemoteLoggerEntrySizeLimitBytes"));
        mSettings.remoteLoggerCampaignId = AndroidUtils.getResStringByName(this, "RemoteLoggerCampaignId");
        mSettings.remoteLoggerCompilerVersion = AndroidUtils.getResStringByName(this, "RemoteLoggerCompilerVersion");
        // Boolean.valueOf follows the same rule, so a missing or misspelled resource disables the
        // feature.
        mSettings.remotelyControlledVarsEnabled = Boolean.valueOf(AndroidUtils.getResStringByName(this, "RemotelyControlledVarsEnabled"));
        mSettings.gameId = AndroidUtils.getResStringByName(this, "RemoteVariablesGameId");
        mSettings.remotelyControlledVarsDownloadUri = AndroidUtils.getResStringByName(this, "RemoteVariablesUrl");
        mSettings.predefinedBadgesAssetsFile = "predefined_badges.json";
        mSettings.billingPublicKey = AndroidUtils.getResStringByName(this, "BillingPublicKey");
        mSettings.originMode = AndroidUtils.OriginMode.valueOf(AndroidUtils.getResStringByName(this, "PackageOriginMode"));

        mSettings.initialFailureDelayMin = Integer.parseInt(AndroidUtils.getResStringByName(this, "SyncInitialFailureDelayMin"));
        mSettings.failureRecedeFactor = Float.parseFloat(AndroidUtils.getResStringByName(this, "SyncFailureRecedeFactor"));
        mSettings.maxFailureDelayMin = Integer.parseInt(AndroidUtils.getResStringByName(this, "SyncMaxFailureDelayMin"));
        mSettings.minRandomDelaySec = Integer.parseInt(AndroidUtils.getResStringByName(this, "SyncMinRandomDelaySec"));
        mSettings.maxRandomDelaySec = Integer.parseInt(AndroidUtils.getResStringByName(this, "SyncMaxRandomDelaySec"));
        mSettings.minMinutesBetweenSyncs =
                Integer.parseInt(AndroidUtils.getResStringByName(this, "SyncMinMinutesBetweenSyncs"));
        mSettings.periodicSyncMinutes =
                Integer.parseInt(AndroidUtils.getResStringByName(this, "SyncPeriodicSyncMinutes"));
        mSettings.maxMinutesFromLastLaunch =
                Integer.parseInt(AndroidUtils.getResStringByName(this, "SyncMaxMinutesFromLastLaunch"));
        mSettings.initDelaySeconds = 6000;

        mSettings.promotionsEnabled = Boolean.parseBoolean(AndroidUtils.getResStringByName(this, "PromotionsEnabled"));
        mSettings.promotionsSyncUrl = AndroidUtils.getResStringByName(this, "PromotionsUrl");
        // Requires the factory's promotions object to be an AndroidPromotionsManager, or the cast
        // throws ClassCastException. This runs before initGameData gives the factory its context.
        mSettings.promotionsBannersCallback =
                ((AndroidPromotionsManager) Platform.getFactory().getPromotions()).getSelectRequiredBaneersCallback();
        mSettings.promotionsMaxBannerSizeBytes =
                Long.parseLong(AndroidUtils.getResStringByName(this, "PromotionsMaxBannerSizeBytes"));

        mSettings.mobPartnerCampaignId = AndroidUtils.getResStringByName(this, "MobPartnerCampaignId");
        mSettings.gameNotificationsDownloadUri = AndroidUtils.getResStringByName(this, "GameNotificationsDownloadUrl");
        // Fills the analytics tracking id, referrer and UUID flag into the same settings object.
        configureAnalytics(mSettings);
        mSettings.welcomeNotificationUrl = AndroidUtils.getResStringByName(this, "WelcomeNotificationsDownloadUrl");
        mSettings.userDataUpdateUrl = AndroidUtils.getResStringByName(this, "UserDataUpdateUrl");
        mSettings.userDataLoginUrl = AndroidUtils.getResStringByName(this, "UserDataLoginUrl");
        mSettings.syncCategoriesUrl = AndroidUtils.getResStringByName(this, "SyncCategoriesUrl");
        mSettings.syncResolutionsUrl = AndroidUtils.getResStringByName(this, "SyncResolutionsUrl");
        mSettings.syncCatalogUrl = AndroidUtils.getResStringByName(this, "SyncCatalogUrl");
        mSettings.syncMissionsUrl = AndroidUtils.getResStringByName(this, "SyncMissionsUrl");
        mSettings.gameId = AndroidUtils.getResStringByName(this, "RemoteVariablesGameId");
        mSettings.remotelyControlledVarsDownloadUri = AndroidUtils.getResStringByName(this, "RemoteVariablesUrl");

        mSettings.defaultCurrencyExternalId = "ee881abb-7a90-4319-9185-fbd538483d81";
    }

    public static FilePref sSharedPreferences = null;

    public static final InputStream openInputStream(String name) throws IOException {
        // Strips one leading slash so absolute-style names map to asset paths, for example
        // /img/x.png opens img/x.png.
        return mAssets.open(name.startsWith("/")?name.substring(1):name);
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Runs before onCreate, so logging and the SDK debug flag are set before any
        // initialisation there.
        super.attachBaseContext(base);

        PlayscapeSdk.setDebug(false);
        Ln.init(this);
        if (false) {
            L.enable(AndroidUtils.getShortenedPackageName(getPackageName()));
        }
    }

    @Override
    public void onCreate() {
        System.currentTimeMillis();
        // Created first because initSettings reads it through lastGameLaunchTime.
        sSharedPreferences = new FilePref(this, "momins.game");
        initAnalytics();
        mAssets = this.getAssets();

        // Order matters: settings read the preferences, game data sets up the factory, and
        // initPlayscape passes the finished settings to the SDK.
        initSettings();
        initGameData();
        initPlayscape();

        // Promotions start only after the SDK, and only when the resource flag read in
        // initSettings is true.
        if (mSettings.promotionsEnabled) {
            AndroidPromotionsManager.init(this);
        }
    }

    public TapjoyOfferwallManager getOfferwallManager() {
        // Null unless initPlayscape found a lifecycle listener.
        return mOfferwallManager;
    }
}
