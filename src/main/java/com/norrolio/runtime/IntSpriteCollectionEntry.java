package com.norrolio.runtime;

import LorlaTro.tools.SpriteCollection;

/**
 * Chain node of IntSpriteCollectionMap: one key/value pair, linked through next to the other entries of its bucket.
 * The map and its pool assign the fields directly; hash is the key itself.
 */
public class IntSpriteCollectionEntry
{
	public int hash;
	public int key;
	public SpriteCollection value;
	public IntSpriteCollectionEntry next;

	public void resetToNew()
	{
		hash = 0;
		key = 0;
		value = null;
		next = null;
	}
}
