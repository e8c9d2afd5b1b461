package com.norrolio.runtime;

import com.norrolio.support.IntMemoryStrategy;
import com.norrolio.support.MemorySupport;

/**
 * Hash map from int keys to StateHolder values with chained buckets and pooled entries.
 */
public class IntStateHolderMap {

  private KeyItr keysIter = new KeyItr();
  private ValueItr valuesIter = new ValueItr();
  private Itr entriesIter = new Itr();

  /** Number of elements in the map */
  private int count;

  /** The table is rehashed once count reaches this value. */
  private int threshold;

  /**
   * Percentage, not a fraction: 75 means rehash when count reaches 75% of the table length.
   */
  private int loadFactor;

  IntStateHolderEntry table[];

  private IntStateHolderEntryPool myEntryPool;
  private IntMemoryStrategy myKeysMemory;

  public IntStateHolderMap(int initialCapacity, int loadFactor, int poolSize, IntMemoryStrategy keysMemory) {
    if (initialCapacity<=0 || loadFactor <= 0) {
      throw new IllegalArgumentException();
    }
    myKeysMemory = keysMemory;
    this.loadFactor = loadFactor;
    table = new IntStateHolderEntry[initialCapacity];
    // Integer percent math: 101 buckets at 75 give 7575 / 100 = 75.
    threshold = (int) ((initialCapacity * loadFactor) / 100);
    myEntryPool = new IntStateHolderEntryPool(poolSize);
  }

  private IntStateHolderEntry getEntryByKey(int key) {
    IntStateHolderEntry tab[] = table;
    // The key doubles as the hash, so the bucket depends only on the key.
    int hash = key;
    // Clearing the sign bit keeps the modulo result non-negative for negative keys.
    int index = (hash & 0x7FFFFFFF) % tab.length;
    for (IntStateHolderEntry e = tab[index]; e != null; e = e.next) {
      if ((e.hash == hash) && e.key == key) {
        return e;
      }
    }
    return null;
  }

  public StateHolder get(int key) {
    IntStateHolderEntry e = getEntryByKey(key);
    return (e != null) ? e.value : null;
  }

  public IntIterator keys() {
    // Every call returns the same object, restarted. A put that triggers rehash replaces it, so
    // use the result only while the map is unchanged.
    keysIter.reset();
    return keysIter;
  }

  /**
   * Stores the specified value at the specified location.
   * @param key The location for storing the values
   * @param value The value being stored
   * @return The previous value stored at the specified key
   */
  public StateHolder put(int key, StateHolder value) {
    // See if the key already exists and simply replace the value
    IntStateHolderEntry tab[] = table;
    int hash = key;
    int index = (hash & 0x7FFFFFFF) % tab.length;
    for (IntStateHolderEntry e = tab[index]; e != null; e = e.next) {
      if ((e.hash == hash) && e.key == key) {
        StateHolder old = e.value;
        e.value = value;
        return old;
      }
    }
    
    // Must add a new key, rehash if threshold is exceeded
    if (count >= threshold) {
      rehash();
      // Recursing recomputes the index against the new table; tab and index here belong to the
      // released one.
      return put(key, value);
    }

    // Creates the new entry.
    IntStateHolderEntry e = myEntryPool.get();
    e.hash = hash;
    // Stores the strategy's copy of the key; remove gives it back through the same strategy.
    e.key = myKeysMemory.duplicate(key);
    e.value = value;
    // Prepends to the bucket's chain.
    e.next = tab[index];
    tab[index] = e;
    count++;
    return null;
  }

  protected void rehash() {
    int oldCapacity = table.length;
    IntStateHolderEntry oldMap[] = table;

    // Odd growth: 101 becomes 203, and the threshold becomes 152.
    int newCapacity = oldCapacity * 2 + 1;
    IntStateHolderEntry newMap[] = new IntStateHolderEntry[newCapacity];

    threshold = (int) (loadFactor * newCapacity / 100);
    table = newMap;
    
    // Moves the existing entry objects into the new buckets; nothing is allocated except the
    // array.
    for (int i = oldCapacity; i-- > 0;) {
      for (IntStateHolderEntry old = oldMap[i]; old != null;) {
        IntStateHolderEntry e = old;
        old = old.next;

        int index = (e.hash & 0x7fffffff) % newCapacity;
        e.next = newMap[index];
        newMap[index] = e;
      }
    }
    
    MemorySupport.release(oldMap);
    
    // The old iterators index the old table, so each one is replaced.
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
  public StateHolder remove(int key) {
    IntStateHolderEntry tab[] = table;
    int hash = key;
    int index = (hash & 0x7FFFFFFF) % tab.length;
    IntStateHolderEntry e = tab[index];
    IntStateHolderEntry prev = null;
    while (e != null) {
      if ((e.hash == hash) && e.key == key) {
        if (prev != null) {
          prev.next = e.next;
        } else {
          tab[index] = e.next;
        }
        // The entry is unlinked first, so recycling it cannot leave it reachable from the table.
        count--;
        StateHolder oldValue = e.value;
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

    // Shares entriesIter, restarting it at the last bucket.
    entriesIter.reset();
    while (entriesIter.hasNext()) {
      IntStateHolderEntry e = entriesIter.next();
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
    public void reset() {
      iterator.reset();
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
   * Visits buckets from the top index down and each chain from head to tail. reset() must run
   * first, because a new Itr has index 0.
   */
  private final class Itr implements GenericIterator<IntStateHolderEntry> {
    protected IntStateHolderEntry entry;
    protected int index;
    public boolean hasNext() {
      if (entry == null) {
        do {          
          // Post-decrement: once index reaches 0, no buckets remain.
          if (index-- <= 0) {
            return false;
          }
          entry = table[index];
        } while (entry == null);          
      }
      return true;
    }
    public IntStateHolderEntry next() {
      if (entry == null) {
        // next() can be called without hasNext; it scans for the next non-empty bucket itself.
        while ((index-- > 0) && ((entry = table[index]) == null)) {}
      }
      if (entry != null) {
        IntStateHolderEntry e = entry;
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
