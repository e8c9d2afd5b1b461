/*
 * Keeps a stack of reusable IntSpriteDescriptorEntry objects. get pops one or builds a new one.
 * recycle resets an entry and pushes it back, unless the stack has reached its cap, in which case
 * the entry is released instead.
 */
package com.norrolio.runtime;

import com.norrolio.support.Deleter;
import com.norrolio.support.MemorySupport;

public class IntSpriteDescriptorEntryPool implements Deleter<IntSpriteDescriptorEntry> {
	private IntSpriteDescriptorEntryVector cache;
	private int maxPoolSize;

	public IntSpriteDescriptorEntryPool() {
		this(100);
	}

	public IntSpriteDescriptorEntryPool(int maxPoolSize) {
		// A quarter of the cap is preallocated, so the default of 100 creates 25 entries up front.
		this(maxPoolSize / 4, maxPoolSize);
	}

	public IntSpriteDescriptorEntryPool(int initialPoolSize, int maxPoolSize) {
		cache = new IntSpriteDescriptorEntryVector(initialPoolSize);
		this.maxPoolSize = maxPoolSize;
		for (int i = 0; i < initialPoolSize; i++) {
			cache.push(newObject());
		}
	}

	private IntSpriteDescriptorEntry newObject() {
		IntSpriteDescriptorEntry ret = new IntSpriteDescriptorEntry();
		ret.resetToNew();
		return ret;
	}

	public void delete(IntSpriteDescriptorEntry org) {
		recycle(org);
	}

	public IntSpriteDescriptorEntry get() {
		return cache.getSize() > 0 ? cache.pop()
				: newObject();
	}

	public void recycle(IntSpriteDescriptorEntry org) {
		// Null is ignored.
		if (org != null) {
			if (cache.getSize() < maxPoolSize) {
				org.resetToNew();
				cache.push(org);
			} else {
				MemorySupport.release(org);
			}
		}
	}
}
