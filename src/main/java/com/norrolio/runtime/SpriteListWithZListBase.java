package com.norrolio.runtime;

import LorlaTro.tools.zorder.SpriteListWithZ;

/**
 * What a SpriteListWithZLinkIterator reports to when its walk ends: the list that handed it out, or a wrapper
 * keeping the list's reference count.
 */
public interface SpriteListWithZListBase extends GenericIterable<SpriteListWithZ>
{
	void doneIterating(SpriteListWithZLinkIterator it);
}
