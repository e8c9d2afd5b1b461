/*
 * Maps int keys to ImageDescriptor values in a chained hash table. Entries are drawn from an
 * IntImageDescriptorEntryPool and returned to it by remove and clear. Each key is its own hash,
 * masked to a non-negative bucket index. put grows the table through rehash once count reaches
 * threshold, then retries. Keys are duplicated through the IntMemoryStrategy on insert and
 * released through it on remove and clear. keys and values each rewind and return one shared
 * iterator, so a new call restarts any walk over it.
 */
package com.norrolio.runtime;

import com.norrolio.platform.ImageDescriptor;
import com.norrolio.support.Deleter;
import com.norrolio.support.IntMemoryStrategy;
import com.norrolio.support.MemorySupport;

public class IntImageDescriptorMap {

	/**
	 * Bucket heads. Each chain is linked through the entries' next fields.
	 */
	IntImageDescriptorEntry[] table;
	private int count;
	/**
	 * Entry count at which the next new key rehashes: capacity * loadFactor / 100.
	 */
	private int threshold;
	/**
	 * A percentage: 75 lets the table fill to three quarters.
	 */
	private int loadFactor;
	/**
	 * Reused iterators that walk table through their own Itr. rehash replaces all three.
	 */
	private KeyItr keysIter = new KeyItr();
	private ValueItr valuesIter = new ValueItr();
	private Itr entriesIter = new Itr();
	private IntImageDescriptorEntryPool myEntryPool;

	private IntMemoryStrategy myKeysMemory;

	/**
	 * Non-positive capacity or load factor throws IllegalArgumentException.
	 */
	public IntImageDescriptorMap(int capacity, int loadFactor, int poolSize, IntMemoryStrategy memory) {
		if (capacity > 0 && loadFactor > 0) {
			myKeysMemory = memory;
			this.loadFactor = loadFactor;
			this.table = new IntImageDescriptorEntry[capacity];
			threshold = (capacity * loadFactor) / 100;
			myEntryPool = new IntImageDescriptorEntryPool(poolSize);
		} else {
			throw new IllegalArgumentException();
		}
	}


	/**
	 * Uses 101 buckets, factor 75 and a pool of up to 100 entries, which gives threshold 75.
	 */
	public IntImageDescriptorMap(IntMemoryStrategy memory) {
		this(101, 75, 100, memory);
	}

	private IntImageDescriptorEntry getEntryByKey(int key) {
		IntImageDescriptorEntry tab[] = table;
		int hash = key;
		// The sign mask keeps negative keys in range: key -1 becomes 2147483647, which is bucket
		// 33 of 101.
		int index = (hash & 0x7FFFFFFF) % tab.length;
		for (IntImageDescriptorEntry e = tab[index]; e != null; e = e.next) {
			if ((e.hash == hash) && (e.key == key)) {
				return e;
			}
		}
		return null;
	}

	/**
	 * Walks every bucket from the top down. It reads next before the entry goes back to the pool,
	 * because the pool may reset it. Each stored key is released through the memory strategy, and
	 * each value goes to valueDeleter when one is given. With null, values are left untouched. The
	 * table keeps its current capacity.
	 */
	public void clear(Deleter<ImageDescriptor> valueDeleter) {
		IntImageDescriptorEntry tab[] = table;
		for (int i = tab.length; --i >= 0;) {
			IntImageDescriptorEntry e;
			for (e = tab[i]; e != null;) {
				IntImageDescriptorEntry next = e.next;
				myKeysMemory.release(e.key);
				if (valueDeleter != null) {
					valueDeleter.delete(e.value);
				}
				myEntryPool.recycle(e);
				e = next;
			}
			// Emptying the slot after recycling its chain leaves the table with no references to
			// pooled entries.
			tab[i] = null;
		}
		count = 0;
	}

	public ImageDescriptor get(int key) {
		IntImageDescriptorEntry ret = getEntryByKey(key);
		return ret != null ? ret.value : null;
	}

	/**
	 * Keys come out from the highest bucket down, each chain head first.
	 */
	public IntIterator keys() {
		keysIter.reset();
		return keysIter;
	}

	/**
	 * Replaces the value in place for an existing key and returns the old value. A new key returns
	 * null.
	 */
	public ImageDescriptor put(int key, ImageDescriptor value) {
		IntImageDescriptorEntry tab[] = table;
		int hash = key;
		int index = (hash & 0x7FFFFFFF) % tab.length;
		IntImageDescriptorEntry e = tab[index];
		for (; e != null; e = e.next) {
			if ((e.hash == hash) && (e.key == key)) {
				ImageDescriptor old = e.value;
				e.value = value;
				return old;
			}
		}
		// A new key at threshold first grows the table. The recursive call then re-hashes the key
		// into the larger table and may grow it again if count still reaches the new threshold.
		if (count >= threshold) {
			rehash();
			return put(key, value);
		} else {
			e = myEntryPool.get();
			e.hash = hash;
			// The stored key is whatever the strategy's duplicate returns, and lookups and release
			// use that value.
			e.key = myKeysMemory.duplicate(key);
			e.value = value;
			// New entries go to the head of their bucket's chain.
			e.next = tab[index];
			tab[index] = e;
			count++;
			return null;
		}
	}

