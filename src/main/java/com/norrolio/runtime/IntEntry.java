package com.norrolio.runtime;

/**
 * Chain node of IntIntMap: one key/value pair, linked through next to the other entries of its bucket.
 * The map and its pool assign the fields directly; hash is the key itself.
 */
public class IntEntry
{
	public int hash;
	public int key;
	public int value;
	public IntEntry next;

	public void resetToNew()
	{
		hash = 0;
		key = 0;
		value = 0;
		next = null;
	}
}
