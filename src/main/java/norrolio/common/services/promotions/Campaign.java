package norrolio.common.services.promotions;

import java.util.ArrayList;
import java.util.List;

/**
 * A promoted game: its campaign id, the link it opens, its weight in the random pick, and its
 * banners in several sizes.
 */
public class Campaign {
	public String name;
	public String url;
	public int weight;
	public List<Banner> banners = new ArrayList<Banner>();
}
