/*
 * Host stand-in for the device's EGL driver (com.google.android.gles_jni.EGLImpl), whose natives are absent under
 * Robolectric. It sits ahead of android-all on the test class path. Every EGL call succeeds and returns plain
 * display, config, surface and context objects; the context's GL is a no-op (EGLContextImpl). No rendering happens.
 */
package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

public class EGLImpl implements EGL10 {

	private final EGLDisplay mDisplay = new EGLDisplay() {};
	private final EGLConfig mConfig = new EGLConfig() {};
	private EGLContext mCurrentContext = EGL_NO_CONTEXT;
	private EGLSurface mCurrentSurface = EGL_NO_SURFACE;

	/**
	 * Gives back the one config whatever attrib_list asks for; the real call returns only the
	 * configs that match.
	 */
	public boolean eglChooseConfig(EGLDisplay display, int[] attrib_list, EGLConfig[] configs, int config_size, int[] num_config) {
		if (configs != null && config_size > 0) {
			configs[0] = mConfig;
		}
		if (num_config != null) {
			num_config[0] = 1;
		}
		return true;
	}

	public boolean eglCopyBuffers(EGLDisplay display, EGLSurface surface, Object native_pixmap) { return true; }

	public EGLContext eglCreateContext(EGLDisplay display, EGLConfig config, EGLContext share_context, int[] attrib_list) {
		return new EGLContextImpl(1);
	}

	public EGLSurface eglCreatePbufferSurface(EGLDisplay display, EGLConfig config, int[] attrib_list) { return new EGLSurface() {}; }

	public EGLSurface eglCreatePixmapSurface(EGLDisplay display, EGLConfig config, Object native_pixmap, int[] attrib_list) { return new EGLSurface() {}; }

	public EGLSurface eglCreateWindowSurface(EGLDisplay display, EGLConfig config, Object native_window, int[] attrib_list) { return new EGLSurface() {}; }

	public boolean eglDestroyContext(EGLDisplay display, EGLContext context) { return true; }

	public boolean eglDestroySurface(EGLDisplay display, EGLSurface surface) { return true; }

	public boolean eglGetConfigAttrib(EGLDisplay display, EGLConfig config, int attribute, int[] value) {
		// Every attribute reads 0 here, where the real call gives the config's value.
		value[0] = 0;
		return true;
	}

	public boolean eglGetConfigs(EGLDisplay display, EGLConfig[] configs, int config_size, int[] num_config) {
		return eglChooseConfig(display, null, configs, config_size, num_config);
	}

	public EGLContext eglGetCurrentContext() { return mCurrentContext; }

	public EGLDisplay eglGetCurrentDisplay() { return mDisplay; }

	public EGLSurface eglGetCurrentSurface(int readdraw) { return mCurrentSurface; }

	public EGLDisplay eglGetDisplay(Object native_display) { return mDisplay; }

	/**
	 * Always EGL_SUCCESS, where the real call reports the last error.
	 */
	public int eglGetError() { return EGL_SUCCESS; }

	public boolean eglInitialize(EGLDisplay display, int[] major_minor) {
		if (major_minor != null && major_minor.length >= 2) {
			major_minor[0] = 1;
			major_minor[1] = 0;
		}
		return true;
	}

	public boolean eglMakeCurrent(EGLDisplay display, EGLSurface draw, EGLSurface read, EGLContext context) {
		mCurrentSurface = draw;
		mCurrentContext = context;
		return true;
	}

	public boolean eglQueryContext(EGLDisplay display, EGLContext context, int attribute, int[] value) { return true; }

	/**
	 * Empty for every name, unlike the real vendor, version and extension strings.
	 */
	public String eglQueryString(EGLDisplay display, int name) { return ""; }

	public boolean eglQuerySurface(EGLDisplay display, EGLSurface surface, int attribute, int[] value) { return true; }

	public boolean eglReleaseThread() { return true; }

	public boolean eglSwapBuffers(EGLDisplay display, EGLSurface surface) { return true; }

	public boolean eglTerminate(EGLDisplay display) { return true; }

	public boolean eglWaitGL() { return true; }

	public boolean eglWaitNative(int engine, Object bindTarget) { return true; }
}
