package com.norrolio.runtime;

import LorlaTro.events.PurchaseDoneEventHandler;

/**
 * Node of a PurchaseResultList. owner is the list the link was taken for, so unlink can check it and holders
 * of a link can reach its list.
 */
public class PurchaseResultLink
{
	public PurchaseResultList owner;
	public PurchaseDoneEventHandler.PurchaseResult object;
	public PurchaseResultLink next;
	public PurchaseResultLink prev;

	public void resetToNew()
	{
		owner = null;
		object = null;
		next = null;
		prev = null;
	}
}
