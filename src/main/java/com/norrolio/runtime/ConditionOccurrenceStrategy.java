package com.norrolio.runtime;

import LorlaTro.events.ConditionsEventHandler;

/**
 * Asked by the ConditionOccurringTracker whether this condition is happening now.
 */
public interface ConditionOccurrenceStrategy
{
	boolean isOccurring(ConditionsEventHandler.ConditionEventKey key);
}
