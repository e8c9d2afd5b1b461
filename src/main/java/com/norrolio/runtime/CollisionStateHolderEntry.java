package com.norrolio.runtime;

import LorlaTro.events.CollisionEventHandler;

/**
 * Chain node of CollisionStateHolderMap: one key/value pair, linked through next to the other entries of its bucket.
 * The map and its pool assign the fields directly; hash is the key's hashCode().
 */
public class CollisionStateHolderEntry
{
	public int hash;
	public CollisionEventHandler.CollisionPair key;
	public StateHolder value;
	public CollisionStateHolderEntry next;

	public void resetToNew()
	{
		hash = 0;
		key = null;
		value = null;
		next = null;
	}
}
