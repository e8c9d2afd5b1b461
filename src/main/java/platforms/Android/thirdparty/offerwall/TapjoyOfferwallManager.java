/*
 * Tracks an offerwall session so that earnings can be collected after the user leaves the
 * offerwall. openOfferwall logs in if needed, shows the offerwall and persists the INITIAL_POLL
 * state together with a timestamp and the currency. A later onResume within 48 hours starts
 * TapjoyPollingService, and tryParseOffers handles a polling response by crediting coins, queuing
 * each offer for the game and moving the state. If the first poll finds no offers, the state
 * becomes PENDING_POLL and an alarm broadcasts two minutes later, while any offers reset it to
 * NONE. The state lives in a FilePref, so it survives process restarts.
 */
package platforms.Android.thirdparty.offerwall;

import LorlaTro.BasicCanvas;
import LorlaTro.events.OfferReceivedEventHandler;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.Toast;

import com.tapjoy.TapjoyConnect;

import java.util.ArrayList;
import java.util.List;

import norrolio.common.PlayscapeSdk;
import norrolio.common.analytics.GoogleAnalytics;
import norrolio.common.services.account.IAccountService;
import norrolio.common.utils.AndroidUtils;
import norrolio.common.utils.Countdown;
import norrolio.common.utils.FilePref;
import norrolio.common.utils.Ln;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TapjoyOfferwallManager 
{
	private final Context mContext;
	/**
	 * Mirrors the persisted currentState key; NONE means no polling is pending.
	 */
	private State mCurrentState = State.NONE;
	/**
	 * Holds the wall-clock time of the last handled onResume; openOfferwall resets it to zero so
	 * the next resume is never throttled.
	 */
	private long mLastOnResumeCall;
	
	public TapjoyOfferwallManager(Context context)
	{
		mContext = context;
		loadState();
	}
	/**
	 * Returns a fresh FilePref on each call, named after this class, so every read and write goes
	 * to the same store.
	 */
	private FilePref getPrefs()
	{
		return new FilePref(this.mContext, TapjoyOfferwallManager.class.getName());		
	}
	
	/**
	 * An unknown stored name leaves the state at NONE and reports TapjoyLoadStateException.
	 */
	private void loadState()
	{
		FilePref prefs = getPrefs();
		String stateName = prefs.getString("currentState", State.NONE.toString());
		try{
			this.mCurrentState = State.valueOf(stateName);
		}catch(Exception e)
		{
			reportError("TapjoyLoadStateException");
			Ln.e(e, "Tapjoy: Failed parsing Tapjoy polling state");
		}
	}
	
	/**
	 * Writes the store before updating the field, so the persisted and in-memory states stay in
	 * step.
	 */
	private void setState(State state)
	{
		FilePref prefs = getPrefs();
		prefs.edit().putString("currentState", state.toString()).commit();
		this.mCurrentState = state;
	}
	
	/**
	 * Connects the SDK with fixed app credentials; openOfferwall and setUserId later use the
	 * connect instance.
	 */
	public void onCreate() {
		TapjoyConnect.requestTapjoyConnect(this.mContext, "ee881abb-7a90-4319-9185-fbd538483d81", "4G3OGNjs0VNGZ2nGWQ9o" );
	}

	public void onResume() 
	{
		if(mCurrentState!=State.NONE)
		{
			//Prevents OnResume to be called multiple times.
			if(System.currentTimeMillis() - mLastOnResumeCall > 1000*60)
			{
				// The time is recorded only when the one-minute throttle passes, so resumes at 0 s
				// and 30 s give one poll and a resume at 61 s gives another.
				mLastOnResumeCall = System.currentTimeMillis();
				FilePref prefs = getPrefs();
				
				// A missing timestamp defaults to 0, which makes the elapsed time far exceed 48
				// hours and drops the state to NONE.
				long singleOpenOfferwallTimestamp = prefs.getLong("openOfferwallTimestamp", 0);
				String currencyId = prefs.getString("lastCurrencyId", "unknown");
				long timeSpentMilliseconds = System.currentTimeMillis() - singleOpenOfferwallTimestamp;
			    
			    //Poll for earnings only if the offerwall was opened at most 48 hours ago
			    if (timeSpentMilliseconds <= 1000*60*60*48){
					IAccountService.UserSession session = PlayscapeSdk.getAccountService().getCurrentUserSession();
					// The duration is reported in whole seconds, e.g. 90500 ms becomes 90.
					GoogleAnalytics.reportGameAnalyticsPageView(AndroidUtils.usFormat("Tapjoy/VC_type:%s/ResumeGame/duration:%d/SNUID:%s",
							currencyId,
		    				timeSpentMilliseconds / 1000,
			                session.getUserId()
			        ));
				
					pollForOffers();	    
		    						
			    } 
			    else
			    {
		    		// Past 172,800,000 ms, polling stops until the offerwall is opened again.
		    		setState(State.NONE);
			    }
			}
		}
	}
	
	/**
	 * setUserId runs on the calling thread and can block during a login; only the work that
	 * follows is posted to the main looper.
	 */
	public void openOfferwall(final String currencyId){
		
		final boolean success = setUserId();
		 
		runOnUiThread(new Runnable(){
			@Override
			public void run() 
			{				
				if(success)
				{
					mLastOnResumeCall = 0;
					
					IAccountService.UserSession session = PlayscapeSdk.getAccountService().getCurrentUserSession();
			        GoogleAnalytics.reportGameAnalyticsPageView(AndroidUtils.usFormat("Tapjoy/VC_type:%s/offerWallView/SNUID:%s",
			                currencyId,
			                session.getUserId())
			                );

			        try
			        {
					    TapjoyConnect.getTapjoyConnectInstance().showOffersWithCurrencyID(currencyId, false);
					    
					    // The state and timestamp are stored only if showOffersWithCurrencyID
					    // returns without throwing; on an exception the previous state stays.
					    setState(State.INITIAL_POLL);
    					FilePref prefs = getPrefs();
			            long now = System.currentTimeMillis(); 
    					// Commits the timestamp, the currency and the currentState that setState
    					// just stored, all in one edit.
    					prefs.edit()
    						.putLong("openOfferwallTimestamp", now)
    						.putString("currentState", mCurrentState.toString())
    						.putString("lastCurrencyId", currencyId)
    						.commit();
					
			        }catch(Exception e)
			        {
				        Ln.e(e, "OpenOfferwallException");
				        reportError("OpenOfferwallException");
			        }

				}
				else
				{
					// No user id could be obtained, so the offerwall is not opened.
					Toast toast = Toast.makeText(TapjoyOfferwallManager.this.mContext, "Connection unavailable", Toast.LENGTH_SHORT);
					toast.show();					
				}

			}

			
		});
		
	}

	/**
	 * Only starts the polling service; the state is left unchanged here.
	 */
	public void pollForOffers() {
		Intent intent = new Intent(this.mContext, TapjoyPollingService.class);
		this.mContext.startService(intent);
		
	}
	
	public void reportError(String errorName){
		IAccountService.UserSession session = PlayscapeSdk.getAccountService().getCurrentUserSession();
		GoogleAnalytics.reportGameAnalyticsPageView(AndroidUtils.usFormat("Tapjoy/InternalError/%s/SNUID:%s",
				errorName,
	            session.getUserId()));
	}
	
	/**
	 * Always posts to the main looper, even from the main thread, so the runnable runs later.
	 */
	protected void runOnUiThread(Runnable runnable) {
		new Handler(Looper.getMainLooper()).post(runnable);
	}

	/**
	 * Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent, so a repeat call replaces
	 * the pending alarm instead of adding one; it fires 120,000 ms later on the elapsed-realtime
	 * clock and wakes the device.
	 */
	protected void schedulePoll() {
		Intent intent = new Intent(mContext, TapjoyPollingRequestReceiver.class);
		intent.setPackage(mContext.getPackageName());
		
		int requestCode = 0;
		PendingIntent servicePending = PendingIntent.getBroadcast(mContext,requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		
		AlarmManager alarmManager = (AlarmManager)mContext.getSystemService(Context.ALARM_SERVICE);
		int delayInMillis = 2*60*1000;
		alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime()+delayInMillis, servicePending);
	}

	/**
	 * Expects a JSON object whose d array holds items with Id, CurrencyId and CurrencyAmount. Each
	 * item is credited, reported and queued as soon as it is read, so a parse error midway keeps
	 * the offers already handled.
	 */
	public List<OfferReceivedEventHandler.Offer> tryParseOffers(String responseString)
	{
		List<OfferReceivedEventHandler.Offer> result = new ArrayList<OfferReceivedEventHandler.Offer>();
		
		int offerCount = 0;
		try
		{
			// A null response yields an empty list and counts as no offers.
			if(responseString!=null)
			{
				JSONObject jObject = new JSONObject(responseString);
				JSONArray jArray = jObject.getJSONArray("d");
				for (int i = 0; i < jArray.length(); i++) {
					JSONObject offer = jArray.getJSONObject(i);
					long id = offer.getLong("Id");
		            String currencyIdentifier = offer.getString("CurrencyId");
		            int amount = offer.getInt("CurrencyAmount");
		            OfferReceivedEventHandler.Offer offerObj = new OfferReceivedEventHandler.Offer(id, amount, currencyIdentifier);

		            result.add(offerObj);
		     		
		            offerCount++;
	
		            IAccountService accountService = PlayscapeSdk.getAccountService();
					accountService.earnCoins(currencyIdentifier, amount);
					
					IAccountService.UserSession session = accountService.getCurrentUserSession();
					GoogleAnalytics.reportGameAnalyticsPageView(AndroidUtils.usFormat("Tapjoy/UserAwarded/VC_type:%s/VC_amount:%d/SNUID:%s",
				                currencyIdentifier,
				                amount,
				                session.getUserId())
				                );
							    
	                BasicCanvas.myOfferReceivedEventHandler.addToQueue(offerObj);
				}
			}
		}
		catch(JSONException e)
		{
			Ln.e(e, "Tapjoy: Failed parsing offers response");
			reportError("TapjoyParseOffersException");
			
		}
		
		// Only the first poll after opening schedules a retry; in PENDING_POLL with no offers the
		// state stays the same and no new alarm is set here.
		if(offerCount==0 && mCurrentState == State.INITIAL_POLL)
		{
			//No offer received after opening the offerwall, so keep polling periodically
			setState(State.PENDING_POLL);
			schedulePoll();
		}
		else if(offerCount>0) //We got offers - no need to continue polling for offers
		{
    		setState(State.NONE);		
		}
		
		return result;
	}
	
    /**
     * Logs in only when the session has no user id. A JSONException from login is ignored and the
     * old session is checked again, so the failure shows up as a null id and a
     * setUserIdFailed_SessionInvalid report.
     */
    private boolean setUserId()
    {
		IAccountService accountService = PlayscapeSdk.getAccountService();
		IAccountService.UserSession session = accountService.getCurrentUserSession();
		if(session.getUserId()==null)
		{
			try 
			{
				 session = accountService.login(new Countdown(3000));

			} catch (JSONException e) { }						
		}
	
		if(session.getUserId()!=null)
		{
			TapjoyConnect.getTapjoyConnectInstance().setUserID(session.getUserId());
			return true;
		}
		else
		{
			reportError("setUserIdFailed_SessionInvalid");
			return false;
		}
					

    }
    
    /**
     * Stored by name, so renaming a constant makes older saved values fail to load.
     */
    public enum State
    {
    	NONE,
    	INITIAL_POLL,
    	PENDING_POLL
    }
}
