package com.norrolio.runtime;

import LorlaTro.tools.zorder.SpriteListWithZ;

import com.norrolio.support.IntMemoryStrategy;
import com.norrolio.support.MemorySupport;

/**
 * Hash map from int keys to SpriteListWithZ values with chained buckets. Entries come from a pool
 * and go back to it on removal.
 */
public class IntSpriteListWithZMap {
  IntSpriteListWithZEntry table[];
  
  /** Number of elements in the map */
  private int count;

  /** The table is rehashed once count reaches this value. */
  private int threshold;

  /**
   * This is a percentage, not a fraction: 75 means the table grows once count reaches 75% of its
   * length.
   */
  private int loadFactor;

  private KeyItr keysIter = new KeyItr();
  private ValueItr valuesIter = new ValueItr();
  private Itr entriesIter = new Itr();

  private IntSpriteListWithZEntryPool myEntryPool;
  private IntMemoryStrategy myKeysMemory;
  
  public IntSpriteListWithZMap(IntMemoryStrategy keysMemory) {
    // 101 buckets at 75% gives a threshold of 75 entries before the first rehash.
    this(101, 75, 100, keysMemory);
  }
  
  public IntSpriteListWithZMap(int initialCapacity, int loadFactor, int poolSize, IntMemoryStrategy keysMemory) {
    if (initialCapacity<=0 || loadFactor <= 0) {
      throw new IllegalArgumentException();
    }
    myKeysMemory = keysMemory;
    this.loadFactor = loadFactor;
    table = new IntSpriteListWithZEntry[initialCapacity];
    // Integer percent math: 101 * 75 = 7575, and 7575 / 100 = 75.
    threshold = (int) ((initialCapacity * loadFactor) / 100);
    myEntryPool = new IntSpriteListWithZEntryPool(poolSize);
  }

  private IntSpriteListWithZEntry getEntryByKey(int key) {
    IntSpriteListWithZEntry tab[] = table;
    // The key is its own hash, so equal keys always land in the same bucket.
    int hash = key;
    // Masking the sign bit keeps the index non-negative for negative keys; -1 maps to 0x7FFFFFFF %
    // length.
    int index = (hash & 0x7FFFFFFF) % tab.length;
    for (IntSpriteListWithZEntry e = tab[index]; e != null; e = e.next) {
      if ((e.hash == hash) && e.key == key) {
        return e;
      }
    }
    return null;
  }

  public SpriteListWithZ get(int key) {
    IntSpriteListWithZEntry e = getEntryByKey(key);
    return (e != null) ? e.value : null;
  }

  /**
   * Stores the specified value at the specified location.
   * @param key The location for storing the values
   * @param value The value being stored
   * @return The previous value stored at the specified key
   */
  public SpriteListWithZ put(int key, SpriteListWithZ value) {
    // See if the key already exists and simply replace the value
    IntSpriteListWithZEntry tab[] = table;
    int hash = key;
    int index = (hash & 0x7FFFFFFF) % tab.length;
    for (IntSpriteListWithZEntry e = tab[index]; e != null; e = e.next) {
      if ((e.hash == hash) && e.key == key) {
        SpriteListWithZ old = e.value;
        e.value = value;
        return old;
      }
    }

    // Must add a new key, rehash if threshold is exceeded
    if (count >= threshold) {
      // The recursive call recomputes the bucket index against the grown table. The local tab and
      // index still refer to the released array.
      rehash();
      return put(key, value);
    }

    // Creates the new entry.
    IntSpriteListWithZEntry e = myEntryPool.get();
    e.hash = hash;
    // The stored key is the copy from the key memory strategy, and remove releases it through the
    // same strategy.
    e.key = myKeysMemory.duplicate(key);
    e.value = value;
    // New entries are pushed onto the head of the chain.
    e.next = tab[index];
    tab[index] = e;
    count++;
    return null;
  }

