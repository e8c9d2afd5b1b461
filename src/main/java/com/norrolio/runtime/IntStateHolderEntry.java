package com.norrolio.runtime;

/**
 * Chain node of IntStateHolderMap: one key/value pair, linked through next to the other entries of its bucket.
 * The map and its pool assign the fields directly; hash is the key itself.
 */
public class IntStateHolderEntry
{
	public int hash;
	public int key;
	public StateHolder value;
	public IntStateHolderEntry next;

	public void resetToNew()
	{
		hash = 0;
		key = 0;
		value = null;
		next = null;
	}
}
