package com.norrolio.runtime;

import LorlaTro.tools.BasicSprite;

import com.norrolio.support.BasicSpriteMemoryStrategy;
import com.norrolio.support.IntDeleter;
import com.norrolio.support.MemorySupport;

/**
 * Chained hash table from BasicSprite keys to int values. Entries come from a pool and go back to
 * it on removal. Keys are stored and released through the given memory strategy. There is one
 * iterator of each kind, so only one walk of each kind can run at a time.
 */
public class BasicSpriteIntDescriptorMap {

    /**
     * The hash table data
     */
    BasicSpriteIntDescriptorEntry table[] = null;

    /**
     * The total number of entries in the hash table
     */
    private int count;
    /**
     * Percentage of capacity at which the table grows. The defaults 101 and 75 give a threshold of
     * 101 * 75 / 100 = 75 entries.
     */
    private int loadFactor;

    /**
     * Entry count at which the table is rehashed into a bigger one.
     */
    private int threshold;

    private BasicSpriteIntDescriptorEntryPool myEntryPool;
    private BasicSpriteMemoryStrategy myKeysMemory;

    public BasicSpriteIntDescriptorMap(BasicSpriteMemoryStrategy keysMemory) {
        // Defaults are 101 buckets, 75 percent load and at most 100 pooled entries.
        this(101, 75, 100, keysMemory);
    }

    public BasicSpriteIntDescriptorMap(int initialCapacity, int lf, int entryPoolSize, BasicSpriteMemoryStrategy keysMemory) {
        // A zero capacity would make the bucket modulo divide by zero. A non-positive load factor
        // would leave the threshold at or below zero, so every put would rehash again without end.
        if (initialCapacity <= 0 || lf <= 0) {
            throw new IllegalArgumentException();
        }
        myKeysMemory = keysMemory;
        loadFactor = lf;
        this.table = new BasicSpriteIntDescriptorEntry[initialCapacity];
        threshold = (initialCapacity * lf) / 100;

        myEntryPool = new BasicSpriteIntDescriptorEntryPool(entryPoolSize);
    }

    public void clear() {
        clear(null);
    }

    /**
     * valueDeleter may be null; values are then dropped without a callback. Buckets are emptied
     * and count reset, but the capacity stays.
     */
    public void clear(IntDeleter valueDeleter) {

        BasicSpriteIntDescriptorEntry tab[] = this.table;

        for (int index = tab.length; --index >= 0;) {

            BasicSpriteIntDescriptorEntry e = tab[index];

            while (e != null) {

                // Saved first because the entry goes back to the pool below and can be handed out
                // again.
                BasicSpriteIntDescriptorEntry next = e.next;

                // delete entry key
                myKeysMemory.release(e.key);
                if (valueDeleter != null) {
                    valueDeleter.delete(e.value);
                }
                myEntryPool.recycle(e);

                e = next;
            }
            tab[index] = null;
        }
        count = 0;
    }

    private KeyItr keysIter = new KeyItr();

    private ValueItr valuesIter = new ValueItr();

    private Itr entriesIter = new Itr();

    /**
     * Returns an iterator over the keys contained in this collection.
     *
     * @return an <code>Iterator</code> value
     */
    public GenericIterator<BasicSprite> keys() {
        // Restarts the shared key iterator, which abandons any key walk already under way.
        keysIter.reset();
        return keysIter;
    }

    /**
     * Adds a new entry into the hash table. If no entry previously existed
     * with the given key, the given value is inserted and -858993460 is
     * returned. Otherwise the old value is replaced by the new value and the
     * old value is returned.
     *
     * @param key
     * @param value
     * @return the value previously associated with <code>key</code>, or
     * -858993460 if there was none.
     */
    public int put(BasicSprite key, int value) {
        assert key != null;

        {
            // Makes sure the key is not already in the hashtable.
            BasicSpriteIntDescriptorEntry tab[] = table;
            int hash = key.hashCode();
            // Masking the sign bit keeps the bucket index non-negative, even for negative hash
            // codes.
            int index = (hash & 0x7FFFFFFF) % tab.length;
            BasicSpriteIntDescriptorEntry e;
            for (e = tab[index]; e != null; e = e.next) {
                // The stored hash is compared first, as a cheap filter before equals.
                if ((e.hash == hash) && e.key.equals(key)) {
                    int PreviousValue = e.value;
                    e.value = value;
                    return PreviousValue;
                }
            }

            if (count >= threshold) {
                // Rehash the table if the threshold is exceeded

                rehash();
                // The table now has a new length, so the bucket index must be recomputed. Retrying
                // put does that against the bigger table.
                return put(key, value);
            } else {
                // Creates the new entry.
                e = myEntryPool.get();
                e.hash = hash;
                // The map keeps whatever the key strategy returns here. The same strategy releases
                // it on remove and clear.
                e.key = myKeysMemory.duplicate(key);
                e.value = value;
                // New entries go at the head of their bucket's chain.
                e.next = tab[index];
                tab[index] = e;
                count++;
                // no previous value
                return -858993460;
            }
        }
    }

