package com.norrolio.runtime;

import LorlaTro.events.SocialLoginDoneEventHandler;

/**
 * Node of a SocialLoginDoneResultList. owner is the list the link was taken for, so unlink can check it and holders
 * of a link can reach its list.
 */
public class SocialLoginDoneResultLink
{
	public SocialLoginDoneResultList owner;
	public SocialLoginDoneEventHandler.SocialLoginDoneResult object;
	public SocialLoginDoneResultLink next;
	public SocialLoginDoneResultLink prev;

	public void resetToNew()
	{
		owner = null;
		object = null;
		next = null;
		prev = null;
	}
}
