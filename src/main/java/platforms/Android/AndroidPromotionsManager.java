/*
 * Feeds the base PromotionsManager with campaign and banner data from PromotionsService, turned
 * into int arrays: campaigns become {index, weight} rows and banners become {id, width, height}
 * rows. Each query first calls loadCampaignsList(false) and answers only when it returns 2; any
 * other status gives null. A campaign is addressed by its position in the service's list, and a
 * position out of range gives null. getBanner decodes banner image files through the Application
 * stored by init. The callback from getSelectRequiredBaneersCallback runs the base class's banner
 * selection and turns the chosen rows back into Banner objects.
 */
package platforms.Android;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import norrolio.common.services.promotions.Banner;
import norrolio.common.services.promotions.Campaign;
import norrolio.common.services.promotions.PromotionsService;
import norrolio.common.utils.FileUtils;

import platforms.base.PromotionsManager;

public class AndroidPromotionsManager extends PromotionsManager {
	/**
	 * Set by init and used by getBanner to read banner files, so init must run before any banner
	 * is requested.
	 */
	private static Application sContext;
	
	/** Static method for platform to initialize the context object */
	public static void init(Application context) {
		sContext = context;
	}
	
	@Override
	protected int[][] getAllAvailableCampaigns() {
		int[][] retVal = null;
		
		int loadRet = PromotionsService.loadCampaignsList(false);
		if (loadRet == 2)
		{
			ArrayList<Campaign> list = PromotionsService.getCampaignsList();
			
			// Example: two campaigns with weights 5 and 3 give {{0,5},{1,3}}. An empty list gives
			// a zero-length array, not null.
			retVal = new int[list.size()][];
			for (int i = 0; i < retVal.length; i++)
			{
				retVal[i] = new int[2];
				retVal[i][0] = i;
				retVal[i][1] = list.get(i).weight;
			}
		}
		return retVal;
	}

	/**
	 * Used by both getAllCampaignBanners and the selection callback, so both build the same {id,
	 * width, height} rows in the campaign's banner order. A bad index gives null.
	 */
	private static int[][] bannersFromCampaignsList(
			int campaignIdx, List<Campaign> campaigns) {
		int[][] retVal;
		if (campaignIdx < campaigns.size() && campaignIdx >= 0)
		{
			Campaign theCampaign = campaigns.get(campaignIdx);
			retVal = new int[theCampaign.banners.size()][];
			for (int k = 0; k < theCampaign.banners.size(); k++)
			{
				retVal[k] = new int[3];
				retVal[k][2] = theCampaign.banners.get(k).height;
				retVal[k][1] = theCampaign.banners.get(k).width;
				retVal[k][0] = theCampaign.banners.get(k).id;
			}
		}
		else retVal = null;
		return retVal;
	}
	
	@Override
	protected int[][] getAllCampaignBanners(int campaignIdx) {
		int[][] retVal = null;
		
		int loadRet = PromotionsService.loadCampaignsList(false);
		if (loadRet == 2)
		{
			retVal = bannersFromCampaignsList(campaignIdx, PromotionsService.getCampaignsList());
		}
		
		return retVal;
	}
	
	@Override
	protected Object getBanner(int campaignIdx, int bannerId) {
		Object retVal = null;
		
		int loadRet = PromotionsService.loadCampaignsList(false);
		if (loadRet == 2)
		{
			ArrayList<Campaign> list = PromotionsService.getCampaignsList();
			if (campaignIdx < list.size() && campaignIdx >= 0 )
			{
				Campaign theCampaign = list.get(campaignIdx);
				
				// Find the first banner of the campaign with the requested id
				Iterator<Banner> i = theCampaign.banners.iterator();
				Banner theBanner = null;
				// If no banner matches, theBanner stays null and the method returns null.
				while (i.hasNext() && theBanner == null)
				{
					Banner candidate = i.next();
					if (candidate.id == bannerId)
					{
						theBanner = candidate;
					}
				}
				
				// The file is read only after the service reports that the repository update is
				// done; until then the banner counts as unavailable.
				if (theBanner != null && PromotionsService.isRepositoryUpdateDone())
				{
					// Read the banner file
					InputStream is = FileUtils.readFile(sContext, theBanner.fileName, true);
					
					if (is != null)
					{
						// Read bitmap from disk
						try {
						    // The decoded Bitmap is returned as the banner object. The finally
						    // block closes the stream even if decoding throws, and any error from
						    // close is ignored.
						    retVal = BitmapFactory.decodeStream(is);
						} finally {
							try {
								is.close();
							} catch (IOException e) { // DO NOTHING
							}
						}
					}
				}
			}
		}
		
		return retVal;
	}
	
	/** Creates the callback the promotions service uses to select the required banners. */
	public PromotionsService.SelectRequiredBannersCallback getSelectRequiredBaneersCallback()
	{
		return new PromotionsService.SelectRequiredBannersCallback() {
			
			// Turns the campaign into rows and lets the enclosing manager's selectRequiredBanners
			// pick some. An IllegalStateException from the selection is rethrown as
			// BannersNotReadyException. A bad index or a null selection returns null.
			@Override
			public ArrayList<Banner> selectRequiredBanners(int campaignIndex, List<Campaign> campaigns) throws PromotionsService.BannersNotReadyException {
				ArrayList<Banner> bannerList = null;
				int[][] campaign = bannersFromCampaignsList(campaignIndex, campaigns);
				if (campaign != null)
				{
					int[][] selectedBanners = null;
					try
					{
						selectedBanners = AndroidPromotionsManager.this.selectRequiredBanners(campaign);
					}
					catch (IllegalStateException e) {
						throw new PromotionsService.BannersNotReadyException();
					}
					
					if (selectedBanners != null)
					{
						bannerList = new ArrayList<Banner>();
						
						for (int k = 0; k < selectedBanners.length; k++)
						{
							 // Only id, width and height come from the selected row; the other
							 // Banner fields get fixed values.
							 bannerList.add(new Banner(selectedBanners[k][0], "[name not needed - from callback]", selectedBanners[k][1], selectedBanners[k][2], "", false));
						}
					}
				}
				return bannerList;
			}
		};
	}

	@Override
	public String getCampaignId(int campaignIdx) {
		String retVal = null;
		
		int loadRet = PromotionsService.loadCampaignsList(false);
		if (loadRet == 2)
		{
			ArrayList<Campaign> list = PromotionsService.getCampaignsList();
			if (campaignIdx < list.size() && campaignIdx >= 0 )
			{
				// The campaign's name is returned as its id.
				retVal = list.get(campaignIdx).name;
			}
		}
		
		return retVal;
	}

	@Override
	public String getCampaignUrl(int campaignIdx) {
		String retVal = null;
		
		int loadRet = PromotionsService.loadCampaignsList(false);
		if (loadRet == 2)
		{
			ArrayList<Campaign> list = PromotionsService.getCampaignsList();
			if (campaignIdx < list.size() && campaignIdx >= 0 )
			{
				retVal = list.get(campaignIdx).url;
			}
		}
		
		return retVal;
	}
}
