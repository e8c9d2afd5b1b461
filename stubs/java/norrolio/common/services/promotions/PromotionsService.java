/*
 * Stand-in for the maker's promotions service, which downloads the cross-promotion campaigns and
 * their banner images from the promotions server. There is no promotions server here, so no
 * campaign list is ever loaded and no banner is downloaded.
 */
package norrolio.common.services.promotions;

import java.util.ArrayList;
import java.util.List;

public final class PromotionsService {

	/** Chooses which banners of a campaign to download. */
	public interface SelectRequiredBannersCallback {
		ArrayList<Banner> selectRequiredBanners(int campaignIndex, List<Campaign> campaigns) throws BannersNotReadyException;
	}

	/** The banner choice cannot be made yet; it is asked again later. */
	public static class BannersNotReadyException extends Exception {
		private static final long serialVersionUID = 1L;

		public BannersNotReadyException() {
		}
	}

	/** Answer of loadCampaignsList when no list has been downloaded (2 means loaded). */
	private static final int NOT_LOADED = 0;

	private PromotionsService() {
	}

	public static int loadCampaignsList(boolean force) {
		return NOT_LOADED;
	}

	public static ArrayList<Campaign> getCampaignsList() {
		return new ArrayList<Campaign>();
	}

	public static boolean isRepositoryUpdateDone() {
		return false;
	}
}
