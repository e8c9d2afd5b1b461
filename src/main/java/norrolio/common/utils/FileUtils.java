package norrolio.common.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * File helpers.
 */
public final class FileUtils {

	private FileUtils() {
	}

	/**
	 * Opens a file for reading: with aInternal the name is relative to the application's private
	 * files directory, otherwise it is a path. Returns null when the file cannot be opened.
	 */
	public static InputStream readFile(Context aContext, String aFileName, boolean aInternal) {
		if (aFileName == null) {
			return null;
		}
		File file = aInternal ? new File(aContext.getFilesDir(), aFileName) : new File(aFileName);
		try {
			return new FileInputStream(file);
		} catch (IOException e) {
			return null;
		}
	}
}
