package com.norrolio.runtime;

import LorlaTro.tools.BasicSprite;

/**
 * Chain node of BasicSpriteIntDescriptorMap: one key/value pair, linked through next to the other entries of its bucket.
 * The map and its pool assign the fields directly; hash is the key's hashCode().
 */
public class BasicSpriteIntDescriptorEntry
{
	public int hash;
	public BasicSprite key;
	public int value;
	public BasicSpriteIntDescriptorEntry next;

	public void resetToNew()
	{
		hash = 0;
		key = null;
		value = 0;
		next = null;
	}
}
