/*
 * Wraps one OpenGL buffer object holding vertex floats or index shorts, uploaded once with static
 * draw usage when created. Static fields remember the buffer last bound through bindBuffer on the
 * array and element targets, so begin skips glBindBuffer when this buffer is already current and
 * unbind touches only targets recorded as bound.
 */
package com.norrolio.render.gl;

public class VBO {
	private static VBO mLastArrayVBO = null;
	private static VBO mLastElementVBO = null;
	/**
	 * One-slot array shared by all instances, used to pass buffer names to and from glGenBuffers
	 * and glDeleteBuffers.
	 */
	private static int[] mScratch = new int[1];

	private int mBufferName;
	private int mBufferType;
	private int mVboOffset = 0;

	private VBO(int p_BufferType, float[] p_Floats, int p_Length) {
		AbstractGL gl = GLRender.getFactory().getGLGraphics().getGL();
		mBufferType = p_BufferType;

		gl.glGenBuffers(1, mScratch, 0);
		mBufferName = mScratch[0];

		// glBufferData writes to whatever buffer is bound to the target, so the new name must be
		// bound first.
		bindBuffer(mBufferType, this);
		gl.glBufferData(mBufferType, p_Length, p_Floats, GL.GL_STATIC_DRAW);
		GLCheck.check("VBO.VBO()", "glBufferData", true);
	}

	private VBO(int p_BufferType, short[] p_Shorts, int p_Length) {
		AbstractGL gl = GLRender.getFactory().getGLGraphics().getGL();
		mBufferType = p_BufferType;

		gl.glGenBuffers(1, mScratch, 0);
		mBufferName = mScratch[0];

		bindBuffer(mBufferType, this);
		gl.glBufferData(mBufferType, p_Length, p_Shorts, GL.GL_STATIC_DRAW);
		GLCheck.check("VBO.VBO()", "glBufferData", true);
	}

	private static void bindBuffer(int p_BufferType, VBO p_VBO) {
		AbstractGL gl = GLRender.getFactory().getGLGraphics().getGL();
		if (p_VBO != null) {
			gl.glBindBuffer(p_BufferType, p_VBO.mBufferName);
			GLCheck.check("VBO.bindBuffer(int,VBO)", "glBindBuffer", false);
		} else {
			gl.glBindBuffer(p_BufferType, 0);
			GLCheck.check("VBO.bindBuffer(int,VBO)", "glBindBuffer", false);
		}

		if (p_BufferType == GL.GL_ARRAY_BUFFER) {
			mLastArrayVBO = p_VBO;
		} else if (p_BufferType == GL.GL_ELEMENT_ARRAY_BUFFER) {
			mLastElementVBO = p_VBO;
		}
	}

	public static VBO createArrayBuffer(float[] p_VertexBuffer) {
		// Float.SIZE is 32 bits, so each float is 4 bytes, e.g. 10 floats give 40 bytes.
		int byteCount = p_VertexBuffer.length * Float.SIZE / 8;
		return new VBO(GL.GL_ARRAY_BUFFER, p_VertexBuffer, byteCount);
	}

	public static VBO createElementBuffer(short[] p_IndexBuffer) {
		// Short.SIZE is 16 bits, so 6 indices give 12 bytes.
		int byteCount = p_IndexBuffer.length * Short.SIZE / 8;
		return new VBO(GL.GL_ELEMENT_ARRAY_BUFFER, p_IndexBuffer, byteCount);
	}

	public static void unbind() {
		if (mLastArrayVBO != null) {
			bindBuffer(GL.GL_ARRAY_BUFFER, null);
		}
		if (mLastElementVBO != null){
			bindBuffer( GL.GL_ELEMENT_ARRAY_BUFFER, null);
		}
	}

	public void begin() {
		if (mBufferType == GL.GL_ARRAY_BUFFER && mLastArrayVBO != this) {
			bindBuffer(mBufferType, this);
		} else if (mBufferType == GL.GL_ELEMENT_ARRAY_BUFFER && mLastElementVBO != this) {
			bindBuffer(mBufferType, this);
		}
	}

	public void dispose() {
		AbstractGL gl = GLRender.getFactory().getGLGraphics().getGL();
		// Clears the binding for this buffer's target before deleting; zeroing the name afterwards
		// makes a second dispose skip the delete.
		bindBuffer(mBufferType, null);
		if (mBufferName != 0) {
			mScratch[0] = mBufferName;
			gl.glDeleteBuffers(1, mScratch, 0);
			GLCheck.check("VBO.dispose()", "glDeleteBuffers", false);
		}
		mBufferName = 0;
	}

	public void end() {

	}
}
