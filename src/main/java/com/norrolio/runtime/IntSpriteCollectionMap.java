/*
 * Maps int keys to SpriteCollection values in a chained hash table whose buckets are linked lists
 * of pooled entries. The raw key is both the stored hash and, with its sign bit cleared and taken
 * modulo the table length, the bucket index. put stores the key returned by the memory strategy's
 * duplicate call. When the entry count reaches a percentage threshold, put grows the table and
 * retries. The map owns its iterators, and rehash releases and recreates them.
 */
package com.norrolio.runtime;

import LorlaTro.tools.SpriteCollection;

import com.norrolio.support.IntMemoryStrategy;
import com.norrolio.support.MemorySupport;

public class IntSpriteCollectionMap {

	/**
	 * This is a percentage, so the threshold is capacity * loadFactor / 100 in integer arithmetic.
	 * The defaults of 101 buckets and 75 give a threshold of 75.
	 */
	private final int loadFactor;
	private IntMemoryStrategy myKeysMemory;

	private int count;
	private int threshold;

	private KeyItr keysIter = new KeyItr();
	private ValueItr valuesIter = new ValueItr();
	private Itr entriesIter = new Itr();

	private IntSpriteCollectionEntryPool myEntryPool;
	/**
	 * Each slot holds the head of a chain linked through next, or null.
	 */
	IntSpriteCollectionEntry table[];

	public IntSpriteCollectionMap(IntMemoryStrategy myKeysMemory) {
		this(101, 75, 100, myKeysMemory);
	}

	public IntSpriteCollectionMap(int initialCapacity, int loadFactor, int poolSize, IntMemoryStrategy myKeysMemory) {
		// A zero capacity would make the modulo in the index calculation divide by zero.
		if ((initialCapacity <= 0) || (loadFactor <= 0)) {
			throw new IllegalArgumentException();
		}
		this.myKeysMemory = myKeysMemory;
		this.loadFactor = loadFactor;
		table = new IntSpriteCollectionEntry[initialCapacity];
		threshold = initialCapacity * loadFactor / 100;
		myEntryPool = new IntSpriteCollectionEntryPool(poolSize);
	}

	public SpriteCollection get(int key) {
		IntSpriteCollectionEntry entry = getEntryByKey(key);
		return entry != null ? entry.value : null;
	}

	private IntSpriteCollectionEntry getEntryByKey(int key) {
		IntSpriteCollectionEntry tab[] = table;
		// Masking off the sign bit keeps the index non-negative. For example, key 205 in 101
		// buckets lands in slot 3.
		int index = (key & 0x7FFFFFFF) % tab.length;
		for (IntSpriteCollectionEntry e = tab[index]; e != null; e = e.next) {
			if ((e.hash == key) && (e.key == key)) {
				return e;
			}
		}
		return null;
	}

	/**
	 * Returns the value previously mapped to key, or null when the key was new.
	 */
	public SpriteCollection put(int key, SpriteCollection value) {
		IntSpriteCollectionEntry tab[] = table;
		int index = (key & 0x7FFFFFFF) % tab.length;

		for (IntSpriteCollectionEntry e = tab[index]; e != null; e = e.next) {
			if ((e.hash == key) && (e.key == key)) {
				SpriteCollection old = e.value;
				e.value = value;
				return old;
			}
		}

		// The size check comes after the search, so replacing an existing key never grows the
		// table. After a rehash the call restarts because index was computed for the old length.
		// With the defaults, the 76th distinct key triggers this because count 75 >= 75.
		if (count >= threshold) {
			rehash();
			return put(key, value);
		}
		IntSpriteCollectionEntry e = myEntryPool.get();
		e.hash = key;
		e.key = myKeysMemory.duplicate(key);
		e.value = value;
		e.next = tab[index];
		tab[index] = e;
		count++;

		return null;
	}

	protected void rehash() {
		// expand map

		int oldCapacity = table.length;
		IntSpriteCollectionEntry[] oldTable = table;

		// Capacity becomes 2n+1, so 101 becomes 203 and the threshold becomes 203 * 75 / 100 =
		// 152.
		int newCapacity = oldCapacity * 2 + 1;
		IntSpriteCollectionEntry[] newTable = new IntSpriteCollectionEntry[newCapacity];

		threshold = newCapacity * loadFactor / 100;
		table = newTable;

		for (int i = oldCapacity; i-- > 0;) {
			for (IntSpriteCollectionEntry old = oldTable[i]; old != null;) {
				IntSpriteCollectionEntry e = old;
				// The successor is saved first because relinking overwrites e.next. Entries are
				// moved, not copied.
				old = old.next;

				int index = (e.hash & 0x7FFFFFFF) % newCapacity;
				e.next = newTable[index];
				newTable[index] = e;
			}
		}

		MemorySupport.release(oldTable);
		MemorySupport.release(keysIter);
		keysIter = new KeyItr();
		MemorySupport.release(valuesIter);
		valuesIter = new ValueItr();
		MemorySupport.release(entriesIter);
		entriesIter = new Itr();
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder("{ ");
		String comma = "";
		// Resetting the shared iterator starts the walk at the last bucket. An empty map prints "{
		// }".
		entriesIter.reset();
		while (entriesIter.hasNext()) {
			IntSpriteCollectionEntry entry = entriesIter.next();
			builder.append(comma).append(entry.key);
			builder.append(" = ").append(entry.value);
			comma = ", ";
		}
		return builder.append(" }").toString();
	}

	private final class KeyItr implements IntIterator {
		private Itr iterator = new Itr();

		public boolean hasNext() {
			return iterator.hasNext();
		}

		public int next() {
			return iterator.next().key;
		}
	}

	private final class ValueItr implements GenericIterator<SpriteCollection> {
		private Itr iterator = new Itr();

		public boolean hasNext() {
			return iterator.hasNext();
		}

		public SpriteCollection next() {
			return iterator.next().value;
		}

		public void remove() {
			iterator.remove();
		}
	}

	/**
	 * Walks buckets from the highest index down, following each chain. reset must run first,
	 * because a fresh instance has index 0 and reports no elements.
	 */
	private final class Itr implements GenericIterator<IntSpriteCollectionEntry> {
		protected int index;
		protected IntSpriteCollectionEntry entry;

		public boolean hasNext() {
			if (entry != null) {
				return true;
			}
			// index is decremented before the read, so after reset the first slot examined is
			// table.length - 1.
			while (index-- > 0) {
				if ((entry = table[index]) != null) {
					return true;
				}
			}
			return false;
		}

		public IntSpriteCollectionEntry next() {
			// next also works without a preceding hasNext. It scans to the next non-empty bucket
			// and throws once the buckets are exhausted.
			if (entry == null) {
				while ((index-- > 0) && ((entry = table[index]) == null)) {
				}
			}
			if (entry != null) {
				IntSpriteCollectionEntry e = entry;
				entry = e.next;
				return e;
			}
			throw new RuntimeException("no more elements");
		}

		public void remove() {
			throw new RuntimeException("not implemented");
		}

		public void reset() {
			this.entry = null;
			index = table.length;
		}
	}
}
