/*
 * Maps int keys to PurgeableSentence values with a chained hash table whose entry objects come
 * from a GLSentenceCacheEntryPool and go back to it. Keys pass through the IntMemoryStrategy: put
 * stores duplicate(key) in each new entry, and clear and remove hand the stored key back through
 * release. Lookup, put and remove choose a bucket by clearing the key's sign bit and taking the
 * result modulo the table length, then walk that bucket's chain. When count reaches threshold, put
 * grows the table through rehash and retries. Both entries() and toString reset the same Itr, so
 * starting either one restarts any walk already in progress.
 */
package com.norrolio.runtime;

import com.norrolio.support.Deleter;
import com.norrolio.support.IntMemoryStrategy;
import com.norrolio.support.MemorySupport;

public class GLSentenceCacheMap
{
  /**
   * Number of entries linked into the table; put and remove keep it in step, and clear sets it
   * back to 0.
   */
  private int count;
  private KeyItr keysIter = new KeyItr();
  private ValueItr valuesIter = new ValueItr();
  private Itr entriesIter = new Itr();
  private IntMemoryStrategy myKeysMemory;
  /**
   * Percent of the table length that may fill before the table grows; the default constructor uses
   * 75.
   */
  private int loadFactor;
  GLSentenceCacheEntry[] table;
  /**
   * Entry count at which a put of a new key grows the table; always table.length * loadFactor /
   * 100 in integer math.
   */
  private int threshold;
  private GLSentenceCacheEntryPool myEntryPool;

  public GLSentenceCacheMap(int capacity, int loadFactor, int poolSize, IntMemoryStrategy keysMemory)
  {
    if ((capacity <= 0) || (loadFactor <= 0))
      throw new IllegalArgumentException();
    this.myKeysMemory = keysMemory;
    this.loadFactor = loadFactor;
    this.table = new GLSentenceCacheEntry[capacity];
    // With the defaults, 101 * 75 / 100 gives a threshold of 75.
    this.threshold = (capacity * loadFactor / 100);
    this.myEntryPool = new GLSentenceCacheEntryPool(poolSize);
  }

  public GLSentenceCacheMap(IntMemoryStrategy keysMemory)
  {
    this(101, 75, 100, keysMemory);
  }

  private GLSentenceCacheEntry getEntryByKey(int key)
  {
    // Masking with 0x7FFFFFFF keeps the index non-negative for negative keys; for example, key 205
    // in a 101-bucket table lands in bucket 3.
    GLSentenceCacheEntry entry = this.table[((key & 0x7FFFFFFF) % this.table.length)];
    while (entry != null)
    {
      if ((entry.hash == key) && (entry.key == key))
        return entry;
      entry = entry.next;
    }
    return null;
  }

  public void clear()
  {
    clear(null);
  }

  public void clear(Deleter<PurgeableSentence> deleter)
  {
    GLSentenceCacheEntry[] entries = this.table;
    int index = entries.length;
    while (true)
    {
      // Buckets are emptied from the last to the first, and count is reset only after every bucket
      // has been cleared; the table keeps its length.
      if (--index < 0)
      {
        this.count = 0;
        return;
      }
      GLSentenceCacheEntry entry = entries[index];
      while (entry != null)
      {
        // next is saved first because the entry goes back to the pool below and may be handed out
        // again.
        GLSentenceCacheEntry next = entry.next;
        this.myKeysMemory.release(entry.key);
        // The value reaches the deleter only when one is given; the no-argument clear() leaves
        // values alone.
        if (deleter != null)
          deleter.delete(entry.value);
        this.myEntryPool.recycle(entry);
        entry = next;
      }
      entries[index] = null;
    }
  }

  public GenericIterator<GLSentenceCacheEntry> entries()
  {
    // Resetting the shared iterator restarts any walk that is already using it.
    this.entriesIter.reset();
    return this.entriesIter;
  }

  public PurgeableSentence get(int key)
  {
    GLSentenceCacheEntry entry = getEntryByKey(key);
    if (entry != null)
      return entry.value;
    return null;
  }

  public PurgeableSentence put(int key, PurgeableSentence value)
  {
    GLSentenceCacheEntry[] entries = this.table;
    int index = (key & 0x7FFFFFFF) % entries.length;
    for (GLSentenceCacheEntry entry = entries[index]; entry != null; entry = entry.next)
    {
      // For a key that is already present, the entry and its stored key stay in place; only the
      // value is swapped, and the old value is returned.
      if ((entry.hash == key) && (entry.key == key))
      {
        PurgeableSentence previous = entry.value;
        entry.value = value;
        return previous;
      }
    }
    // The growth check runs only for a new key; after rehash the call repeats so the bucket index
    // is computed against the new length.
    if (this.count >= this.threshold)
    {
      rehash();
      return put(key, value);
    }
    GLSentenceCacheEntry newEntry = this.myEntryPool.get();
    newEntry.hash = key;
    newEntry.key = this.myKeysMemory.duplicate(key);
    newEntry.value = value;
    // New entries are linked in at the head of their chain.
    newEntry.next = entries[index];
    entries[index] = newEntry;
    this.count = (1 + this.count);
    return null;
  }

