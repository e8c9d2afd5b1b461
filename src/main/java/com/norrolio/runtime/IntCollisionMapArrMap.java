/*
 * Maps int keys to CollisionMap arrays in a chained hash table of IntCollisionMapArrEntry nodes
 * taken from an IntCollisionMapArrEntryPool. get, containsKey and put hash the key's low 31 bits
 * modulo the table length and walk that bucket's chain. Once count reaches threshold, put grows
 * the table to twice its size plus one through rehash. Each inserted key goes through the
 * IntMemoryStrategy's duplicate. The iterators read the shared table and begin at the top bucket
 * after reset, which toString calls before walking.
 */
package com.norrolio.runtime;

import LorlaTro.tools.CollisionMap;

import com.norrolio.support.IntMemoryStrategy;
import com.norrolio.support.MemorySupport;

public class IntCollisionMapArrMap
{
    /**
     * Iterates buckets from the last index toward 0, and each chain from its head. entry caches
     * the node next will return. index starts at 0, so a walk yields nothing until reset sets it
     * to table.length.
     */
    private final class Itr implements GenericIterator<IntCollisionMapArrEntry>
    {
        protected IntCollisionMapArrEntry entry;
        protected int index;

        public Itr()
        {
        }

        public boolean hasNext()
        {
            boolean result;

            IntCollisionMapArrEntry e = entry;
            int i = index;
            IntCollisionMapArrEntry[] t = table;

            result = true;

            // Only when no node is pending does it scan down for the next non-empty bucket,
            // storing where it stopped.
            if (e == null)
            {
                do
                {
                    if (i-- <= 0)
                    {
                        result = false;
                        break;
                    }
                }
                while ((e = t[i]) == null);

                index = i;
                entry = e;
            }

            return result;
        }

        public IntCollisionMapArrEntry next()
        {
            IntCollisionMapArrEntry et = entry;
            int i = index;
            IntCollisionMapArrEntry[] t = table;
            IntCollisionMapArrEntry result;

            // Same scan as hasNext, so next needs no preceding hasNext call; past the last node it
            // throws.
            while (et == null && i-- > 0)
                et = t[i];
            entry = et;
            index = i;

            if (entry != null)
            {
                IntCollisionMapArrEntry ret = entry;
                entry = ret.next;
                result = ret;
            }
            else
            {
                throw new RuntimeException("no more elements");
            }

            return result;
        }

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

    private final class ValueItr implements GenericIterator<CollisionMap[]>
    {
        private Itr iterator;

        public ValueItr()
        {
            iterator = new Itr();
        }

        public boolean hasNext()
        {
            return iterator.hasNext();
        }

        public CollisionMap[] next()
        {
            IntCollisionMapArrEntry e = iterator.next();

            return (e.value);
        }

        public void remove()
        {
            iterator.remove();
        }
    }

    private final class KeyItr implements IntIterator
    {
        private Itr iterator;

        public KeyItr()
        {
            iterator = new Itr();
        }

        public boolean hasNext()
        {
            return iterator.hasNext();
        }

        public int next()
        {
            return iterator.next().key;
        }
    }

    /**
     * threshold = capacity * loadFactor / 100 is the entry count that makes put grow the table;
     * with the defaults it is 101 * 75 / 100 = 75.
     */
    private int count, threshold, loadFactor;

    private IntMemoryStrategy myKeysMemory;

    private IntCollisionMapArrMap.KeyItr keysIter = new IntCollisionMapArrMap.KeyItr();
    private IntCollisionMapArrMap.ValueItr valuesIter = new IntCollisionMapArrMap.ValueItr();
    private IntCollisionMapArrMap.Itr entriesIter = new IntCollisionMapArrMap.Itr();

    private IntCollisionMapArrEntryPool myEntryPool;

    IntCollisionMapArrEntry[] table;

    public IntCollisionMapArrMap(int theInitialCapacity, int theLoadFactor, int theEntryPoolSize,
                                 IntMemoryStrategy theKeysMemoryStrategy)
    {
        // Capacity must be positive because each bucket index is a remainder by the table length.
        if ((theInitialCapacity <= 0) || (theLoadFactor <= 0))
        {
            throw new IllegalArgumentException();
        }

        myKeysMemory = theKeysMemoryStrategy;
        loadFactor = theLoadFactor;
        table = new IntCollisionMapArrEntry[theInitialCapacity];
        threshold = (theInitialCapacity * theLoadFactor) / 100;
        // The pool size argument is the pool's maximum, and a quarter of it is built up front.
        myEntryPool = new IntCollisionMapArrEntryPool(theEntryPoolSize);
    }

