package com.norrolio.runtime;

import LorlaTro.events.OfferReceivedEventHandler;

/**
 * Node of a OfferQueue. owner is the list the link was taken for, so unlink can check it and holders
 * of a link can reach its list.
 */
public class OfferQueueLink
{
	public OfferQueue owner;
	public OfferReceivedEventHandler.Offer object;
	public OfferQueueLink next;
	public OfferQueueLink prev;

	public void resetToNew()
	{
		owner = null;
		object = null;
		next = null;
		prev = null;
	}
}
