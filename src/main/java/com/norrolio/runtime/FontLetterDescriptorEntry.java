package com.norrolio.runtime;

import com.norrolio.render.FontLetterDescriptor;

/**
 * Chain node of FontLetterDescriptorMap: one key/value pair, linked through next to the other entries of its bucket.
 * The map and its pool assign the fields directly; hash is the key itself.
 */
public class FontLetterDescriptorEntry
{
	public int hash;
	public char key;
	public FontLetterDescriptor value;
	public FontLetterDescriptorEntry next;

	public void resetToNew()
	{
		hash = 0;
		key = '\0';
		value = null;
		next = null;
	}
}
