/*
 * Supplies CollisionStateHolderEntry objects from a cache, building fresh reset ones when it is
 * empty. Entries handed back through recycle or delete are reset and cached up to maxPoolSize, and
 * any beyond that are released.
 */
package com.norrolio.runtime;

import com.norrolio.support.Deleter;
import com.norrolio.support.MemorySupport;

public class CollisionStateHolderEntryPool implements
		Deleter<CollisionStateHolderEntry> {
	private CollisionStateHolderEntryVector cache;

	private int maxPoolSize;

	public CollisionStateHolderEntryPool() {
		this(100);
	}

	public CollisionStateHolderEntryPool(int size) {
		// An integer quarter is preallocated, so 10 gives 2 entries up front while the cap stays
		// 10.
		this(size/4, size);
	}

	public CollisionStateHolderEntryPool(int initialSize, int maxPoolSize) {
		cache = new CollisionStateHolderEntryVector(initialSize);
		this.maxPoolSize = maxPoolSize;
		for (int i = 0; i < initialSize; i++) {
			cache.push(newObject());
		}
	}

	private CollisionStateHolderEntry newObject() {
		CollisionStateHolderEntry obj = new CollisionStateHolderEntry();
		obj.resetToNew();
		return obj;
	}

	/**
	 * delete lets this pool serve as a Deleter, so a container's clear can send entries back here.
	 */
	public void delete(CollisionStateHolderEntry p) {
		recycle(p);
	}

	public CollisionStateHolderEntry get() {
		return cache.getSize() > 0 ? cache.pop() : newObject();
	}

	/**
	 * A null entry is skipped; a full cache releases the entry instead of keeping it.
	 */
	public void recycle(CollisionStateHolderEntry p) {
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
