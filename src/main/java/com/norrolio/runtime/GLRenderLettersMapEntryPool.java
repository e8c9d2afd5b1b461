/*
 * Keeps spare GLRenderLettersMapEntry objects in a vector used as a stack. get pops one, or builds
 * a new one when none are left. recycle resets an entry and pushes it back while fewer than
 * maxPoolSize are stored, otherwise passing it to MemorySupport.release. delete forwards to
 * recycle so the pool can act as a Deleter.
 */
package com.norrolio.runtime;

import com.norrolio.support.Deleter;
import com.norrolio.support.MemorySupport;

public class GLRenderLettersMapEntryPool implements Deleter<GLRenderLettersMapEntry> {
	private GLRenderLettersMapEntryVector cache;
	private int maxPoolSize;
	
	public GLRenderLettersMapEntryPool() {
		this(100);
	}
	
	public GLRenderLettersMapEntryPool(int capacity) {
		// A capacity of 100 pre-builds 25 entries and caps the pool at 100.
		this(capacity / 4, capacity);
	}
	
	public GLRenderLettersMapEntryPool(int initialCapacity, int maxPoolSize) {
		cache = new GLRenderLettersMapEntryVector(initialCapacity);
		this.maxPoolSize = maxPoolSize;

		for (int i = 0; i < initialCapacity; i++)
			cache.push(newObject());
	}
	
	private GLRenderLettersMapEntry newObject() {
		GLRenderLettersMapEntry retObj = new GLRenderLettersMapEntry();
		retObj.resetToNew();
		return retObj;
	}

	@Override
	public void delete(GLRenderLettersMapEntry obj) {
		recycle(obj);
	}
	
	public GLRenderLettersMapEntry get() {
		if (cache.getSize() > 0)
			return cache.pop();
		
		return newObject();
	}

	public void recycle(GLRenderLettersMapEntry obj) {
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
