package com.norrolio.runtime;

import LorlaTro.events.ConditionsEventHandler;

/**
 * Chain node of ConditionStateHolderMap: one key/value pair, linked through next to the other entries of its bucket.
 * The map and its pool assign the fields directly; hash is the key's hashCode().
 */
public class ConditionStateHolderEntry
{
	public int hash;
	public ConditionsEventHandler.ConditionEventKey key;
	public StateHolder value;
	public ConditionStateHolderEntry next;

	public void resetToNew()
	{
		hash = 0;
		key = null;
		value = null;
		next = null;
	}
}