    public IntCollisionMapArrMap(IntMemoryStrategy theKeysMemoryStrategy)
    {
        this(101, 75, 100, theKeysMemoryStrategy);
    }

    private IntCollisionMapArrEntry getEntryByKey(int theKey)
    {
        IntCollisionMapArrEntry result = null;

        IntCollisionMapArrEntry[] tab = table;
        // Key -5 masks to 2147483643, and 2147483643 % 101 = 29; key 7 maps to bucket 7.
        int index = (theKey & 0x7FFFFFFF) % tab.length;

        for (IntCollisionMapArrEntry e = tab[index]; e != null; e = e.next)
        {
            final int currHash = e.hash;
            // Both the raw key in hash and the key produced by the strategy must equal the
            // argument.
            if ((currHash == theKey) && (e.key == theKey))
            {
                result = e;
                break;
            }
        }

        return result;
    }

    public boolean containsKey(final int theKey)
    {
        return getEntryByKey(theKey) != null;
    }

    /**
     * null means either no entry or an entry holding null; containsKey tells the two apart.
     */
    public CollisionMap[] get(int theKey)
    {
        CollisionMap[] result = null;
        IntCollisionMapArrEntry e = getEntryByKey(theKey);

        if (e != null)
        {
            result = e.value;
        }

        return result;
    }

    /**
     * An existing key gets the new array and its old array is returned, with count unchanged. A
     * new key is prepended to its bucket and null is returned.
     */
    public CollisionMap[] put(final int theKey, CollisionMap[] theValue)
    {
        CollisionMap[] result;

        IntCollisionMapArrEntry[] tab = table;
        int index = (theKey & 0x7FFFFFFF) % tab.length;

        for (IntCollisionMapArrEntry e = tab[index]; e != null; e = e.next)
        {
            if ((e.hash == theKey) && (e.key == theKey))
            {
                result = e.value;
                e.value = theValue;
                return result;
            }
        }

        // Growth happens only for a new key. The recursive put recomputes the bucket for the
        // larger table and rehashes again until count is below threshold.
        if (count >= threshold)
        {
            rehash();

            result = put(theKey, theValue);
        }
        else
        {
            IntCollisionMapArrEntry e = myEntryPool.get();

            e.hash = theKey;
            // hash stores the raw key for placement during rehash, and key stores duplicate's
            // result.
            e.key = myKeysMemory.duplicate(theKey);
            e.value = theValue;
            e.next = tab[index];
            tab[index] = e;

            count++;

            result = null;
        }

        return result;
    }

    /**
     * Goes from n to 2n + 1 buckets, for example 101 to 203 with threshold 152 at load 75. The
     * same entry objects are relinked by stored hash, leaving count and pool unaffected.
     */
    protected void rehash()
    {
        int oldCapacity = table.length;
        IntCollisionMapArrEntry[] oldMap = table;

        int newCapacity = oldCapacity * 2 + 1;
        IntCollisionMapArrEntry[] newMap = new IntCollisionMapArrEntry[newCapacity];

        threshold = (newCapacity * loadFactor) / 100;
        table = newMap;

        for (int i = oldCapacity; i-- > 0; )
        {
            for (IntCollisionMapArrEntry old = oldMap[i]; old != null; )
            {
                IntCollisionMapArrEntry e = old;
                old = old.next;

                int index = (e.hash & 0x7FFFFFFF) % newCapacity;
                e.next = newMap[index];
                newMap[index] = e;
            }
        }

        // enable scrapping of table
        MemorySupport.release(oldMap);

        // After the table swap, fresh objects replace the shared iterators.
        MemorySupport.release(keysIter);
        keysIter = new IntCollisionMapArrMap.KeyItr();

        MemorySupport.release(valuesIter);
        valuesIter = new IntCollisionMapArrMap.ValueItr();

        MemorySupport.release(entriesIter);
        entriesIter = new IntCollisionMapArrMap.Itr();
    }

    /**
     * Walks a reset entriesIter, writing "{ k = v, ... }", or "{  }" when empty. Each
     * CollisionMap[] goes through StringBuilder.append(Object), which prints the array's identity
     * form, not its elements.
     */
    public String toString()
    {
        StringBuilder sb = new StringBuilder("{ ");
        String sep = "";

        entriesIter.reset();

        while (entriesIter.hasNext())
        {
            IntCollisionMapArrEntry entry = entriesIter.next();

            sb.append(sep).append(entry.key).append(" = ").append(entry.value);
            sep = ", ";
        }

        sb.append(" }");

        return sb.toString();
    }
}
