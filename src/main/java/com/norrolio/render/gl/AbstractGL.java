/*
 * Declares the OpenGL ES 1.x entry points the renderer calls, so GL code can be written against
 * this interface. The buffer-object calls work together: glGenBuffers makes names, glBindBuffer
 * picks one per target, glBufferData fills it, and glVertexPointer and glDrawElements read from
 * whatever buffer is bound when they run.
 */
package com.norrolio.render.gl;

/**
 * The OpenGL ES 1.x calls the renderer makes; AndroidGL forwards them to the device's context.
 * Buffer offsets and sizes are in bytes.
 */
public interface AbstractGL {

	void glBindBuffer(int target, int buffer);

	void glBindTexture(int target, int texture);

	void glBlendFunc(int sfactor, int dfactor);

	/**
	 * size counts bytes, so n floats take 4*n; e.g. 8 floats pass 32.
	 */
	void glBufferData(int target, int size, float[] data, int usage);

	/**
	 * size counts bytes, so n shorts take 2*n; e.g. 6 indices pass 12.
	 */
	void glBufferData(int target, int size, short[] data, int usage);

	void glClear(int mask);

	void glClearColor(float red, float green, float blue, float alpha);

	void glColor4f(float red, float green, float blue, float alpha);

	/**
	 * Components are 16.16 fixed point, so 0x10000 is full intensity.
	 */
	void glColor4x(int red, int green, int blue, int alpha);

	void glDeleteBuffers(int n, int[] buffers, int offset);

	void glDeleteTextures(int n, int[] textures, int offset);

	void glDisable(int cap);

	void glDisableClientState(int array);

	/**
	 * count indices of the given type are read from the bound element array buffer, starting at
	 * byte offset indices.
	 */
	void glDrawElements(int mode, int count, int type, int indices);

	void glEnable(int cap);

	void glEnableClientState(int array);

	void glGenBuffers(int n, int[] buffers, int offset);

	void glGenTextures(int n, int[] textures, int offset);

	/**
	 * Returns and clears one recorded error; GL_NO_ERROR (0) when none is pending.
	 */
	int glGetError();

	String glGetString(int name);

	void glHint(int target, int mode);

	void glLoadIdentity();

	void glMatrixMode(int mode);

	void glOrthof(float left, float right, float bottom, float top, float zNear, float zFar);

	void glRotatef(float angle, float x, float y, float z);

	void glScalef(float x, float y, float z);

	void glScissor(int x, int y, int width, int height);

	void glShadeModel(int mode);

	void glTexEnvf(int target, int pname, int param);

	void glTexParameterf(int target, int pname, int param);

	void glTranslatef(float x, float y, float z);

	void glVertexPointer(int size, int type, int stride, int pointer);

	void glViewport(int x, int y, int width, int height);
}
