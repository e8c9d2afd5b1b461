package com.norrolio.runtime;

/**
 * Asked by the IntOccurringTracker whether the event with this key is happening now.
 */
public interface IntOccurrenceStrategy
{
	boolean isOccurring(int key);
}
