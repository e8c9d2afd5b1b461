package norrolio.common.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * HTTP helpers on java.net. They run on the caller's thread.
 */
public final class HttpUtils {

	private HttpUtils() {
	}

	/**
	 * GETs the URL and returns the body as UTF-8 text, or null when the URL is empty, the answer is
	 * not 200 or the connection fails.
	 */
	public static String downloadString(String aUrl, int aTimeoutMs) {
		if (aUrl == null || aUrl.length() == 0) {
			return null;
		}
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(aUrl).openConnection();
			connection.setConnectTimeout(aTimeoutMs);
			connection.setReadTimeout(aTimeoutMs);
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			InputStream in = connection.getInputStream();
			try {
				ByteArrayOutputStream body = new ByteArrayOutputStream();
				byte[] buffer = new byte[4096];
				int read;
				while ((read = in.read(buffer)) != -1) {
					body.write(buffer, 0, read);
				}
				return body.toString("UTF-8");
			} finally {
				in.close();
			}
		} catch (IOException e) {
			Ln.w("Download of %s failed: %s", aUrl, e);
			return null;
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}
}
