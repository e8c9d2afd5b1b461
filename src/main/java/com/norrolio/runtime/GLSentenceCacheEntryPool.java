/*
 * Reuses GLSentenceCacheEntry objects. get pops a spare from the cache vector, or builds a fresh
 * reset entry when none is left. recycle resets and stores an entry while fewer than maxPoolSize
 * are held, handing any beyond that to MemorySupport.release. delete forwards to recycle, and null
 * is ignored.
 */
package com.norrolio.runtime;

import com.norrolio.support.Deleter;
import com.norrolio.support.MemorySupport;

public class GLSentenceCacheEntryPool implements Deleter<GLSentenceCacheEntry> {
	private GLSentenceCacheEntryVector cache;
	private int maxPoolSize;
	
	public GLSentenceCacheEntryPool() {
		this(100);
	}
	
	public GLSentenceCacheEntryPool(int capacity) {
		// The default capacity of 100 pre-builds 25 entries.
		this(capacity / 4, capacity);
	}
	
	public GLSentenceCacheEntryPool(int initialCapacity, int maxPoolSize) {
		cache = new GLSentenceCacheEntryVector(initialCapacity);
		this.maxPoolSize = maxPoolSize;

		for (int i = 0; i < initialCapacity; i++)
			cache.push(newObject());
	}
	
	private GLSentenceCacheEntry newObject() {
		GLSentenceCacheEntry retObj = new GLSentenceCacheEntry();
		retObj.resetToNew();
		return retObj;
	}

	@Override
	public void delete(GLSentenceCacheEntry obj) {
		recycle(obj);
	}
	
	public GLSentenceCacheEntry get() {
		if (cache.getSize() > 0)
			return cache.pop();
		
		return newObject();
	}

	public void recycle(GLSentenceCacheEntry obj) {
		if (obj == null)
			return;
		
		if (cache.getSize() < maxPoolSize) {
			obj.resetToNew();
			cache.push(obj);
		} else {
			MemorySupport.release(obj);
		}
	}
}
