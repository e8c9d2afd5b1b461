package com.norrolio.runtime;

import com.norrolio.support.IntMemoryStrategy;
import com.norrolio.support.MemorySupport;

/**
 * Hashtable class. Very similar to java.util.Hashtable, only uses some custom
 * components.
 */
public class IntIntArrMap
{

    /**
     * Bucket array. Each slot heads a singly linked chain through next, and an entry sits in slot
     * (hash & 0x7FFFFFFF) % table.length.
     */
    IntIntArrMapEntry[] table;

    private IntMemoryStrategy myKeysMemory;
    private int count;
    private int threshold;
    private int loadFactor;        // percentage
    private IntIntArrMapEntryPool myEntryPool;
    
    // views
    private IntIntArrMap.KeyItr keysIter = new IntIntArrMap.KeyItr();
    private IntIntArrMap.ValueItr valuesIter = new IntIntArrMap.ValueItr();
    private IntIntArrMap.Itr entriesIter = new IntIntArrMap.Itr();

    /**
     * Constructs a new, empty hashtable with a default capacity and load
     * factor.
     */
    public IntIntArrMap(IntMemoryStrategy keysMemory)
    {
        // The defaults give 101 buckets at 75 percent, so threshold is 101 * 75 / 100 = 75. The
        // entry pool is capped at 100 and starts with 25 entries.
        this(101, 75, 100, keysMemory);
    }

    /**
     * Constructs a new, empty hashtable with the specified initial capacity and
     * the specified load factor.
     * 
     * @param initialCapacity the initial number of buckets.
     * @param loadFactor the load factor, as a percentage.
     * @exception IllegalArgumentException If the initial capacity is less than
     *            or equal to zero, or if the load factor is less than or equal
     *            to zero.
     */
    public IntIntArrMap(int initialCapacity, int loadFactor,
                                            int entryPoolSize,
                                            IntMemoryStrategy keysMemory)
    {
        if ((initialCapacity <= 0) || (loadFactor <= 0))
        {
            throw new IllegalArgumentException();
        }
        this.myKeysMemory = keysMemory;
        this.loadFactor = loadFactor;
        this.table = new IntIntArrMapEntry[initialCapacity];
        // Integer percentage arithmetic truncates. 10 buckets at 75 give 7, and 1 bucket at 50
        // gives 0, so the first put already rehashes. The product is computed in int.
        this.threshold = initialCapacity * loadFactor / 100;
        myEntryPool = new IntIntArrMapEntryPool(entryPoolSize);
    }

    /**
     * Returns the number of keys in this hashtable.
     * 
     * @return The number of keys in this hashtable.
     */
    public int size()
    {
        return count;
    }
    
    /**
     * Rehashes the content of the table into a bigger table. This method is
     * called automatically when the hashtable's size exceeds the threshold.
     */
    protected void rehash()
    {
        int oldCapacity = table.length;
        IntIntArrMapEntry[] oldMap = table;

        // Capacity grows to 2n + 1, so an odd start stays odd: 101 becomes 203, with threshold 203
        // * 75 / 100 = 152.
        int newCapacity = oldCapacity * 2 + 1;
        IntIntArrMapEntry[] newMap = new IntIntArrMapEntry[newCapacity];

        threshold = newCapacity * loadFactor / 100;
        table = newMap;

        // Entries are prepended to their new chains, so the order within a bucket can change.
        // Lookup depends only on which bucket an entry is in.
        for (int i = oldCapacity; i-- > 0;)
        {
            for (IntIntArrMapEntry old = oldMap[i]; old != null;)
            {
                IntIntArrMapEntry e = old;
                old = old.next;

                // The mask clears the sign bit. Without it, Java's % keeps the sign of a negative
                // hash, e.g. -5 % 203 == -5, which is not a valid index.
                int index = (e.hash & 0x7FFFFFFF) % newCapacity;
                e.next = newMap[index];
                newMap[index] = e;
            }
        }
        
        // the contents of the arrays have been moved to the new tables
        MemorySupport.release(oldMap);
        // recycle the views
        MemorySupport.release(keysIter);
        // The old view objects go to MemorySupport.release and are never handed out again. The
        // next values() call returns the new object.
        keysIter = new IntIntArrMap.KeyItr();
        MemorySupport.release(valuesIter);
        valuesIter = new IntIntArrMap.ValueItr();
        MemorySupport.release(entriesIter);
        entriesIter = new IntIntArrMap.Itr();
    }

