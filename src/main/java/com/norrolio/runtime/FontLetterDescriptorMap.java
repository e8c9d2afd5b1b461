package com.norrolio.runtime;

import com.norrolio.render.FontLetterDescriptor;
import com.norrolio.support.CharMemoryStrategy;
import com.norrolio.support.MemorySupport;

/**
 * A minimal implementation of a map interface. It contains only those methods that we really use in the project.
 *
 */
public class FontLetterDescriptorMap {
	/* Internal table to hold the entries. */
	FontLetterDescriptorEntry[] table;

	/* Loading factor for rehash. */
	private int loadFactor;

	/* Maximum number of keys without rehash. */
	private int threshold;

	/* Number of entries in the map. */
	private int count;

	/* Pool of recycled map entries. */
	private FontLetterDescriptorEntryPool myEntryPool;
	private CharMemoryStrategy myKeysMemory;

	/**
	 * Creates a new instance of the Map.
	 * @param initialCapacity initial size of the internal table
	 * @param loadFactor percentage at which we rehash the internal structures (e.g. 75%)
	 * @param entryPoolSize recycled map entry pool size
	 * @param keysMemory strategy to store keys in the map
	 */
	public FontLetterDescriptorMap(int initialCapacity, int loadFactor, int entryPoolSize, CharMemoryStrategy keysMemory) {
		super();
		if (initialCapacity <= 0 || loadFactor <= 0) {
			throw new IllegalArgumentException();
		}

		myKeysMemory = keysMemory;
		this.loadFactor = loadFactor;
		table = new FontLetterDescriptorEntry[initialCapacity];
		threshold = (initialCapacity * loadFactor) / 100;
		myEntryPool = new FontLetterDescriptorEntryPool(entryPoolSize);
	}

	/**
	 * Creates a instance of map with sane defaults.
	 * @param keysMemory strategy to store keys in the map
	 */
	public FontLetterDescriptorMap(CharMemoryStrategy keysMemory) {
		// Defaults: 101 slots, rehash after 101 * 75 / 100 = 75 letters, and an entry pool capped
		// at 100 with 25 prefilled.
		this(101, 75, 100, keysMemory);
	}

	/**
	 * Returns the internal entry with a specific key.
	 *
	 * @param key the key
	 * @return the entry for the given key.
	 */
	private FontLetterDescriptorEntry getEntryByKey(char key) {
		int index, hash;
		FontLetterDescriptorEntry e;
		FontLetterDescriptorEntry[] internalTable;

		internalTable = table;
		// The char value itself is the hash. It is always 0..65535, so the index is just key %
		// length; for example, 'A' (65) % 101 = 65.
		hash = key;
		index = (hash & 0x7FFFFFFF) % internalTable.length;
		for (e = internalTable[index]; e != null; e = e.next) {
			if (e.hash == hash && e.key == key) {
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
	public FontLetterDescriptor get (char key){
		FontLetterDescriptorEntry entry = getEntryByKey(key);

		return entry != null ? entry.value : null;
	}

	/**
	 * Associate the specified value with the specified key in this map If the
	 * key already exists in the map, its value is replaced
	 *
	 * @param key the letter
	 * @param condition descriptor to be stored
	 * @return the value associated with the key, or null if there was no value for the key
	 */
	public FontLetterDescriptor put (char key, FontLetterDescriptor condition) {

		int index, hash;
		FontLetterDescriptorEntry[] internalTable;
		FontLetterDescriptorEntry e;

		internalTable = table;
		hash = key;
		index = (hash & 0x7FFFFFFF) % internalTable.length;
		e = internalTable[index];
		while (e != null) {
			// Re-putting a letter replaces its descriptor in place; count stays the same.
			if (e.hash == hash && e.key == key) {
				FontLetterDescriptor result = e.value;

				e.value = condition;

				return result;
			}
			e = e.next;
		}

		// Checked only for a new letter. After rehash, the recursive put places it in the larger
		// table.
		if (count >= threshold) {
			// grow the internal structures and retry
			rehash();

			return put(key, condition);
		} else {
			FontLetterDescriptorEntry entry = myEntryPool.get();

			entry.hash = hash;
			// The key is stored through the strategy, as the generic map does for object keys.
			entry.key = myKeysMemory.duplicate(key);
			entry.value = condition;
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
		FontLetterDescriptorEntry[] oldTable;
		int oldCapacity;

		oldTable = table;
		oldCapacity = oldTable.length;
		// Same 2n+1 growth as the other map: 101 -> 203 slots, threshold 152.
		newCapacity = oldCapacity * 2 + 1;

		FontLetterDescriptorEntry[] newTable = new FontLetterDescriptorEntry[newCapacity];

		threshold = (newCapacity * loadFactor) / 100;

		table = newTable;

		/* Rehash the elements from the old table */
		for (int i = oldCapacity; i-- > 0;) {
			// The chain is relinked entry by entry using the stored hash; order within a bucket
			// may reverse.
			for (FontLetterDescriptorEntry old = oldTable[i]; old != null;) {
				FontLetterDescriptorEntry e = old;
				old = old.next;

				int index = (e.hash & 0x7FFFFFFF) % newCapacity;
				e.next = newTable[index];
				newTable[index] = e;
			}
		}

		//since we have rehashed the collection, we need to re-initialize the iterator
		MemorySupport.release(oldTable);

		// The cached iterators are recreated after every rehash.
		MemorySupport.release(keysIter);
		keysIter = new KeyItr();
		MemorySupport.release(valuesIter);
		valuesIter = new ValueItr();
		MemorySupport.release(entriesIter);
		entriesIter = new Itr();
	}


	/**
	 * Cached key iterator of this map, reused to avoid GC.
	 */
	private KeyItr keysIter = new KeyItr();

	private final class KeyItr {
		private Itr iterator = new Itr();
	}

	private ValueItr valuesIter = new ValueItr();

	private final class ValueItr implements GenericIterator<FontLetterDescriptor> {
		private Itr iterator = new Itr();

		@Override
		public boolean hasNext () {
			return iterator.hasNext();
		}

		@Override
		public FontLetterDescriptor next () {
			return iterator.next().value;
		}

		@Override
		public void remove () {
			iterator.remove();
		}
	}


	private Itr entriesIter = new Itr();

	private final class Itr implements GenericIterator<FontLetterDescriptorEntry> {
		/**
		 * Index of the table slot currently being scanned; iteration runs from the end of the table down to 0
		 *
		 */
		protected int index;

		/**
		 * Next entry to be returned
		 */
		protected FontLetterDescriptorEntry entry;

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
				// Skips empty slots going downward; the first slot checked is table.length - 1.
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
		public FontLetterDescriptorEntry next () {
			if (entry == null) {
				while (index-- > 0 && (entry = table[index]) == null){}
			}
			if (entry != null) {
				FontLetterDescriptorEntry result = entry;

				entry = entry.next;
				return result;
			}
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
			// Reset to table.length because the scan decrements before reading each slot.
			index = table.length;
		}
	}

	@Override
	public String toString () {
		StringBuilder sb = new StringBuilder();
		sb.append ("{ ");

		String firstItem = "";

		// Uses the shared entry iterator, so letters print from the last table slot down to the
		// first.
		entriesIter.reset();
		while (entriesIter.hasNext()) {
			FontLetterDescriptorEntry entry = entriesIter.next();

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
}
