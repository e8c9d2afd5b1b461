package com.norrolio.runtime;

import platforms.base.ResourceManager;

/**
 * Node of a PlayRequestList. owner is the list the link was taken for, so unlink can check it and holders
 * of a link can reach its list.
 */
public class PlayRequestLink
{
	public PlayRequestList owner;
	public ResourceManager.PlayRequest object;
	public PlayRequestLink next;
	public PlayRequestLink prev;

	public void resetToNew()
	{
		owner = null;
		object = null;
		next = null;
		prev = null;
	}
}
