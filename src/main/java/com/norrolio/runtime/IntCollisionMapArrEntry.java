package com.norrolio.runtime;

import LorlaTro.tools.CollisionMap;

/**
 * Chain node of IntCollisionMapArrMap: one key/value pair, linked through next to the other entries of its bucket.
 * The map and its pool assign the fields directly; hash is the key itself.
 */
public class IntCollisionMapArrEntry
{
	public int hash;
	public int key;
	public CollisionMap[] value;
	public IntCollisionMapArrEntry next;

	public void resetToNew()
	{
		hash = 0;
		key = 0;
		value = null;
		next = null;
	}
}
