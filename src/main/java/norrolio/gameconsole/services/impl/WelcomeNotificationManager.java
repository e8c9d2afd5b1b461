package norrolio.gameconsole.services.impl;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.FileNotFoundException;
import java.util.concurrent.Executor;

import norrolio.common.utils.HttpUtils;
import norrolio.common.utils.IHttpClientFactory;
import norrolio.common.utils.ISharedPreferencesHelper;
import norrolio.common.utils.Inject;
import norrolio.common.utils.Ln;
import norrolio.gameconsole.common.IResourceHelper;
import norrolio.gameconsole.common.StringUtils;
import norrolio.gameconsole.services.IConnectivityMonitor;
import norrolio.gameconsole.services.IWelcomeNotificationManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the latest welcome message, its version and whether it is still unread, persisted in a
 * private SharedPreferences file. configure() must run first, because it loads the stored state
 * and sets the URL that checkForNewNotification() downloads from.
 */
public class WelcomeNotificationManager implements IWelcomeNotificationManager {


    private long mCurrentNotificationVer;
    private String mMessage;

    private IHttpClientFactory mHttpFactory;
    private final ISharedPreferencesHelper mPrefHelper;

    private Context mContext;

    private Executor mExecutor;
    private IConnectivityMonitor mConnectivityMonitor;
    private IResourceHelper mResourceHelper;

    private Object mLockObj = new Object();

    private String mUrl;
    private boolean mHasNewMessage;

    @Inject
    public WelcomeNotificationManager(
                                      Context context,
                                      IHttpClientFactory httpClientFactory,
                                      Executor executor,
                                      IResourceHelper resourceHelper,
                                      IConnectivityMonitor connectivityMonitor,
                                      ISharedPreferencesHelper preferencesHelper) {

        mHttpFactory = httpClientFactory;
        mContext = context;
        mExecutor = executor;
        mResourceHelper = resourceHelper;
        mConnectivityMonitor = connectivityMonitor;
        mPrefHelper = preferencesHelper;
    }

    private void loadState() {
        synchronized (mLockObj) {
            SharedPreferences preferences = mContext.getSharedPreferences(WELCOME_NOTIFICATIONS_NAME, Context.MODE_PRIVATE);
            // -1 means no version has been stored yet, so any server version of 0 or more counts
            // as new on the first check.
            mCurrentNotificationVer = preferences.getLong(WELCOME_NOTIFICATIONS_LAST_VERSION_KEY, -1);

            // Defaults to true, so on first run the stored or bundled message is reported as new
            // until deprecateMessage() is called.
            mHasNewMessage = preferences.getBoolean(WELCOME_NOTIFICATIONS_HAS_NEW_MESSAGE, true);

            mMessage = preferences.getString(WELCOME_NOTIFICATIONS_MESSAGE_TEXT, "");
            mMessage = preferences.getString(WELCOME_NOTIFICATIONS_MESSAGE_TEXT, null);

            // With no stored text, falls back to the bundled "WelcomeMessage" asset. If the asset
            // is missing, the message stays null.
            if (mMessage == null) {
                try {
                    mMessage = mResourceHelper.readAsset("WelcomeMessage");
                } catch (FileNotFoundException e) {
                    mMessage = null;
                }
            }

            // A null or empty message is never reported as new.
            if (StringUtils.isNullOrEmpty(mMessage))
                deprecateMessage();
        }
    }

    /**
     * Every caller holds mLockObj, so the three values are written together.
     */
    private void saveState() {
        SharedPreferences.Editor editor = mContext.getSharedPreferences(WELCOME_NOTIFICATIONS_NAME, Context.MODE_PRIVATE).edit();
        editor.putLong(WELCOME_NOTIFICATIONS_LAST_VERSION_KEY, mCurrentNotificationVer);
        editor.putBoolean(WELCOME_NOTIFICATIONS_HAS_NEW_MESSAGE, mHasNewMessage);

        assert mMessage != null;
        editor.putString(WELCOME_NOTIFICATIONS_MESSAGE_TEXT, mMessage);
        mPrefHelper.apply(editor);
    }

    /**
     * The download runs on the calling thread. Returns false when offline, when no URL is set,
     * when the download fails or when a field is missing. After a JSON or other exception it
     * returns the previously loaded flag.
     */
    @Override
    public boolean checkForNewNotification() {
        assert mUrl != null;
        assert !mUrl.isEmpty();
        boolean res = false;

        HttpUtils.HttpDownloadResult<String> httpResult;
        if (mConnectivityMonitor.isConnected() && mUrl != null && !mUrl.isEmpty()) {
            try {
                httpResult = HttpUtils.downloadDataAsString(mUrl, mHttpFactory.create(Integer.MAX_VALUE), HttpUtils.HttpRequestType.GET, null, null, null, null, Integer.MAX_VALUE);
                String jsonResult = null;
                if (httpResult != null) {
                    jsonResult = httpResult.getResult();
                }
                if (jsonResult == null) {
                    Ln.v("error downloading json notification string");
                    return false;
                } else {
                    JSONObject json = new JSONObject(jsonResult);
                    if (json.has(WELCOME_NOTIFICATIONS_JSON_VERSION_KEY) && json.has(WELCOME_NOTIFICATIONS_JSON_MESSAGE_KEY)) {

                        synchronized (mLockObj) {
                            long version = json.getLong(WELCOME_NOTIFICATIONS_JSON_VERSION_KEY);

                            mMessage = json.getString(WELCOME_NOTIFICATIONS_JSON_MESSAGE_KEY);
                            // Stored version 3 and server version 4 gives true. Server version 3
                            // again gives false, but the text is still replaced. A lower server
                            // version also overwrites the stored version and clears the flag.
                            mHasNewMessage = mCurrentNotificationVer < version;
                            mCurrentNotificationVer = version;

                            saveState();
                        }
                    } else {
                        Ln.e("Invalid json format - a field is missing");
                        return false;
                    }
                }

            }
            catch (JSONException e) {
                Ln.w("Invalid Json received while reading new notification data", e);
                e.printStackTrace();
            }
            catch (Exception e) {
                Ln.w("An unknown exception was detected", e);
                e.printStackTrace();
            }
            res = mHasNewMessage;
        }

        return res;
    }

    /**
     * Must run before checkForNewNotification(), which relies on the URL and the loaded version.
     */
    public void configure(String url) {
        mUrl = url;
        loadState();
    }

    @Override
    public void deprecateMessage() {

        synchronized (mLockObj) {
            mHasNewMessage = false;
            saveState();
        }
    }

    @Override
    public String getMessage() {
        return mMessage;
    }

    @Override
    public boolean isNewNotificationAvailable() {
        return mHasNewMessage;
    }

    private static final String WELCOME_NOTIFICATIONS_NAME = "welcome_notifications";
    private static final String WELCOME_NOTIFICATIONS_HAS_NEW_MESSAGE = WELCOME_NOTIFICATIONS_NAME + ".has_new_message";
    private static final String WELCOME_NOTIFICATIONS_LAST_VERSION_KEY = WELCOME_NOTIFICATIONS_NAME + ".last_version";
    private static final String WELCOME_NOTIFICATIONS_MESSAGE_TEXT = WELCOME_NOTIFICATIONS_NAME + ".message_text";

    private static final String WELCOME_NOTIFICATIONS_JSON_VERSION_KEY = "version";
    private static final String WELCOME_NOTIFICATIONS_JSON_MESSAGE_KEY = "messageText";

}
