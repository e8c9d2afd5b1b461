package com.norrolio.runtime;

import com.norrolio.render.gl.GLFontRenderLetterDescriptor;

/**
 * Chain node of GLRenderLettersMap: one key/value pair, linked through next to the other entries of its bucket.
 * The map and its pool assign the fields directly; hash is the key itself.
 */
public class GLRenderLettersMapEntry
{
	public int hash;
	public char key;
	public GLFontRenderLetterDescriptor value;
	public GLRenderLettersMapEntry next;

	public void resetToNew()
	{
		hash = 0;
		key = '\0';
		value = null;
		next = null;
	}
}
