/*
 * Chooses which promotion campaign to serve and which of its banners fits a given size. Subclasses
 * supply campaign rows of {id, weight} and banner rows of {appDef, width, height}.
 * getNextCampaignId draws by weight and avoids serving the same campaign twice in a row, tracked
 * in one static field. Banner choice always goes through selectBannerForSprite, which minimises
 * stretch distortion, both for a single size and for the part locations of the current screen.
 */
package platforms.base;

import LorlaTro.tools.Configuration;
import LorlaTro.tools.Defines;
import LorlaTro.tools.SuperMath;
import LorlaTro.tools.Variables;

import com.norrolio.runtime.GenericIterator;
import com.norrolio.runtime.IntIntArrMap;
import com.norrolio.runtime.IntVector;
import com.norrolio.support.MemorySupport;

import java.util.Random;

public abstract class PromotionsManager
{
	private static int myLastServedCampaign = -1;

	public static final void resetLastCampaign()
	{
		myLastServedCampaign = -1;
	}

	/*
	 * Returns the banner definition with the least stretch distortion
	 * for dimensions width x height, or null if there are no banners.
	 */
	private final int[] selectBannerForSprite(int width, int height, int[][] banners)
	{
		int[] bestBanner = null;

		if (banners == null || banners.length == 0) return null;
		int bestBannerDistortion = Integer.MAX_VALUE;

		for (int app = 0; app < banners.length; app++)
		{
			int currentBannerDistortion = SuperMath.measureStretchDistortion(width, height, banners[app][1], banners[app][2]);

			// The strict comparison keeps the earliest banner on a tie, and a banner whose
			// distortion equals Integer.MAX_VALUE is never chosen.
			if (currentBannerDistortion < bestBannerDistortion)
			{
				bestBannerDistortion = currentBannerDistortion;
				bestBanner = banners[app];
			}
		}

		return bestBanner;
	}

	public abstract String getCampaignId(int campaignDef);

	public abstract String getCampaignUrl(int campaignDef);

	/*
	 * Returns banner definitions of the campaign arranged in an array.
	 */
	protected abstract int[][] getAllCampaignBanners(int campaignDef);

	protected abstract int[][] getAllAvailableCampaigns();

	protected abstract Object getBanner(int campaignDef, int appDef);

	public Object getBannerForCampaign(int campaignDef, int width, int height)
	{
		int[] bestBanner = selectBannerForSprite(width, height, getAllCampaignBanners(campaignDef));

		return bestBanner == null ? null : getBanner(campaignDef, bestBanner[0]);
	}

	public final int getNextCampaignId()
	{
		int[][] campaigns = getAllAvailableCampaigns();

		if (campaigns == null || campaigns.length == 0)
		{
			myLastServedCampaign = -1;
			return -1;
		}

		IntVector promotedApps = new IntVector();

		// each campaign is added as many times as its weight
		for (int r = 0; r < campaigns.length; r++)
		{
			// For example, rows {7,3} and {9,1} give a pool of four entries, so 7 is drawn with a
			// chance of 3 in 4; a weight of zero or less adds nothing.
			for (int p = 0; p < campaigns[r][1]; p++)
			{
				promotedApps.push(campaigns[r][0]);
			}
		}

		if (promotedApps.getSize() == 0)
		{
			myLastServedCampaign = -1;
			return -1;
		}

		int nextDefinition = 0;

		Random random = new Random(System.currentTimeMillis());

		int tries = 0;

		do
		{
			int randomPick = random.nextInt(promotedApps.getSize());
			nextDefinition = promotedApps.get(randomPick);
			tries++;
		}
		while (nextDefinition == myLastServedCampaign && tries < 10);

		if (tries >= 10)
		{
			myLastServedCampaign = -1;
			return -1;
		}
		myLastServedCampaign = nextDefinition;

		return myLastServedCampaign;
	}

	/*
	 * Selects the banners that best fit the part locations for the current screen size.
	 */
	protected final int[][] selectRequiredBanners(int[][] campaignBanners) throws IllegalStateException
	{
		int[][] partLocations = Variables.__arraydataInt2D[129];

		IntIntArrMap bnList = new IntIntArrMap(MemorySupport.IntMemory);

		try
		{
			// A failed load is ignored and the last screen size recorded by Configuration is used.
			Configuration.loadConfiguration();
		}
		catch (Exception e)
		{}

		// The screen size is scaled per axis: a width of 800 becomes 800*8294400/2304000 = 2880,
		// and a height of 480 becomes 480*8294400/1382400 = 2880.
		int width = (int) (Configuration.getLastScreenWidth() * 8294400L / 2304000L);
		int height = (int) (Configuration.getLastScreenHeight() * 8294400L / 1382400L);

		if (width == 0 || height == 0) throw new IllegalStateException();

		for (int i = 0; i < partLocations.length; i++)
		{
			int[] banner = selectBannerForSprite(Defines.unPrecise(partLocations[i][0] * width), Defines.unPrecise(partLocations[i][1] * height), campaignBanners);

			if (banner != null)
			{
				// The key packs width and height into one int, so banners with the same dimensions
				// share a single key.
				bnList.put(banner[1] * 65536 + banner[2], banner);
			}
		}

		int[][] banner = (int[][]) null;

		if (bnList.size() > 0)
		{
			banner = new int[bnList.size()][];

			int index = 0;

			for (GenericIterator it = bnList.values(); it.hasNext(); index++)
			{
				banner[index] = ((int[]) it.next());
			}
		}

		// The result is null when no part location matched a banner.
		return banner;
	}
}
