/*
 * Maps int keys to BasicSpriteLink values in a chained hash table whose buckets are linked lists
 * of SpriteLinksMapEntry nodes, which come from and go back to a SpriteLinksMapEntryPool. Lookups,
 * put and remove pick a bucket from the key's low 31 bits modulo the table length, then walk that
 * chain. put grows the table through rehash once count reaches threshold. Each stored key goes
 * through the IntMemoryStrategy: duplicate on insert, release on remove and clear. The cached
 * iterators read the shared table field and start from the top bucket only after reset, which keys
 * and toString call first.
 */
package com.norrolio.runtime;

import com.norrolio.support.Deleter;
import com.norrolio.support.IntMemoryStrategy;
import com.norrolio.support.MemorySupport;

public class IntBasicSpriteLinkMap
{
    /**
     * Walks buckets from the highest index down to 0, and each chain from its head, so a key added
     * later to a bucket comes out before older ones. entry holds the node next will return, and
     * index holds the bucket it came from. A fresh instance has index 0 and reports no elements
     * until reset.
     */
    private final class Itr implements GenericIterator<SpriteLinksMapEntry>
    {
        protected SpriteLinksMapEntry entry;
        protected int index;

        public Itr()
        {
        }

        public boolean hasNext()
        {
            boolean result;

            SpriteLinksMapEntry e = entry;
            int i = index;
            SpriteLinksMapEntry[] t = table;

            result = true;

            // Only when no node is pending does it step index down to the next non-empty bucket;
            // the node it finds is cached so next returns it without searching again.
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

        public SpriteLinksMapEntry next()
        {
            SpriteLinksMapEntry et = entry;
            int i = index;
            SpriteLinksMapEntry[] t = table;
            SpriteLinksMapEntry result;

            // Repeats the hasNext scan, so next works without a preceding hasNext call.
            while (et == null && i-- > 0)
                et = t[i];
            entry = et;
            index = i;

            if (entry != null)
            {
                SpriteLinksMapEntry ret = entry;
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
            // The first scan then starts at bucket table.length - 1.
            index = table.length;
        }
    }

    private final class ValueItr implements GenericIterator<BasicSpriteLink>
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

        public BasicSpriteLink next()
        {
            SpriteLinksMapEntry e = iterator.next();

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

        public void reset()
        {
            iterator.reset();
        }
    }

    /**
     * threshold is the entry count at which put triggers rehash, computed as capacity * loadFactor
     * / 100, with loadFactor as a percentage.
     */
    private int count, threshold, loadFactor;

    private IntMemoryStrategy myKeysMemory;

    private IntBasicSpriteLinkMap.KeyItr keysIter = new IntBasicSpriteLinkMap.KeyItr();
    private IntBasicSpriteLinkMap.ValueItr valuesIter = new IntBasicSpriteLinkMap.ValueItr();
    private IntBasicSpriteLinkMap.Itr entriesIter = new IntBasicSpriteLinkMap.Itr();

    private SpriteLinksMapEntryPool myEntryPool;

    /**
     * Each slot holds the head of a chain linked through next, or null when the bucket is empty.
     */
    SpriteLinksMapEntry[] table;

    public IntBasicSpriteLinkMap(int theInitialCapacity, int theLoadFactor, int theEntryPoolSize,
                                 IntMemoryStrategy theKeysMemoryStrategy)
    {
        // Capacity must be positive because every bucket index is a remainder by the table length.
        if ((theInitialCapacity <= 0) || (theLoadFactor <= 0))
        {
            throw new IllegalArgumentException();
        }

        myKeysMemory = theKeysMemoryStrategy;
        loadFactor = theLoadFactor;
        table = new SpriteLinksMapEntry[theInitialCapacity];
        // With the defaults, 101 * 75 / 100 = 75, so inserting the 76th distinct key triggers the
        // first rehash.
        threshold = (theInitialCapacity * theLoadFactor) / 100;
        myEntryPool = new SpriteLinksMapEntryPool(theEntryPoolSize);
    }

    public IntBasicSpriteLinkMap(IntMemoryStrategy theKeysMemoryStrategy)
    {
        // Defaults are 101 buckets, a 75 percent load and an entry pool of up to 100 entries.
        this(101, 75, 100, theKeysMemoryStrategy);
    }

    private SpriteLinksMapEntry getEntryByKey(int theKey)
    {
        SpriteLinksMapEntry result = null;

        SpriteLinksMapEntry[] tab = table;
        // Masking the sign bit keeps the index non-negative: key -5 becomes 2147483643, and
        // 2147483643 % 101 = 29, while key 7 lands in bucket 7.
        int index = (theKey & 0x7FFFFFFF) % tab.length;

        for (SpriteLinksMapEntry e = tab[index]; e != null; e = e.next)
        {
            // A match needs both the raw key kept in hash and the key produced by the memory
            // strategy to equal the argument.
            if ((e.hash == theKey) && (e.key == theKey))
            {
                result = e;
                break;
            }
        }

        return result;
    }

    public void clear()
    {
        clear(null);
    }

    /**
     * Empties every bucket in place, keeping capacity and threshold. Each key is released to the
     * memory strategy, and each value is passed to the deleter only when one is given.
     */
    public void clear(Deleter<BasicSpriteLink> theValueDeleter)
    {
        SpriteLinksMapEntry[] tab = table;

        for (int i = tab.length; --i >= 0; )
        {
            for (SpriteLinksMapEntry e = tab[i]; e != null; )
            {
                // next is saved before the entry goes back to the pool, so the walk does not
                // depend on the recycled entry's fields.
                SpriteLinksMapEntry next = e.next;

                myKeysMemory.release(e.key);

                if (theValueDeleter != null)
                {
                    theValueDeleter.delete(e.value);
                }

                myEntryPool.recycle(e);
                e = next;
            }

            tab[i] = null;
        }

        count = 0;
    }

    public boolean containsKey(int theKey)
    {
        boolean result = (getEntryByKey(theKey) != null);

        return (result);
    }

    /**
     * Returns null both for a missing key and for a key stored with a null value; containsKey
     * tells the two apart.
     */
    public BasicSpriteLink get(int theKey)
    {
        BasicSpriteLink result = null;
        SpriteLinksMapEntry e = getEntryByKey(theKey);

        if (e != null)
        {
            result = e.value;
        }

        return (result);
    }

    public IntIterator keys()
    {
        // The same key iterator object is returned on every call, so calling keys again restarts a
        // walk already under way.
        keysIter.reset();

        return (keysIter);
    }

    /**
     * An existing key gets the new value and its old value is returned, with count unchanged. A
     * new key gets a pooled entry at the head of its bucket, and null is returned.
     */
    public BasicSpriteLink put(int theKey, BasicSpriteLink theValue)
    {
        BasicSpriteLink result;

        SpriteLinksMapEntry[] tab = table;
        int index = (theKey & 0x7FFFFFFF) % tab.length;

        for (SpriteLinksMapEntry e = tab[index]; e != null; e = e.next)
        {
            if ((e.hash == theKey) && (e.key == theKey))
            {
                result = e.value;
                e.value = theValue;

                return (result);
            }
        }

        // Growth is checked only for new keys. The recursive put recomputes the bucket index for
        // the larger table and repeats rehash until count is below threshold.
        if (count >= threshold)
        {
            rehash();

            result = put(theKey, theValue);
        }
        else
        {
            SpriteLinksMapEntry e = myEntryPool.get();

            e.hash = theKey;
            // hash keeps the raw key for placement during rehash, while key holds whatever
            // duplicate returns.
            e.key = myKeysMemory.duplicate(theKey);
            e.value = theValue;
            // New entries are prepended, so a lookup meets the most recently added key of a bucket
            // first.
            e.next = tab[index];
            tab[index] = e;

            count += 1;

            result = null;
        }

        return (result);
    }

    /**
     * Grows from n to 2n + 1 buckets, for example 101 to 203 with threshold 203 * 75 / 100 = 152.
     * The same entry objects are relinked by their stored hash, so neither count nor the pool is
     * touched. Prepending can change the order of entries within a chain.
     */
    protected void rehash()
    {
        int oldCapacity = table.length;
        SpriteLinksMapEntry[] oldMap = table;

        int newCapacity = oldCapacity * 2 + 1;
        SpriteLinksMapEntry[] newMap = new SpriteLinksMapEntry[newCapacity];

        threshold = (newCapacity * loadFactor) / 100;
        table = newMap;

        for (int i = oldCapacity; i-- > 0; )
        {
            for (SpriteLinksMapEntry old = oldMap[i]; old != null; )
            {
                SpriteLinksMapEntry e = old;
                old = old.next;

                int index = (e.hash & 0x7FFFFFFF) % newCapacity;
                e.next = newMap[index];
                newMap[index] = e;
            }
        }

        // enable scrapping of table
        MemorySupport.release(oldMap);

        // After the table swap, fresh objects replace each shared iterator.
        MemorySupport.release(keysIter);
        keysIter = new IntBasicSpriteLinkMap.KeyItr();

        MemorySupport.release(valuesIter);
        valuesIter = new IntBasicSpriteLinkMap.ValueItr();

        MemorySupport.release(entriesIter);
        entriesIter = new IntBasicSpriteLinkMap.Itr();
    }

    /**
     * Unlinks the match, from its predecessor or from the bucket head, decrements count, releases
     * the key and recycles the entry. It returns the removed value, or null when the key was
     * absent.
     */
    public BasicSpriteLink remove(int theKey)
    {
        BasicSpriteLink result;

        SpriteLinksMapEntry[] tab = table;
        int index = (theKey & 0x7FFFFFFF) % tab.length;

        for (SpriteLinksMapEntry e = tab[index], prev = null; e != null; prev = e, e = e.next)
        {
            if ((e.hash == theKey) && (e.key == theKey))
            {
                if (prev != null)
                {
                    prev.next = e.next;
                }
                else
                {
                    tab[index] = e.next;
                }

                count -= 1;

                result = e.value;

                myKeysMemory.release(e.key);
                myEntryPool.recycle(e);

                return (result);
            }
        }

        result = null;

        return (result);
    }

    /**
     * Writes entries in iteration order as "{ k = v, k = v }", and an empty map gives "{  }". It
     * resets the shared entriesIter, restarting any walk using it.
     */
    public String toString()
    {
        StringBuilder sb = new StringBuilder("{ ");
        String sep = "";

        entriesIter.reset();

        while (entriesIter.hasNext())
        {
            SpriteLinksMapEntry entry = entriesIter.next();

            sb.append(sep).append(entry.key).append(" = ").append(entry.value);
            sep = ", ";
        }

        sb.append(" }");

        return sb.toString();
    }
}
