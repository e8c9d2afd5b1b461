/*
 * Keeps a bounded stack of reusable ConditionEventKey objects: get pops a cached one or makes a
 * new one, and recycle resets a returned one and caches it until maxPoolSize is reached, releasing
 * any beyond that. delete forwards to recycle so the pool can serve as a Deleter.
 */
package com.norrolio.runtime;

import LorlaTro.events.ConditionsEventHandler;

import com.norrolio.support.Deleter;
import com.norrolio.support.MemorySupport;

public class ConditionEventKeyPool implements Deleter<ConditionsEventHandler.ConditionEventKey>{

	private ConditionEventKeyVector cache ;
	private int maxPoolSize ;
	
	public ConditionEventKeyPool () {
		this (100) ;
	}
	
	public ConditionEventKeyPool (int poolSize) {
		// The default of 100 prefills 25 keys and caps the cache at 100.
		this (poolSize / 4, poolSize) ;
	}
	
	public ConditionEventKeyPool (int initialSize, int maxPoolSize) {
		cache = new ConditionEventKeyVector (initialSize) ;
		this.maxPoolSize = maxPoolSize ;
		for (int i = 0 ; i < initialSize ; i++)
		{
			cache.push (newObject ()) ;
		}
	}
	
	private ConditionsEventHandler.ConditionEventKey newObject () 
	{
		ConditionsEventHandler.ConditionEventKey tempObj = new ConditionsEventHandler.ConditionEventKey ()  ;
		tempObj.resetToNew () ;
		return tempObj;
	}

	public void delete (ConditionsEventHandler.ConditionEventKey data) {
		recycle (data) ;
	}
	
	public ConditionsEventHandler.ConditionEventKey get () {
		return (cache.getSize () > 0) ?
				cache.pop () : newObject () ;	
			
	}
	
	public void recycle (ConditionsEventHandler.ConditionEventKey obj) 	{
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
