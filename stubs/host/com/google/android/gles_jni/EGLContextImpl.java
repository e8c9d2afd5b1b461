/*
 * Host stand-in for the device's EGL context (com.google.android.gles_jni.EGLContextImpl). getGL() hands out a
 * no-op OpenGL ES 1.x (GL10 and GL11) made with a java.lang.reflect.Proxy: calls answer 0, false, "" or null, and
 * glGen* fill their arrays with fresh names, as a driver would. Nothing is drawn.
 */
package com.google.android.gles_jni;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;
import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;

public class EGLContextImpl extends EGLContext {

	private static int sLastName = 0;

	private static final GL NO_OP_GL = (GL) Proxy.newProxyInstance(EGLContextImpl.class.getClassLoader(),
			new Class<?>[] { GL10.class, GL11.class }, (proxy, method, args) -> {
				if (method.getName().startsWith("glGen") && args != null && args.length >= 2 && args[1] instanceof int[]) {
					int[] names = (int[]) args[1];
					int count = (Integer) args[0];
					int offset = args.length > 2 ? (Integer) args[2] : 0;
					for (int i = 0; i < count; i++) {
						names[offset + i] = ++sLastName;
					}
					return null;
				}
				Class<?> type = method.getReturnType();
				if (type == boolean.class) return false;
				if (type == int.class) return 0;
				if (type == float.class) return 0f;
				if (type == String.class) return "";
				if (method.getName().equals("hashCode")) return 0;
				return null;
			});

	/** EGL10's EGL_NO_CONTEXT is made with handle 0; contexts that EGLImpl creates get 1. */
	public EGLContextImpl(long aHandle) {
	}

	@Override
	public GL getGL() {
		return NO_OP_GL;
	}
}
