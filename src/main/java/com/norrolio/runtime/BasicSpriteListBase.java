package com.norrolio.runtime;

import LorlaTro.tools.BasicSprite;

/**
 * What a BasicSpriteLinkIterator reports to when its walk ends: the list that handed it out, or a wrapper
 * keeping the list's reference count.
 */
public interface BasicSpriteListBase extends GenericIterable<BasicSprite>
{
	void doneIterating(BasicSpriteLinkIterator it);

	BasicSpriteLinkIterator linkIterator();
}