    /**
     * Rehashes the content of the table into a bigger table. This method is
     * called automatically when the hash table's size exceeds the threshold.
     */
    protected void rehash() {

        int oldCapacity = table.length;
        BasicSpriteIntDescriptorEntry oldMap[] = table;

        // Doubling plus one keeps the capacity odd: 101 becomes 203, with a threshold of 203 * 75
        // / 100 = 152.
        int newCapacity = oldCapacity * 2 + 1;
        BasicSpriteIntDescriptorEntry newMap[] = new BasicSpriteIntDescriptorEntry[newCapacity];

        threshold = (newCapacity * loadFactor) / 100;
        table = newMap;

        for (int i = oldCapacity; i-- > 0;) {

            for (BasicSpriteIntDescriptorEntry old = oldMap[i]; old != null;) {

                BasicSpriteIntDescriptorEntry e = old;
                old = old.next;

                // Uses the cached hash, so hashCode is not called on the keys again.
                int index = (e.hash & 0x7FFFFFFF) % newCapacity;
                e.next = newMap[index];
                newMap[index] = e;
            }
        }
        MemorySupport.release(oldMap);

        // replace the iterators now that the table has changed
        MemorySupport.release(keysIter);
        keysIter = new KeyItr();
        MemorySupport.release(valuesIter);
        valuesIter = new ValueItr();
        MemorySupport.release(entriesIter);
        entriesIter = new Itr();
    }

    /**
     * Removes the element corresponding to key. Does nothing if key is not
     * present.
     *
     * @param key
     * @return the value previously associated with <code>key</code>, or
     * -858993460 if <code>key</code> was not in the map.
     */
    public int remove(BasicSprite key) {
        assert key != null;

        // Find the entry to remove
        {
            // Start looking
            BasicSpriteIntDescriptorEntry tab[] = table;
            int hash = key.hashCode();
            int index = (hash & 0x7FFFFFFF) % tab.length;
            BasicSpriteIntDescriptorEntry e = tab[index];

            BasicSpriteIntDescriptorEntry prev = null;
            while (e != null) {
                if (e.hash == hash && e.key.equals(key)) {
                    // Found

                    if (prev != null) {
                        prev.next = e.next;
                    } else {
                        tab[index] = e.next;
                    }

                    count--;
                    // The value is read and the key released before the entry returns to the pool,
                    // where it may be reused.
                    int oldValue = e.value;

                    // Delete Entry
                    {
                        BasicSprite entryKey = e.key;
                        myKeysMemory.release(entryKey);
                        myEntryPool.recycle(e);
                    }
                    return oldValue;
                }
                prev = e;
                e = e.next;
            }
            // key not found
            return -858993460;
        }
    }

    /**
     * Returns a string representation of a map (the string representations of
     * the keys and values, joined by '=' chars).
     *
     * @return a <code>String</code> value
     */
    @Override
    public String toString() {
        String MapAsString = "{ ";
        String comma = "";
        // Uses the shared entry iterator, so calling toString during an entry walk restarts that
        // walk.
        entriesIter.reset();
        while (entriesIter.hasNext()) {
            BasicSpriteIntDescriptorEntry next = entriesIter.next();
            MapAsString += comma + next.key + " = " + next.value;
            comma = ", ";
        }
        return MapAsString += " }";
    }

    //
    // NESTED CLASSES
    //
    private final class Itr implements GenericIterator<BasicSpriteIntDescriptorEntry> {

        protected BasicSpriteIntDescriptorEntry e;
        protected int index;

        public boolean hasNext() {
            if (e == null) {
                // Finding a non-empty bucket here loads e, so the following next() returns it
                // without searching again.
                while (index-- > 0) {
                    if ((e = table[index]) != null) {
                        return true;
                    }
                }
                return false;
            } else {
                return true;
            }
        }

        public BasicSpriteIntDescriptorEntry next() {
            if (e == null) {
                while (index-- > 0) {
                    if ((e = table[index]) != null) {
                        break;
                    }
                }
            }

            if (e == null) {
                throw new RuntimeException("no more elements");
            } else {
                BasicSpriteIntDescriptorEntry ans = e;
                e = ans.next;
                return ans;
            }
        }

        public void remove() {
            throw new RuntimeException("not implemented");
        }

        public void reset() {
            e = null;
            // Starts one past the last bucket because the scan pre-decrements.
            index = table.length;
        }
    }

    private final class KeyItr implements GenericIterator<BasicSprite> {

        private Itr iterator;

        public KeyItr() {
            iterator = new Itr();
        }

        public boolean hasNext() {
            return iterator.hasNext();
        }

        public BasicSprite next() {
            return iterator.next().key;
        }

        public void remove() {
            iterator.remove();
        }

        public void reset() {
            iterator.reset();
        }
    }

    private final class ValueItr implements IntIterator {

        private Itr iterator;

        public ValueItr() {
            iterator = new Itr();
        }

        public boolean hasNext() {
            return iterator.hasNext();
        }

        public int next() {
            return iterator.next().value;
        }

    }
}
