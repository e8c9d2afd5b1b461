/*
 * Maps collision pairs to StateHolder values with a separately chained hash table whose entries
 * come from a CollisionStateHolderEntryPool and whose keys are copies made by the supplied
 * CollisionPairMemoryStrategy. put copies the key on insert, remove releases that copy and
 * recycles the entry, and the table grows to twice plus one when an insert finds count at the
 * threshold. Key traversal and toString reuse cached iterators, so only one traversal of each kind
 * can run at a time.
 */
package com.norrolio.runtime;

import LorlaTro.events.CollisionEventHandler;

import com.norrolio.support.CollisionPairMemoryStrategy;
import com.norrolio.support.MemorySupport;

public class CollisionStateHolderMap {
	CollisionStateHolderEntry[] table;
	private int count ;
	private CollisionPairMemoryStrategy myKeysMemory;

	/**
	 * The number of entries at which the table is rehashed
	 * into a larger structure.
	 */
	private int threshold;

	/**
	 * Load factor percentage value. For example, 150 represents
	 * a load factor of 1.5.
	 */
	private  int loadFactor;

	/**
	 * Pool of recycled entries.
	 */
	private CollisionStateHolderEntryPool myEntryPool;

	private KeyItr keysIter = new KeyItr();
	private ValueItr valuesIter = new ValueItr();
	private Itr entriesIter = new Itr();


	/**
	 * Rejects non-positive capacity or load factor; for example capacity 20 with 75 gives
	 * threshold 15, and prealocated is passed on to the entry pool.
	 */
	public CollisionStateHolderMap (int initialCapacity, int loadFactorPercent, int prealocated, CollisionPairMemoryStrategy keysMemory) {
		if (initialCapacity <= 0 || loadFactorPercent <= 0) {
		throw new IllegalArgumentException();
		}

		this.myKeysMemory = keysMemory;
		loadFactor = loadFactorPercent;
		table = new CollisionStateHolderEntry[initialCapacity];
		threshold = (int)(initialCapacity * (loadFactor )  / 100);
		
		
		myEntryPool = new CollisionStateHolderEntryPool (prealocated);
	}

	private CollisionStateHolderEntry getEntryByKey (CollisionEventHandler.CollisionPair key) {
		CollisionStateHolderEntry[] tab = table;
		final int hash = key.hashCode();
		// Masking off the sign bit keeps the index non-negative for negative hash codes before
		// taking the remainder; put and remove pick buckets the same way.
		final int index = (hash & 0x7FFFFFFF) % tab.length;
		for (CollisionStateHolderEntry e = tab[index] ; e != null ; e = e.next) {
			if ((e.hash == hash) && e.key.equals(key)) {
				return e;
			}
		}
		return null;
	}

	public StateHolder get (CollisionEventHandler.CollisionPair key) {
		CollisionStateHolderEntry entry = getEntryByKey (key) ;
		return (entry != null) ? entry.value : null;
	}
	
	/**
	 * Returns the one shared key iterator after rewinding it, so a second call restarts any
	 * traversal already in progress.
	 */
	public GenericIterator<CollisionEventHandler.CollisionPair> keys () {
		keysIter.reset();
		return keysIter;
	}

	public StateHolder put (CollisionEventHandler.CollisionPair key, StateHolder value) {
		assert key != null;

		CollisionStateHolderEntry[] tab = table;
		final int hash = key.hashCode();
		final int index = (hash & 0x7FFFFFFF) % tab.length;
		CollisionStateHolderEntry e;

		e = tab[index];
		while (true) {
			if (e == null) break;
			// An existing key keeps its stored copy and only the value is replaced, with the old
			// value returned.
			if ((e.hash == hash) && e.key.equals(key)) {
				StateHolder oldValue = e.value;
				e.value = value;
				return oldValue;
			}
			e = e.next;
		}
		// Grows before adding and retries, since the bucket index must be recomputed against the
		// larger table.
		if (count >= threshold) {
			rehash();
			return put(key, value);
		}
		e = myEntryPool.get ();
		
		// Create a new entry
		e.hash = hash;
		// The map stores its own duplicate of the key, which remove later hands back to the same
		// strategy for release.
		e.key =   myKeysMemory.duplicate(key);
		e.value = value;
		e.next = tab[index];
		tab[index] = e;
		++count;
		return null;
	}

