package com.norrolio.runtime;

import com.norrolio.support.IntDeleter;
import com.norrolio.support.IntMemoryStrategy;
import com.norrolio.support.MemorySupport;

/**
 * Hashtable class. Very similar to java.util.Hashtable, only uses some custom
 * components.
 */
public class IntIntMap
{

    /**
     * Bucket array. Each slot heads a singly linked chain through next, and an entry sits in slot
     * (hash & 0x7FFFFFFF) % table.length.
     */
    IntEntry[] table;

    private IntMemoryStrategy myKeysMemory;
    private int count;
    private int threshold;
    private int loadFactor;        // percentage
    private IntEntryPool myEntryPool;
    
    // views
    private IntIntMap.KeyItr keysIter = new IntIntMap.KeyItr();
    private IntIntMap.ValueItr valuesIter = new IntIntMap.ValueItr();
    private IntIntMap.Itr entriesIter = new IntIntMap.Itr();

    /**
     * Constructs a new, empty hashtable with a default capacity and load
     * factor.
     */
    public IntIntMap(IntMemoryStrategy keysMemory)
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
    public IntIntMap(int initialCapacity, int loadFactor,
                                            int entryPoolSize,
                                            IntMemoryStrategy keysMemory)
    {
        if ((initialCapacity <= 0) || (loadFactor <= 0))
        {
            throw new IllegalArgumentException();
        }
        this.myKeysMemory = keysMemory;
        this.loadFactor = loadFactor;
        this.table = new IntEntry[initialCapacity];
        // Truncating integer arithmetic: 1 bucket at 50 percent gives threshold 0, so the first
        // put rehashes.
        this.threshold = initialCapacity * loadFactor / 100;
        myEntryPool = new IntEntryPool(entryPoolSize);
    }

    /**
     * Returns the entry in the table that is stored under key.
     * @param key
     * @return the entry stored under key, or null if none
     */
    private IntEntry getEntryByKey(int key)
    {
        IntEntry[] tab = table;
        // The mask keeps the index non-negative; Java's % of a negative key would be negative.
        int index = (key & 0x7FFFFFFF) % tab.length;
        IntEntry e = tab[index];
        for (; e != null; e = e.next)
        {
            // A match needs both the stored hash and the stored key to equal the given int.
            if ((e.hash == key) && (e.key == key))
            {
                return e;
            }
        }
        return null;
    }

    /**
     * Removes all mappings from this hashtable.
     */
    public void clear()
    {
        clear(null);
    }

