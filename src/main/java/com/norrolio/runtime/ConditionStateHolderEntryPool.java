/*
 * Pools ConditionStateHolderEntry objects on a stack: get reuses a cached entry when one exists or
 * creates and resets a new one, and recycle resets and keeps returned entries up to maxPoolSize,
 * releasing the rest. delete is the Deleter hook and simply recycles.
 */
package com.norrolio.runtime;

import com.norrolio.support.Deleter;
import com.norrolio.support.MemorySupport;

public class ConditionStateHolderEntryPool implements Deleter<ConditionStateHolderEntry> {

	private ConditionStateHolderEntryVector cache ;
	private int maxPoolSize ;
	
	public ConditionStateHolderEntryPool () {
		this (100) ;
	}
	
	public ConditionStateHolderEntryPool (int poolSize) {
		this (poolSize / 4, poolSize) ;
	}
	
	public ConditionStateHolderEntryPool (int initialSize, int maxPoolSize) {
		cache = new ConditionStateHolderEntryVector (initialSize) ;
		this.maxPoolSize = maxPoolSize ;
		for (int i = 0 ; i < initialSize ; i++)
		{
			cache.push (newObject ()) ;
		}
	}
	
	private ConditionStateHolderEntry newObject () 
	{
		ConditionStateHolderEntry tempObj = new ConditionStateHolderEntry ()  ;
		tempObj.resetToNew () ;
		return tempObj;
	}

	public void delete (ConditionStateHolderEntry data) {
		recycle (data) ;
	}
	
	public ConditionStateHolderEntry get () {
		return (cache.getSize () > 0) ?
				cache.pop () : newObject () ;	
			
	}
	
	/**
	 * Null is ignored, so callers may pass a lookup result directly.
	 */
	public void recycle (ConditionStateHolderEntry obj) 	{
			if (obj != null)
			{
				if (cache.getSize () < maxPoolSize)
				{
					obj.resetToNew () ;
					cache.push (obj) ;
				}
				else
				{
					MemorySupport.release (obj) ;
				}
			}
		}

}
