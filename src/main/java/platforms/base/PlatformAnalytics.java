package platforms.base;

/**
 * Analytics reporting of the platform.
 */
public interface PlatformAnalytics
{

	/**
	 * Reports one page view, e.g. "/room/3" or "20bucks/BuyProduct". Must not block the caller.
	 */
	void reportGameAnalyticsPageView(String urlPath);
}
