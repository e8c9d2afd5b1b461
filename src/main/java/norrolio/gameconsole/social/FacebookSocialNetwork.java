/*
 * Connects the app to Facebook through the Facebook Android SDK: it logs in, fetches and caches
 * the user's profile, and posts links to the user's feed. Both login paths end in a "me" Graph
 * request. Its JSON is saved in a FilePref file, and the static getProfileInfo later turns that
 * JSON into a flat map of profile fields. Posting first checks publish permissions and, if any are
 * missing, requests them and retries itself from the session callback. Network requests run on one
 * background thread. onCreate must run first, because login, dialogs and activity results use the
 * owner activity and lifecycle helper it sets.
 */
package norrolio.gameconsole.social;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import com.facebook.FacebookException;
import com.facebook.FacebookOperationCanceledException;
import com.facebook.FacebookRequestError;
import com.facebook.HttpMethod;
import com.facebook.LoggingBehavior;
import com.facebook.Request;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.Settings;
import com.facebook.UiLifecycleHelper;
import com.facebook.model.GraphObject;
import com.facebook.widget.WebDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import norrolio.common.PlayscapeSdk;
import norrolio.common.utils.AndroidUtils;
import norrolio.common.utils.FilePref;
import norrolio.common.utils.Inject;
import norrolio.common.utils.L;
import norrolio.common.utils.Ln;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FacebookSocialNetwork implements SocialNetwork {

    /**
     * Read permissions asked for when login can open the existing active session for read; filled
     * once by addRequirePermissions.
     */
    private final List<String> mReadPermissions = new ArrayList<String>();
    /**
     * Publish permissions that post() needs on the open session before it publishes; missing ones
     * are requested first.
     */
    private final List<String> mPublishPermissions = new ArrayList<String>();
    private final Context mContext;
    /**
     * Holds the cached profile JSON and the version marker, in the file named by FB_PREF_NAME.
     */
    private final FilePref mPref;
    /**
     * Wall-clock millis of the last "me" request actually queued; it starts at zero, so the first
     * request is never throttled.
     */
    private long mLastTimePerformMeRequest; //for throttling.

    /**
     * Set in onCreate; the lifecycle forwarders dereference it, so they must not run before
     * onCreate.
     */
    private UiLifecycleHelper mUiLifeCycleHelper;
    /**
     * Non-null while a feed dialog is open or has been dismissed by onStop; onStart uses it, with
     * the action, params and listener below, to rebuild the dialog.
     */
    private WebDialog mDialog = null;
    private String mDialogAction = null;
    /**
     * Session callback for a pending publish-permission request; at most one is kept, and it is
     * removed before each new post and on each terminal outcome.
     */
    private Session.StatusCallback mPostCallback;
    private Session.StatusCallback mLoginCallback; //reused across login attempts until login completes


    private Bundle mDialogParams = null;
    private Activity mOwnerActivity;
    /**
     * Set only by the "me" request callback: true after a successful response, false after an
     * error.
     */
    private boolean mIsLoggedIn = false;

    private SocialNetworkAsyncResponseListener mDialogListener;


    /**
     * One worker thread, so Graph requests run one at a time in submission order and block it
     * rather than the caller.
     */
    private Executor mBackgroundExecutor = Executors.newSingleThreadExecutor();

    @Inject
    public FacebookSocialNetwork(Context context) {
        mContext = context;
        mPref = new FilePref(mContext, FB_PREF_NAME);
        // A value of -1 means the key is absent, so the file was never initialised; version 2 is
        // then written once.
        if (mPref.getInt(FB_PREF_VERSION_KEY, -1) == -1) {
            //start fresh
            mPref.edit().putInt(FB_PREF_VERSION_KEY, 2).commit();
        }

        addRequirePermissions();

    }

    /**
     * Called once from the constructor; a second call would add duplicate entries to both lists.
     */
    private void addRequirePermissions() {

        mPublishPermissions.add("publish_stream");
        mReadPermissions.add("user_likes");
        mReadPermissions.add("user_birthday");
        mReadPermissions.add("user_location");
        mReadPermissions.add("read_friendlists");
        mReadPermissions.add("email");
    }

    /**
     * @param birthday In "MM/dd/yy" format
     * @return age in years, or 0 if the birthday can't be parsed
     */
    public static int getAge(String birthday) {
        // The age is the difference in calendar years, minus one when this year's birthday is
        // still ahead; for example, a year difference of 34 with the birthday month and day not
        // yet reached gives 33.
        final String simpleFormat = "MM/dd/yy";
        int res = 0;
        try {

            Date date = new SimpleDateFormat(simpleFormat).parse(birthday);

            // c3 is the birthday moved into the current year, so comparing it with now tells
            // whether the birthday has passed.
            Calendar c1, c2, c3;
            c1 = new GregorianCalendar();//now
            c2 = new GregorianCalendar();//d
            c3 = new GregorianCalendar();//d
            c2.setTime(date);
            c3.setTime(date);
            c3.set(Calendar.YEAR, c1.get(Calendar.YEAR));

            res = c1.get(Calendar.YEAR) - c2.get(Calendar.YEAR);
            if (c1.getTimeInMillis() < c3.getTimeInMillis())
                --res;

        } catch (ParseException e) {
            // Unparseable input yields 0, which getProfileInfo treats as unknown.
            res = 0;
        }

        return res;
    }

    /**
     * Builds a map with the same eleven keys every time, from the profile JSON cached by the last
     * successful "me" request; each value stays "NA" unless its field is present. It reads its own
     * FilePref, so it needs no instance or open session.
     */
    public static HashMap<String, String> getProfileInfo(Context context) {
        HashMap<String, String> content = new HashMap<String, String>();
        String gender = "NA", age = "NA", birthday = "NA", lang = "NA", location = "NA", locale = "NA", timezone = "NA", email = "NA", firstName = "NA", lastName = "NA", id = "NA";
        FilePref pref = new FilePref(context, FB_PREF_NAME);
        String meInfo = pref.getString(FB_PREF_PROFILE_JSON_KEY, null);
        // With no cached profile, every key maps to "NA".
        if (meInfo != null) {
            if (Ln.isDebugEnabled()) Ln.d("Profile json is: %s", meInfo);
            try {
                JSONObject profileInfoJsonObj = new JSONObject(meInfo);
                if (profileInfoJsonObj.has("gender")) {
                    gender = profileInfoJsonObj.getString("gender");
                }

                if (profileInfoJsonObj.has("birthday")) {
                    //Take birthday and derive age and epoch millis
                    String birthdayStr = profileInfoJsonObj.getString("birthday");
                    // Age and birthday each stay "NA" when their parsed value is 0, meaning the
                    // string did not match MM/dd/yy.
                    int age_int = FacebookSocialNetwork.getAge(birthdayStr);
                    if (age_int != 0) {
                        age = String.valueOf(age_int);
                    }

                    long birthdayMs = parseBirthday(birthdayStr);
                    if (birthdayMs != 0) {
                        birthday = String.valueOf(birthdayMs);
                    }
                }

                // Only the name of the first language entry is kept; an empty array or a missing
                // name leaves "NA".
                if (profileInfoJsonObj.has("languages")) {
                    //Take first language in array
                    JSONArray languagesArray = profileInfoJsonObj.getJSONArray("languages");
                    if (languagesArray.length() > 0) {
                        JSONObject currentLangJson = languagesArray.getJSONObject(0);
                        if (currentLangJson.has("name")) {
                            lang = currentLangJson.getString("name");
                        }
                    }
                }

                if (profileInfoJsonObj.has("location"))
                    location = profileInfoJsonObj.getString("location");
                if (profileInfoJsonObj.has("locale"))
                    locale = profileInfoJsonObj.getString("locale");
                if (profileInfoJsonObj.has("timezone"))
                    timezone = profileInfoJsonObj.getString("timezone");
                if (profileInfoJsonObj.has("email"))
                    email = profileInfoJsonObj.getString("email");
                if (profileInfoJsonObj.has("first_name"))
                    firstName = profileInfoJsonObj.getString("first_name");
                if (profileInfoJsonObj.has("last_name"))
                    lastName = profileInfoJsonObj.getString("last_name");
                if (profileInfoJsonObj.has("id"))
                    id = profileInfoJsonObj.getString("id");

            } catch (JSONException e) {
                // A JSON error stops parsing where it occurred: fields read before it keep their
                // values, the rest stay "NA", and the map is still filled and returned.
                Ln.e("failed parsing meJson!", e);
            }
        }
        content.put("age", age);
        content.put("birthday", birthday);
        content.put("gender", gender);
        content.put("language", lang);
        content.put("locale", locale);
        content.put("location", location);
        content.put("timezone", timezone);
        content.put("email", email);
        content.put("fName", firstName);
        content.put("lName", lastName);
        content.put("userId", id);
        return content;
    }


    /**
     * @param birthday : String representation of birthday, in format "MM/dd/yy"
     * @return birthday in UTC epoch millis, or 0 if it can't be parsed
     */
    private static long parseBirthday(String birthday) {
        String simpleFormat = "MM/dd/yy";
        long res = 0;
        try {

            SimpleDateFormat format = new SimpleDateFormat(simpleFormat);

            // Parsing in UTC gives midnight UTC of that day whatever the device time zone, unlike
            // getAge, which uses the default zone.
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date date = format.parse(birthday);
            res = date.getTime();

        } catch (ParseException e) {
            //Don't throw, just return the default result.
        }

        return res;
    }

    /**
     * Sends a Graph "me" request for the profile fields, caches the JSON, sets mIsLoggedIn from
     * the outcome, then notifies the listener. A call within 5000 ms of the last queued request is
     * not sent. Three seconds after a send, for example, the listener gets onComplete if
     * mIsLoggedIn is already true, and otherwise onError, which includes the case where the
     * earlier request has not answered yet.
     */
    private void performMeRequest(final SocialNetworkAsyncResponseListener listener) {
        if ((System.currentTimeMillis() - mLastTimePerformMeRequest) < 5000) {//5 seconds
            Ln.d("FacebookSocialNetwork - performMeRequest() canceled - too little time elapsed between attempts. mIsLoggedIn=%b", mIsLoggedIn);
            if (mIsLoggedIn) {
                listener.onComplete();
            } else {
                listener.onError(new SocialNetworkError("Thrtottling performmRequest, too short time elapsed between requests"));
            }
        } else {

            if (Ln.isDebugEnabled())
                Ln.d("FacebookSocialNetwork - performMeRequest()");
            // The timestamp is taken when the request is queued, not when it answers.
            mLastTimePerformMeRequest = System.currentTimeMillis();
            Bundle params = new Bundle();
            params.putString("fields", "gender,birthday,location,languages,locale,timezone,location,first_name,last_name,email");


            // Uses whatever session is active at call time, so silent login relies on it already
            // holding a usable token.
            final Request postOGRequest = new Request(Session.getActiveSession(), "me", params, HttpMethod.GET, new Request.Callback() {
                @Override
                public void onCompleted(Response response) {
                    FacebookRequestError error = response.getError();
                    if (error != null) {
                        mIsLoggedIn = false;
                        if (Ln.isDebugEnabled())
                            Ln.d("Profile request failed: %s", error.getErrorMessage());
                        listener.onError(new SocialNetworkError("Failed sending \"me\" graph request, no connection?"));


                    } else {
                        mIsLoggedIn = true;
                        String meJson = response.getGraphObject().getInnerJSONObject().toString();
                        if (Ln.isDebugEnabled())
                            Ln.d("Facebook Got \"me\" response: %s", meJson);
                        //Save profile info
                        mPref.edit().putString(FB_PREF_PROFILE_JSON_KEY, meJson).commit();
                        listener.onComplete();
                    }
                }
            });


            //execute request in background
            mBackgroundExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    // Blocks only the worker thread while the request runs.
                    Request.executeBatchAndWait(postOGRequest);
                }
            });

        }
    }

    /**
     * Builds and shows a full-screen WebDialog on the owner activity and remembers its action,
     * params and listener so that onStart can rebuild it. It must run on the UI thread, which is
     * why post() schedules it through runOnUiThread.
     */
    private void showDialogFullScreenDialog(String action, Bundle params, final SocialNetworkAsyncResponseListener listener) {

        mDialog = (new WebDialog.Builder(mOwnerActivity, Session.getActiveSession(),
                action, params)).setOnCompleteListener(new WebDialog.OnCompleteListener() {
            @Override
            public void onComplete(Bundle values, FacebookException error) {
                // Clearing the saved state first stops onStart from reopening a dialog that has
                // already finished.
                mDialog = null;
                mDialogAction = null;
                mDialogParams = null;
                mDialogListener = null;
                if (error == null) {
                    listener.onComplete();
                } else if (error instanceof FacebookOperationCanceledException) {
                    listener.onCancel();
                } else {
                    listener.onError(new SocialNetworkError(error.getMessage()));
                }

            }

        }).build();
        mDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,

                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        mDialogAction = action;
        mDialogParams = params;
        mDialogListener = listener;

        mDialog.show();
    }

    @Override
    public boolean isLoggedIn() {
        return mIsLoggedIn;
    }

    /**
     * Silent login only re-queries "me" with the active session. Otherwise it opens a Facebook
     * session with UI, and the status callback turns the first OPENED state into a "me" request,
     * whose outcome reaches the listener.
     */
    @Override
    public void login(final SocialNetworkAsyncResponseListener listener, boolean isSilent) {

        if (Ln.isDebugEnabled())
            Ln.d("FaceBookSocialNetwork.login(silent=%b)", isSilent);
        if (isSilent) {
            performMeRequest(listener);

        } else {
            // start Facebook Login
            Session activeSession = Session.getActiveSession();
            // The callback is created once and kept until login ends, so a repeated call before
            // then reuses it with the listener it captured first.
            if (mLoginCallback == null) {
                mLoginCallback = new Session.StatusCallback() {
                    @Override
                    public void call(Session session, SessionState state, Exception exception) {
                        if (Ln.isDebugEnabled())
                            if (exception != null)
                                L.e(exception, "Facebook Login callback, state = %s", state);
                            else Ln.d("Facebook Login callback, state = %s", state);
                        if (state.isOpened()) {
                            // Only the plain OPENED state triggers the profile fetch and removes
                            // the callback; other open states such as OPENED_TOKEN_UPDATED are
                            // ignored here.
                            if (state == SessionState.OPENED) {

                                performMeRequest(listener);
                                session.removeCallback(this);
                                mLoginCallback = null;
                            }
                        } else if (exception != null) {


                            if (exception instanceof FacebookOperationCanceledException) {
                                listener.onCancel();
                                session.removeCallback(this);
                                mLoginCallback = null;
                            } else {
                                listener.onError(new SocialNetworkError(exception.getMessage()));
                                session.removeCallback(this);
                                mLoginCallback = null;
                            }
                        }
                    }
                };
            }

            // A session that exists but is neither open nor closed is opened in place with the
            // read permissions; otherwise a new active session is opened with login UI allowed.
            if (!activeSession.isOpened() && !activeSession.isClosed()) {
                Session.OpenRequest openRequest = null;

                openRequest = new Session.OpenRequest(mOwnerActivity);
                openRequest.setPermissions(mReadPermissions);
                openRequest.setCallback(mLoginCallback);

                activeSession.openForRead(openRequest);

            } else {
                Session.openActiveSession(mOwnerActivity, true, mLoginCallback);
            }
        }


    }

    /**
     * Must be forwarded from the owner activity so that the login or permission flow started here
     * can complete.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (mOwnerActivity == null) {
            throw new IllegalStateException("mOwnerActivity must be set via onCreate()");
        }
        Session session = Session.getActiveSession();
        if (session != null) {
            mUiLifeCycleHelper.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState, Activity owningActivity) {
        mOwnerActivity = owningActivity;

        // The helper gets no status callback; login and post attach their own callbacks to the
        // session.
        mUiLifeCycleHelper = new UiLifecycleHelper(owningActivity, null);
        // Extra SDK logging, including access tokens and raw responses, is turned on only when the
        // debug check passes.
        if (PlayscapeSdk.isDebug()) {
            Settings.addLoggingBehavior(LoggingBehavior.INCLUDE_ACCESS_TOKENS);
            Settings.addLoggingBehavior(LoggingBehavior.DEVELOPER_ERRORS);
            Settings.addLoggingBehavior(LoggingBehavior.REQUESTS);
            Settings.addLoggingBehavior(LoggingBehavior.INCLUDE_RAW_RESPONSES);
        }

        mUiLifeCycleHelper.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        mUiLifeCycleHelper.onDestroy();
    }

    @Override
    public void onPause() {
        mUiLifeCycleHelper.onPause();
    }

    @Override
    public void onResume() {
        mUiLifeCycleHelper.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle b) {
        mUiLifeCycleHelper.onSaveInstanceState(b);
    }

    /**
     * If onStop dismissed a showing dialog, a fresh one is built here with the same action, params
     * and listener.
     */
    @Override
    public void onStart() {
        // in case there is a dialog showing re-show it
        if (mDialog != null) {
            showDialogFullScreenDialog(mDialogAction, mDialogParams, mDialogListener);
        }

    }

    /**
     * Dismisses without clearing mDialog, so onStart can tell that a dialog should come back.
     */
    @Override
    public void onStop() {
        if (mDialog != null) {
            mDialog.dismiss();
        }


    }

    /**
     * Checks the four required keys, then publishes if the active session holds all publish
     * permissions: through a feed dialog when useDialog is set, or a direct me/feed POST
     * otherwise. If permissions are missing, it requests them, and the session callback calls
     * post() again; that re-entry first removes the callback and then publishes. If the session is
     * not open, the listener gets onError and no login is attempted.
     */
    @Override
    public void post(final HashMap<String, String> postParams, final SocialNetworkAsyncResponseListener listener, final boolean useDialog) {
        if (mOwnerActivity == null)
            throw new IllegalStateException("You must call onCreate() prior to using post()");
        String message = postParams.get("message");
        if (message == null)
            throw new IllegalArgumentException("You must supply POST_PARAM_MESSAGE!");

        String urlText = postParams.get("name");
        if (urlText == null)
            throw new IllegalArgumentException("You must supply POST_PARAM_URL_TEXT!");

        String imageUrl = postParams.get("picture");
        if (imageUrl == null)
            throw new IllegalArgumentException("You must supply POST_PARAM_IMAGE_URL!");

        //convert the link into a market url
        String url = AndroidUtils.convertMarketUrl(mContext, postParams.get("link"), true);
        // A null result from the conversion is treated as a missing URL.
        if (url == null)
            throw new IllegalArgumentException("You must supply POST_PARAM_URL!");

        Session session = Session.getActiveSession();
        if (session != null && session.isOpened()) {

            // Drops a callback left from an earlier permission request, so a retried post cannot
            // trigger itself again.
            if (mPostCallback != null) {
                session.removeCallback(mPostCallback);
                mPostCallback = null;
            }

            final List<String> permissions = session.getPermissions();
            // A null permission list counts as missing permissions.
            if (permissions == null || !permissions.containsAll(mPublishPermissions)) {
                try {
                    Session.NewPermissionsRequest request = new Session.NewPermissionsRequest(mOwnerActivity, mPublishPermissions);
                    if (mPostCallback == null) {
                        mPostCallback = new Session.StatusCallback() {
                            @Override
                            public void call(Session session, SessionState state, Exception exception) {
                                if (Ln.isDebugEnabled()) Ln.d("FaceookPost callback - state = %s", state);
                                // OPENED_TOKEN_UPDATED ends the permission request; the user may
                                // grant only part of it, and then the post is reported as
                                // cancelled.
                                if (state == SessionState.OPENED_TOKEN_UPDATED) {
                                    //make sure has all necessary permissionss, might not grant all
                                    List<String> newPermissions = session.getPermissions();
                                    if (newPermissions != null && newPermissions.containsAll(mPublishPermissions)) {
                                        post(postParams, listener, useDialog);
                                    } else {
                                        session.removeCallback(this);
                                        mPostCallback = null;
                                        listener.onCancel();
                                    }

                                } else if (exception != null) {
                                    session.removeCallback(this);
                                    mPostCallback = null;
                                    if (exception instanceof FacebookOperationCanceledException) {
                                        listener.onCancel();
                                    } else {
                                        listener.onError(new SocialNetworkError(exception.getMessage()));
                                    }
                                }
                            }

                        };
                        session.addCallback(mPostCallback);
                    }
                    session.requestNewPublishPermissions(request);

                } catch (Exception e) {
                    // On failure the callback is detached so it cannot fire later, and the error
                    // goes to the listener.
                    Ln.e(e, "Failed requesting permissions for post");
                    if (mPostCallback != null) {
                        session.removeCallback(mPostCallback);
                        mPostCallback = null;
                    }
                    listener.onError(new SocialNetworkError(e.getMessage()));
                }
            } else {

                Bundle params = new Bundle();
                params.putString("name", urlText);
                params.putString("link", url);
                params.putString("picture", imageUrl);
                // The message is sent as the description, and the URL text as the link's name.
                params.putString("description", message);

                if (useDialog) {
                    // The dialog must be built on the UI thread, while post() may also be reached
                    // from the session callback.
                    mOwnerActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showDialogFullScreenDialog(FEED_ACTION, params, listener);
                        }

                    });


                } else {

                    //Push to users feed
                    final Request postOGRequest = new Request(Session.getActiveSession(), "me/feed", params, HttpMethod.POST, new Request.Callback() {
                        @Override
                        public void onCompleted(Response response) {
                            //report the post result
                            FacebookRequestError error = response.getError();

                            if (error != null) {
                                Ln.e("Post share failed: %s", error.getErrorMessage());
                                listener.onError(new SocialNetworkError(error.getErrorMessage()));
                            } else {
                                listener.onComplete();
                            }

                        }
                    });

                    // Uses the same single worker as the "me" request, so a post waits behind any
                    // pending profile fetch.
                    mBackgroundExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            Request.executeBatchAndWait(postOGRequest);
                        }
                    });
                }
            }
        } else {

            listener.onError(new SocialNetworkError("facebook session is not opened"));
        }


    }

    /**
     * WebDialog action used for the feed dialog.
     */
    private static final String FEED_ACTION = "feed";

    /**
     * Name of the pref file and prefix of both of its keys.
     */
    private static final String FB_PREF_NAME = "norrolio.common.social.FacebookSocialNetwork";
    private static final String FB_PREF_PROFILE_JSON_KEY = FB_PREF_NAME + ".ProfileInfoJson";
    private static final String FB_PREF_VERSION_KEY = FB_PREF_NAME + ".Version";


}
