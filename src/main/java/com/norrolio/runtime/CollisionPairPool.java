/*
 * Pools CollisionEventHandler.CollisionPair objects. get pops a cached pair or builds a new reset
 * one, and recycle resets a pair and caches it again, or releases it when the cache has reached
 * maxPoolSize.
 */
package com.norrolio.runtime;

import LorlaTro.events.CollisionEventHandler;

import com.norrolio.support.Deleter;
import com.norrolio.support.MemorySupport;

public class CollisionPairPool implements
		Deleter<CollisionEventHandler.CollisionPair> {
	private CollisionPairVector cache;

	private int maxPoolSize;

	public CollisionPairPool() {
		this(100);
	}

	/**
	 * Splits one size into an up-front count and a cap, so 100 gives 25 prebuilt pairs and a cap
	 * of 100.
	 */
	public CollisionPairPool(int size) {
		this(size/4, size);
	}

	public CollisionPairPool(int initialSize, int maxPoolSize) {
		cache = new CollisionPairVector(initialSize);
		this.maxPoolSize = maxPoolSize;
		for (int i = 0; i < initialSize; i++) {
			cache.push(newObject());
		}
	}

	private CollisionEventHandler.CollisionPair newObject() {
		CollisionEventHandler.CollisionPair obj = new CollisionEventHandler.CollisionPair();
		obj.resetToNew();
		return obj;
	}

	public void delete(CollisionEventHandler.CollisionPair p) {
		recycle(p);
	}

	/**
	 * An empty cache never blocks; it just costs a fresh allocation.
	 */
	public CollisionEventHandler.CollisionPair get() {
		return cache.getSize() > 0 ? cache.pop() : newObject();
	}

	/**
	 * The reset happens before pushing, so pairs handed out by get start out reset.
	 */
	public void recycle(CollisionEventHandler.CollisionPair p) {
		if (p != null) {
			if (cache.getSize() < maxPoolSize) {
				p.resetToNew();
				cache.push(p);
			} else {
				MemorySupport.release(p);
			}
		}
	}
}