    /**
     * Maps the specified key to the specified value in this hashtable.
     * 
     * @param hash the key.
     * @param value the value.
     * @return the value previously mapped to the key;
     *         <code>null</code> if the key was not mapped to any value.
     */
    public int[] put(int hash, int[] value)
    {
        // Makes sure the key is not already in the hashtable.
        IntIntArrMapEntry[] tab = table;
        // A match needs both the stored hash and the stored key to equal the given int.
        int index = (hash & 0x7FFFFFFF) % tab.length;
        IntIntArrMapEntry e = tab[index];
        for (; e != null; e = e.next)
        {
            if ((e.hash == hash) && (e.key == hash))
            {
                int[] old = e.value;
                e.value = value;
                return old;
            }
        }
        
        int[] result = null;
        // This is checked before inserting and uses >=. With a threshold of 75, the 76th distinct
        // key triggers the rehash; replacing an existing key never does.
        if (count >= threshold)
        {
            // Rehash the table if the threshold is exceeded
            rehash();
            // The retry recomputes the bucket against the new table, and it rehashes again until
            // the threshold exceeds count. The key was just shown absent, so this yields null.
            result = put(hash, value);
        }
        else
        {        
            IntIntArrMapEntry entry = myEntryPool.get();
            // The stored key always goes through the keys memory strategy's duplicate().
            entry.key  = (int)myKeysMemory.duplicate(hash);
            entry.hash = (int)hash;
            entry.value = value;
            // New entries go to the head of the chain, so insertion is O(1) once the key is known
            // absent.
            entry.next = tab[index];
            tab[index] = entry;
            ++count;
        }
        
        return result;
    }
    
    /**
     * There is a single shared iterator, reset on each call, so a second call restarts any
     * traversal still using the first one.
     */
    public GenericIterator<int[]> values()
    {
        valuesIter.reset();
        return valuesIter;
    }

    /**
     * Returns a string representation of this <tt>Hashtable</tt> object in the
     * form of a set of entries, enclosed in braces and separated by the ASCII
     * characters "<tt>,&nbsp;</tt>" (comma and space). Each entry is rendered
     * as the key, an equals sign <tt>=</tt>, and the associated element.
     * 
     * @return a string representation of this hashtable.
     */
    public String toString()
    {
        StringBuilder result = new StringBuilder("{ ");
        String separator = "";
        
        // Reset first, because the shared iterator otherwise keeps its position from any earlier
        // use.
        entriesIter.reset();        
        while (entriesIter.hasNext())
        {
            IntIntArrMapEntry entry = entriesIter.next();
            result.append(separator).append(entry.key).append(" = ").append(entry.value);
            separator = ", ";
        }
        result.append(" }");

        return result.toString();
    }

    private final class KeyItr implements IntIterator
    {
        private Itr iterator;
        
        public KeyItr()
        {
            this.iterator = new Itr();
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

    private final class ValueItr implements GenericIterator<int[]>
    {
        private Itr iterator;
        
        public ValueItr()
        {
            this.iterator = new Itr();
        }

        public boolean hasNext()
        {
            return iterator.hasNext();
        }
        
        public int[] next()
        {
            return iterator.next().value;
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

    /**
     * Walks buckets from the last index down to 0, and each chain front to back. A freshly built
     * Itr has index 0 and reports nothing until reset().
     */
    private final class Itr implements GenericIterator<IntIntArrMapEntry>
    {
        protected IntIntArrMapEntry entry;
        protected int index;

        public boolean hasNext()
        {
            if (entry == null)
            {
                // The chain head found here is cached in entry, so next() after hasNext() does not
                // scan again. After exhaustion index keeps decreasing, but the short-circuit test
                // stops any table access.
                while ((index-- > 0) && ((entry = table[index]) == null))
                    ;
            }
            return (entry != null);
        }

        public IntIntArrMapEntry next()
        {
            if (entry == null)
            {
                while ((index-- > 0) && ((entry = table[index]) == null))
                    ;
            }
            if (entry != null)
            {
                IntIntArrMapEntry e = entry;
                entry = e.next;
                return e;
            }
            // Calling next() with no elements left throws rather than returning null.
            throw new RuntimeException("no more elements");
        }

        public void remove()
        {
            throw new RuntimeException("not implemented");
        }
        
        public void reset()
        {
            entry = null;
            // Reads the current table length, so a reset after a rehash covers the larger table.
            index = table.length;
        }
    }

}
