/*
 * Maps strings to ints with a chained hash table whose entries come from a per-map pool and whose
 * keys are copied through the supplied StringMemoryStrategy. Lookups hash the key, pick a bucket
 * after masking off the sign bit, and match on stored hash and then equals along the chain. put
 * grows the table through rehash once count reaches threshold, then retries. Entry, key and value
 * iteration share one cursor design that walks buckets from the last index down; entries() and
 * keys() each return one shared instance that is reset on every request.
 */
package com.norrolio.runtime;

import com.norrolio.support.MemorySupport;
import com.norrolio.support.StringMemoryStrategy;

public class StringIntMap {
  private StringMemoryStrategy myKeysMemory;
  private int loadFactor;
  /**
   * Bucket array; each slot heads a singly linked chain through next, and its length is the
   * modulus for bucket indices.
   */
  StringIntMapEntry table[];
  /**
   * threshold is table length times loadFactor percent; with the defaults this is 101*75/100 = 75
   * entries before the first rehash.
   */
  private int count, threshold;
  private StringIntMapEntryPool myEntryPool;
  
  private KeyItr keysIter = new KeyItr();
  private ValueItr valuesIter = new ValueItr();
  private Itr entriesIter = new Itr();
  
  public StringIntMap(StringMemoryStrategy keysMemory) {
    // Defaults to 101 buckets, a 75 percent load and at most 100 pooled entries.
    this(101, 75, 100, keysMemory);
  }
  
  public StringIntMap(int initialCapacity, int loadFactor, int maxPoolSize, StringMemoryStrategy keysMemory) {
    if ((initialCapacity<=0) || (loadFactor<=0))
      throw new IllegalArgumentException();
    myKeysMemory = keysMemory;
    this.loadFactor = loadFactor;
    table = new StringIntMapEntry[initialCapacity];
    threshold = initialCapacity*loadFactor/100;
    myEntryPool = new StringIntMapEntryPool(maxPoolSize);
  }
  
  /**
   * Copies capacity, load factor, pool limit and key strategy, then re-inserts every entry, so put
   * duplicates each key again. Walking orig through entries() resets orig's shared entry iterator.
   */
  public StringIntMap(StringIntMap orig) {
    this(orig.table.length, orig.loadFactor, orig.myEntryPool.getMaxPoolSize(), orig.myKeysMemory);
    for (GenericIterator<StringIntMapEntry> it=orig.entries(); it.hasNext(); ) {
      StringIntMapEntry e = it.next();
      put(e.key, e.value);
    }
  }
  
  private StringIntMapEntry getEntryByKey(String key) {
    StringIntMapEntry[] tbl = table;
    int hash = key.hashCode();
    // Masking the sign bit keeps the index non-negative for negative hashes; e.g. hash -5 becomes
    // 2147483643 before the modulo.
    int index = (hash & 0x7fffffff) % tbl.length;
    for (StringIntMapEntry e = tbl[index]; e!=null; e = e.next) {
      if ((e.hash == hash) && e.key.equals(key))
        return e;
    }
    return null;
  }
  
  public boolean containsKey(String key) {
    return getEntryByKey(key)!=null;
  }
  
  public GenericIterator<StringIntMapEntry> entries() {
    entriesIter.reset();
    return entriesIter;
  }
  
  public int get(String key) {
    StringIntMapEntry e = getEntryByKey(key);
    // A missing key yields the sentinel -858993460, which looks the same as that value actually
    // being stored, so use containsKey to tell the two apart.
    return e==null ? -858993460 : e.value;
  }
  
  public GenericIterator<String> keys() {
    keysIter.reset();
    return keysIter;
  }
  
