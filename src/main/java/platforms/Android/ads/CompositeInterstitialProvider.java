/*
 * Holds up to two MoPub interstitial providers keyed by id, each wired to one shared
 * InterstitialReporter so that all of them report to analytics in the same way. Callers look a
 * provider up with getProvider and call dispose to release every provider that was created.
 */
package platforms.Android.ads;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class CompositeInterstitialProvider  {
	private Map<String,InterstitialProvider> mProviders;
	private InterstitialReporter mInterstitialReporter;
	protected final Activity mContext;
	
	/**
	 * Null, empty and over-two id lists throw. Empty-string ids are skipped, so getProvider
	 * returns null for them. A repeated id keeps only the last provider in the map.
	 */
	public CompositeInterstitialProvider(Activity context,String... providerIds) 
	{
		if (providerIds == null || providerIds.length == 0) {
			throw new IllegalArgumentException("providerIds must contain at least 1 provider id!");
		}
		if(providerIds.length>2)
		{
			throw new IllegalArgumentException("Can support only 2 MoPub providers!");
		}
		mInterstitialReporter = new InterstitialReporter(context);
		mContext = context;
		mProviders = new HashMap<String,InterstitialProvider>();
		
		for (String providerId: providerIds)
		{
			if (!providerId.equals("") )
			{
				InterstitialProvider temp = new MoPubInterstitialProvider(context, providerId);
				temp.setListener(mInterstitialReporter); 
				mProviders.put(providerId, temp);
				synchronized(this)
				{
					notify();
				}
			}
		}	
	}
	
	public void dispose()
	{
		for (String providerId : mProviders.keySet())
		{
			mProviders.get(providerId).dispose();
		}
	}
	
	public InterstitialProvider getProvider(String providerId)
	{
		return mProviders.get(providerId);
	}
}
