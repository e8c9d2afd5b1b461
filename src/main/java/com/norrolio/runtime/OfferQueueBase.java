package com.norrolio.runtime;

import LorlaTro.events.OfferReceivedEventHandler;

/**
 * What a OfferQueueLinkIterator reports to when its walk ends: the list that handed it out, or a wrapper
 * keeping the list's reference count.
 */
public interface OfferQueueBase extends GenericIterable<OfferReceivedEventHandler.Offer>
{
	void doneIterating(OfferQueueLinkIterator it);
}
