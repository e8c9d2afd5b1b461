package com.norrolio.runtime;

import LorlaTro.events.PurchaseDoneEventHandler;

/**
 * What a PurchaseResultLinkIterator reports to when its walk ends: the list that handed it out, or a wrapper
 * keeping the list's reference count.
 */
public interface PurchaseResultListBase extends GenericIterable<PurchaseDoneEventHandler.PurchaseResult>
{
	void doneIterating(PurchaseResultLinkIterator it);
}
