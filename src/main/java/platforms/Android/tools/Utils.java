package platforms.Android.tools;

import android.opengl.GLES10;

/**
 * GL helpers for the Android platform.
 */
public final class Utils
{
	private Utils()
	{
	}

	/**
	 * Tells whether the GL context current on this thread is drawn by a software rasterizer, judged
	 * by its GL_RENDERER string (e.g. "Android PixelFlinger 1.4").
	 */
	public static boolean isSoftwareRenderer()
	{
		String renderer = GLES10.glGetString(GLES10.GL_RENDERER);
		if (renderer == null)
		{
			return false;
		}
		renderer = renderer.toLowerCase();
		return renderer.contains("pixelflinger") || renderer.contains("software");
	}
}