	protected void rehash() {
		int oldCapacity = table.length;
		IntImageDescriptorEntry oldTable[] = table;

		// Sizes go 101, 203, 407, with thresholds 152 and 305 at factor 75.
		int newCapacity = oldCapacity*2+1;
		IntImageDescriptorEntry newTable[] = new IntImageDescriptorEntry[newCapacity];
		threshold = (newCapacity*loadFactor) / 100;

		table = newTable;
		while (oldCapacity-- > 0) {
			for (IntImageDescriptorEntry old = oldTable[oldCapacity]; old != null;) {
				IntImageDescriptorEntry e = old;
				old = old.next;
				// Relinking each entry onto its new bucket's head reverses the order of entries
				// that stay together.
				int index = (e.hash & 0x7FFFFFFF) % newCapacity;
				e.next = newTable[index];
				newTable[index] = e;
			}
		}
		// New iterator objects replace the old ones after the entries move.
		MemorySupport.release(oldTable);
		MemorySupport.release(keysIter);
		keysIter = new KeyItr();
		MemorySupport.release(valuesIter);
		valuesIter = new ValueItr();
		MemorySupport.release(entriesIter);
		entriesIter = new Itr();
	}

	/**
	 * Unlinks the match by pointing the previous entry, or the bucket head if it comes first, past
	 * it. The value is read before the entry goes to the pool, which may reset it, and the stored
	 * key is released through the memory strategy. An absent key returns null, the same as a
	 * stored null value.
	 */
	public ImageDescriptor remove(int key) {
		IntImageDescriptorEntry tab[] = table;
		int hash = key;
		int index = (hash & 0x7FFFFFFF) % tab.length;
		IntImageDescriptorEntry e = tab[index];
		for (IntImageDescriptorEntry prev = null; e != null; prev = e, e = e.next) {
			if ((e.hash == hash) && (e.key == key)) {
				if (prev != null) {
					prev.next = e.next;
				} else {
					tab[index] = e.next;
				}
				count--;
				ImageDescriptor oldValue = e.value;
				myKeysMemory.release(e.key);
				myEntryPool.recycle(e);
				return oldValue;
			}
		}
		return null;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("{ ");
		String sep = "";
		// Rewinds the shared entries iterator, so pairs print from the highest bucket index down.
		entriesIter.reset();
		while (entriesIter.hasNext()) {
			IntImageDescriptorEntry e = entriesIter.next();
			sb.append(sep).append(e.key).append(" = ").append(e.value);
			sep = ", ";
		}
		sb.append(" }");
		return sb.toString();
	}

	/**
	 * Rewinds and returns the one ValueItr, which yields each entry's value in bucket order from
	 * the top down.
	 */
	public GenericIterator<ImageDescriptor> values() {
		valuesIter.reset();
		return valuesIter;
	}

	/**
	 * Scans buckets from table.length - 1 down to 0 and keeps the next chain entry in entry. reset
	 * must run before the first use, because a new instance starts at index 0 and reports nothing.
	 */
	private class Itr implements GenericIterator<IntImageDescriptorEntry> {
		protected IntImageDescriptorEntry entry;
		protected int index;

		public boolean hasNext() {
			if (entry != null) {
				return true;
			}
			// Leaves index on the bucket that supplied entry, so later scans continue from the one
			// below it.
			while (index-- > 0) {
				if ((entry = table[index]) != null) {
					return true;
				}
			}
			return false;
		}

		public IntImageDescriptorEntry next() {
			if (entry == null) {
				// Repeats the downward scan of hasNext for callers that call next directly. After
				// the last entry, this throws a RuntimeException.
				while ((index-- > 0) && ((entry = table[index]) == null)) {}
			}
			if (entry != null) {
				IntImageDescriptorEntry e = entry;
				entry = e.next;
				return e;
			}
			throw new RuntimeException("no more elements");
		}

		public void remove() {
			throw new RuntimeException("not implemented");
		}

		public void reset() {
			entry = null;
			index = table.length;
		}
	}

	private class ValueItr implements GenericIterator<ImageDescriptor> {
		private Itr iterator = new Itr();

		public boolean hasNext() {
			return iterator.hasNext();
		}

		public ImageDescriptor next() {
			return iterator.next().value;
		}

		public void remove() {
			iterator.remove();
		}

		public void reset() {
			iterator.reset();
		}
	}

	private class KeyItr implements IntIterator {
		private Itr iterator = new Itr();

		public boolean hasNext() {
			return iterator.hasNext();
		}

		public int next() {
			return iterator.next().key;
		}

		public void reset() {
			iterator.reset();
		}
	}

}
