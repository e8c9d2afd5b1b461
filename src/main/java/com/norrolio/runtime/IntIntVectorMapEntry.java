package com.norrolio.runtime;

/**
 * Chain node of IntIntVectorMap: one key/value pair, linked through next to the other entries of its bucket.
 * The map and its pool assign the fields directly; hash is the key itself.
 */
public class IntIntVectorMapEntry
{
	public int hash;
	public int key;
	public IntVector value;
	public IntIntVectorMapEntry next;

	public void resetToNew()
	{
		hash = 0;
		key = 0;
		value = null;
		next = null;
	}
}
