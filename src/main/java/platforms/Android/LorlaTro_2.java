/*
 * Hosts the game's GL canvas and a banner container, and connects the engine's platform interfaces
 * (ads, billing, external SDKs, game lifecycle, PlayscapeSdk) to Android. onCreate runs
 * process-wide startup once, guarded by the static sGameStart flag, and then create() wires the
 * offerwall, the ads reporter, the factory context and the static Instance before startEngine
 * builds the views on the UI thread. Pause and resume are driven both by onPause/onResume and by
 * window focus, and mIsPaused lets each transition act only once. Some engine-side calls, such as
 * displayPlayscapeOverlay and initInterstitial, post work to the UI thread and block until it is
 * done. Purchase results from either store are turned into integer codes and queued on
 * BasicCanvas's purchase handler.
 */
package platforms.Android;

import LorlaTro.AbstractCanvas;
import LorlaTro.BasicCanvas;
import LorlaTro.events.PurchaseDoneEventHandler;
import LorlaTro.tools.Configuration;
import LorlaTro.tools.Defines;
import LorlaTro.tools.Variables;

import android.app.Activity;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences.Editor;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.norrolio.platform.Platform;
import com.norrolio.platform.PlatformAPIs;
import com.norrolio.platform.PlatformAds;
import com.norrolio.platform.PlatformBilling;
import com.norrolio.platform.PlatformExternalSDKs;
import com.norrolio.platform.PlatformFactory;
import com.norrolio.platform.PlatformGame;
import com.norrolio.platform.PlatformPlayscape;
import com.norrolio.render.RenderFactory;
import com.norrolio.render.gl.AndroidGLCanvas;
import com.norrolio.runtime.IntVector;
import com.norrolio.runtime.StringIntMap;
import com.mopub.mobileads.BackButtonHandler;
import com.mopub.mobileads.ListenerRegisteration;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import norrolio.common.PlayscapeSdk;
import norrolio.common.analytics.GoogleAnalytics;
import norrolio.common.billing.AmazonBillingResultListener;
import norrolio.common.billing.AmazonStoreBilling;
import norrolio.common.billing.BillingPurchaseResult;
import norrolio.common.billing.GooglePlayBilling;
import norrolio.common.logger.IRemoteLogger;
import norrolio.common.logger.RemoteLogger;
import norrolio.common.services.account.IAccountService;
import norrolio.common.services.sync.SyncAdapterProvider;
import norrolio.common.utils.AndroidUtils;
import norrolio.common.utils.FilePref;
import norrolio.gameconsole.activities.GamePageActivity;
import norrolio.gameconsole.views.impl.Catalog;

import platforms.Android.ads.AdsProvider;
import platforms.Android.ads.AdsReporter;
import platforms.Android.ads.CompositeInterstitialProvider;
import platforms.Android.ads.MoPubAdsProvider;
import platforms.Android.thirdparty.offerwall.TapjoyOfferwallManager;

