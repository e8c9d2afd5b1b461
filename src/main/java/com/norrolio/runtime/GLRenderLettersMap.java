/*
 * Maps a char to a GLFontRenderLetterDescriptor through a chained hash table whose entries come
 * from a GLRenderLettersMapEntryPool. put overwrites the value when the key's chain already holds
 * it. Otherwise it links a pooled entry at the chain head, first growing the table through rehash
 * once count reaches threshold. The Itr classes walk buckets from the last index down and follow
 * each chain.
 */
package com.norrolio.runtime;

import com.norrolio.render.gl.GLFontRenderLetterDescriptor;
import com.norrolio.support.CharMemoryStrategy;
import com.norrolio.support.MemorySupport;

public class GLRenderLettersMap {
	GLRenderLettersMapEntry[] table;
	private int count;
	private int threshold;
	private int loadFactor;
	private GLRenderLettersMapEntryPool myEntryPool;
	private CharMemoryStrategy myKeysMemory;
	
	public GLRenderLettersMap(CharMemoryStrategy keysMemory) {
		// 101 buckets at 75 percent give a threshold of 7575 / 100 = 75 entries, and the pool
		// keeps at most 100 spares.
		this(101, 75, 100, keysMemory);
	}
	
	public GLRenderLettersMap(int initialCapacity, int loadFactor,
			int maxEntryPoolSize, CharMemoryStrategy keysMemory) {
		
		if (initialCapacity<=0 || loadFactor<=0)
			throw new IllegalArgumentException();
		
		myKeysMemory = keysMemory;
		this.loadFactor = loadFactor;
		table = new GLRenderLettersMapEntry[initialCapacity];
		threshold = (int)(initialCapacity * loadFactor / 100);

		myEntryPool = new GLRenderLettersMapEntryPool(maxEntryPoolSize);
	}

	private GLRenderLettersMapEntry getEntryByKey(char key) {
		GLRenderLettersMapEntry tab[] = table;

		// A char is never negative, so the mask leaves it as is; 'A' (65) lands in bucket 65 of
		// 101.
		int index = (0x7FFFFFFF&(int)key) % tab.length;
		for (GLRenderLettersMapEntry e = tab[index] ; e != null ; e = e.next) {
			if ((e.hash==(int)key) && (e.key==key)) {
				return e;
			}
		}
		
		return null;
	}
	
	public GLFontRenderLetterDescriptor get(char key) { 
		GLRenderLettersMapEntry e = getEntryByKey(key);
		
		if (e != null)
			return e.value;

		return null;
	}
	
	public GLFontRenderLetterDescriptor put(char key, GLFontRenderLetterDescriptor value) {
		GLRenderLettersMapEntry tab[] = table;
		int hash = (int)key;
		int index = (0x7FFFFFFF&hash) % tab.length;

		GLFontRenderLetterDescriptor old = null;
		// Makes sure the element is not already found, we may need to
		// update its value
		for (GLRenderLettersMapEntry e = tab[index] ; e != null ; e = e.next) {
			if ((e.hash==hash) && (e.key==key)) {
				old = e.value;
				e.value = value;

				return old;
			}
		}

		if (count >= threshold) {
			// rehash replaces table, so tab and index above are stale; the recursive call
			// recomputes them.
			rehash();
			return put(key, value);
		} else {
			GLRenderLettersMapEntry e = myEntryPool.get();
			e.hash = hash;
			// TODO: is this the best way to copy the key?
			e.key = myKeysMemory.duplicate(key);
			e.value = value;
			e.next = tab[index];
			tab[index] = e;
			count++;
			
			return old;
		}
	}

	protected void rehash() {
		int oldCapacity = table.length;
		GLRenderLettersMapEntry[] oldMap = table;

		// 101 buckets become 203, and at 75 percent the threshold becomes 152.
		int newCapacity = (oldCapacity << 1) + 1;
		
		GLRenderLettersMapEntry[] newMap = new GLRenderLettersMapEntry[newCapacity];

		threshold = (int) (newCapacity * loadFactor / 100);
		table = newMap;

		for (int i = oldCapacity; i-- > 0;) {
			for (GLRenderLettersMapEntry old = oldMap[i]; old != null;) {
				GLRenderLettersMapEntry e = old;
				// The rest of the old chain is saved before e.next is overwritten by the relink.
				old = old.next;
			
				int index = (e.hash&0x7FFFFFFF) % newCapacity;
				e.next = newMap[index];
				newMap[index] = e;
			}
		}
		
		MemorySupport.release(oldMap);
		// Fresh iterators start at index 0 with no entry, so they report nothing until reset.
		MemorySupport.release(keysIter);
		keysIter = new KeyItr();
		MemorySupport.release(valuesIter);
		valuesIter = new ValueItr();
		MemorySupport.release(entriesIter);
		entriesIter = new Itr();
	}

	
	
	private KeyItr keysIter = new KeyItr(); 
	private final class KeyItr {
		private Itr iterator = new Itr();
	}
	
	private ValueItr valuesIter = new ValueItr();
	private final class ValueItr implements GenericIterator<GLFontRenderLetterDescriptor> {
		private Itr iterator = new Itr();
		
		@Override
		public boolean hasNext() {
			return iterator.hasNext();
		}

		@Override
		public GLFontRenderLetterDescriptor next() {
			return iterator.next().value;
		}

		@Override
		public void remove() {
			iterator.remove();
		}
	}
	
	private Itr entriesIter = new Itr(); 
	private final class Itr implements GenericIterator<GLRenderLettersMapEntry> {
		protected GLRenderLettersMapEntry entry;
		protected int index;

		@Override
		public boolean hasNext() {
			GLRenderLettersMapEntry[] table = GLRenderLettersMap.this.table;
			
			// With no pending entry, steps index down to the next non-empty bucket and keeps its
			// head; once index reaches 0 the walk is over.
			if (entry == null) {
				do {
					if (index-- <= 0) {
						return false;
					}
				} while ((entry = table[index]) == null);
			}
			
			return true;
		}

		@Override
		public GLRenderLettersMapEntry next() {
			// When called without hasNext, the same scan runs here, and an exhausted walk throws.
			if (entry == null) {
				while (index-- > 0 && ((entry = table[index]) == null));
			}
				
			if (entry == null) {
				throw new RuntimeException("no more elements");
			}
	
			GLRenderLettersMapEntry e = entry;
			entry = e.next;
			
			return e;
		}

		@Override
		public void remove() {
			throw new RuntimeException("not implemented");
		}
		
		public void reset() {
			GLRenderLettersMapEntry[] table = GLRenderLettersMap.this.table;
			this.entry = null;
			// Starting at the length makes the first decrement land on the last bucket.
			this.index = table.length;
		}
	}

	@Override
	public String toString() {
		StringBuilder buffer = new StringBuilder();
		
		buffer.append("{ ");
		String sep = "";
		
		// Shares entriesIter and resets it; entries print as { a = x, b = y } in descending bucket
		// order.
		Itr iterator = entriesIter;
		iterator.reset();
		
		while (iterator.hasNext()) {
			GLRenderLettersMapEntry entry = iterator.next();
			buffer.append(sep).append(entry.key).append(" = ")
					.append(entry.value);
			sep = ", ";
		}

		buffer.append(" }");
		return buffer.toString();
	}
}
