package com.norrolio.runtime;

import com.norrolio.support.IntMemoryStrategy;
import com.norrolio.support.MemorySupport;

/**
 * Hashtable class. Very similar to java.util.Hashtable, only uses some custom
 * components.
 */
public class IntIntVectorMap
{

    /**
     * Bucket array. Each slot heads a singly linked chain through next, and an entry sits in slot
     * (hash & 0x7FFFFFFF) % table.length.
     */
    IntIntVectorMapEntry[] table;

    private IntMemoryStrategy myKeysMemory;
    private int count;
    private int threshold;
    private int loadFactor;        // percentage
    private IntIntVectorMapEntryPool myEntryPool;
    
    // views
    private IntIntVectorMap.KeyItr keysIter = new IntIntVectorMap.KeyItr();
    private IntIntVectorMap.ValueItr valuesIter = new IntIntVectorMap.ValueItr();
    private IntIntVectorMap.Itr entriesIter = new IntIntVectorMap.Itr();

    /**
     * Constructs a new, empty hashtable with a default capacity and load
     * factor.
     */
    public IntIntVectorMap(IntMemoryStrategy keysMemory)
    {
        // The defaults give 101 buckets at 75 percent, so threshold is 75. The entry pool is
        // capped at 100 and starts with 25 entries.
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
    public IntIntVectorMap(int initialCapacity, int loadFactor,
                                            int entryPoolSize,
                                            IntMemoryStrategy keysMemory)
    {
        if ((initialCapacity <= 0) || (loadFactor <= 0))
        {
            throw new IllegalArgumentException();
        }
        this.myKeysMemory = keysMemory;
        this.loadFactor = loadFactor;
        this.table = new IntIntVectorMapEntry[initialCapacity];
        // Truncating integer arithmetic: 10 buckets at 75 percent give 7, and 1 bucket at 50
        // percent gives 0.
        this.threshold = initialCapacity * loadFactor / 100;
        myEntryPool = new IntIntVectorMapEntryPool(entryPoolSize);
    }

    /**
     * Returns the entry in the table that is stored under key.
     * @param key
     * @return the entry stored under key, or null if none
     */
    private IntIntVectorMapEntry getEntryByKey(int key)
    {
        IntIntVectorMapEntry[] tab = table;
        // The mask keeps the index non-negative; Java's % of a negative key would be negative.
        int index = (key & 0x7FFFFFFF) % tab.length;
        IntIntVectorMapEntry e = tab[index];
        for (; e != null; e = e.next)
        {
            if ((e.hash == key) && (e.key == key))
            {
                return e;
            }
        }
        return null;
    }

    /**
     * Tests if the specified value is a key in this hashtable.
     * 
     * @param key possible key.
     * @return <code>true</code> if and only if the specified value is a key
     *         in this hashtable; <code>false</code> otherwise.
     */
    public boolean containsKey(int key)
    {
        return getEntryByKey(key) != null;
    }
    
    /**
     * Returns the value to which the specified key is mapped in this hashtable.
     * 
     * @param key a key in the hashtable.
     * @return the value to which the key is mapped in this hashtable;
     *         <code>null</code> if the key is not mapped to any value in this
     *         hashtable.
     */
    public IntVector get(int key)
    {
        // Makes sure the key is in the hashtable.
        IntIntVectorMapEntry entry = getEntryByKey(key);
        // A key mapped to null and an absent key both yield null; containsKey tells them apart.
        return entry != null ? entry.value : null;
    }

    /**
     * Rehashes the content of the table into a bigger table. This method is
     * called automatically when the hashtable's size exceeds the threshold.
     */
    protected void rehash()
    {
        int oldCapacity = table.length;
        IntIntVectorMapEntry[] oldMap = table;

        // Capacity grows to 2n + 1: 203 becomes 407, with threshold 407 * 75 / 100 = 305.
        int newCapacity = oldCapacity * 2 + 1;
        IntIntVectorMapEntry[] newMap = new IntIntVectorMapEntry[newCapacity];

        threshold = newCapacity * loadFactor / 100;
        table = newMap;

        for (int i = oldCapacity; i-- > 0;)
        {
            for (IntIntVectorMapEntry old = oldMap[i]; old != null;)
            {
                IntIntVectorMapEntry e = old;
                old = old.next;

                // Entries are relinked, not copied, and prepended, so the order within a chain can
                // change.
                int index = (e.hash & 0x7FFFFFFF) % newCapacity;
                e.next = newMap[index];
                newMap[index] = e;
            }
        }
        
        // the contents of the arrays have been moved to the new tables
        MemorySupport.release(oldMap);
        // recycle the views
        MemorySupport.release(keysIter);
        // The old view objects go to MemorySupport.release and are never handed out again.
        keysIter = new IntIntVectorMap.KeyItr();
        MemorySupport.release(valuesIter);
        valuesIter = new IntIntVectorMap.ValueItr();
        MemorySupport.release(entriesIter);
        entriesIter = new IntIntVectorMap.Itr();
    }

    /**
     * Maps the specified key to the specified value in this hashtable.
     * 
     * @param hash the key.
     * @param value the value.
     * @return the value previously mapped to the key;
     *         <code>null</code> if the key was not mapped to any value.
     */
    public IntVector put(int hash, IntVector value)
    {
        // Makes sure the key is not already in the hashtable.
        IntIntVectorMapEntry[] tab = table;
        int index = (hash & 0x7FFFFFFF) % tab.length;
        IntIntVectorMapEntry e = tab[index];
        for (; e != null; e = e.next)
        {
            // A match needs both the stored hash and the stored key to equal the given int.
            if ((e.hash == hash) && (e.key == hash))
            {
                IntVector old = e.value;
                // Only the reference is swapped. The old vector is returned to the caller, not
                // released here.
                e.value = value;
                return old;
            }
        }
        
        IntVector result = null;
        // This is checked before inserting and uses >=, so the 76th distinct key triggers the
        // rehash at the default threshold of 75.
        if (count >= threshold)
        {
            // Rehash the table if the threshold is exceeded
            rehash();
            // The retry recomputes the bucket for the new table, repeating the rehash until the
            // threshold exceeds count. The key was absent, so this returns null.
            result = put(hash, value);
        }
        else
        {        
            IntIntVectorMapEntry entry = myEntryPool.get();
            // The stored key always goes through the keys memory strategy's duplicate().
            entry.key  = (int)myKeysMemory.duplicate(hash);
            entry.hash = (int)hash;
            entry.value = value;
            // New entries are prepended to the chain.
            entry.next = tab[index];
            tab[index] = entry;
            ++count;
        }
        
        return result;
    }

    /**
     * Returns a string representation of this <tt>Hashtable</tt> object in the
     * form of a set of entries, enclosed in braces and separated by the ASCII
     * characters "<tt>,&nbsp;</tt>" (comma and space). Each entry is rendered
     * as the key, an equals sign <tt>=</tt>, and the associated element, where
     * the <tt>toString</tt> method is used to convert the element to a
     * string.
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
            IntIntVectorMapEntry entry = entriesIter.next();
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

    private final class ValueItr implements GenericIterator<IntVector>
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
        
        public IntVector next()
        {
            return iterator.next().value;
        }

        public void remove()
        {
            iterator.remove();
        }
    }

    private final class Itr implements GenericIterator<IntIntVectorMapEntry>
    {
        protected IntIntVectorMapEntry entry;
        protected int index;

        public boolean hasNext()
        {
            if (entry == null)
            {
                // The chain head found here is cached in entry, so next() right after hasNext()
                // does not scan again. After exhaustion index keeps decreasing, but the
                // short-circuit test stops any table access.
                while ((index-- > 0) && ((entry = table[index]) == null))
                    ;
            }
            return (entry != null);
        }

        public IntIntVectorMapEntry next()
        {
            if (entry == null)
            {
                while ((index-- > 0) && ((entry = table[index]) == null))
                    ;
            }
            if (entry != null)
            {
                IntIntVectorMapEntry e = entry;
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
