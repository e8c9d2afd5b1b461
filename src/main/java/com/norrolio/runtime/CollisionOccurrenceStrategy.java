package com.norrolio.runtime;

import LorlaTro.events.CollisionEventHandler;

/**
 * Asked by the CollisionOccurringTracker whether the collision of this pair is happening now.
 */
public interface CollisionOccurrenceStrategy
{
	boolean isOccurring(CollisionEventHandler.CollisionPair key);
}
