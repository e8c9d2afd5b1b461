package com.norrolio.runtime;

import LorlaTro.events.CollisionEventHandler.HitboxPair;

/**
 * Chain node of HitboxState: one key/value pair, linked through next to the other entries of its bucket.
 * The map and its pool assign the fields directly; hash is the key's hashCode().
 */
public class HitboxStateEntry
{
	public int hash;
	public HitboxPair key;
	public boolean value;
	public HitboxStateEntry next;

	public void resetToNew()
	{
		hash = 0;
		key = null;
		value = false;
		next = null;
	}
}