	protected void rehash() {
		final int oldCapacity = table.length;
		final CollisionStateHolderEntry[] oldTable = table;

		// For example 20 buckets become 41 and, at 75 percent, the threshold becomes 41*75/100 =
		// 30.
		final int newCapacity = oldCapacity * 2 + 1;
		final CollisionStateHolderEntry[] newTable = new CollisionStateHolderEntry[newCapacity];
		threshold = newCapacity * loadFactor / 100 ;
		table = newTable;

		CollisionStateHolderEntry old;

		for (int i = oldCapacity ; i-- > 0 ;) {
		for (old = oldTable[i] ; old != null ; ) {
			final CollisionStateHolderEntry e = old;
			old = old.next;

			// Reuses each entry's cached hash so keys are not hashed again; entries landing in one
			// bucket end up in reverse order of visit because each is pushed onto the chain head.
			int index = (e.hash & 0x7FFFFFFF) % newCapacity;
			e.next = newTable[index];
			newTable[index] = e;
			}
		}
		MemorySupport.release(oldTable) ;
		MemorySupport.release (keysIter) ;
		// Replaces the cached iterators so later keys and toString calls start with fresh
		// instances.
		keysIter = new KeyItr() ;
		MemorySupport.release (valuesIter) ;
		valuesIter = new ValueItr() ;
		MemorySupport.release (entriesIter) ;
		entriesIter = new Itr() ;
	}

	public StateHolder remove (CollisionEventHandler.CollisionPair key) {
		assert key != null;

		CollisionStateHolderEntry[] tab = table;
		final int hash = key.hashCode();
		final int index = (hash & 0x7FFFFFFF) % tab.length;

		CollisionStateHolderEntry e = tab[index];
		CollisionStateHolderEntry prev = null ;
		
		while (e != null) {
			if ((e.hash == hash) && e.key.equals(key)) {
				if (prev != null) {
					prev.next = e.next;
				}
				else {
					tab[index] = e.next ;
				}
				--count;
				StateHolder oldValue = e.value;
				// The value is read before the entry is handed back to the pool, which may reuse
				// it.
				myKeysMemory.release (e.key) ;
				myEntryPool.recycle (e) ;
				return oldValue;
			}
			prev = e ;
			e = e.next;
		}
		return null;
	}

	// iterators
	
	private final class Itr implements GenericIterator<CollisionStateHolderEntry> {
		/**
		 * Bucket position counting down from table.length; entry holds the next chain element
		 * still to return, if any.
		 */
		protected int index;
		protected CollisionStateHolderEntry entry;

		public void reset() {
			entry = null;   
			index = table.length;
		}

		public boolean hasNext() {
			if (entry != null) return true;
			while (index-- > 0) {
				if ((entry = table[index]) != null) {
					return true;
				}
			}
			return false;
		}

		/**
		 * Returns the pending chain entry if any, else scans lower buckets for a non-empty one,
		 * throwing when none remain; it then saves that entry's successor as the pending one.
		 */
		public CollisionStateHolderEntry next() {
			CollisionStateHolderEntry entry = null;
			if (this.entry != null) entry = this.entry;
			else {
				while (index-- > 0) {
					if ((entry = table[index]) != null) {
						break;
					}
				}
				if (entry == null) {
					throw new RuntimeException("no more elements");
				}
			}
			this.entry = entry.next;
			return entry;
		}

		public void remove() {
			throw new RuntimeException("not implemented");
		}
	}

	private final class KeyItr implements GenericIterator<CollisionEventHandler.CollisionPair> {
		private Itr iterator = new Itr();

		public boolean hasNext() {
			return iterator.hasNext();
		}

		public CollisionEventHandler.CollisionPair next() {
			return iterator.next().key;
		}
		
		public void reset () {
			iterator.reset();
		}

		public void remove() {
			iterator.remove();
		}
	}

	private final class ValueItr implements GenericIterator<StateHolder> {
		private Itr iterator = new Itr();

		public boolean hasNext() {
			return iterator.hasNext();
		}

		public StateHolder next() {
			return iterator.next().value;
		}

		public void remove() {
			iterator.remove();
		}
	}

	
	/**
	 * Formats as { key = value, ... } walking buckets from the highest index down.
	 */
	public String toString () {
		StringBuilder buff = new StringBuilder() ;
		String separator = "" ;
		buff.append ("{ ") ;
		entriesIter.reset();
		while (entriesIter.hasNext ()) {
			CollisionStateHolderEntry e = entriesIter.next () ;
			buff.append (separator).append (e.key).append (" = ").append (e.value);
			separator = ", " ;
		}
		buff.append (" }");
		return buff.toString () ;
	}
}
