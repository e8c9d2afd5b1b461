/*
 * Keeps a stack of reusable IntSpriteCollectionEntry objects in an IntSpriteCollectionEntryVector.
 * get pops one or builds a fresh one, and recycle or delete returns it. The one-argument
 * constructor prebuilds a quarter of the size, so 100 gives 25 ready entries and a cap of 100
 * cached ones.
 */
package com.norrolio.runtime;

import com.norrolio.support.Deleter;
import com.norrolio.support.MemorySupport;

public class IntSpriteCollectionEntryPool implements Deleter<IntSpriteCollectionEntry>
{
	private IntSpriteCollectionEntryVector cache;
	private int maxPoolSize;

	public IntSpriteCollectionEntryPool() {
		this(100);
	}

	public IntSpriteCollectionEntryPool(int size) {
		this(size/4,size);
	}

	public IntSpriteCollectionEntryPool(int initialSize, int poolSize) {
		cache = new IntSpriteCollectionEntryVector(initialSize);
		maxPoolSize = poolSize;
		for (int i=0;i<initialSize;i++)
			cache.push(newObject());
	}

	private IntSpriteCollectionEntry newObject() {
		IntSpriteCollectionEntry obj = new IntSpriteCollectionEntry();
		obj.resetToNew();
		return obj;
	}

	@Override
	public void delete(IntSpriteCollectionEntry obj) {
		recycle(obj);
	}

	public IntSpriteCollectionEntry get() {
		return cache.getSize() > 0 ? cache.pop() : newObject();
	}

	/**
	 * Null is skipped. Below the cap the entry is reset and cached; at the cap it is handed to
	 * MemorySupport.release.
	 */
	public void recycle(IntSpriteCollectionEntry obj) {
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
