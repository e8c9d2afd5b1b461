/*
 * Hands out reusable BasicSprite objects, creating new ones only when the cache is empty. Returned
 * objects are reset and kept until the cache reaches its maximum size; past that they are
 * released.
 */
package com.norrolio.runtime;

import LorlaTro.tools.BasicSprite;

import com.norrolio.support.Deleter;
import com.norrolio.support.MemorySupport;

public class BasicSpritePool implements Deleter<BasicSprite> {
	private BasicSpriteVector cache;

	private int maxPoolSize;

	public BasicSpritePool() {
		this(100);
	}

	/**
	 * With the default of 100, 25 objects are built up front and at most 100 are cached.
	 */
	public BasicSpritePool(int size) {
		this(size/4, size);
	}

	public BasicSpritePool(int initialSize, int maxPoolSize) {
		cache = new BasicSpriteVector(initialSize);
		this.maxPoolSize = maxPoolSize;
		for (int i = 0; i < initialSize; i++) {
			cache.push(newObject());
		}
	}

	private BasicSprite newObject() {
		BasicSprite obj = new BasicSprite();
		obj.resetToNew();
		return obj;
	}

	public void delete(BasicSprite p) {
		recycle(p);
	}

	public BasicSprite get() {
		return cache.getSize() > 0 ? cache.pop() : newObject();
	}

	/**
	 * Null is ignored, and reset happens only for objects kept, since released ones are never
	 * handed out again.
	 */
	public void recycle(BasicSprite p) {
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
