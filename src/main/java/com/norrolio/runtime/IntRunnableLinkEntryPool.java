/*
 * Recycles IntRunnableLinkEntry objects through an IntRunnableLinkEntryVector used as a stack. get
 * pops a cached entry or builds a new one, and recycle or delete puts it back. With the default
 * size of 100, the pool prebuilds 25 entries and caches at most 100.
 */
package com.norrolio.runtime;

import com.norrolio.support.Deleter;
import com.norrolio.support.MemorySupport;

public class IntRunnableLinkEntryPool implements Deleter<IntRunnableLinkEntry>
{
	private IntRunnableLinkEntryVector cache;
	private int maxPoolSize;

	public IntRunnableLinkEntryPool() {
		this(100);
	}

	public IntRunnableLinkEntryPool(int size) {
		this(size/4, size);
	}

	public IntRunnableLinkEntryPool(int initialSize, int poolSize) {
		cache = new IntRunnableLinkEntryVector(initialSize);
		maxPoolSize = poolSize;
		for (int i=0;i<initialSize;i++)
			cache.push(newObject());
	}

	private IntRunnableLinkEntry newObject() {
		IntRunnableLinkEntry obj = new IntRunnableLinkEntry();
		obj.resetToNew();
		return obj;
	}

	@Override
	public void delete(IntRunnableLinkEntry obj) {
		recycle(obj);
	}

	public IntRunnableLinkEntry get() {
		return cache.getSize() > 0 ? cache.pop() : newObject();
	}

	/**
	 * Null is ignored. Entries are reset before caching, and once the cache is full they go to
	 * MemorySupport.release instead.
	 */
	public void recycle(IntRunnableLinkEntry obj) {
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
