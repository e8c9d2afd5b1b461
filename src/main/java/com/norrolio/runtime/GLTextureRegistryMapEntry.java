package com.norrolio.runtime;

import com.norrolio.render.gl.GLTexture;

/**
 * Chain node of GLTextureRegistryMap: one key/value pair, linked through next to the other entries of its bucket.
 * The map and its pool assign the fields directly; hash is the key itself.
 */
public class GLTextureRegistryMapEntry
{
	public int hash;
	public int key;
	public GLTexture value;
	public GLTextureRegistryMapEntry next;

	public void resetToNew()
	{
		hash = 0;
		key = 0;
		value = null;
		next = null;
	}
}