public class LorlaTro_2 extends Activity implements
		PlatformAPIs, PlatformAds, PlatformBilling,  PlatformExternalSDKs,PlatformGame,
		PlatformPlayscape, ListenerRegisteration<BackButtonHandler>
{
	
    /**
     * Full-screen layout stacked above the canvas, whose gravity places the banner. It is created
     * inside startEngine's UI runnable, and reshowBanner dereferences it, so banners can only be
     * shown after that runnable has run.
     */
    private RelativeLayout mAdContainer;
	private AndroidGLCanvas mCanvas;
	
	private IRemoteLogger mRemoteLogger = RemoteLogger.getInstance();
	/**
	 * Set on the UI thread inside startEngine, so the view tree is built once even though
	 * startEngine runs from create and again from onActivityResult.
	 */
	private boolean mEngineStarted = false;
	/**
	 * True between a focus loss and the next focus gain; while it is set, onResume leaves resuming
	 * to onWindowFocusChanged.
	 */
	private boolean mReceivedHasFocusFalse = false;
	
	private ProgressDialog mProgress;
	/**
	 * Consulted in insertion order by onBackPressed; created in onCreate before anything can
	 * register.
	 */
	private List<BackButtonHandler> mBackButtonHandlers;
	/**
	 * Starts true so that the first resume() passes its guard and runs the full resume path.
	 */
	private AtomicBoolean mIsPaused = new AtomicBoolean(true);

	
	/**
	 * Set in onCreate; isAmazon, isBillingSupported, purchase, onStart and onActivityResult all
	 * read it, so none of them may run before onCreate.
	 */
	private AndroidUtils.PackageOrigin mPackageOrigin;
	private int mLoadPlayscapeRequestCode;
	private IAccountService mAccountManager;
	/**
	 * Activity to start once Playscape init completes; onNewIntent replaces it, and
	 * getPlayscapeInitStatus falls back to the launch intent when it is null.
	 */
	private Intent mIntentToLaunchAfterInit = null;
	/**
	 * String extras of the current launch intent, keyed by extra name; onNewIntent clears and
	 * refills it.
	 */
	private Map mLaunchArguments = new HashMap();
	/**
	 * Whether the engine currently wants a banner; written on the UI thread by hideBanner and
	 * reshowBanner, and read by resume to restore an interrupted ad.
	 */
	private boolean mAdShown;
	/**
	 * Android Gravity flags produced by adAlignToGravity and applied to mAdContainer by
	 * reshowBanner.
	 */
	private int mAdGravity = 0;
	
	private AdsReporter mAdsReporter = null;
	private TapjoyOfferwallManager mTapjoyOfferwallManager;
	private CompositeInterstitialProvider mInterstitial;
	private AdsProvider mAdsProvider = null;

	private static final Executor sAnalyticsExecutor = Executors.newSingleThreadExecutor();
	
	/**
	 * Maps the engine's alignment bits to Gravity flags: 1 top, 2 bottom, 4 left, 8 right, 0x10
	 * horizontal centre, combined with OR. For example, 0x12 (2|0x10) gives
	 * BOTTOM|CENTER_HORIZONTAL, and 0 gives 0.
	 */
	private static final int adAlignToGravity(int aAdAlign) { 
		int gravity = 0;
		if ((aAdAlign & 1) != 0)
			gravity |= Gravity.TOP;
		if ((aAdAlign & 2) != 0)
			gravity |= Gravity.BOTTOM;
		if ((aAdAlign & 4) != 0)
			gravity |= Gravity.LEFT;
		if ((aAdAlign & 8) != 0)
			gravity |= Gravity.RIGHT;
		if ((aAdAlign & 0x10) != 0)
			gravity |= Gravity.CENTER_HORIZONTAL;
		return gravity;
	}

	
	// Returns 0 if equal, 1 if the first version is older, -1 if it is newer.
	public static int compareVersions(int major1, int minor1, int build1,
			int major2, int minor2, int build2) {
		// Compares major first, then minor, then build. For example, (1,2,5) against (1,3,0)
		// returns 1 because 2 < 3, and (2,0,0) against (1,9,9) returns -1.
		if (major1 == major2 && minor1 == minor2 && build1 == build2) {
			return 0;
		} else if (major1 < major2 || (major1 == major2 && minor1 < minor2)
				|| (major1 == major2 && minor1 == minor2 && build1 < build2)) {
			return 1;
		} else {
			return -1;
		}
	}
	
	
	/**
	 * Runs on every onCreate, unlike gameStartInit. The factory context is switched to this
	 * activity, and Instance is set before startEngine, so the engine and exitGame see the current
	 * activity.
	 */
	private void create(Bundle savedInstanceState) {
		// The offerwall manager belongs to the application object and is shared by every instance
		// of this activity.
		mTapjoyOfferwallManager = ((GameApplication)getApplication()).getOfferwallManager();
		mTapjoyOfferwallManager.onCreate();
		
		mAdsReporter = new AdsReporter(this);
		((PlatformFactory) Platform.getFactory()).setContext(LorlaTro_2.this);
		Instance = this;
		startEngine();
	}

	
	/**
	 * Reset to false in each onCreate; set true only when no first-run timestamp exists in either
	 * preference store. initAnalyticsTracker reads it.
	 */
	private static boolean sIsFirstGameLaunch = false;
	private static long sFirstLaunchTimestamp = 0;

	/**
	 * Raw UTC offset of the default time zone at first launch, in milliseconds; -1 means not yet
	 * stored.
	 */
	private static long sFirstLaunchTimezoneOffsetFromUTC = 0;
	
	/**
	 * Looks up the first-run time in the main preferences, then in the older "installation"
	 * preferences, and only then uses the current time. Whichever value is found is written back
	 * to the main preferences, so later launches succeed on the first lookup.
	 */
	private static void extractFirstLaunchTimestamp(Context context) {
		// get the time the game was first launched
		sFirstLaunchTimestamp = GameApplication.sSharedPreferences.getLong(
				"installation.first_run", -1);
		if (sFirstLaunchTimestamp == -1) {
			// check if the time is in the older installation preferences..
			long installationTime = context.getSharedPreferences(
					"installation", 0).getLong("installation.first_run", -1);
			if (installationTime == -1) {
				// if not, this is the first game launch!
				sFirstLaunchTimestamp = System.currentTimeMillis();
				sIsFirstGameLaunch = true;
			} else {
				sFirstLaunchTimestamp = installationTime;
			}
			GameApplication.sSharedPreferences.edit()
					.putLong("installation.first_run", sFirstLaunchTimestamp).commit();
		}
	}
	
	/**
	 * getRawOffset ignores daylight saving, so a UTC+2 zone stores 7200000 whatever the season.
	 * The value is stored once and then reused.
	 */
	private static void extractFirstLaunchTimezoneOffsetFromUTC() {
		sFirstLaunchTimezoneOffsetFromUTC = GameApplication.sSharedPreferences.getLong(
				"installation.first_run_timezone_offset", -1);
		if (sFirstLaunchTimezoneOffsetFromUTC == -1) {
			sFirstLaunchTimezoneOffsetFromUTC = TimeZone.getDefault().getRawOffset();
			GameApplication.sSharedPreferences.edit()
					.putLong("installation.first_run_timezone_offset", sFirstLaunchTimezoneOffsetFromUTC)
					.commit();
		}
	}
	
	
	/**
	 * Reset by gameStartInit; set when getPlayscapeInitStatus first starts the SDK init, so init
	 * is requested once per game start.
	 */
	private static boolean sRequestedPlayscapeInit = false;
	/**
	 * True means the next onCreate performs process-wide startup. It is cleared after
	 * gameStartInit and set again by exitGame, so a relaunch within the same process initialises
	 * again.
	 */
	private static boolean sGameStart = true;
	/**
	 * Pending PlayscapeSdk init; null both before the request and after getPlayscapeInitStatus has
	 * consumed the result.
	 */
	private static Future<PlayscapeSdk.PlayscapeInitResult> sPlayscapeInitProgress = null;

	/**
	 * Order matters here: the first-launch timestamps must exist before initAnalyticsTracker
	 * computes days since first launch and reads sIsFirstGameLaunch, and the factory context must
	 * be set before the configuration and the resource manager are loaded.
	 */
	private static void gameStartInit(Application app) {
		sRequestedPlayscapeInit = false;
		GameApplication.sSharedPreferences.edit()
				.putLong("platforms.Android.Pegland.LAST_LAUNCH_TIME_KEY", System.currentTimeMillis()).commit();

		extractFirstLaunchTimestamp(app);
		extractFirstLaunchTimezoneOffsetFromUTC();

		Variables.init();

		((PlatformFactory) Platform.getFactory()).setContext(app);
		// A configuration failure is ignored, and startup goes on with whatever state
		// Configuration holds.
		try {
			Configuration.loadConfiguration();
		} catch (Exception e) {
		}

		// Casts the factory's resource manager to AndroidResourceManager, so a different
		// implementation would throw ClassCastException here.
		AndroidResourceManager resMgr = (AndroidResourceManager) Platform
				.getFactory().getResourceManager();

		resMgr.initialize(app);
		initAvailability();

		// Acquired once per game start, after the resource manager has been initialised with the
		// application.
		resMgr.acquireWakeLock();

		// Sets sLaunchCount, which the next line reports as a page view such as "Launches/3".
		initAnalyticsTracker(app);
		GoogleAnalytics.reportGameAnalyticsPageView(AndroidUtils.usFormat(
				"Launches/%d", sLaunchCount));

		PlayscapeSdk.LifecycleListener listener = PlayscapeSdk.getLifecycleListener();
		if (listener != null) {
			listener.onGameStart();
		}
	}

	
	
	/**
	 * Codes for the engine: 3 already purchased, 2 cancelled, 0 failed, and 1 for any other state.
	 * A null result counts as cancelled (2) with a null item id. The result is queued rather than
	 * delivered directly because callers run on Android callbacks.
	 */
	private void handleBillingPurchaseResult(BillingPurchaseResult aResult) {
		int resultForNativeSide = 1;
		if (aResult != null){
			if (aResult.getState() == BillingPurchaseResult.PurchaseState.AlreadyPurchased)
				resultForNativeSide =3;
			else if (aResult.getState() == BillingPurchaseResult.PurchaseState.Canceled )
				resultForNativeSide = 2;
			else if (aResult.getState() == BillingPurchaseResult.PurchaseState.Failed )
				resultForNativeSide = 0;
		}else
			resultForNativeSide = 2;
		BasicCanvas.myPurchaseDoneEventHandler.addToQueue(new PurchaseDoneEventHandler.PurchaseResult(resultForNativeSide,
				aResult != null ? aResult.getItemId() : null));
	}
	
	/**
	 * Launch number of the current run, starting at 1; the stored value is one higher.
	 */
	private static int sLaunchCount;
	
	private static void initAnalyticsTracker(Context context) {
		FilePref cfgFile = new FilePref(context ,"installation");

        // Integer division drops partial days, so 36 hours since first launch gives 1.
        int daysSinceFirstLaunch = (int)((System.currentTimeMillis() - sFirstLaunchTimestamp) / 1000 / 60 / 60 / 24);
		
		// Get launch count.
		sLaunchCount = cfgFile.getInt("installation.launches", 1);

		// 1 is both the default and a real first count. When FilePref yields 1, the older shared
		// preferences are checked, so a count kept there carries over.
		if(sLaunchCount == 1)
			sLaunchCount = context.getSharedPreferences("installation",0).getInt("installation.launches", 1);
		
        // Store the incremented value.
        cfgFile.edit().putInt("installation.launches", sLaunchCount + 1).commit();
        
        // Get UUID
        String uuid = cfgFile.getString("installation.uuid", UUID.randomUUID().toString());
        
        // Store UUID
        cfgFile.edit().putString("installation.uuid", uuid).commit();

        // Assign visitor vars
        GoogleAnalytics.setCustomVar(1, "installationUuid", uuid);
        GoogleAnalytics.setCustomVar(2, "gameLaunches", Integer.toString(sLaunchCount));
        GoogleAnalytics.setCustomVar(3, "daysSinceFirstLaunch", Integer.toString(daysSinceFirstLaunch));
        
        // If this is the first launch, report to analytics.
        if (sIsFirstGameLaunch) {
        	// Only on the very first launch are the install referrer and the installer package
        	// reported.
        	String utmmessage = GoogleAnalytics.getReferrer();
        	String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        	// An exactly organic referrer gives the short activation path. Any other referrer
        	// gives a path with the SD flag and the raw referrer, for example
        	// "/activation/SD=1/<referrer>/installer=.../compiledPackageOrigin=...".
        	if ("utm_campaign=organic&utm_source=organic&utm_medium=organic&utm_term=organic&utm_content=organic".equals(utmmessage) && utmmessage != null) {
                GoogleAnalytics.reportGameAnalyticsPageView(AndroidUtils.usFormat("/activation/installer=%s/compiledPackageOrigin=%s", installerPackageName, AndroidUtils.getOriginMode()));
        	} else {
        		boolean hasSD = AndroidUtils.hasSdCard();
        		GoogleAnalytics.reportGameAnalyticsPageView(AndroidUtils.usFormat("/activation/%s/%s/installer=%s/compiledPackageOrigin=%s", "SD=" + (hasSD?"1":"0"), utmmessage, installerPackageName, AndroidUtils.getOriginMode()));
        	}
        }
	}
	
	/**
	 * Sets all three availability flags in Defines to one shared value at each game start.
	 */
	private static final void initAvailability(){
		Defines.isPlayscapeInstalled = 2880;
		Defines.isPlayscapeCompatible = 2880;
		Defines.hasWallet = 2880;
	}
	
	/**
	 * Picks a provider number at random from a candidate list, seeded by the clock. With only 2 in
	 * the list the result is always MoPub, and any other number throws.
	 */
	private AdsProvider newAdsProvider(ViewGroup aContainer)
	{
		IntVector adsProvider = new IntVector();
		adsProvider.push(2);
		
		int providerNumber = adsProvider.get(new Random(System.currentTimeMillis()).nextInt(adsProvider.getSize()));
		
		switch (providerNumber)
		{
			case 2:
					return new MoPubAdsProvider(this, aContainer);
			default:
				throw new RuntimeException("Unknown ads provider: " + providerNumber);
		}//switch
	}//newAdsProvider()

	/**
	 * The most recently created activity, set in create; exitGame posts its finish to it.
	 */
	public static LorlaTro_2 Instance = null;
	
	

	public final static InputStream openInputStream(String filename)
			throws IOException {
		return GameApplication.openInputStream(filename);
	}
	
	/**
	 * The mIsPaused guard makes repeated calls from onPause and from focus loss act only once.
	 * Ads, accelerometer and canvas stop before the engine and the SDK listener are told the game
	 * is pausing.
	 */
	private void pause() {
		if (!mIsPaused.get()) {
			mIsPaused.set(true);
			if(mAdsProvider!=null)
				mAdsProvider.hide();
				
			Platform.getFactory().getAccelerometer().stop();
			
			if (mCanvas!=null)
				mCanvas.onPause();
			

			
			if (BasicCanvas.getInstance() != null)
			BasicCanvas.getInstance().gameEnteringPause();
			
			
			PlayscapeSdk.LifecycleListener listener= PlayscapeSdk.getLifecycleListener();
			if(listener!=null)
				listener.onGamePause();
		}
	}
	
	/**
	 * Clears the engine slowdown that getPlayscapeInitStatus set when init began. Versions are
	 * resynced only when an account service is available, and cloud variables are loaded
	 * afterwards.
	 */
	private void postPlayscapeInitTasks(){		
		AbstractCanvas.SlowDownEngine = false;
       
        mAccountManager = PlayscapeSdk.getAccountService();
        if (mAccountManager != null)
        	resyncVersionInfo(mAccountManager);
		
		Variables.loadCloudVariables();
	}
	
	/**
	 * The offerwall is resumed on every call, even when the game is already running; the rest only
	 * runs on a real paused-to-running transition.
	 */
	private void resume() {
		
		mTapjoyOfferwallManager.onResume();
		
		if (mIsPaused.get()) {
			mIsPaused.set(false);
			
			// Resume runs on the UI thread, where runOnUiThread executes at once, so
			// initInterstitial returns with mInterstitial already set.
			initInterstitial();
			
			PlayscapeSdk.enableOnPauseSync(true);
			
			// Restore interrupted ads
			if (isBannerShown() && mAdsProvider != null)
				mAdsProvider.show();

			Platform.getFactory().getAccelerometer().start(this);
			// Makes the volume keys adjust the music stream while this activity is shown.
			setVolumeControlStream(AudioManager.STREAM_MUSIC);

			if (mCanvas!=null)
				mCanvas.onResume();
			
			if (BasicCanvas.getInstance() != null)
			BasicCanvas.getInstance().gameReturningFromPause();
			
			runOnUiThread(new Runnable() 
			{
			    public void run() 
			    {
					// Dims the system bars; the call is gated on SDK level 11, where
					// setSystemUiVisibility exists.
					if (Build.VERSION.SDK_INT >= 11) {
						View view = findViewById(android.R.id.content);
						view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
					}
			    }
			});
			
		}
	}
	
	/**
	 * If the synced version is equal to or older than the installed one, the installed version is
	 * stored and the update flag is cleared. Otherwise the flag comes from the account service.
	 * For example, installed 1.2.0 with server 1.3.0 gives -1, so the service decides.
	 */
	public static void resyncVersionInfo(IAccountService aAccountManager) {
		int syncedMajor, syncedMinor, syncedBuild;
        
        IAccountService.Version latestGameVersion = aAccountManager.getLatestGameVersion();
        if (latestGameVersion != null) {
        	

	        syncedMajor = latestGameVersion.major;
	        syncedMinor = latestGameVersion.minor;
	        syncedBuild = latestGameVersion.build;
	        
	        setSyncedVersion(syncedMajor, syncedMinor, syncedBuild);
        } else {
        	
        	
        	// Missing preferences default to the installed version, so the comparison gives 0 and
        	// the mandatory-update flag is cleared.
        	syncedMajor = GameApplication.sSharedPreferences.getInt(
                    "platforms.Android.Pegland.SyncedVersionMajor", GameApplication.sVersionMajor);
            syncedMinor = GameApplication.sSharedPreferences.getInt(
                    "platforms.Android.Pegland.SyncedVersionMinor", GameApplication.sVersionMinor);
            syncedBuild = GameApplication.sSharedPreferences.getInt(
                    "platforms.Android.Pegland.SyncedVersionBuild", GameApplication.sVersionBuild);
        }
        
        
        if (compareVersions(syncedMajor, syncedMinor, syncedBuild, 
        		GameApplication.sVersionMajor, GameApplication.sVersionMinor, GameApplication.sVersionBuild) >= 0)
        {
        	
        	setSyncedVersion(GameApplication.sVersionMajor, GameApplication.sVersionMinor, GameApplication.sVersionBuild);
        	setIsUpdateMandatory(false);
        } 
        else 
        {

        	setIsUpdateMandatory(aAccountManager.isUpdateMandatory());
        }
	}
	
	/**
	 * A null bundle is ignored. Bundle.getString returns null for extras that are not strings, so
	 * such keys are stored with null values.
	 */
	private void retrieveLaunchArgs(Bundle extras) {
		if (extras!= null) {
			Set<String> keys = extras.keySet();
			if (keys!=null) {
				for (String key : keys) {
					String value = extras.getString(key);
					mLaunchArguments.put(key, value);
				}
			}
		}
	}

	/**
	 * commit writes synchronously, so a later read in the same run sees the value.
	 */
	public static void setIsUpdateMandatory(boolean aIsUpdateMandatory) {
		GameApplication.sSharedPreferences.edit()
        	.putBoolean("platforms.Android.Pegland.IsUpdateMandatory", aIsUpdateMandatory).commit();
	}

	public static void setSyncedVersion(int aMajor, int aMinor, int aBuild) {
		Editor pref = GameApplication.sSharedPreferences.edit();
        pref.putInt("platforms.Android.Pegland.SyncedVersionMajor", aMajor).
        		putInt("platforms.Android.Pegland.SyncedVersionMinor", aMinor).
        		putInt("platforms.Android.Pegland.SyncedVersionBuild", aBuild).commit();
	}
	
	
    /**
     * DPI is computed once per process, with -1 as the unset mark; a density of 2.0 gives 320.
     */
    private void startEngine() {
		// Get DPI.
		if(AbstractCanvas.DPI == -1) {
			DisplayMetrics dm = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(dm);
			    
			AbstractCanvas.DPI = (int)(dm.density * 160);
		}

		runOnUiThread(new Runnable() {
			public void run() {
				
				// Checked inside the UI runnable, so two queued startEngine calls still build the
				// view tree only once.
				if(!mEngineStarted){
					mEngineStarted = true;
					
					
					mCanvas = new AndroidGLCanvas(LorlaTro_2.this);
					// The render factory gets the canvas before services start, so services can
					// use it.
					RenderFactory.init(mCanvas);
					
					AndroidServiceManager sm = (AndroidServiceManager)Platform.getFactory().getServiceManager();
					sm.initializeServices();
					RelativeLayout layout = new RelativeLayout(LorlaTro_2.this);
					RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
					rlp.bottomMargin = 0;
					rlp.topMargin = 0;
					rlp.leftMargin = 0;
					rlp.rightMargin = 0;
					
					
					layout.setLayoutParams(rlp);
					layout.setPadding(0, 0, 0, 0);
					layout.addView(mCanvas);
					
					mAdContainer = new RelativeLayout(LorlaTro_2.this);
					rlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
					rlp.bottomMargin = 0;
					rlp.topMargin = 0;
					rlp.leftMargin = 0;
					rlp.rightMargin = 0;
					
					mAdContainer.setLayoutParams(rlp);
					mAdContainer.setPadding(0, 0, 0, 0);
					// Added after the canvas so that banners are drawn above the game.
					layout.addView(mAdContainer);
										

					PlayscapeSdk.LifecycleListener listener= PlayscapeSdk.getLifecycleListener();
					// The lifecycle listener is used here without a null check, unlike elsewhere
					// in this class, so it must be registered before the engine starts.
					listener.onMainActivityCreate(LorlaTro_2.this, layout);
					mCanvas.onResume();
				}
			}
		});
    }

	@Override
	public void addHandler(BackButtonHandler aHandler) {
		// Handlers added later are asked after earlier ones.
		mBackButtonHandlers.add(aHandler);
	}
	
	
	/**
	 * Creates the interstitial provider on first use, then shows the provider for the given
	 * placement.
	 */
	@Override
	public void displayInterstitial(String placement) {
		if(mInterstitial == null)
			initInterstitial();
		mInterstitial.getProvider(placement).show();
	}
	
	/**
	 * Waits on the overlay manager first, then shows the overlay on the UI thread while the
	 * calling thread blocks until it has been shown. A visible banner is hidden before the overlay
	 * and shown again with its old gravity afterwards.
	 */
	@Override
	public boolean displayPlayscapeOverlay() {

		final ReentrantLock lock = new ReentrantLock();
		final Condition waitForUiToShow = lock.newCondition();
		// Single-element arrays let the anonymous runnables pass values back to the enclosing
		// method.
		final boolean[] result = new boolean[1];
		final AtomicBoolean bool = new AtomicBoolean(false);

		Platform.getFactory().getOverlayManager().waitIfUnlockingBadge();
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				try {
					lock.lock();

					final boolean[] wasAdShown = new boolean[1];
					final int[] adGravity = new int[1];
					Runnable preOverlayRunnable = new Runnable() {

						@Override
						public void run() {
							// Records and tests the banner state in one step, so the post-overlay
							// runnable knows whether to restore it.
							if (wasAdShown[0] = isBannerShown()) {
								// Saved so the banner returns with its pre-overlay gravity even if
								// showBanner changes mAdGravity while the overlay is up.
								adGravity[0] = mAdGravity;
								
								// turn off the ad
								hideBanner();
							}
						}
					};

					Runnable postOverlayRunnable = new Runnable() {

						@Override
						public void run() {
							
							if (wasAdShown[0]) {
								// restore the ad
								mAdGravity = adGravity[0];
								reshowBanner();
							}
						}
					};
					
					result[0] = Platform.getFactory().getOverlayManager()
							.displayOverlay(LorlaTro_2.this, preOverlayRunnable,
									postOverlayRunnable);

					
					// The waiter loops on this flag rather than on the signal alone, which covers
					// spurious wakeups and a signal sent before await began.
					bool.set(true);
				} finally {
					waitForUiToShow.signal();
					lock.unlock();
				}
			}
		});

		
		
	    try {
	        lock.lock();
	        while (!bool.get()){
	            try {
	                waitForUiToShow.await();
	            } catch (InterruptedException e) {}
	        }
	    }
	    finally
	    {
	        lock.unlock();
	    }
		
		return result[0];
	}

	@Override
	public void exitGame() {
    	// Makes the next onCreate in this process rerun gameStartInit.
    	sGameStart = true;
		Instance.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				PlayscapeSdk.enableOnPauseSync(false);
				
				PlayscapeSdk.LifecycleListener listener= PlayscapeSdk.getLifecycleListener();
				if(listener!=null)
					listener.onGameExit();
				
				finish();
			}
		});
	}

	
	@Override
	public long getFirstLaunchTimestamp() {
		return sFirstLaunchTimestamp;
	}
	
	@Override
	public long getFirstLaunchTimezoneOffsetFromUTC() {
		return sFirstLaunchTimezoneOffsetFromUTC;
	}
	
	/**
	 * Polled by the engine. It returns 1 while init runs, 2 on success, 3 on interruption or
	 * failure, 4 on timeout, and 0 once the result has been consumed. The first call starts init
	 * with a 6000 timeout and slows the engine. For example: first call 1, later 2, then 0.
	 */
	@Override
	public int getPlayscapeInitStatus() {
		int result = 0;
		
		if (!sRequestedPlayscapeInit) {
			List<SyncAdapterProvider.SyncAdapterCategory> syncCategories = Arrays.asList(
					SyncAdapterProvider.SyncAdapterCategory.Notifications, SyncAdapterProvider.SyncAdapterCategory.Promotions);

					
			AbstractCanvas.SlowDownEngine = true;
			sPlayscapeInitProgress = PlayscapeSdk.init(getApplication(),
					6000, syncCategories);
			sRequestedPlayscapeInit = true;
		} else if (sPlayscapeInitProgress == null) {
			return result;
		}

		if (!sPlayscapeInitProgress.isDone()) {
			// in-progress
			result = 1;
		} else {
			PlayscapeSdk.PlayscapeInitResult res = PlayscapeSdk.PlayscapeInitResult.TIMEOUT;
			// When the SDK reports a timeout, the result stays TIMEOUT and the future is not read.
			if (!PlayscapeSdk.isInitTimedOut()) {
				try {
					res = sPlayscapeInitProgress.get();
				} catch (InterruptedException ie) {
					res = PlayscapeSdk.PlayscapeInitResult.INTERRUPTED;
				} catch (ExecutionException ee) {
					res = PlayscapeSdk.PlayscapeInitResult.FAILURE;
				}
			}
			// Cleared before the follow-up work runs, so the final status is reported only once.
			sPlayscapeInitProgress = null;

			postPlayscapeInitTasks();

			// onNewIntent sets this field because getIntent still returns the original launch
			// intent when setIntent is not called.
			if (mIntentToLaunchAfterInit == null) {
				mIntentToLaunchAfterInit = PlayscapeSdk.getCatalogService()
						.getTargetIntentFromLaunchIntent(getIntent());
			}
			if (mIntentToLaunchAfterInit != null) {
				startActivity(mIntentToLaunchAfterInit);
			}
			
			
			switch(res) {
				case SUCCESS:
					result = 2;
					break;
				case INTERRUPTED:
				case FAILURE:
					result = 3;
					break;
				case TIMEOUT:
					result = 4;
					break;
				// Any other result value throws rather than being reported.
				default:
					throw new RuntimeException("Unknown init result: " + res);
			}

		}

		return result;
	}

	@Override
	public void hideBanner() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Cleared even when no provider exists, so resume will not bring the banner back.
				mAdShown = false;
				if (mAdsProvider != null) {
					mAdsProvider.hide();
				}
			}
		});
	}
	
	/**
	 * The runnable synchronises on itself, which is r. The caller holds r's monitor while posting,
	 * so notify cannot run until wait has released the monitor, and the wake-up is not lost.
	 */
	public void initInterstitial() {
		Runnable r = new Runnable() {
			public void run() {
				if(mInterstitial == null ) {
					mInterstitial = new CompositeInterstitialProvider(LorlaTro_2.this,"YOUR_MOPUB_AD_UNIT_ID","");
				}
				synchronized (this) {
								notify();
				}
			}
		};
		
		synchronized (r) {
		runOnUiThread(r);
		
			   try {
					// Skips the wait when the provider already exists, for example when
					// runOnUiThread ran the runnable inline on the UI thread.
					if (mInterstitial == null)
						r.wait();
			   } catch (Exception e) {
			}
		}

	}
	
	@Override
	public boolean isAmazon() {
		return mPackageOrigin.getOrigin() == AndroidUtils.PackageOrigin.Origin.Amazon;
	}

	@Override
	public boolean isBannerShown() {
		return mAdShown; 
	}
	
	@Override
	public boolean isBillingSupported() {
		// The store is chosen by package origin. Other origins, a missing billing object, or an
		// unsupported store all give false.
		boolean result = false;
		
        if (mPackageOrigin.getOrigin() == AndroidUtils.PackageOrigin.Origin.Google) {
        	
        	GooglePlayBilling billing = PlayscapeSdk.getGooglePlayBilling();
        	if (billing != null && billing.isBillingSupported())
        		result = true;
        	else
        		result = false;
        } else if (mPackageOrigin.getOrigin() == AndroidUtils.PackageOrigin.Origin.Amazon) {
        	
        	AmazonStoreBilling billing = PlayscapeSdk.getAmazonStoreBilling();
        	if (billing != null && billing.isBillingSupported())
        		result = true;
        	else
        		result = false;
        } else {

        	result = false;
        }
        
        return result;
	}
	
	@Override
	public boolean isInterstitialsLoaded(String placement) {
		// Created lazily, so the placement lookup never sees a null provider.
		if(mInterstitial==null)
		{
			initInterstitial();
		}
		return mInterstitial.getProvider(placement).isLoaded();
	}
    
	@Override
	protected void onActivityResult(int aRequestCode, int aResultCode,
			Intent aIntent) {
		super.onActivityResult(aRequestCode, aResultCode, aIntent);
		
		// Runs startEngine again; mEngineStarted keeps the view tree from being built twice.
		if (aRequestCode == mLoadPlayscapeRequestCode) {

			startEngine();
		}
		
	    // Results with this request code go to Google Play billing, and only when the package
	    // origin is Google.
	    if (aRequestCode == 4097) {
	    	if (mPackageOrigin.getOrigin() == AndroidUtils.PackageOrigin.Origin.Google) {
	    		BillingPurchaseResult res = PlayscapeSdk.getGooglePlayBilling().onGooglePlayActivityResult(aResultCode, aIntent);
	    		handleBillingPurchaseResult(res);
	    	}
	    }
	}

	
	@Override
	public void onBackPressed() {
		// The first handler that returns true consumes the press; if none does, the default
		// behaviour runs.
		for (BackButtonHandler handler : mBackButtonHandlers) {
			if (handler.onBackPressed()) {
				return;
			}
		}
		
		super.onBackPressed();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Reset before gameStartInit, which sets it again when no first-run record exists.
		sIsFirstGameLaunch = false;
		
		mBackButtonHandlers = new ArrayList<BackButtonHandler>();
		
		// Retrieve launch extras
		retrieveLaunchArgs(getIntent().getExtras());


		mPackageOrigin = AndroidUtils.getPackageOrigin(this, getPackageName());		
		

		// The loading dialog is shown only on a game start; the engine's started callback
		// dismisses it on the UI thread.
		if(sGameStart){
			mProgress = ProgressDialog.show(this, "Loading", "Please Wait...", false, false);
			
			AbstractCanvas.setGameStartedRunnable(new Runnable() {
	
	            public void run() {
	            	LorlaTro_2.this.runOnUiThread(new Runnable() {
	
	                    public void run() {
	                    	if(mProgress != null) {
	                    		mProgress.dismiss();
	                    		mProgress = null;
	                    	}
	                    }
	                });
	            }
			});
			
			gameStartInit(getApplication());
			
			sGameStart = false;
			
		}
		
		
		create(savedInstanceState);
	}
		
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Dismissed here so the dialog's window does not outlive the activity.
		if (mProgress != null) {
			mProgress.dismiss();
			mProgress = null;
		}
		if(mAdsProvider != null)
		{
			mAdsProvider.destroy();
			mAdsProvider = null;
		}
		if(mInterstitial != null)
		{
			mInterstitial.dispose();
			mInterstitial = null;
		}
		AndroidServiceManager sm = (AndroidServiceManager)Platform.getFactory().getServiceManager();
		sm.destroyServices();
		
		mRemoteLogger.dumpDeferred();
	}

	@Override
	public void onGameThreadExited() {
		
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		
		// Stored so getPlayscapeInitStatus launches this target after init.
		mIntentToLaunchAfterInit = PlayscapeSdk.getCatalogService()
				.getTargetIntentFromLaunchIntent(intent);
		
		// Replace launch extras
		mLaunchArguments.clear();
		retrieveLaunchArgs(intent.getExtras());
	}
	

	@Override
	protected void onPause() {
		super.onPause();
		pause();
	}
	

	@Override
	protected void onResume() {
		super.onResume();
		PlayscapeSdk.setGameRunning(true);
		// While focus is lost, for example under a dialog, resuming waits until
		// onWindowFocusChanged reports focus again.
		if (!mReceivedHasFocusFalse) {
			resume();
		}
	}
	

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		
	}
	
	@Override
	public void onStart()
	{
		super.onStart();
        if (mPackageOrigin.getOrigin() == AndroidUtils.PackageOrigin.Origin.Amazon) {
        	PlayscapeSdk.getAmazonStoreBilling().onActivityStart(this, new AmazonBillingResultListener() {
				@Override
				public void onBillingResult(BillingPurchaseResult result) {
					handleBillingPurchaseResult(result);
				}
			});
        } else if (mPackageOrigin.getOrigin() == AndroidUtils.PackageOrigin.Origin.Google) {
        }
	}

	
	@Override
	public void onStop()
	{
		super.onStop();
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		if (!hasFocus) {
			mReceivedHasFocusFalse = true;
			pause();
		}
		else if (mReceivedHasFocusFalse) {
			mReceivedHasFocusFalse = false;
			resume();
		}
	}

	@Override
	public void openGameMissions() {
		// A missing activity is ignored, so the call does nothing.
		try {
			Intent intent = new Intent(this, GamePageActivity.class);
			intent.putExtra("norrolio.gameconsole.services.SocialServiceFactory.BUNDLED_PACKAGE_NAME_KEY", getPackageName());
			intent.putExtra("norrolio.gameconsole.services.SocialServiceFactory.LAUNCH_EVENT_KEY", "launchEvent_gameMissionPage");
			intent.setAction(Intent.ACTION_VIEW);
			startActivity(intent);
		} catch (ActivityNotFoundException e) {

		}
	}
	
	@Override
	public void openMoreGames() {
		openPlayscapeCatalog("launchEvent_moreGames");
	}


	@Override
	public void openOfferWall(String placement) {
		
		mTapjoyOfferwallManager.openOfferwall(placement);
	}
	
    public void openPlayscapeCatalog(String launchEvent ) {
		try {
			Intent intent = new Intent(this, Catalog.class);
			intent.putExtra("norrolio.gameconsole.services.SocialServiceFactory.BUNDLED_PACKAGE_NAME_KEY", getPackageName());
			intent.putExtra("norrolio.gameconsole.services.SocialServiceFactory.LAUNCH_EVENT_KEY", launchEvent);
			intent.setAction(Intent.ACTION_VIEW);
			startActivity(intent);
		} catch (ActivityNotFoundException e) {

		}
    }
	
	@Override
	public void openUrl(String url) {
		try {
			
			// Market URLs are converted before viewing, and any exception from conversion or
			// launch is ignored.
			url = AndroidUtils.convertMarketUrl(this, url);
			
	        startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(url)));
		} catch (Exception e) {
		}
	}

	@Override
	public void purchase(String aId) {

		
		// Reports a page view such as "<id>/BuyProduct" before the purchase starts.
		GoogleAnalytics.reportGameAnalyticsPageView(AndroidUtils.usFormat("%s/BuyProduct", aId));
		
		if (mPackageOrigin.getOrigin() == AndroidUtils.PackageOrigin.Origin.Google) {
			GooglePlayBilling billing = PlayscapeSdk.getGooglePlayBilling();
			// When Google fails to start the purchase, a failure code 0 is queued at once.
			// Otherwise the result arrives through onActivityResult, and Amazon results arrive
			// through the listener set in onStart.
			if (billing != null && !(billing.startPurchase(this, aId)))
				BasicCanvas.myPurchaseDoneEventHandler.addToQueue(new PurchaseDoneEventHandler.PurchaseResult(0,aId));
		} else if (mPackageOrigin.getOrigin() == AndroidUtils.PackageOrigin.Origin.Amazon) {
			AmazonStoreBilling billing = PlayscapeSdk.getAmazonStoreBilling();
			if (billing != null)
				billing.startPurchase(aId);
		}
		
	}
	
	@Override
	public void removeHandler(BackButtonHandler aHandler) {
		mBackButtonHandlers.remove(aHandler);
	}
	
	
	@Override
	public void reshowBanner() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				mAdShown = true;
				// Gravity is applied before the provider is created or shown, so a new banner
				// appears in its place.
				mAdContainer.setGravity(mAdGravity);
				if (mAdsProvider == null) {
					// Created lazily on the first show, with the reporter attached as its
					// listener.
					mAdsProvider = newAdsProvider(mAdContainer);
					mAdsProvider.setListener(mAdsReporter);
				}
				mAdsProvider.show();
			}
		});
	}
	
	
	@Override
	public void showBanner(int aAlign) {
		final int align = aAlign;
		runOnUiThread(new Runnable() {
			public void run() {
				// Converted before reshowBanner posts its own UI runnable, which reads mAdGravity.
				mAdGravity = adAlignToGravity(align);
				reshowBanner();
			}
		});
	}
	
    @Override
    public void updateCloudVariables(StringIntMap aVariables) {
        CloudPersistService.persistCloudVars(this, aVariables);
    }

}
