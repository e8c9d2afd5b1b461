package com.norrolio.support;

import LorlaTro.events.CollisionEventHandler;

/**
 * Key memory of a map: duplicate is called when a key is stored (put) and returns the instance the
 * map keeps (a pooled copy or the key itself); release is called when that stored key is dropped.
 */
public interface CollisionPairMemoryStrategy
{
	CollisionEventHandler.CollisionPair duplicate(CollisionEventHandler.CollisionPair a);

	void release(CollisionEventHandler.CollisionPair a);
}
