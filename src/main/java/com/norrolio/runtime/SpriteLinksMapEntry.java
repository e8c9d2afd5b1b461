package com.norrolio.runtime;

/**
 * Chain node of IntBasicSpriteLinkMap: one key/value pair, linked through next to the other entries of its bucket.
 * The map and its pool assign the fields directly; hash is the key itself.
 */
public class SpriteLinksMapEntry
{
	public int hash;
	public int key;
	public BasicSpriteLink value;
	public SpriteLinksMapEntry next;

	public void resetToNew()
	{
		hash = 0;
		key = 0;
		value = null;
		next = null;
	}
}
