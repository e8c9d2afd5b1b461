package com.norrolio.runtime;

import LorlaTro.tools.TextUtils;

/**
 * Chain node of LineBreaksCache: one key/value pair, linked through next to the other entries of its bucket.
 * The map and its pool assign the fields directly; hash is the key itself.
 */
public class LineBreaksCacheEntry
{
	public int hash;
	public int key;
	public TextUtils.LineBreaks value;
	public LineBreaksCacheEntry next;

	public void resetToNew()
	{
		hash = 0;
		key = 0;
		value = null;
		next = null;
	}
}
