package com.norrolio.runtime;

import com.norrolio.platform.ImageDescriptor;

/**
 * Chain node of IntImageDescriptorMap: one key/value pair, linked through next to the other entries of its bucket.
 * The map and its pool assign the fields directly; hash is the key itself.
 */
public class IntImageDescriptorEntry
{
	public int hash;
	public int key;
	public ImageDescriptor value;
	public IntImageDescriptorEntry next;

	public void resetToNew()
	{
		hash = 0;
		key = 0;
		value = null;
		next = null;
	}
}
