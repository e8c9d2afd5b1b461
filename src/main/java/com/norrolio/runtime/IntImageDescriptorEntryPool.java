/*
 * Hands out IntImageDescriptorEntry objects from a cache vector and makes new ones only when the
 * cache is empty. Entries come back through recycle, or through delete, which calls recycle. A
 * returned entry is reset with resetToNew and kept while the cache holds fewer than maxPoolSize.
 * Otherwise it is passed to MemorySupport.release. The constructor prefills initialSize entries, a
 * quarter of maxSize by default.
 */
package com.norrolio.runtime;

import com.norrolio.support.Deleter;
import com.norrolio.support.MemorySupport;

public class IntImageDescriptorEntryPool implements Deleter<IntImageDescriptorEntry> {
	private IntImageDescriptorEntryVector cache;
	private int maxPoolSize;

	public IntImageDescriptorEntryPool() {
		this(100);
	}
	public IntImageDescriptorEntryPool(int maxSize) {
		// With maxSize 100, the pool starts with 25 ready entries.
		this(maxSize / 4, maxSize);
	}

	public IntImageDescriptorEntryPool(int initialSize, int maxSize) {
		cache = new IntImageDescriptorEntryVector(initialSize);
		maxPoolSize = maxSize;
		for (int i = 0; i < initialSize; i++) {
			cache.push(newObject());
		}
	}

	private IntImageDescriptorEntry newObject() {
		IntImageDescriptorEntry obj = new IntImageDescriptorEntry();
		obj.resetToNew();
		return obj;
	}

	public void delete(IntImageDescriptorEntry obj) {
		recycle(obj);
	}

	public IntImageDescriptorEntry get() {
		IntImageDescriptorEntry result;
		if (cache.getSize() > 0) {
			result = cache.pop();
		} else {
			result = newObject();
		}
		return result;
	}

	public void recycle(IntImageDescriptorEntry obj) {
		if (obj != null) {
			if (cache.getSize() < maxPoolSize) {
				obj.resetToNew();
				cache.push(obj);
			} else {
				MemorySupport.release(obj);
			}
		}
	}
}
