package norrolio.common.services.promotions;

/**
 * One banner image of a promotion campaign.
 */
public class Banner {
	public int id;
	public int width;
	public int height;
	/** The image file, relative to the application's files directory. */
	public String fileName;
	/** Where the image is downloaded from. */
	public String url;
	/** Whether the image file has been downloaded. */
	public boolean downloaded;

	public Banner(int id, String fileName, int width, int height, String url, boolean downloaded) {
		this.id = id;
		this.fileName = fileName;
		this.width = width;
		this.height = height;
		this.url = url;
		this.downloaded = downloaded;
	}
}
