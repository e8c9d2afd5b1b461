package platforms.Android.tools;

import android.view.SurfaceHolder;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;
import javax.microedition.khronos.opengles.GL;

/**
 * Owns the EGL display, context and window surface of the game canvas: start() brings up a GL ES
 * 1.x context, createSurface() (re)binds it to the window, swap() presents a frame and finish()
 * releases everything. All calls come from the thread that renders.
 */
public class EglHelper
{
	private EGL10 mEgl;
	private EGLDisplay mEglDisplay;
	private EGLConfig mEglConfig;
	private EGLContext mEglContext;
	private EGLSurface mEglSurface;

	public EglHelper()
	{
	}

	/**
	 * Initializes the default display and creates a GL ES 1.x context with the first config that
	 * matches aConfigSpec (an EGL attribute list ending with EGL_NONE).
	 */
	public void start(int[] aConfigSpec)
	{
		mEgl = (EGL10) EGLContext.getEGL();
		mEglDisplay = mEgl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
		if (mEglDisplay == EGL10.EGL_NO_DISPLAY || !mEgl.eglInitialize(mEglDisplay, new int[2]))
		{
			throw new RuntimeException("eglInitialize failed: " + mEgl.eglGetError());
		}

		EGLConfig[] configs = new EGLConfig[1];
		int[] numConfigs = new int[1];
		mEgl.eglChooseConfig(mEglDisplay, aConfigSpec, configs, 1, numConfigs);
		mEglConfig = configs[0];
		if (mEglConfig == null)
		{
			throw new RuntimeException("no EGL config matches: " + mEgl.eglGetError());
		}

		// No attributes: the default client version, GL ES 1.x.
		mEglContext = mEgl.eglCreateContext(mEglDisplay, mEglConfig, EGL10.EGL_NO_CONTEXT, null);
		if (mEglContext == null || mEglContext == EGL10.EGL_NO_CONTEXT)
		{
			throw new RuntimeException("eglCreateContext failed: " + mEgl.eglGetError());
		}
		mEglSurface = null;
	}

	/**
	 * Replaces the window surface with one for aHolder, makes the context current on it and
	 * returns the context's GL.
	 */
	public GL createSurface(SurfaceHolder aHolder)
	{
		destroySurface();

		mEglSurface = mEgl.eglCreateWindowSurface(mEglDisplay, mEglConfig, aHolder, null);
		if (mEglSurface == null || mEglSurface == EGL10.EGL_NO_SURFACE)
		{
			throw new RuntimeException("eglCreateWindowSurface failed: " + mEgl.eglGetError());
		}
		if (!mEgl.eglMakeCurrent(mEglDisplay, mEglSurface, mEglSurface, mEglContext))
		{
			throw new RuntimeException("eglMakeCurrent failed: " + mEgl.eglGetError());
		}
		return mEglContext.getGL();
	}

	/**
	 * Presents the frame drawn on the window surface; false when there is no surface or the swap
	 * failed.
	 */
	public boolean swap()
	{
		if (mEglSurface == null)
		{
			return false;
		}
		return mEgl.eglSwapBuffers(mEglDisplay, mEglSurface);
	}

	/**
	 * Releases the surface and the context and terminates the display; start() may follow.
	 */
	public void finish()
	{
		destroySurface();
		if (mEglContext != null)
		{
			mEgl.eglDestroyContext(mEglDisplay, mEglContext);
			mEglContext = null;
		}
		if (mEglDisplay != null)
		{
			mEgl.eglTerminate(mEglDisplay);
			mEglDisplay = null;
		}
	}

	private void destroySurface()
	{
		if (mEglSurface != null && mEglSurface != EGL10.EGL_NO_SURFACE)
		{
			mEgl.eglMakeCurrent(mEglDisplay, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
			mEgl.eglDestroySurface(mEglDisplay, mEglSurface);
		}
		mEglSurface = null;
	}
}
