package com.norrolio.runtime;

/**
 * Chain node of StringIntMap: one key/value pair, linked through next to the other entries of its bucket.
 * The map and its pool assign the fields directly; hash is the key's hashCode().
 */
public class StringIntMapEntry
{
	public int hash;
	public String key;
	public int value;
	public StringIntMapEntry next;

	public void resetToNew()
	{
		hash = 0;
		key = null;
		value = 0;
		next = null;
	}
}
