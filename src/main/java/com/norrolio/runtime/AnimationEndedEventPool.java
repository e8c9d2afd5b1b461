package com.norrolio.runtime;

import LorlaTro.events.AnimationEndedEventHandler;

import com.norrolio.support.Deleter;
import com.norrolio.support.MemorySupport;

/**
 * Pool of AnimationEndedEvents backed by an array based vector.
 */
public class AnimationEndedEventPool implements
		Deleter<AnimationEndedEventHandler.AnimationEndedEvent> {
	private AnimationEndedEventVector cache;
	private int maxPoolSize;

	public AnimationEndedEventPool() {
		this(100);
	}

	/**
	 * The pool pre-allocates a quarter and keeps at most the full amount. The default 100 gives 25
	 * ready objects and a cap of 100.
	 */
	public AnimationEndedEventPool(int initialCapacity) {
		this(initialCapacity / 4, initialCapacity);
	}

	public AnimationEndedEventPool(int initialCapacity, int maxPoolSize) {
		cache = new AnimationEndedEventVector(initialCapacity);
		this.maxPoolSize = maxPoolSize;

		// Start out with pre-allocated elements
		for (int i = 0; i < initialCapacity; i++) {
			cache.push(newObject());
		}
	}

	private AnimationEndedEventHandler.AnimationEndedEvent newObject() {
		AnimationEndedEventHandler.AnimationEndedEvent ret = new AnimationEndedEventHandler.AnimationEndedEvent();

		// Reset the new object to a known state
		ret.resetToNew();

		return ret;
	}

	/*
	 * A Deleter knows how to delete a thing, in this case an AnimationEndedEvent.
	 */
	@Override
	public void delete(AnimationEndedEventHandler.AnimationEndedEvent toDelete) {
		// Lets a vector's clear(deleter) return its elements to this pool.
		recycle(toDelete);
	}

	/**
	 * Never returns null. When the cache is empty a fresh object is made. Cached objects were
	 * already reset when they were recycled.
	 */
	public AnimationEndedEventHandler.AnimationEndedEvent get() {
	    if(cache.getSize() > 0){
			final AnimationEndedEventHandler.AnimationEndedEvent toReturn = cache.pop();

			return toReturn;
	    } else {
			final AnimationEndedEventHandler.AnimationEndedEvent toReturn = newObject();

			return toReturn;
	    }
	}

	/**
	 * Null is ignored. Once the pool holds maxPoolSize objects, further ones are released instead
	 * of kept.
	 */
	public void recycle(AnimationEndedEventHandler.AnimationEndedEvent toRecycle) {
	    if (toRecycle != null) {
	        if (cache.getSize() < maxPoolSize) {
 				// Reset any prior state
	        	toRecycle.resetToNew();
				cache.push(toRecycle);
			} else {
				MemorySupport.release(toRecycle);
			}
		}
	}
}
