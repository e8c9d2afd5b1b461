package com.norrolio.runtime;

import LorlaTro.tools.zorder.SpriteListWithZ;

/**
 * Node of a SpriteListWithZList. owner is the list the link was taken for, so unlink can check it and holders
 * of a link can reach its list.
 */
public class SpriteListWithZLink
{
	public SpriteListWithZList owner;
	public SpriteListWithZ object;
	public SpriteListWithZLink next;
	public SpriteListWithZLink prev;

	public void resetToNew()
	{
		owner = null;
		object = null;
		next = null;
		prev = null;
	}
}