  // Grows the table to 2n+1 buckets and relinks every entry into its new bucket.
  protected void rehash()
  {
    int oldLength = this.table.length;
    GLSentenceCacheEntry[] oldTable = this.table;
    int newLength = oldLength * 2 + 1;
    GLSentenceCacheEntry[] newTable = new GLSentenceCacheEntry[newLength];
    // Example: 101 buckets grow to 203, with threshold 203 * 75 / 100 = 152.
    this.threshold = (newLength * this.loadFactor / 100);
    this.table = newTable;
    while (true)
    {
      // Old buckets are visited from the last to the first, with oldLength counting down as the
      // loop index.
      int index = oldLength - 1;
      if (oldLength <= 0)
      {
        MemorySupport.release(oldTable);
        // Once the old table is released, all three iterators are replaced with fresh instances.
        MemorySupport.release(this.keysIter);
        this.keysIter = new KeyItr();
        MemorySupport.release(this.valuesIter);
        this.valuesIter = new ValueItr();
        MemorySupport.release(this.entriesIter);
        this.entriesIter = new Itr();
        return;
      }
      GLSentenceCacheEntry entry = oldTable[index];
      while (entry != null)
      {
        GLSentenceCacheEntry moved = entry;
        entry = entry.next;
        // The stored hash picks the new slot; entries are relinked rather than copied, so the pool
        // and the key memory are not involved.
        int slot = (0x7FFFFFFF & moved.hash) % newLength;
        moved.next = newTable[slot];
        newTable[slot] = moved;
      }
      oldLength = index;
    }
  }

  public PurgeableSentence remove(int key)
  {
    GLSentenceCacheEntry[] entries = this.table;
    int index = (key & 0x7FFFFFFF) % entries.length;
    GLSentenceCacheEntry entry = entries[index];
    GLSentenceCacheEntry previous = null;
    while (entry != null)
    {
      if ((entry.hash == key) && (entry.key == key))
      {
        // Unlinking either bypasses the entry from its predecessor or moves the bucket head to the
        // following entry.
        if (previous != null)
          previous.next = entry.next;
        else
          entries[index] = entry.next;
        this.count = (-1 + this.count);
        // The value is read before the entry goes back to the pool, which may reuse it.
        PurgeableSentence value = entry.value;
        this.myKeysMemory.release(entry.key);
        this.myEntryPool.recycle(entry);
        return value;
      }
      previous = entry;
      entry = entry.next;
    }
    return null;
  }

  public int size()
  {
    return this.count;
  }

  public String toString()
  {
    StringBuilder builder = new StringBuilder("{ ");
    // separator starts empty so no comma comes before the first entry, giving output shaped like {
    // 3 = a, 7 = b }.
    String separator = "";
    this.entriesIter.reset();
    while (this.entriesIter.hasNext())
    {
      GLSentenceCacheEntry entry = this.entriesIter.next();
      builder.append(separator).append(entry.key).append(" = ").append(entry.value);
      separator = ", ";
    }
    return builder.append(" }").toString();
  }

  /**
   * Walks the buckets from the highest index down and each chain from its head; reset must run
   * first so that index starts at table.length.
   */
  private final class Itr
    implements GenericIterator<GLSentenceCacheEntry>
  {
    protected GLSentenceCacheEntry entry;
    protected int index;

    private Itr()
    {
    }

    public boolean hasNext()
    {
      if (this.entry != null)
        return true;
      // walk the buckets backwards until a non-empty one is found
      do
      {
        // Post-decrement: with index 1 the check passes and bucket 0 is read, while with index 0
        // the walk ends.
        if (this.index-- <= 0)
          return false;
      }
      while ((this.entry = GLSentenceCacheMap.this.table[this.index]) == null);
      return true;
    }

    public GLSentenceCacheEntry next()
    {
      // When next is called without a prior hasNext, it runs the same backward scan for the next
      // non-empty bucket itself.
      if (this.entry == null)
      {
        while ((this.index-- > 0) && ((this.entry = GLSentenceCacheMap.this.table[this.index]) == null))
        {
        }
      }
      if (this.entry == null)
        throw new RuntimeException("no more elements");
      GLSentenceCacheEntry current = this.entry;
      this.entry = current.next;
      return current;
    }

    public void remove()
    {
      throw new RuntimeException("not implemented");
    }

    public void reset()
    {
      this.entry = null;
      this.index = GLSentenceCacheMap.this.table.length;
    }
  }

  /**
   * Yields the key of each entry, in the order its own Itr visits them.
   */
  private final class KeyItr
    implements IntIterator
  {
    private GLSentenceCacheMap.Itr iterator = new GLSentenceCacheMap.Itr();

    private KeyItr()
    {
    }

    public boolean hasNext()
    {
      return this.iterator.hasNext();
    }

    public int next()
    {
      return this.iterator.next().key;
    }
  }

  /**
   * Yields the value of each entry, in the order its own Itr visits them.
   */
  private final class ValueItr
    implements GenericIterator<PurgeableSentence>
  {
    private GLSentenceCacheMap.Itr iterator = new GLSentenceCacheMap.Itr();

    private ValueItr()
    {
    }

    public boolean hasNext()
    {
      return this.iterator.hasNext();
    }

    public PurgeableSentence next()
    {
      return this.iterator.next().value;
    }

    public void remove()
    {
      this.iterator.remove();
    }
  }
}
