package com.norrolio.runtime;

import com.norrolio.render.SpriteDescriptor;

/**
 * Chain node of IntSpriteDescriptorMap: one key/value pair, linked through next to the other entries of its bucket.
 * The map and its pool assign the fields directly; hash is the key itself.
 */
public class IntSpriteDescriptorEntry
{
	public int hash;
	public int key;
	public SpriteDescriptor value;
	public IntSpriteDescriptorEntry next;

	public void resetToNew()
	{
		hash = 0;
		key = 0;
		value = null;
		next = null;
	}
}
