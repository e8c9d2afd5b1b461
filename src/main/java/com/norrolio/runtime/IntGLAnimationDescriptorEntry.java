package com.norrolio.runtime;

import com.norrolio.render.gl.GLAnimationDescriptor;

/**
 * Chain node of IntGLAnimationDescriptorMap: one key/value pair, linked through next to the other entries of its bucket.
 * The map and its pool assign the fields directly; hash is the key itself.
 */
public class IntGLAnimationDescriptorEntry
{
	public int hash;
	public int key;
	public GLAnimationDescriptor value;
	public IntGLAnimationDescriptorEntry next;

	public void resetToNew()
	{
		hash = 0;
		key = 0;
		value = null;
		next = null;
	}
}
