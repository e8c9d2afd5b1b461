/*
 * Maps HitboxPair keys to boolean flags in a chained hash table. Its entries come from a
 * HitboxStateEntryPool, and its stored keys come from a HitboxPairMemoryStrategy. put searches the
 * bucket chain, then either updates the matching entry or links a pooled entry at the chain head,
 * rehashing to 2n+1 buckets once count reaches threshold. remove unlinks the entry, hands its key
 * back to the strategy and returns the entry to the pool. Iteration uses preallocated iterator
 * objects that are rewound rather than created, and rehash replaces them.
 */
package com.norrolio.runtime;

import LorlaTro.events.CollisionEventHandler.HitboxPair;

import com.norrolio.support.HitboxPairMemoryStrategy;
import com.norrolio.support.MemorySupport;

public class HitboxState
{
	/**
	 * Each slot heads a singly linked chain through HitboxStateEntry.next.
	 */
	HitboxStateEntry table[];
    private int count;
    private int threshold;
    /**
     * Percentage of the table length allowed before a rehash; 75 on 16 buckets gives a threshold
     * of 12.
     */
    private int loadFactor;
    
    private KeyItr keysIter = new KeyItr();
    private ValueItr valuesIter = new ValueItr();
    private Itr entriesIter = new Itr();

    private HitboxStateEntryPool myEntryPool;
    private HitboxPairMemoryStrategy myKeysMemory;

    public HitboxState(int initialCapacity, int aLoadFactor, int aPoolSize, HitboxPairMemoryStrategy aKeysMemory)
    {
        if ( (initialCapacity<=0) || (aLoadFactor<=0) )
            throw new IllegalArgumentException();

        myKeysMemory = aKeysMemory;
        loadFactor = aLoadFactor;
        table = new HitboxStateEntry[initialCapacity];
        // Integer division rounds down, so capacity 1 with load factor 50 gives threshold 0, and
        // the first put then rehashes before inserting.
        threshold = initialCapacity * aLoadFactor / 100;

        myEntryPool = new HitboxStateEntryPool(aPoolSize);
    }

    private HitboxStateEntry getEntryByKey(HitboxPair key)
    {
        HitboxStateEntry tab[] = table;
        int hash = key.hashCode();

        // Masking the sign bit keeps the modulo non-negative for negative hash codes, and
        // comparing the cached hash first skips equals whenever the hashes differ.
        for (HitboxStateEntry e = tab[(hash & 0x7FFFFFFF) % tab.length]; e != null; e = e.next)
        {
            if (e.hash == hash && e.key.equals(key))
                return e;
        }
        return null;
    }

    public boolean containsKey(HitboxPair key)
    {
        return getEntryByKey(key) != null;
    }

    public boolean get(HitboxPair key)
    {
        HitboxStateEntry e = getEntryByKey(key);
        // A missing key and a key stored with false both yield false; containsKey tells them
        // apart.
        return (e!=null) ? e.value : false;
    }

    public GenericIterator<HitboxPair> keys()
    {
        // Hands out the same KeyItr, rewound to the start, until a rehash replaces it, so two
        // callers walking keys share one position.
        keysIter.reset();
        return keysIter;
    }

    public boolean put(HitboxPair key, boolean value)
    {
        assert key!=null;

        HitboxStateEntry tab[] = table;
        int hash = key.hashCode();
        int index = (hash & 0x7FFFFFFF) % tab.length;
        for (HitboxStateEntry e = tab[index] ; e != null ; e = e.next)
        {
            if ((e.hash == hash) && e.key.equals(key))
            {
                boolean old = e.value;
                e.value = value;
                return old;
            }
        }

        // The table grows before the new entry is added, and the recursive call repeats the search
        // against the new table length.
        if (count >= threshold)
        {
            // Rehash the table if the threshold is exceeded
            rehash();
            return put(key, value);
        }
        else
        {
            // Creates the new entry.
            HitboxStateEntry e = myEntryPool.get();
            e.hash = hash;
            // The entry keeps the strategy's duplicate rather than the caller's key, and remove
            // later passes that stored key to release.
            e.key = myKeysMemory.duplicate(key);
            e.value = value;

            // New entries are linked in at the head of their chain.
            e.next = tab[index];
            tab[index] = e;
            ++count;
        }

        // A newly added key reports false as its previous value.
        return false;
    }

