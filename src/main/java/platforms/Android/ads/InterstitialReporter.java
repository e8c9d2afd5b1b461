/*
 * Reports interstitial ad events as analytics page views in the same slash-separated label format
 * as banners, tagged ad:Interstitial; a successful load counts as a Request plus an Impression,
 * and a failure counts as a Request only.
 */
package platforms.Android.ads;

import LorlaTro.BasicCanvas;
import LorlaTro.tools.Defines;
import LorlaTro.tools.Indicators;

import android.content.Context;

import norrolio.common.analytics.GoogleAnalytics;
import norrolio.common.utils.AndroidUtils;

public class InterstitialReporter implements InterstitialProvider.Listener {

	private Context mContext;
	
	public InterstitialReporter(Context context)
	{
		mContext = context;
	}
	private void sendAnalytics(InterstitialProvider provider,String event)
	{
		this.sendAnalytics(provider, event, null);
	}
	
	/**
	 * The fields always come in this order, with impression_type present only for impressions, and
	 * the room falls back to -1 when no canvas exists.
	 */
	private void sendAnalytics(InterstitialProvider provider, String event, String impressionType) {
		StringBuilder label = new StringBuilder();
		
		label.append("ad:Interstitial");
		label.append("/event:").append(event);
		if(impressionType!=null)
		{
			label.append("/impression_type:").append(impressionType);
		}
		label.append("/sdk:").append(provider.getProviderName());
		label.append("/unitid:").append(provider.getUnitId());
		label.append("/conn:").append(AndroidUtils.getConnectionType(mContext).toString()); 
		label.append("/room:").append((BasicCanvas.Canvas!=null)?Defines.unPrecise(Indicators.getCurrentRoomNumber(BasicCanvas.Canvas)):-1);
		
		GoogleAnalytics.reportGameAnalyticsPageView(label.toString());
	}
	@Override
	public void onInterstitialReceiveFailed(InterstitialProvider provider) {
		this.sendAnalytics(provider, "Request");
	}

	@Override
	public void onInterstitialReceived(InterstitialProvider provider, InterstitialProvider.AdType adType) {
		this.sendAnalytics(provider, "Request");
		this.sendAnalytics(provider, "Impression",adType.toString());
	}

}