  /**
   * Returns the previous value when the key exists, or the sentinel -858993460 when a new entry is
   * added.
   */
  public int put(String key, int value) {
    assert key!=null;
    // see if key is present
    StringIntMapEntry[] tbl = table;
    int hash = key.hashCode();
    int index = (hash & 0x7fffffff) % tbl.length; 
    for (StringIntMapEntry e = tbl[index]; e!=null; e = e.next) {
      if ((e.hash==hash) && e.key.equals(key)) {
        int old = e.value;
        e.value = value;
        return old;
      }
    }
    // check if we need to rehash
    if (count>=threshold) {
      rehash();
      return put(key,value);
    }
    // add it
    StringIntMapEntry e = myEntryPool.get();
    e.hash = hash;
    // The stored key is the strategy's duplicate, not the caller's string.
    e.key = myKeysMemory.duplicate(key);
    e.value = value;
    // New entries are pushed at the head of their bucket chain.
    e.next = tbl[index];
    tbl[index] = e;
    ++count;
    return -858993460;
  }
  
  /**
   * Capacity becomes 2n+1, e.g. 101 becomes 203 with threshold 203*75/100 = 152. Entries are moved
   * rather than copied: each keeps its cached hash and is re-headed into its new bucket, so chain
   * order can reverse. The old table and all three iterators are then released and new iterators
   * are created.
   */
  protected void rehash() {
    int oldCap = table.length;
    StringIntMapEntry[] oldTable = table;
    int newCap = 2*oldCap+1;
    StringIntMapEntry[] newTable = new StringIntMapEntry[newCap];
    threshold = newCap*loadFactor/100;
    table = newTable;
    while (oldCap-->0) {
      for (StringIntMapEntry old = oldTable[oldCap]; old!=null; ) {
        StringIntMapEntry e = old;
        old = old.next;
        int index = (e.hash&0x7fffffff) % newCap;
        e.next = newTable[index];
        newTable[index] = e;
      }
    }
    MemorySupport.release(oldTable);
    MemorySupport.release(keysIter);
    keysIter = new KeyItr();
    MemorySupport.release(valuesIter);
    valuesIter = new ValueItr();
    MemorySupport.release(entriesIter);
    entriesIter = new Itr();
  }
  
  public int size() {
    return count;
  }
  
  /**
   * Uses the shared entry iterator, so calling toString resets any walk obtained from entries().
   */
  public String toString() {
    StringBuilder sb = new StringBuilder("{ ");
    String sep = "";
    entriesIter.reset();
    while (entriesIter.hasNext()) {
      StringIntMapEntry e = entriesIter.next();
      sb.append(sep);
      sb.append(e.key);
      sb.append(" = ");
      sb.append(e.value);
      sep = ", ";
    }
    sb.append(" }");
    return sb.toString();
  }
  
  /**
   * Wraps its own Itr and yields only each entry's key, so a key walk does not disturb the shared
   * entry iterator.
   */
  private final class KeyItr implements GenericIterator<String> {
    
    private Itr i = new Itr();
    
    public boolean hasNext() {
      return i.hasNext();
    }
    
    public String next() {
      return i.next().key;
    }
    
    public void remove() { i.remove(); }

    public void reset() { i.reset(); }
  }
  
  
  /**
   * Yields each entry's value as a primitive int through IntIterator.
   */
  private final class ValueItr implements IntIterator {
    
    private Itr i = new Itr();
    
    public boolean hasNext() {
      return i.hasNext();
    }
    
    public int next() {
      return i.next().value;
    }
  }
  
  /**
   * Walks buckets from table.length-1 down to 0 and follows each chain. entry holds the next entry
   * to return, and null means the next non-empty bucket must be found. reset must run before use,
   * because it is what sets index to table.length.
   */
  private final class Itr implements GenericIterator<StringIntMapEntry> {
    
    protected int index;
    protected StringIntMapEntry entry;
    
    /**
     * Leaves entry at the bucket head it finds, so the following next returns it without scanning
     * again.
     */
    public boolean hasNext() {
      if (entry==null) {
        while (index-->0)
          if ((entry=table[index])!=null)
            return true;
        return false;
      }
      return true;
    }
    
    /**
     * Repeats the bucket scan so next works without a prior hasNext, and throws once every bucket
     * is exhausted.
     */
    public StringIntMapEntry next() {
      if (entry==null)
        while (index-->0)
          if ((entry=table[index])!=null)
            break;
      if (entry==null)
        throw new RuntimeException("no more elements");
      StringIntMapEntry e = entry;
      entry = entry.next;
      return e;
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
