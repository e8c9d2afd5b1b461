package com.norrolio.runtime;

import LorlaTro.events.SocialLoginDoneEventHandler;

/**
 * What a SocialLoginDoneResultLinkIterator reports to when its walk ends: the list that handed it out, or a wrapper
 * keeping the list's reference count.
 */
public interface SocialLoginDoneResultListBase extends GenericIterable<SocialLoginDoneEventHandler.SocialLoginDoneResult>
{
	void doneIterating(SocialLoginDoneResultLinkIterator it);
}
