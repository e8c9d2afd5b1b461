package com.norrolio.render.gl;

/**
 * OpenGL ES 1.1 buffer-object constants used by VBO.
 */
public final class GL {

	public static final int GL_ARRAY_BUFFER = 0x8892;

	public static final int GL_ELEMENT_ARRAY_BUFFER = 0x8893;

	public static final int GL_STATIC_DRAW = 0x88E4;

	private GL() {
	}
}
