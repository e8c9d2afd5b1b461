/*
 * Maps int keys to SpriteDescriptor values with a separately chained hash table of pooled entries.
 * A key's bucket is its value with the sign bit masked off, modulo the table length, and the
 * unmodified key is kept as the entry's hash. New entries store the key as returned by the memory
 * strategy's duplicate call. Once the entry count reaches capacity times the load percentage, put
 * doubles the table plus one and retries.
 */
package com.norrolio.runtime;

import com.norrolio.render.SpriteDescriptor;
import com.norrolio.support.IntMemoryStrategy;
import com.norrolio.support.MemorySupport;

public class IntSpriteDescriptorMap {

	/**
	 * Stored as a whole percentage. With capacity 10 and the default 75, the threshold is 10 * 75
	 * / 100 = 7.
	 */
	private final int loadFactor;
	private IntMemoryStrategy myKeysMemory;

	private int count;
	private int threshold;

	private KeyItr keysIter = new KeyItr();
	private ValueItr valuesIter = new ValueItr();
	private Itr entriesIter = new Itr();

	private IntSpriteDescriptorEntryPool myEntryPool;
	IntSpriteDescriptorEntry table[];

	/**
	 * Uses 75 percent and a pool capped at 100 entries; only the capacity is chosen by the caller.
	 */
	public IntSpriteDescriptorMap(int initialCapacity, IntMemoryStrategy myKeysMemory) {
		this(initialCapacity, 75, 100, myKeysMemory);
	}

	public IntSpriteDescriptorMap(int initialCapacity, int loadFactor, int poolSize, IntMemoryStrategy myKeysMemory) {
		// Capacity must be positive because it is the modulo divisor for every lookup.
		if ((initialCapacity <= 0) || (loadFactor <= 0)) {
			throw new IllegalArgumentException();
		}
		this.myKeysMemory = myKeysMemory;
		this.loadFactor = loadFactor;
		table = new IntSpriteDescriptorEntry[initialCapacity];
		threshold = initialCapacity * loadFactor / 100;
		myEntryPool = new IntSpriteDescriptorEntryPool(poolSize);
	}

	public SpriteDescriptor get(int key) {
		IntSpriteDescriptorEntry entry = getEntryByKey(key);
		return entry != null ? entry.value : null;
	}

	private IntSpriteDescriptorEntry getEntryByKey(int key) {
		IntSpriteDescriptorEntry tab[] = table;
		// A negative key such as -1 masks to 2147483647, so the index can never be negative.
		int index = (key & 0x7FFFFFFF) % tab.length;
		for (IntSpriteDescriptorEntry e = tab[index]; e != null; e = e.next) {
			// hash and key hold the same int, so both comparisons test the same value.
			if ((e.hash == key) && (e.key == key)) {
				return e;
			}
		}
		return null;
	}

	/**
	 * Overwrites and returns the old value when the key exists. Otherwise it inserts and returns
	 * null.
	 */
	public SpriteDescriptor put(int key, SpriteDescriptor value) {
		IntSpriteDescriptorEntry tab[] = table;
		int index = (key & 0x7FFFFFFF) % tab.length;

		for (IntSpriteDescriptorEntry e = tab[index]; e != null; e = e.next) {
			if ((e.hash == key) && (e.key == key)) {
				SpriteDescriptor old = e.value;
				e.value = value;
				return old;
			}
		}

		// Growth happens only for a genuinely new key. The recursive call recomputes the bucket
		// against the enlarged table; with capacity 10, the eighth new key triggers it.
		if (count >= threshold) {
			rehash();
			return put(key, value);
		}
		IntSpriteDescriptorEntry e = myEntryPool.get();
		e.hash = key;
		e.key = myKeysMemory.duplicate(key);
		e.value = value;
		// Insertion is at the chain head, so the newest key in a bucket is found first.
		e.next = tab[index];
		tab[index] = e;
		count++;

		return null;
	}

	protected void rehash() {
		// expand map

		int oldCapacity = table.length;
		IntSpriteDescriptorEntry[] oldTable = table;

		// For example, 10 grows to 21 with threshold 21 * 75 / 100 = 15.
		int newCapacity = oldCapacity * 2 + 1;
		IntSpriteDescriptorEntry[] newTable = new IntSpriteDescriptorEntry[newCapacity];

		threshold = newCapacity * loadFactor / 100;
		table = newTable;

		for (int i = oldCapacity; i-- > 0;) {
			for (IntSpriteDescriptorEntry old = oldTable[i]; old != null;) {
				IntSpriteDescriptorEntry e = old;
				old = old.next;

				// Buckets are recomputed from the stored hash, so each entry may land in a
				// different slot of the new table.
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
		// Entries appear in descending bucket order, each chain from head to tail.
		entriesIter.reset();
		while (entriesIter.hasNext()) {
			IntSpriteDescriptorEntry entry = entriesIter.next();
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

	private final class ValueItr implements GenericIterator<SpriteDescriptor> {
		private Itr iterator = new Itr();

		public boolean hasNext() {
			return iterator.hasNext();
		}

		public SpriteDescriptor next() {
			return iterator.next().value;
		}

		public void remove() {
			iterator.remove();
		}
	}

	/**
	 * index counts down through the buckets, and entry is the next entry to return within the
	 * current chain.
	 */
	private final class Itr implements GenericIterator<IntSpriteDescriptorEntry> {
		protected int index;
		protected IntSpriteDescriptorEntry entry;

		public boolean hasNext() {
			if (entry != null) {
				return true;
			}
			// A bucket read here is cached in entry, so the next call to next returns it without
			// rescanning.
			while (index-- > 0) {
				if ((entry = table[index]) != null) {
					return true;
				}
			}
			return false;
		}

		public IntSpriteDescriptorEntry next() {
			if (entry == null) {
				while ((index-- > 0) && ((entry = table[index]) == null)) {
				}
			}
			if (entry != null) {
				IntSpriteDescriptorEntry e = entry;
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
			// Starting at table.length lets the first decrement land on the last bucket.
			index = table.length;
		}
	}
}
