/*
 * Maps int keys to TextUtils.LineBreaks values in a hash table with separate chaining. put and
 * getEntryByKey pick a bucket by clearing the key's sign bit and taking it modulo the table
 * length. When the entry count reaches the threshold, put calls rehash, which makes the table
 * twice as large plus one. Entries are taken from and returned to a LineBreaksCacheEntryPool, keys
 * pass through an IntMemoryStrategy (duplicate in put, release in clear), and clear can hand
 * values to a Deleter. Iteration walks buckets from the last index to the first through shared
 * iterator objects, which must be reset before use.
 */
package com.norrolio.runtime;

import LorlaTro.tools.TextUtils;

import com.norrolio.support.Deleter;
import com.norrolio.support.IntMemoryStrategy;
import com.norrolio.support.MemorySupport;

public class LineBreaksCache
{
    //--------------------------------------------------------------------------
    public LineBreaksCache (IntMemoryStrategy keysMemory)
    {
        // Defaults: 101 buckets, a 75% load so rehash starts once 75 entries are stored, and an
        // entry pool bounded at 100.
        this(101, 75, 100, keysMemory);
    }

    public LineBreaksCache (int initialCapacity, int loadFactor, int entryPoolSize, IntMemoryStrategy keysMemory)
    {
        // A non-positive capacity would break the array allocation or the modulo in put. A zero
        // load factor would keep the threshold at 0, so every new key would rehash again.
        if (initialCapacity <= 0 || loadFactor <= 0) {
            throw new IllegalArgumentException();
        }
        myKeysMemory = keysMemory; 
        this.loadFactor = loadFactor;
        table = new LineBreaksCacheEntry[initialCapacity];
        // Integer percentage: 101 * 75 / 100 = 75. A capacity of 1 gives 0, so the first put
        // rehashes to 3 buckets before inserting.
        threshold = initialCapacity * loadFactor / 100;
        
        myEntryPool = new LineBreaksCacheEntryPool(entryPoolSize);
    }
    //--------------------------------------------------------------------------
    public boolean containsKey (int key)
    {
        // A key stored with a null value still counts as present here.
        return getEntryByKey(key) != null;
    }
    //--------------------------------------------------------------------------
    public TextUtils.LineBreaks get (int key)
    {
        LineBreaksCacheEntry e = getEntryByKey(key);
        // Returns null both for a missing key and for a key mapped to null; containsKey tells the
        // two apart.
        return e != null ? e.value : null;
    }
    //--------------------------------------------------------------------------
    public TextUtils.LineBreaks put (int key, TextUtils.LineBreaks value)
    {
        LineBreaksCacheEntry tab[] = table;
        int hash = key;
        // The int key is its own hash. Masking the sign bit keeps the index non-negative for
        // negative keys; key 205 in 101 buckets lands in bucket 3.
        int index = (hash & 0x7FFFFFFF) % tab.length;
        for (LineBreaksCacheEntry e = tab[index]; e != null; e = e.next) {
            // Overwriting keeps the existing entry and stored key; only the value changes, and the
            // old value is returned.
            if (e.hash == hash && e.key == key) {
                TextUtils.LineBreaks old = e.value;
                e.value = value;
                return old;
            }
        }
        // Checked only for new keys, so an overwrite never triggers growth. With the defaults, the
        // 76th distinct key sees count 75 and rehashes first.
        if (count >= threshold) {
            rehash();
            // The retry is needed because index was computed for the old table length.
            return put(key, value);
        } else {
            LineBreaksCacheEntry e = myEntryPool.get();
            e.hash = hash;
            // The stored key is whatever the strategy's duplicate returns, and clear later passes
            // that same value to release.
            e.key  = myKeysMemory.duplicate(key);
            e.value = value;
            // New entries are pushed onto the head of the bucket's chain.
            e.next = tab[index];
            tab[index] = e;
            ++count;
            return null;
        }
    }
    //--------------------------------------------------------------------------
    protected void rehash ()
    {
        int oldCapacity = table.length;
        LineBreaksCacheEntry oldMap[] = table;
        // Sizes stay odd: 101 becomes 203, then 407, and the threshold follows as 203 * 75 / 100 =
        // 152.
        int newCapacity = oldCapacity * 2 + 1;
        LineBreaksCacheEntry newMap[] = new LineBreaksCacheEntry[newCapacity];
        threshold = newCapacity * loadFactor / 100;
        table = newMap;

        for (int i = oldCapacity; i-- > 0;) {
            for (LineBreaksCacheEntry old = oldMap[i]; old != null;) {
                LineBreaksCacheEntry e = old;
                // The next link is saved before e.next is overwritten by the move.
                old = old.next;
                int index = (e.hash & 0x7FFFFFFF) % newCapacity;
                e.next = newMap[index];
                // Relinking each entry at the head of its new chain reverses the order of entries
                // that share a bucket.
                newMap[index] = e;
            }
        }
        MemorySupport.release(oldMap);
        
        // refresh the iterators if any.
        MemorySupport.release(keysIter);
        keysIter = new KeyItr();
        MemorySupport.release(valuesIter);
        valuesIter = new ValueItr();
        MemorySupport.release(entriesIter);
        entriesIter = new Itr();
    }
    //--------------------------------------------------------------------------
    public void clear ()
    {
        clear(null);
    }
    //--------------------------------------------------------------------------
    public void clear (Deleter<TextUtils.LineBreaks> valueDeleter)
    {
        LineBreaksCacheEntry[] tab = table;
        // Visits every bucket, even when count is already zero.
        for (int index = tab.length; --index >= 0;) {
            LineBreaksCacheEntry e = tab[index];
            while (e != null) {
                // The successor is saved before the entry goes back to the pool.
                LineBreaksCacheEntry next = e.next;
                myKeysMemory.release(e.key);
                if (valueDeleter != null)
                    valueDeleter.delete(e.value);
                myEntryPool.recycle(e);
                e = next;
            }
            // The table length stays the same, so a cleared cache keeps any capacity gained from
            // earlier rehashes.
            tab[index] = null;
        }
        count = 0;
    }
    //--------------------------------------------------------------------------
    public int size ()
    {
        return count;
    }
    //--------------------------------------------------------------------------
    private final class Itr implements GenericIterator<LineBreaksCacheEntry> 
    {
        protected int index;
        protected LineBreaksCacheEntry entry;
        
