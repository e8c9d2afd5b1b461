/*
 * Maps int keys to RunnableLink values in a chained hash table. Bucket entries are drawn from an
 * IntRunnableLinkEntryPool and returned to it by clear. Keys pass through the IntMemoryStrategy:
 * duplicate on insert, release on clear. put triggers rehash once count reaches threshold, and
 * rehash relinks the existing entries into a table of twice the length plus one. The shared entry
 * iterator walks buckets from the last index down to 0.
 */
package com.norrolio.runtime;

import com.norrolio.support.Deleter;
import com.norrolio.support.IntMemoryStrategy;
import com.norrolio.support.MemorySupport;

public class IntRunnableLinkMap
{
	IntRunnableLinkEntry[] table;

	private int count;

	private int threshold;

	private int loadFactor;
	
	private KeyItr keysIter = new KeyItr();
	private ValueItr valuesIter = new ValueItr();
	private Itr entriesIter = new Itr();

	private IntRunnableLinkEntryPool myEntryPool;

	private IntMemoryStrategy myKeysMemory;

	public IntRunnableLinkMap(IntMemoryStrategy IntMemoryStrategy)
	{
		this(101, 75, 100,IntMemoryStrategy);
	}

	public IntRunnableLinkMap(int initialCapacity, int loadFactor,int entryPoolSize, IntMemoryStrategy IntMemoryStrategy)
	{
		if (initialCapacity <= 0 || loadFactor <= 0)
			throw new IllegalArgumentException();
		myKeysMemory = IntMemoryStrategy;
		this.loadFactor = loadFactor;
		table = new IntRunnableLinkEntry[initialCapacity];
		// Percentage-based threshold: the default 101 buckets at 75 give 7575/100 = 75 entries
		// before the table grows.
		threshold = (int) ((initialCapacity * loadFactor) / 100);
		myEntryPool = new IntRunnableLinkEntryPool(entryPoolSize);
	}

	public void clear()
	{
		clear(null);
	}

	/**
	 * Each entry's next link is saved before the entry goes back to the pool. The key is released
	 * through the memory strategy, and the value is passed to the deleter only when one is given.
	 */
	public void clear(Deleter<RunnableLink> deleter)
	{
		IntRunnableLinkEntry tab[] = table;
		for (int index = tab.length; --index >= 0;)
		{
			IntRunnableLinkEntry entry = tab[index];
			while (entry != null)
			{
				IntRunnableLinkEntry next = entry.next;
				myKeysMemory.release(entry.key);
				if (deleter != null)
					deleter.delete(entry.value);
				myEntryPool.recycle(entry);
				entry = next;
			}
			tab[index] = null;
		}
		count = 0;
	}

	/**
	 * Replacing an existing key returns the old value and leaves count and the stored key
	 * unchanged. A new key returns null, so a returned null does not tell a new key from an old
	 * null value.
	 */
	public RunnableLink put(int key, RunnableLink value)
	{
		// Makes sure the key is not already in the HashMap.
		IntRunnableLinkEntry entry, entries[] = table;
		int hash = key;
		// Masking the sign bit keeps the index non-negative for negative keys; key -1 becomes
		// 2147483647 % 101 = 33.
		int index = (hash & 0x7FFFFFFF) % entries.length;
		for (entry = entries[index]; entry != null; entry = entry.next) {
			if ((entry.hash == hash)&&(entry.key == key)) {
				RunnableLink result = entry.value;
				entry.value = value;
				return result;
			}
		}

		// The bucket index above was computed for the old table length, so after rehash the insert
		// starts over against the new table.
		if (count >= threshold) {
			// Need to rebuild the table to get more space.
			rehash();
			return put(key, value);
		}

		entry = myEntryPool.get();
		entry.hash = hash;
		entry.key = myKeysMemory.duplicate(key);
		entry.value = value;
		entry.next = entries[index];
		entries[index] = entry;
		++count;
		return null;
	}

	/**
	 * Entries are moved, not copied: each is relinked at the head of its new bucket. With 101
	 * buckets at 75, the new length is 203 and the threshold becomes 152.
	 */
	protected void rehash() {
		int oldCapacity = table.length;
		IntRunnableLinkEntry[] oldTable = table;

		int newCapacity = oldCapacity * 2 + 1;
		IntRunnableLinkEntry[] newTable = new IntRunnableLinkEntry[newCapacity];

		threshold = (int) ((newCapacity * loadFactor) / 100);
		table = newTable;

		for (int index = oldCapacity; --index >= 0;) {
			IntRunnableLinkEntry entry = oldTable[index];
			while (entry != null) {
				IntRunnableLinkEntry next = entry;
				entry = entry.next;
				int ind = (next.hash & 0x7FFFFFFF) % newCapacity;
				next.next = newTable[ind];
				newTable[ind] = next;
			}		
		}
		// Regenerate the iterators.
		MemorySupport.release(oldTable);
		MemorySupport.release(keysIter);
		keysIter = new KeyItr();
		MemorySupport.release(valuesIter);
		valuesIter = new ValueItr();
		MemorySupport.release(entriesIter);
		entriesIter = new Itr();
	}

	private final class KeyItr implements IntIterator
	{
		private Itr iterator = new Itr();

		@Override
		public boolean hasNext()
		{
			return iterator.hasNext();
		}

		@Override
		public int next()
		{
			return iterator.next().key;
		}
	}

	private final class ValueItr implements GenericIterator<RunnableLink>
	{
		private Itr iterator = new Itr();

		@Override
		public boolean hasNext()
		{
			return iterator.hasNext();
		}

		@Override
		public RunnableLink next()
		{
			return iterator.next().value;
		}

		@Override
		public void remove()
		{
			iterator.remove();
		}
	}

	/**
	 * reset must run before a walk, because it sets index to the table length. hasNext then moves
	 * index down to the next non-empty bucket, and the chain inside that bucket is followed
	 * through entry.
	 */
	private final class Itr implements GenericIterator<IntRunnableLinkEntry>
	{
		protected IntRunnableLinkEntry entry;

		protected int index;

		@Override
		public boolean hasNext()
		{

			if (entry != null)
				return true;
			while (index-- > 0)
				if ((entry = table[index]) != null)
					return true;
			return false;
		}

		@Override
		public IntRunnableLinkEntry next()
		{
			// With no pending entry, it scans downward for the next non-empty bucket, and throws
			// once every bucket has been passed.
			if (entry == null)
				while ((index-- > 0) && ((entry = table[index]) == null))
					;
			if (entry != null)
			{
				IntRunnableLinkEntry result = entry;
				entry = result.next;
				return result;
			}
			throw new RuntimeException("no more elements");
		}

		@Override
		public void remove()
		{
			throw new RuntimeException("not implemented");
		}

		public void reset()
		{
			entry = null;
			index = table.length;
		}
	}

	/**
	 * Output has the form "{ k = v, k2 = v2 }", listed in bucket order from the highest index down
	 * rather than insertion order. An empty map gives "{  }".
	 */
	@Override
	public String toString()
	{
		StringBuilder aBuilder = new StringBuilder("{ ");
		String aDivider = "";
		entriesIter.reset();
		while (entriesIter.hasNext())
		{
			IntRunnableLinkEntry entry = entriesIter.next();
			aBuilder.append(aDivider);
			aBuilder.append(entry.key);
			aBuilder.append(" = ");
			aBuilder.append(entry.value);
			aDivider = ", ";
		}
		aBuilder.append(" }");
		return aBuilder.toString();
	}

}
