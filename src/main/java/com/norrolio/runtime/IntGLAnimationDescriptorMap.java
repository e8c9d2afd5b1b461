/*
 * Maps int keys to GLAnimationDescriptor values in a chained hash table. Entry objects come from
 * an IntGLAnimationDescriptorEntryPool instead of being allocated on each insert. put and get use
 * the key itself as the hash, mask off the sign bit to pick a bucket, and walk that bucket's next
 * chain. put grows the table through rehash once count reaches threshold, then retries. Stored
 * keys pass through the IntMemoryStrategy given at construction.
 */
package com.norrolio.runtime;

import com.norrolio.render.gl.GLAnimationDescriptor;
import com.norrolio.support.IntMemoryStrategy;
import com.norrolio.support.MemorySupport;

public class IntGLAnimationDescriptorMap {

	IntGLAnimationDescriptorEntry[] table;
	/**
	 * Number of entries linked into the table. put compares it against threshold.
	 */
	private int count;
	/**
	 * Entry count at which the next new key triggers a rehash: capacity * loadFactor / 100.
	 */
	private int threshold;
	/**
	 * A percentage: 75 means the table grows once it is three-quarters full.
	 */
	private int loadFactor;
	/**
	 * Reused iterator objects, each walking table through its own Itr. rehash replaces them with
	 * new instances.
	 */
	private KeyItr keysIter = new KeyItr();
	private ValueItr valuesIter = new ValueItr();
	private Itr entriesIter = new Itr();
	private IntGLAnimationDescriptorEntryPool myEntryPool;

	private IntMemoryStrategy myKeysMemory;

	/**
	 * Zero or negative capacity or load factor throws IllegalArgumentException. Capacity 101 with
	 * factor 75 gives threshold 75, so inserting the 76th distinct key rehashes first.
	 */
	public IntGLAnimationDescriptorMap(int capacity, int loadFactor, int poolSize, IntMemoryStrategy memory) {
		if (capacity > 0 && loadFactor > 0) {
			myKeysMemory = memory;
			this.loadFactor = loadFactor;
			this.table = new IntGLAnimationDescriptorEntry[capacity];
			threshold = (capacity * loadFactor) / 100;
			myEntryPool = new IntGLAnimationDescriptorEntryPool(poolSize);
		} else {
			throw new IllegalArgumentException();
		}
	}


	/**
	 * Uses a 75 percent load factor and a pool that keeps at most 100 spare entries.
	 */
	public IntGLAnimationDescriptorMap(int capacity, IntMemoryStrategy memory) {
		this(capacity, 75, 100, memory);
	}

	private IntGLAnimationDescriptorEntry getEntryByKey(int key) {
		IntGLAnimationDescriptorEntry tab[] = table;
		int hash = key;
		// Masking the sign bit keeps the remainder non-negative for negative keys. Key -5 becomes
		// 0x7FFFFFFB, which in 101 buckets lands in bucket 29.
		int index = (hash & 0x7FFFFFFF) % tab.length;
		for (IntGLAnimationDescriptorEntry e = tab[index]; e != null; e = e.next) {
			// Both the hash and the key must match. Since the hash is the key itself, the two
			// checks agree.
			if ((e.hash == hash) && (e.key == key)) {
				return e;
			}
		}
		return null;
	}

	public GLAnimationDescriptor get(int key) {
		IntGLAnimationDescriptorEntry ret = getEntryByKey(key);
		return ret != null ? ret.value : null;
	}

	public GLAnimationDescriptor put(int key, GLAnimationDescriptor value) {
		IntGLAnimationDescriptorEntry tab[] = table;
		int hash = key;
		int index = (hash & 0x7FFFFFFF) % tab.length;
		IntGLAnimationDescriptorEntry e = tab[index];
		// An existing key keeps its entry and its stored key. Only the value is replaced, and the
		// previous value is returned.
		for (; e != null; e = e.next) {
			if ((e.hash == hash) && (e.key == key)) {
				GLAnimationDescriptor old = e.value;
				e.value = value;
				return old;
			}
		}
		// Growth happens only when a new key has to be added. The recursive call recomputes the
		// bucket against the larger table and can rehash again if count still reaches the new
		// threshold.
		if (count >= threshold) {
			rehash();
			return put(key, value);
		} else {
			// Takes a pooled or freshly made entry and links it at the head of the bucket's chain.
			e = myEntryPool.get();
			e.hash = hash;
			// The entry stores the strategy's duplicate of the key, and later lookups compare
			// against that stored value.
			e.key = myKeysMemory.duplicate(key);
			e.value = value;
			e.next = tab[index];
			tab[index] = e;
			count++;
			return null;
		}
	}

	protected void rehash() {
		int oldCapacity = table.length;
		IntGLAnimationDescriptorEntry oldTable[] = table;

		// Doubles the capacity and adds one: 101 becomes 203, with threshold 152 at factor 75.
		int newCapacity = oldCapacity*2+1;
		IntGLAnimationDescriptorEntry newTable[] = new IntGLAnimationDescriptorEntry[newCapacity];
		threshold = (newCapacity*loadFactor) / 100;

		// Each entry's next is overwritten as it is pushed onto its new bucket's head. Entries
		// that stay in the same bucket therefore end up in reverse order.
		table = newTable;
		while (oldCapacity-- > 0) {
			for (IntGLAnimationDescriptorEntry old = oldTable[oldCapacity]; old != null;) {
				IntGLAnimationDescriptorEntry e = old;
				old = old.next;
				int index = (e.hash & 0x7FFFFFFF) % newCapacity;
				e.next = newTable[index];
				newTable[index] = e;
			}
		}
		// New iterator objects replace the old ones once the entries have moved.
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
		StringBuilder sb = new StringBuilder();
		sb.append("{ ");
		String sep = "";
		// Rewinds the shared entries iterator. Pairs print from the highest bucket index down,
		// each chain head first.
		entriesIter.reset();
		while (entriesIter.hasNext()) {
			IntGLAnimationDescriptorEntry e = entriesIter.next();
			sb.append(sep).append(e.key).append(" = ").append(e.value);
			sep = ", ";
		}
		sb.append(" }");
		return sb.toString();
	}

	/**
	 * Scans buckets from table.length - 1 down to 0 and keeps the next entry of the current chain
	 * in entry. A new instance starts at index 0 and reports no elements until reset sets index to
	 * the table length.
	 */
	private class Itr implements GenericIterator<IntGLAnimationDescriptorEntry> {
		protected IntGLAnimationDescriptorEntry entry;
		protected int index;

		public boolean hasNext() {
			if (entry != null) {
				return true;
			}
			// Leaves index on the bucket that supplied entry, so the next scan continues from the
			// bucket below it.
			while (index-- > 0) {
				if ((entry = table[index]) != null) {
					return true;
				}
			}
			return false;
		}

		public IntGLAnimationDescriptorEntry next() {
			if (entry == null) {
				// Repeats the downward scan of hasNext so that next also works when hasNext was
				// not called first.
				while ((index-- > 0) && ((entry = table[index]) == null)) {}
			}
			if (entry != null) {
				IntGLAnimationDescriptorEntry e = entry;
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

	private class ValueItr implements GenericIterator<GLAnimationDescriptor> {
		private Itr iterator = new Itr();

		public boolean hasNext() {
			return iterator.hasNext();
		}

		public GLAnimationDescriptor next() {
			return iterator.next().value;
		}

		public void remove() {
			iterator.remove();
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
	}

}
