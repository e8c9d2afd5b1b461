package com.norrolio.runtime;

import LorlaTro.tools.zorder.SpriteListWithZ;

/**
 * Chain node of IntSpriteListWithZMap: one key/value pair, linked through next to the other entries of its bucket.
 * The map and its pool assign the fields directly; hash is the key itself.
 */
public class IntSpriteListWithZEntry
{
	public int hash;
	public int key;
	public SpriteListWithZ value;
	public IntSpriteListWithZEntry next;

	public void resetToNew()
	{
		hash = 0;
		key = 0;
		value = null;
		next = null;
	}
}
