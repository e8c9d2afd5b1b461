package com.norrolio.runtime;

import com.norrolio.support.Deleter;
import com.norrolio.support.MemorySupport;

/**
 * Font letter descriptor entry pool of specified size
 *
 */
public class FontLetterDescriptorEntryPool implements Deleter<FontLetterDescriptorEntry>{
	private FontLetterDescriptorEntryVector cache;
	private int maxPoolSize;


	public FontLetterDescriptorEntryPool() {
		this(100);
	}

	/**
	 * Creates a pool of entries given the maximum pool size
	 * @param maxSize maximum size of the pool
	 */
	public FontLetterDescriptorEntryPool(int maxSize) {
		// Prefills a quarter of the maximum; for example, 100 gives 25 ready entries and a cap of
		// 100.
		this(maxSize / 4, maxSize);
	}

	/**
	 * Creates a pool of entries with initial pool size and maximum pool size
	 * @param initialSize the initial size of the pool
	 * @param maxPoolSize the maximum pool size limit
	 */
	public FontLetterDescriptorEntryPool(int initialSize, int maxPoolSize) {
		// Initial vector capacity equals the prefill count, so prefilling never grows the array.
		cache = new FontLetterDescriptorEntryVector(initialSize);
		this.maxPoolSize = maxPoolSize;
		for(int i=0; i < initialSize; i++) {
			//pre-fill the cache with a couple of elements
			cache.push(newObject());
		}
	}

	private FontLetterDescriptorEntry newObject() {
		FontLetterDescriptorEntry entry = new FontLetterDescriptorEntry();
		entry.resetToNew();
		return entry;
	}

	@Override
	public void delete(FontLetterDescriptorEntry toBeRecycled) {
		// Deleter callbacks go through recycle, so deleted entries are pooled rather than
		// discarded.
		recycle(toBeRecycled);
	}

	/**
	 * Gets an entry out of the pool, or creates a new one if the pool is empty
	 * @return a recycled entry object
	 */
	public FontLetterDescriptorEntry get () {
		// Never returns null: an empty pool falls back to a fresh entry.
		return cache.getSize() > 0 ? cache.pop() : newObject();
	}

	/**
	 * Recycle previously created entries (adds them to the pool)
	 * @param toBeRecycled the entry to be recycled
	 */
	public void recycle (FontLetterDescriptorEntry toBeRecycled) {
		if (toBeRecycled != null){
			// The pool is bounded; entries beyond maxPoolSize are released instead of kept.
			if(cache.getSize() < maxPoolSize ){
				// Reset before pooling, so get() always hands out an entry in its new state.
				toBeRecycled.resetToNew();
				cache.push(toBeRecycled);
			}else {
				//make sure that the removed allocated memory gets deleted
				MemorySupport.release(toBeRecycled);
			}
		}
	}
}