  protected void rehash() {
    int oldCapacity = table.length;
    IntSpriteListWithZEntry oldMap[] = table;

    // 2n+1 keeps the capacity odd: 101 becomes 203, and the threshold becomes 203 * 75 / 100 =
    // 152.
    int newCapacity = oldCapacity * 2 + 1;
    IntSpriteListWithZEntry newMap[] = new IntSpriteListWithZEntry[newCapacity];

    threshold = (int) (loadFactor * newCapacity / 100);
    table = newMap;
    
    // Entries are relinked, not copied, so the same entry objects stay in the map. Chain order
    // within a bucket may reverse.
    for (int i = oldCapacity; i-- > 0;) {
      for (IntSpriteListWithZEntry old = oldMap[i]; old != null;) {
        IntSpriteListWithZEntry e = old;
        old = old.next;
        int index = (e.hash & 0x7fffffff) % newCapacity;
        e.next = newMap[index];
        newMap[index] = e;
      }
    }
    MemorySupport.release(oldMap);
    
    // The iterators hold an index into the old table, so fresh ones are made once the table
    // changes.
    MemorySupport.release(keysIter);
    keysIter = new KeyItr();
    MemorySupport.release(valuesIter);
    valuesIter = new ValueItr();
    MemorySupport.release(entriesIter);
    entriesIter = new Itr();
  }

  /**
   * Removes the element corresponding to the key. Does nothing if the key 
   * does not exist.
   * @param key with which the specified value is to be associated.
   * @return previous value associated with specified key, or 
   * <code>null</code> if there was no mapping for key.  A 
   * <tt>null</tt> return can also indicate that the map previously 
   * associated <tt>null</tt> with the specified key.
   */
  public SpriteListWithZ remove(int key) {
    IntSpriteListWithZEntry tab[] = table;
    int hash = key;
    int index = (hash & 0x7FFFFFFF) % tab.length;
    IntSpriteListWithZEntry e = tab[index];
    IntSpriteListWithZEntry prev = null;
    while (e != null) {
      if ((e.hash == hash) && e.key == key) {
        if (prev != null) {
          prev.next = e.next;
        } else {
          tab[index] = e.next;
        }
        count--;
        SpriteListWithZ oldValue = e.value;
        // The entry is unlinked before it is recycled, so the pool never hands out an entry that
        // the table still reaches.
        myKeysMemory.release(e.key);
        myEntryPool.recycle(e);
        return oldValue;
      }
      prev = e;
      e = e.next;
    }
    return null;
  }
  
  public String toString() {
    StringBuilder b = new StringBuilder("{ ");
    String comma = "";

    // Reuses the shared entries iterator and restarts it from the last bucket.
    entriesIter.reset();
    while (entriesIter.hasNext()) {
      IntSpriteListWithZEntry e = entriesIter.next();
      b.append(comma);
      b.append(e.key);
      b.append(" = ");
      b.append(e.value);
      comma = ", ";
    }       
    b.append(" }");
    return b.toString();
  }

  
  private final class KeyItr implements IntIterator {
    private Itr iterator = new Itr();
    public boolean hasNext() {
      return iterator.hasNext();
    }
    public int next() {
      return iterator.next().key;
    }
  }

  private final class ValueItr implements GenericIterator<SpriteListWithZ> {
    private Itr iterator = new Itr();
    public boolean hasNext() {
      return iterator.hasNext();
    }
    public SpriteListWithZ next() {
      return iterator.next().value;
    }
    public void remove() {
      iterator.remove();
    }
  }

  /**
   * Walks buckets from the highest index down to 0, and each chain from head to tail. A new Itr
   * has index 0 and reports no elements until reset.
   */
  private final class Itr implements GenericIterator<IntSpriteListWithZEntry> {
    protected IntSpriteListWithZEntry entry;
    protected int index;
    public boolean hasNext() {
      if (entry == null) {
        do {          
          // index counts the buckets not yet visited; once it reaches 0 the table is exhausted.
          if (index-- <= 0) {
            return false;
          }
          entry = table[index];
        } while (entry == null);          
      }
      return true;
    }
    public IntSpriteListWithZEntry next() {
      if (entry == null) {
        // next() works without a prior hasNext by scanning the same way.
        while ((index-- > 0) && ((entry = table[index]) == null)) {}
      }
      if (entry != null) {
        IntSpriteListWithZEntry e = entry;
        entry = e.next;
        return e;
      }
      throw new RuntimeException("no more elements");
    }
    public void remove() {
      throw new RuntimeException("not implemented");
    }
    public void reset() {
      entry = null;
      index = table.length;
    }
  }
}
