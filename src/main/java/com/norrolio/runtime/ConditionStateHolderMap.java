package com.norrolio.runtime;

import LorlaTro.events.ConditionsEventHandler;

import com.norrolio.support.ConditionEventKeyMemoryStrategy;
import com.norrolio.support.MemorySupport;

/**
 * A minimal implementation of a map interface. It contains only those methods that we really use in the project.
 *
 */
public class ConditionStateHolderMap {
	/* Internal table to hold the entries. */
	ConditionStateHolderEntry[] table;

	/* Loading factor for rehash. */
	private int loadFactor;

	/* Maximum number of keys without rehash. */
	private int threshold;

	/* Number of entries in the map. */
	private int count;

	/* Pool of recycled map entries. */
	private ConditionStateHolderEntryPool myEntryPool;
	/**
	 * Keys are stored as this strategy's duplicates and handed back to it on remove.
	 */
	private ConditionEventKeyMemoryStrategy myKeysMemory;

	/**
	 * Creates a new instance of the Map.
	 * @param initialCapacity initial size of the internal table
	 * @param loadFactor percentage at which we rehash the internal structures (e.g. 75%)
	 * @param entryPoolSize recycled map entry pool size
	 * @param keysMemory strategy to store keys in the map
	 */
	public ConditionStateHolderMap(int initialCapacity, int loadFactor, int entryPoolSize, ConditionEventKeyMemoryStrategy keysMemory) {
		super();
		// A zero capacity would make the index modulo divide by zero.
		if (initialCapacity <= 0 || loadFactor <= 0) {
			throw new IllegalArgumentException();
		}

		myKeysMemory = keysMemory;
		this.loadFactor = loadFactor;
		table = new ConditionStateHolderEntry[initialCapacity];
		// Number of entries allowed before the first rehash. For example, capacity 100 at 75 %
		// gives 75.
		threshold = (initialCapacity * loadFactor) / 100;
		myEntryPool = new ConditionStateHolderEntryPool(entryPoolSize);
	}

	/**
	 * Returns the internal entry with a specific key.
	 *
	 * @param key the key
	 * @return the entry for the given key.
	 */
	private ConditionStateHolderEntry getEntryByKey(ConditionsEventHandler.ConditionEventKey key) {
		int index, hash;
		ConditionStateHolderEntry e;
		ConditionStateHolderEntry[] internalTable;

		internalTable = table;
		hash = key.hashCode();
		// Masking the sign bit keeps the index non-negative for negative hash codes, since Java's
		// % keeps the sign of the dividend.
		index = (hash & 0x7FFFFFFF) % internalTable.length;
		for (e = internalTable[index]; e != null; e = e.next) {
			// The stored hash is compared first, so equals() runs only on likely matches.
			if (e.hash == hash && e.key.equals(key)) {
				return e;
			}
		}
		return null;
	}

	/**
	 * Gets the value to which the specified key is mapped in this table
	 *
	 * @param key a key in this table
	 * @return the value to which the key is mapped or null if the key does not have a mapping
	 */
	public StateHolder get (ConditionsEventHandler.ConditionEventKey key){
		ConditionStateHolderEntry entry = getEntryByKey(key);

		return entry != null ? entry.value : null;
	}

	/**
	 * Cached key iterator of this map, reused to avoid GC.
	 */
	private KeyItr keysIter = new KeyItr();

	/**
	 * Returns an iterator over the keys contained in this map.
	 *
	 * @return an iterator over the keys contained in this map.
	 */
	public GenericIterator<ConditionsEventHandler.ConditionEventKey> keys(){
		// Returns the single shared key iterator, so calling keys() again restarts any pass
		// already in progress.
		keysIter.reset();
		return keysIter;
	}

	/**
	 * Associate the specified value with the specified key in this map If the
	 * key already exists in the map, its value is replaced
	 *
	 * @param key key of condition state holder
	 * @param condition condition to be stored
	 * @return the value associated with the key, or null if there was no value for the key
	 */
	public StateHolder put (ConditionsEventHandler.ConditionEventKey key, StateHolder condition) {
		assert key != null;

		int index, hash;
		ConditionStateHolderEntry[] internalTable;
		ConditionStateHolderEntry e;

		internalTable = table;
		hash = key.hashCode();
		index = (hash & 0x7FFFFFFF) % internalTable.length;
		e = internalTable[index];
		while (e != null) {
			// An existing key keeps its entry and stored key; only the value changes, and count
			// stays the same.
			if (e.hash == hash && e.key.equals(key)) {
				StateHolder result = e.value;

				e.value = condition;
				return result;
			}
			e = e.next;
		}

		// The threshold is checked only when a new key would be added. After rehash, the recursive
		// put recomputes the bucket against the new table.
		if (count >= threshold) {
			// grow the internal structures and retry
			rehash();

			return put(key, condition);
		} else {
			ConditionStateHolderEntry entry = myEntryPool.get();

			entry.hash = hash;
			// The map keeps its own copy of the key, so the caller's key object is not referenced.
			entry.key = myKeysMemory.duplicate(key);
			entry.value = condition;
			// New entries go to the head of the bucket chain.
			entry.next = internalTable[index];
			internalTable[index] = entry;
			++count;
		}

		return null;
	}

