/*
 * Turns banner ad events from an AdsProvider into analytics page views, building one
 * slash-separated label per event from the event name, provider name, unit id, connection type and
 * current room. A failed load is reported as a Request. A successful load is reported twice, first
 * as a Request and then as an Impression that carries the ad type.
 */
package platforms.Android.ads;

import LorlaTro.BasicCanvas;
import LorlaTro.tools.Defines;
import LorlaTro.tools.Indicators;

import android.content.Context;

import norrolio.common.analytics.GoogleAnalytics;
import norrolio.common.utils.AndroidUtils;

public class AdsReporter implements AdsProvider.Listener {

	private Context mContext;

	public AdsReporter(Context context){
		mContext = context;
	}
	
	private void sendAnalytics(AdsProvider provider,String event)
	{
		this.sendAnalytics(provider, event, null);
	}
	
	/**
	 * The label order is fixed as ad, event, optional impression_type, sdk, unitid, conn, room;
	 * with no canvas the room is written as -1, so the label ends in /room:-1.
	 */
	private void sendAnalytics(AdsProvider provider, String event, String impressionType) {
		StringBuilder label = new StringBuilder();
		
		label.append("ad:Banner");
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
	public void onAdClicked(AdsProvider provider) {
		this.sendAnalytics(provider, "Click");		
	}

	@Override
	public void onAdReceiveFailed(AdsProvider provider) {
		this.sendAnalytics(provider, "Request");
	}

	@Override
	public void onAdReceived(AdsProvider provider, AdsProvider.AdType adType) {
		this.sendAnalytics(provider, "Request");
		this.sendAnalytics(provider, "Impression",adType.toString());
	}

	/**
	 * Shown events send nothing, so only clicks, requests and impressions reach analytics.
	 */
	@Override
	public void onAdShown(AdsProvider provider) {
	}

}
