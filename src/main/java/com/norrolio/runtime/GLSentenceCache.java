/*
 * Caches GLSentenceDescriptor objects by int hash code, each wrapped in a PurgeableSentence that
 * records its last access time. Every add, removal and clear is reported to a
 * GLSentencePurgeStrategy. The strategy also says when a size threshold is reached and which
 * entries may go. When the threshold is reached, purge gathers the allowed entries, sorts them
 * oldest first and removes them one by one until the strategy reports it is no longer reached.
 */
package com.norrolio.runtime;

import com.norrolio.render.gl.GLSentenceDescriptor;
import com.norrolio.support.IntMemoryStrategy;
import com.norrolio.support.MemorySupport;

import java.util.Comparator;

public class GLSentenceCache {
	private GLSentencePurgeStrategy myPurgeStrategy;
	private GLSentenceCacheMap myHashMap;
	private final Comparator<PurgeableSentence> myPredicate = new Comparator<PurgeableSentence>() {
		@Override
		public int compare(PurgeableSentence o1, PurgeableSentence o2) {
			// Returns the sign of the long difference rather than casting it to int, which could
			// wrap; times 5 and 9 compare as -1.
			long diff = o1.LastAccessTime - o2.LastAccessTime;
			
			return diff == 0 ? 0 : (diff < 0 ? -1 : 1);
		}
	};
	
	public GLSentenceCache(GLSentencePurgeStrategy purgeStrategy,
			IntMemoryStrategy keysMemory) {
		assert purgeStrategy != null;
		
		myHashMap = new GLSentenceCacheMap(keysMemory);
		myPurgeStrategy = purgeStrategy;
	}
	
	/**
	 * Quicksort over the inclusive range start..end, partitioned around the middle element; times
	 * 30, 10, 20 become 10, 20, 30 after two partitions.
	 */
	private void sort(GLSentenceCacheEntryVector vector, int start, int end, Comparator<PurgeableSentence> predicate) {
		if (end <= start)
			return;

		GLSentenceCacheEntry pivot = vector.get(start + (end - start) / 2);
		int i = start, j = end;
		
		while(i <= j) {
			while (predicate.compare(vector.get(i).value, pivot.value) < 0) {
				i++;
			}
			
			while (predicate.compare(vector.get(j).value, pivot.value) > 0) {
				j--;
			}

			if (i <= j) {
				swap(vector, i++, j--);
			}
		}
		
		if (start < j)
			sort(vector, start, j, predicate);
		if (i < end)
			sort(vector, i, end, predicate);
	}
	
	private void swap(GLSentenceCacheEntryVector vector, int i, int j) {
		GLSentenceCacheEntry e = vector.get(i);
		vector.set(i, vector.get(j));
		vector.set(j, e);
	}
	
	protected void sort(GLSentenceCacheEntryVector vector, Comparator<PurgeableSentence> predicate) {
		// An empty vector passes end -1 and returns at once.
		sort(vector, 0, vector.getSize() - 1, predicate);
	}
	
	public void clear() {
		// The strategy hears onClear, then onRemove for each entry, before the map is emptied.
		myPurgeStrategy.onClear();
		
		GenericIterator<GLSentenceCacheEntry> iterator = myHashMap.entries();
		
		while (iterator.hasNext()) {
			GLSentenceCacheEntry e = iterator.next();
			myPurgeStrategy.onRemove(e.key, e.value.Item);
			MemorySupport.release(e.value);
		}
		
		myHashMap.clear();
	}
		
	public GLSentenceDescriptor get(int hashCode) {
		PurgeableSentence entry = myHashMap.get(hashCode);
		
		if (entry != null) {
			// A fresh access time moves this entry later in purge order.
			entry.touch();
			return entry.Item;
		}

		return null;
	}
	
	public void purge() { 
		// If hashmap doens't have anything or the threshold isn't reached yet we've got nothing to do 
		if (myHashMap.size() == 0 || !myPurgeStrategy.thersholdReached())
			return;
		
		GLSentenceCacheEntryVector vector = new GLSentenceCacheEntryVector();
		
		GenericIterator<GLSentenceCacheEntry> iterator = myHashMap.entries();
		
		while (iterator.hasNext()) {
			GLSentenceCacheEntry e = iterator.next();			
			if (myPurgeStrategy.canPurge(e.key, e.value.Item))
				vector.push(e);
		}
		
		sort(vector, myPredicate);
		
		// The threshold is rechecked before each removal, so purging stops once the onRemove calls
		// bring the strategy back under it.
		for (int i = 0, size = vector.getSize(); myPurgeStrategy
				.thersholdReached() && i < size; i++) {
			GLSentenceCacheEntry entry = vector.get(i);
			myPurgeStrategy.onRemove(entry.key, entry.value.Item);
			PurgeableSentence removed = myHashMap.remove(entry.key);
			MemorySupport.release(removed);
		}
		
		MemorySupport.release(vector);
	}
	 
	public GLSentenceDescriptor put(int hashCode, GLSentenceDescriptor item) {
		GLSentenceDescriptor old_item = null;
		PurgeableSentence old = myHashMap.put(hashCode, new PurgeableSentence(item)); 
		myPurgeStrategy.onAdd(hashCode, item);
		
		if (myPurgeStrategy.thersholdReached()) {
			// The replaced wrapper is already out of the map, so purge never sees it.
			purge();
		}
		
		if (old != null) {
			old_item = old.Item;
			MemorySupport.release(old);
		}
		
		return old_item;
	}
	
	private class LocalPurgeableSentence {
		public long LastAccessTime;
		public final GLSentenceDescriptor Item;
		
		public LocalPurgeableSentence(GLSentenceDescriptor item) {
			LastAccessTime = KernelHelper.getClock();
			Item = item;
		}
		
		public void touch() {
			LastAccessTime = KernelHelper.getClock();
		}
	}
}