	/**
	 * Rehashes the contents of this map into a new array with a larger
	 * capacity. This method is called automatically when the number of
	 * keys in this map reaches its threshold.
	 */
	protected void rehash() {
		int newCapacity = 0;
		ConditionStateHolderEntry[] oldTable;
		int oldCapacity;

		oldTable = table;
		oldCapacity = oldTable.length;
		// Capacity becomes 2n+1, so an odd size stays odd. For example, 101 -> 203, giving a
		// threshold of 203 * 75 / 100 = 152.
		newCapacity = oldCapacity * 2 + 1;

		ConditionStateHolderEntry[] newTable = new ConditionStateHolderEntry[newCapacity];

		threshold = (newCapacity * loadFactor) / 100;

		table = newTable;

		/* Rehash the elements from the old table */
		for (int i = oldCapacity; i-- > 0;) {
			for (ConditionStateHolderEntry old = oldTable[i]; old != null;) {
				ConditionStateHolderEntry e = old;
				old = old.next;

				// Uses the stored hash, so hashCode() is not called again during rehash.
				int index = (e.hash & 0x7FFFFFFF) % newCapacity;
				e.next = newTable[index];
				newTable[index] = e;
			}
		}

		//since we have rehashed the collection, we need to re-initialize the iterator
		MemorySupport.release(oldTable);

		// The cached iterators are replaced, so an iterator obtained from keys() before a growing
		// put is not the current one; call keys() again afterwards.
		MemorySupport.release(keysIter);
		keysIter = new KeyItr();
		MemorySupport.release(valuesIter);
		valuesIter = new ValueItr();
		MemorySupport.release(entriesIter);
		entriesIter = new Itr();
	}


	/**
	 * Removes a key/value pair from this map
	 *
	 * @param key the key to remove
	 * @return the value associated with the key, or null if there was no value associated with the key
	 */
	public StateHolder remove (ConditionsEventHandler.ConditionEventKey key) {
		assert key != null;

		int index, hash;
		ConditionStateHolderEntry[] internalTable;
		ConditionStateHolderEntry e, last;
		StateHolder result;

		internalTable = table;
		hash = key.hashCode();
		index = (hash & 0x7FFFFFFF) % internalTable.length;
		last = null;
		e = internalTable[index];
		while (e != null) {
			if (e.hash == hash && e.key.equals(key)) {
				// Unlinks the entry from its predecessor, or from the bucket head when it is first
				// in the chain.
				if (last != null) {
					last.next = e.next;
				} else {
					internalTable[index] = e.next;
				}
				--count;
				// The value is read before the entry goes back to the pool, which may reuse it.
				result = e.value;
				//make sure that the removed allocated memory gets released
				myKeysMemory.release(e.key);
				//done with the map entry, reuse it for the next calls to put method
				myEntryPool.recycle(e);
				return result;
			}
			last = e;
			e = e.next;
		}
		return null;
	}

	private ValueItr valuesIter = new ValueItr();

	@Override
	public String toString () {
		StringBuilder sb = new StringBuilder();
		sb.append ("{ ");

		String firstItem = "";

		// Shares the cached entry iterator, so toString() in the middle of another entries pass
		// resets it.
		entriesIter.reset();
		while (entriesIter.hasNext()) {
			ConditionStateHolderEntry entry = entriesIter.next();

			sb.append (firstItem);

			// key
			sb.append (entry.key);

			// mapping
			sb.append (" = ");

			// value
			sb.append (entry.value);

			firstItem = ", ";
		}

		sb.append (" }");

		return sb.toString();
	}

	private final class KeyItr implements GenericIterator<ConditionsEventHandler.ConditionEventKey> {
		private Itr iterator = new Itr();

		@Override
		public boolean hasNext () {
			return iterator.hasNext();
		}

		@Override
		public ConditionsEventHandler.ConditionEventKey next () {
			return iterator.next().key;
		}

		@Override
		public void remove () {
			iterator.remove();
		}

		public void reset () {
			iterator.reset();
		}
	}

	private final class ValueItr implements GenericIterator<StateHolder> {
		private Itr iterator = new Itr();

		@Override
		public boolean hasNext () {
			return iterator.hasNext();
		}

		@Override
		public StateHolder next () {
			return iterator.next().value;
		}

		@Override
		public void remove () {
			iterator.remove();
		}
	}


	private Itr entriesIter = new Itr();

	private final class Itr implements GenericIterator<ConditionStateHolderEntry> {
		/**
		 * Index of the table slot currently being scanned; iteration runs from the end of the table down to 0
		 *
		 */
		protected int index;

		/**
		 * Next entry to be returned
		 */
		protected ConditionStateHolderEntry entry;

		/**
		 * Tells if there is more elements to be returned. If all the elements of
		 * the current entry are already used then the next element of the table
		 * is examined.
		 *
		 * @return true if the iterator has more elements
		 */
		@Override
		public boolean hasNext () {
			if (entry == null) {
				// Post-decrement makes the first slot examined table.length - 1; empty slots are
				// skipped down to 0.
				while (index-- > 0 && (entry = table[index]) == null){}
			}
			return entry != null;
		}

		/**
		 * Returns the next element in the {@code Iterator}'s sequence.
		 *
		 * @return the next element in the iteration
		 * @throws RuntimeException
		 *             if the iteration has no more elements
		 */
		@Override
		public ConditionStateHolderEntry next () {
			if (entry == null) {
				while (index-- > 0 && (entry = table[index]) == null){}
			}
			if (entry != null) {
				ConditionStateHolderEntry result = entry;

				// Moves along the bucket chain before returning, so the next call continues in the
				// same slot.
				entry = entry.next;
				return result;
			}
			// Unlike the vector iterators, running past the end throws instead of reading a slot.
			throw new RuntimeException("no more elements");

		}

		/**
		 * Not supported.
		 */
		@Override
		public void remove () {
			throw new RuntimeException("not implemented");
		}

		public void reset () {
			entry = null;
			// Starts past the last slot because hasNext()/next() decrement before reading.
			index = table.length;
		}
	}
}
