package com.norrolio.runtime;

import platforms.base.ResourceManager;

/**
 * What a PlayRequestLinkIterator reports to when its walk ends: the list that handed it out, or a wrapper
 * keeping the list's reference count.
 */
public interface PlayRequestListBase extends GenericIterable<ResourceManager.PlayRequest>
{
	void doneIterating(PlayRequestLinkIterator it);
}