    /**
     * Removes all mappings from this hashtable, and using the specified Deleter
     * to clear them.
     */
    public void clear(IntDeleter deleter)
    {
        IntEntry tab[] = table;
        // Buckets are emptied from the top down. The array keeps its size, and threshold is left
        // unchanged.
        for (int index = tab.length; --index >= 0;)
        {
            IntEntry entry = tab[index];
            while (entry != null)
            {                
                // release key (using the entry's key) and use the provided
                // deleter to delete the value
                IntEntry next = entry.next;
                // Each key is released through the same strategy whose duplicate() stored it in
                // put.
                myKeysMemory.release(entry.key);
                // With a null deleter the values are simply dropped.
                if (deleter != null)
                {
                    deleter.delete(entry.value);
                }
                // next was read before this call, because the entry returns to the pool where it
                // is reset and may be reused.
                myEntryPool.recycle(entry);
                entry = next;
            }
            tab[index] = null;
        }
        // Only after every chain is recycled does the table read as empty.
        count = 0;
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
     *         <code>0xcccccccc</code> if the key is not mapped to any value in
     *         this hashtable.
     */
    public int get(int key)
    {
        // Makes sure the key is in the hashtable.
        IntEntry entry = getEntryByKey(key);
        // Absent keys yield 0xcccccccc, so a stored value equal to it looks the same; containsKey
        // tells the two apart.
        return entry != null ? entry.value : 0xcccccccc;
    }

    /**
     * Returns an iterator of the keys in this hashtable. The same iterator
     * object is reused by every call.
     * 
     * @return An iterator for the keys in this hashtable.
     */
    public IntIterator keys()
    {
        // There is one shared key iterator, reset on each call, so a second call restarts any
        // traversal still using it.
        keysIter.reset();
        return keysIter;
    }

    /**
     * Rehashes the content of the table into a bigger table. This method is
     * called automatically when the hashtable's size exceeds the threshold.
     */
    protected void rehash()
    {
        int oldCapacity = table.length;
        IntEntry[] oldMap = table;

        // Capacity grows to 2n + 1: 101 becomes 203, with threshold 203 * 75 / 100 = 152.
        int newCapacity = oldCapacity * 2 + 1;
        IntEntry[] newMap = new IntEntry[newCapacity];

        threshold = newCapacity * loadFactor / 100;
        table = newMap;

        for (int i = oldCapacity; i-- > 0;)
        {
            for (IntEntry old = oldMap[i]; old != null;)
            {
                IntEntry e = old;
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
        // The old view objects go to MemorySupport.release and are never handed out again. Fetch a
        // fresh one from keys() after any put that grows the table.
        keysIter = new IntIntMap.KeyItr();
        MemorySupport.release(valuesIter);
        valuesIter = new IntIntMap.ValueItr();
        MemorySupport.release(entriesIter);
        entriesIter = new IntIntMap.Itr();
    }

    /**
     * Maps the specified key to the specified value in this hashtable.
     * 
     * @param hash the key.
     * @param value the value.
     * @return the value previously mapped to the key;
     *         <code>0xcccccccc</code> if the key was not mapped to any value.
     */
    public int put(int hash, int value)
    {
        // Makes sure the key is not already in the hashtable.
        IntEntry[] tab = table;
        int index = (hash & 0x7FFFFFFF) % tab.length;
        IntEntry e = tab[index];
        for (; e != null; e = e.next)
        {
            if ((e.hash == hash) && (e.key == hash))
            {
                int old = e.value;
                e.value = value;
                return old;
            }
        }
        
        int result = 0xcccccccc;
        // This is checked before inserting and uses >=, so the 76th distinct key triggers the
        // rehash at the default threshold of 75.
        if (count >= threshold)
        {
            // Rehash the table if the threshold is exceeded
            rehash();
            // The retry recomputes the bucket for the new table, repeating the rehash until the
            // threshold exceeds count. The key was absent, so this returns the sentinel.
            result = put(hash, value);
        }
        else
        {        
            IntEntry entry = myEntryPool.get();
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
     * Removes the key (and its corresponding value) from this hashtable.
     * 
     * @param key the key that needs to be removed.
     * @return the value to which the key had been mapped in this hashtable;
     *         <code>0xcccccccc</code> if the key did not have a mapping.
     */
    public int remove(int key)
    {
        IntEntry tab[] = table;
        int index = (key & 0x7FFFFFFF) % tab.length;
        IntEntry e = tab[index];
        for (IntEntry prev = null; e != null; prev = e, e = e.next)
        {
            // prev tracks the predecessor so the entry can be unlinked without a second walk.
            if ((e.hash == key) && (e.key == key))
            {
                if (prev != null)
                {
                    prev.next = e.next;
                }
                else
                {
                    tab[index] = e.next;
                }
                count--;
                // The value is read before the entry is recycled, because the pool resets and may
                // reuse it. The table never shrinks.
                int oldValue = e.value;
                myKeysMemory.release(e.key);
                myEntryPool.recycle(e);
                return oldValue;
            }
        }
        // The sentinel is returned when the key is absent, so the same collision with a stored
        // 0xcccccccc applies.
        return 0xcccccccc;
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
        
        entriesIter.reset();        
        while (entriesIter.hasNext())
        {
            IntEntry entry = entriesIter.next();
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
        
        public void reset()
        {
            iterator.reset();
        }
    }

    private final class ValueItr implements IntIterator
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
        
        public int next()
        {
            return iterator.next().value;
        }
    }

    private final class Itr implements GenericIterator<IntEntry>
    {
        protected IntEntry entry;
        protected int index;

        /**
         * Walks buckets from the last index down to 0. A fresh Itr has index 0 and reports nothing
         * until reset().
         */
        public boolean hasNext()
        {
            if (entry == null)
            {
                // The chain head found here is cached in entry, so next() right after hasNext()
                // does not scan again.
                while ((index-- > 0) && ((entry = table[index]) == null))
                    ;
            }
            return (entry != null);
        }

        public IntEntry next()
        {
            if (entry == null)
            {
                while ((index-- > 0) && ((entry = table[index]) == null))
                    ;
            }
            if (entry != null)
            {
                IntEntry e = entry;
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
