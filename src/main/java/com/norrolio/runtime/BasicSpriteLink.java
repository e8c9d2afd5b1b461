package com.norrolio.runtime;

import LorlaTro.tools.BasicSprite;

/**
 * Node of a BasicSpriteList. owner is the list the link was taken for, so unlink can check it and holders
 * of a link can reach its list.
 */
public class BasicSpriteLink
{
	public BasicSpriteList owner;
	public BasicSprite object;
	public BasicSpriteLink next;
	public BasicSpriteLink prev;

	public void resetToNew()
	{
		owner = null;
		object = null;
		next = null;
		prev = null;
	}
}
