/*
 * Caches CanvasManager instances. get takes from the cache or builds a fresh reset instance when
 * empty, and recycle resets and stores an instance again unless the cache is already full.
 */
package com.norrolio.runtime;

import LorlaTro.tools.CanvasManager;

import com.norrolio.support.Deleter;
import com.norrolio.support.MemorySupport;

public class CanvasManagerPool implements Deleter<CanvasManager> {
	private CanvasManagerVector cache;

	private int maxPoolSize;

	public CanvasManagerPool() {
		this(100);
	}

	/**
	 * Preallocates a quarter of the cap, so size 8 gives 2 ready instances and a cap of 8.
	 */
	public CanvasManagerPool(int size) {
		this(size/4, size);
	}

	public CanvasManagerPool(int initialSize, int maxPoolSize) {
		cache = new CanvasManagerVector(initialSize);
		this.maxPoolSize = maxPoolSize;
		for (int i = 0; i < initialSize; i++) {
			cache.push(newObject());
		}
	}

	private CanvasManager newObject() {
		CanvasManager obj = new CanvasManager();
		obj.resetToNew();
		return obj;
	}

	public void delete(CanvasManager p) {
		recycle(p);
	}

	public CanvasManager get() {
		return cache.getSize() > 0 ? cache.pop() : newObject();
	}

	/**
	 * Once the cache holds maxPoolSize entries, extra instances are released instead of kept.
	 */
	public void recycle(CanvasManager p) {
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