        public Itr ()
        {
        }
        public void reset ()
        {
            entry = null;
            // Starting past the last bucket makes the first hasNext step down to table.length - 1.
            index = table.length;
        }
        @Override
        public boolean hasNext ()
        {
            // advances to the next non-empty bucket, keeping the position
            while (entry == null) {
                // The post-decrement still lets bucket 0 be read once; the following check then
                // ends the walk.
                if (index-- <= 0) {
                    return false;
                }
                entry = table[index];
            }
            return true;
        }
        @Override
        public LineBreaksCacheEntry next ()
        {
            // next also works without a prior hasNext, because it skips empty buckets itself.
            if (entry == null) {
                while (index-- > 0 && (entry = table[index]) == null) {
                }
            }
            // Reached only when every remaining bucket is empty.
            if (entry == null)
                throw new RuntimeException("no more elements");

            LineBreaksCacheEntry e = entry;
            // Moving along the chain leaves entry null at the chain's end, which sends the next
            // call on to the following bucket.
            entry = e.next;
            return e;
        }
        @Override
        public void remove ()
        {
            throw new RuntimeException("not implemented");
        }
    }
    //--------------------------------------------------------------------------
    private final class ValueItr implements GenericIterator<TextUtils.LineBreaks>
    {
        private Itr iterator = new Itr();

        public ValueItr ()
        {
        }
        public void reset ()
        {
            iterator.reset();
        }
        @Override
        public boolean hasNext ()
        {
            return iterator.hasNext();
        }
        @Override
        public TextUtils.LineBreaks next ()
        {
            return iterator.next().value;
        }
        @Override
        public void remove ()
        {
            iterator.remove();
        }
    }
    public GenericIterator<TextUtils.LineBreaks> values ()
    {
        // The same instance is returned on every call, so nested loops over values share one
        // position.
        valuesIter.reset();
        return valuesIter;
    }
    //--------------------------------------------------------------------------
    private final class KeyItr implements IntIterator
    {
        private Itr iterator = new Itr();

        public KeyItr ()
        {
        }
        @Override
        public boolean hasNext ()
        {
            return iterator.hasNext();
        }
        @Override
        public int next ()
        {
            // Each KeyItr walks its own Itr and yields the key stored in each entry.
            return iterator.next().key;
        }
    }
    //--------------------------------------------------------------------------
    @Override
    public String toString ()
    {
        StringBuilder res = new StringBuilder("{ ");
        String separator = "";
        // Reuses the shared entry iterator after resetting it. Output runs from the highest bucket
        // down, so keys 1 and 3 in 101 buckets print key 3 first.
        for (entriesIter.reset(); entriesIter.hasNext();) {
            LineBreaksCacheEntry entry = entriesIter.next();
            res.append(separator).append(entry.key).append(" = ").append(entry.value);
            separator = ", ";
        }
        return res.append(" }").toString();
    }
    //--------------------------------------------------------------------------

    //--------------------------------------------------------------------------
    private LineBreaksCacheEntry getEntryByKey(int key)
    {
        LineBreaksCacheEntry tab[] = table;
        int hash = key;
        // Same bucket formula as put, so a lookup probes exactly the chain that put inserted into.
        int index = (hash & 0x7FFFFFFF) % tab.length;
        LineBreaksCacheEntry e;
        for (e = tab[index]; e != null; e = e.next) {
            if (e.hash == hash && e.key == key)
                return e;
        }
        return null;
    }
    //--------------------------------------------------------------------------

    //--------------------------------------------------------------------------
    LineBreaksCacheEntry table[];

    /**
     * Number of stored entries, compared with threshold on each insert of a new key.
     */
    private int count;
    private int loadFactor;
    /**
     * Entry count at which the next new key triggers rehash.
     */
    private int threshold;
    private LineBreaksCacheEntryPool myEntryPool;
    private IntMemoryStrategy myKeysMemory;
    private Itr entriesIter = new Itr();
    private KeyItr keysIter = new KeyItr();
    private ValueItr valuesIter = new ValueItr();
    //--------------------------------------------------------------------------
}