    protected void rehash()
    {
        int oldCapacity = table.length;
        HitboxStateEntry oldMap[] = table;

        // Capacity 16 becomes 33, and at load factor 75 the threshold becomes 75*33/100 = 24.
        int newCapacity = oldCapacity * 2 + 1;
        HitboxStateEntry newMap[] = new HitboxStateEntry[newCapacity];

        threshold = loadFactor * newCapacity / 100;
        table = newMap;

        // Entries are relinked rather than copied, each moved to the head of its bucket in the new
        // table, so chain order can come out reversed.
        for (int i = oldCapacity; i-- > 0;)
        {
            for (HitboxStateEntry old = oldMap[i] ; old != null ; )
            {
                HitboxStateEntry e = old;
                old = old.next;

                int index = (e.hash & 0x7FFFFFFF) % newCapacity;
                e.next = newMap[index];
                newMap[index] = e;
            }
        }

        MemorySupport.release(oldMap);

        // The iterators are rebuilt after the table swap and the old iterator objects are
        // released.
        MemorySupport.release(keysIter);
        keysIter = new KeyItr();

        MemorySupport.release(valuesIter);
        valuesIter = new ValueItr();

        MemorySupport.release(entriesIter);
        entriesIter = new Itr();
    }

    public boolean remove(HitboxPair key)
    {
        assert key!=null;

        HitboxStateEntry tab[] = table;
        int hash = key.hashCode();
        int index = (hash & 0x7FFFFFFF) % tab.length;
        for (HitboxStateEntry e = tab[index], prev = null ; e != null ; prev = e, e = e.next)
        {
            if ((e.hash == hash) && e.key.equals(key))
            {
                if (prev != null)
                {
                    prev.next = e.next;
                }
                else
                {
                    tab[index] = e.next;
                }

                --count;
                boolean oldValue = e.value;
                // After the entry is unlinked, its stored key goes back to the strategy and the
                // entry goes back to the pool, which resets it for reuse or releases it.
                myKeysMemory.release(e.key);
                myEntryPool.recycle(e);
                return oldValue;
            }
        }
        return false;
    }

    @Override
    public String toString()
    {
        StringBuilder buf = new StringBuilder();
        buf.append("{ ");
        String sep = "";
        // Uses the shared entriesIter, so entries appear from the last bucket down and each chain
        // from its head.
        for (entriesIter.reset() ; entriesIter.hasNext(); )
        {
            HitboxStateEntry e = entriesIter.next();
            buf.append(sep);
            buf.append(e.key);
            buf.append(" = ");
            buf.append(e.value);
            sep = ", ";
        }
        buf.append(" }");
        return buf.toString();
    }

    private final class KeyItr implements GenericIterator<HitboxPair>
    {
        private Itr iterator = new Itr();

        KeyItr()
        {

        }

        public boolean hasNext()
        {
            return iterator.hasNext();
        }

        public HitboxPair next()
        {
            HitboxStateEntry e = iterator.next();
            return e.key;
        }

        public void remove()
        {
            iterator.remove();
        }

        public void reset()
        {
            iterator.reset();
        }
    }

    private final class ValueItr
    {
        private Itr iterator = new Itr();
        ValueItr()
        {

        }
    }

    private final class Itr implements GenericIterator<HitboxStateEntry>
    {
        protected HitboxStateEntry entry;
        protected int index;
        Itr()
        {

        }

        /**
         * index counts down from table.length; on finding a non-empty bucket, hasNext leaves entry
         * on that bucket's head so the next call to next returns it without scanning again.
         */
        public final boolean hasNext()
        {
            if ( entry==null )
            {
                while( index-->0 )
                {
                    entry = table[index];
                    if ( entry!=null )
                    {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        public final HitboxStateEntry next()
        {
            if ( entry==null )
            {
                while( index-->0 )
                {
                    entry = table[index];
                    if ( entry!=null )
                    {
                        break;
                    }
                }
            }
            // When the scan finds nothing left, next throws instead of returning null.
            if ( entry!=null )
            {
                HitboxStateEntry ret = entry;
                entry = entry.next;
                return ret;
            }
            else
            {
                throw new RuntimeException("no more elements");
            }
        }

        public void remove()
        {
            throw new RuntimeException("not implemented");
        }

        public void reset()
        {
            entry = null;
            // Starting at table.length makes the first decrement land on the last bucket.
            index = table.length;
        }
    }

	
}
