/*
 * Recycles IntSpriteListWithZEntry objects through a capped stack. get reuses a pooled entry when
 * one is available and allocates otherwise. recycle resets an entry to its new state before
 * pooling it, or releases it once the pool holds maxPoolSize entries.
 */
package com.norrolio.runtime;

import com.norrolio.support.Deleter;
import com.norrolio.support.MemorySupport;

public class IntSpriteListWithZEntryPool implements Deleter<IntSpriteListWithZEntry> {
	private IntSpriteListWithZEntryVector cache;
	private int maxPoolSize;

	public IntSpriteListWithZEntryPool() {
		this(100);
	}

	public IntSpriteListWithZEntryPool(int maxPoolSize) {
		// The initial fill is maxPoolSize / 4 in integer division, so a cap of 10 starts with 2
		// entries.
		this(maxPoolSize / 4, maxPoolSize);
	}

	public IntSpriteListWithZEntryPool(int initialPoolSize, int maxPoolSize) {
		cache = new IntSpriteListWithZEntryVector(initialPoolSize);
		this.maxPoolSize = maxPoolSize;
		for (int i = 0; i < initialPoolSize; i++) {
			cache.push(newObject());
		}
	}

	private IntSpriteListWithZEntry newObject() {
		IntSpriteListWithZEntry ret = new IntSpriteListWithZEntry();
		ret.resetToNew();
		return ret;
	}

	public void delete(IntSpriteListWithZEntry org) {
		recycle(org);
	}

	public IntSpriteListWithZEntry get() {
		return cache.getSize() > 0 ? cache.pop()
				: newObject();
	}

	public void recycle(IntSpriteListWithZEntry org) {
		if (org != null) {
			// Entries beyond the cap go to MemorySupport rather than the pool.
			if (cache.getSize() < maxPoolSize) {
				org.resetToNew();
				cache.push(org);
			} else {
				MemorySupport.release(org);
			}
		}
	}
}
