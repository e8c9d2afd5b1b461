/*
 * Maps int keys to PurgeableGLShape values in a chained hash table. Chain entries come from a
 * GLShapeCacheEntryPool and go back to it. Every stored key passes through the IntMemoryStrategy:
 * duplicate on insert, release on remove or clear. put, get and remove all find a bucket as the
 * key with its sign bit cleared, modulo the table length, then walk that chain. When an insert
 * finds count at the threshold, rehash grows the table to 2n+1 buckets, relinks the same entry
 * objects and replaces the shared iterators. entries() and toString reset one shared Itr, so one
 * walk must finish before the other starts.
 */
package com.norrolio.runtime;

import com.norrolio.support.Deleter;
import com.norrolio.support.IntMemoryStrategy;
import com.norrolio.support.MemorySupport;

public class GLShapeCacheMap
{
   /**
    * Bucket heads; the inner iterators read this field directly, so they always walk the current
    * table.
    */
   GLShapeCacheEntry table[];
   /**
    * An integer percent, not a fraction: 75 means growth once count reaches 75 percent of the
    * bucket count.
    */
   private int loadFactor;
   /**
    * Recomputed on every rehash; with the defaults it is 101*75/100 = 75.
    */
   private int threshold;
   private GLShapeCacheEntryPool myEntryPool;

   private IntMemoryStrategy myKeysMemory;

   /**
    * Number of linked entries, kept in step by put, remove and clear and compared to threshold
    * before each new insert.
    */
   private int count;

   public GLShapeCacheMap(IntMemoryStrategy memoryStrategy) {
      // Defaults: 101 buckets, a 75 percent load, and 100 passed to the entry pool as its
      // maxPoolSize.
      this(101, 75, 100, memoryStrategy);
   }

   public int size() {
      return count;
   }

   public void clear() {
      clear(null);
   }

   /**
    * Releases each key, passes each value to deleter when one is given, and returns each entry to
    * the pool. next is read before the entry is handed back. The table keeps its length.
    */
   public void clear(Deleter<PurgeableGLShape> deleter) {
      GLShapeCacheEntry tab[] = table;

      for (int index = tab.length; --index >= 0;) { 
         GLShapeCacheEntry n;
         for (GLShapeCacheEntry e = tab[index] ; e != null ; e = n) {
            n = e.next;
            myKeysMemory.release(e.key);
            if (deleter != null) {
               deleter.delete(e.value);
            }
            myEntryPool.recycle(e);
         }
         tab[index] = null;
      }
      count = 0; 
   }

   private GLShapeCacheEntry getEntryByKey(int key)  {
      GLShapeCacheEntry tab[] = table;
      int hash = key;
      // Clearing the sign bit keeps the index non-negative. Key 205 in 101 buckets lands in bucket
      // 3; key -5 masks to 2147483643 and lands in bucket 29.
      int index = (hash & 0x7FFFFFFF) % tab.length;
      for (GLShapeCacheEntry e = tab[index] ; e != null ; e = e.next) {
         if (e.hash == hash && e.key == key) {
            return e;
         }
      }
      return null;
   }

   public GLShapeCacheMap(int initialCapacity, int loadFactor, int maxPoolSize, IntMemoryStrategy memoryStrategy) { 
      // A zero capacity would make every bucket computation a modulo by zero.
      if (initialCapacity<=0 || loadFactor <=0) {
         throw new IllegalArgumentException();
      }
      myKeysMemory = memoryStrategy;
      this.loadFactor = loadFactor;
      table = new GLShapeCacheEntry[initialCapacity];
      // Integer percent arithmetic truncates: capacity 10 at load 75 gives threshold 7.
      threshold = (int)((initialCapacity * loadFactor) / 100);
      myEntryPool = new GLShapeCacheEntryPool(maxPoolSize);
   }

   public PurgeableGLShape get(int key) {
      GLShapeCacheEntry e = getEntryByKey(key);
      // Returns null both for a missing key and for a key stored with a null value.
      return (e != null) ? e.value : null;
   } 

   public PurgeableGLShape put(int key, PurgeableGLShape value) { 
      GLShapeCacheEntry tab[] = table;
      int hash = key;
      int index = (hash & 0x7FFFFFFF) % tab.length;
      for (GLShapeCacheEntry e = tab[index] ; e != null ; e = e.next) {
         // An existing key keeps its entry and its stored key; only the value is swapped, so count
         // and the key memory are untouched.
         if (e.hash == hash && e.key == key) {
            PurgeableGLShape old = e.value;
            e.value = value;
            return old;
         }
      }

      // The check runs before linking, so with the defaults the 76th distinct key triggers growth.
      // count 75 meets threshold 75, the table becomes 203 buckets with threshold 152, and the
      // recursive call inserts into the new table.
      if (count >= threshold) {
         // Rehash the table if the threshold is exceeded
         rehash();
         return put(key, value);
      } else {
         // Creates the new entry.
         GLShapeCacheEntry e = myEntryPool.get();
         e.hash = hash;
         // Lookups compare e.key with the caller's key, so they find this entry only while
         // duplicate returns an int equal to key.
         e.key = myKeysMemory.duplicate(key);
         e.value = value;
         // New entries go to the head of their chain.
         e.next = tab[index];
         tab[index] = e;
         count++;
         return null;
      }
   }

   protected void rehash()
   {
      int oldCapacity = table.length;
      GLShapeCacheEntry oldTable[] = table;

      // Doubling plus one keeps the capacity odd: 101 becomes 203, then 407.
      int newCapacity = oldCapacity * 2 + 1;
      GLShapeCacheEntry newTable[] = new GLShapeCacheEntry[newCapacity];

      threshold = (int) ((newCapacity * loadFactor) / 100);
      table = newTable;

      // Entries are relinked, not copied, so no key is duplicated or released here. Each becomes
      // the head of its new chain, which reverses order within a chain.
      for (int j = oldCapacity; j-- > 0; ) { 
         for (GLShapeCacheEntry old = oldTable[j]; old != null; ) {
            GLShapeCacheEntry e = old;
            old = old.next;
            int index = (e.hash & 0x7FFFFFFF) % newCapacity;
            e.next = newTable[index];
            newTable[index] = e;
         }
      }

      // Release the old table
      MemorySupport.release(oldTable);

      // Recreate the iterators
      MemorySupport.release(keysIter);
      // An iterator obtained from entries() before a growing put is no longer the map's shared
      // instance, so fetch a new one afterwards.
      keysIter = new KeyItr(); 
      MemorySupport.release(valuesIter);
      valuesIter = new ValueItr(); 
      MemorySupport.release(entriesIter);
      entriesIter = new Itr(); 
   }

   public PurgeableGLShape remove(int key)    {
      GLShapeCacheEntry tab[] = table;
      int hash = key;
      int index = (hash & 0x7FFFFFFF) % tab.length;
      // prev trails e so that a match inside the chain can be spliced out; a match at the head
      // moves the bucket slot on instead.
      for (GLShapeCacheEntry e = tab[index], prev = null ; e != null ; prev = e, e = e.next) {    
         if (e.hash == hash && e.key == key) {
            if (prev != null) {
               prev.next = e.next;
            } else {
               tab[index] = e.next;
            }
            count--;
            PurgeableGLShape oldValue = e.value;
            // The key goes back to the key memory and the entry to the pool; the value is returned
            // to the caller, not deleted.
            myKeysMemory.release(e.key);
            myEntryPool.recycle(e);
            return oldValue;
         }
      }
      return null;
   }

   public String toString() {
      StringBuilder result = new StringBuilder("{ ");
      String separator = "";
      // This resets the same iterator that entries() hands out, so calling toString during such a
      // walk restarts it.
      entriesIter.reset();
      while (entriesIter.hasNext()) {
         GLShapeCacheEntry next = entriesIter.next();
         result.append(separator);
         result.append(next.key);
         result.append(" = ");
         result.append(next.value);
         separator = ", ";
      }
      result.append(" }");
      return result.toString();
   }

	   private KeyItr keysIter = new KeyItr();

   private ValueItr valuesIter = new ValueItr();

   /**
    * Returns an Entry iterator.
    */
   public GenericIterator<GLShapeCacheEntry> entries() {
      // Returns the same object on every call, reset each time, so a second call restarts any walk
      // already underway.
      entriesIter.reset();
      return entriesIter;
   }
   private Itr entriesIter = new Itr();

   /**
    * Enumerator/Iterator
    */
   private final class Itr implements GenericIterator<GLShapeCacheEntry> { 
      /**
       * The next node to return within the current chain, or null once that chain is used up.
       */
      protected GLShapeCacheEntry entry;
      /**
       * Counts down; the bucket being walked is table[index].
       */
      protected int index;

      /**
       * Skips empty buckets and preloads entry, so a following next does no scanning.
       */
      public boolean hasNext() { 
         if (entry != null) {
            return true;
         }
         while (index-->0) {
            if ((entry=table[index]) != null) {
               return true;
            }
         }
         return false;
      }

      public GLShapeCacheEntry next() { 
         // Scans only when hasNext was not called first.
         if (entry == null) {
            while (index-->0 && (entry=table[index]) == null) {}
         }
         if (entry != null) {
            GLShapeCacheEntry e = entry;
            entry = e.next;
            return e;
         }
         throw new RuntimeException("no more elements");
      }

      /**
       * Removal during iteration is not supported.
       */
      public void remove() {
         throw new RuntimeException("not implemented");
      }

      /**
       * Must run before a walk: a fresh Itr starts at index 0 and reports no elements.
       */
      public void reset() {
         entry = null;
         index = table.length;
      }

   }  // Itr

   private final class KeyItr implements IntIterator { 
      public KeyItr() { }
      public boolean hasNext() {
         return iterator.hasNext();
      }
      public int next() {
         GLShapeCacheEntry nextEntry = iterator.next();
         return nextEntry.key;
      }
      private Itr iterator = new Itr();
   }

   private final class ValueItr implements GenericIterator<PurgeableGLShape> { 
      public ValueItr() { }
      public boolean hasNext() {
         return iterator.hasNext();
      }
      public PurgeableGLShape next() {
         GLShapeCacheEntry nextEntry = iterator.next();
         return nextEntry.value;
      }
      public void remove() {
         // Delegates to Itr.remove, which always throws RuntimeException.
         iterator.remove();
      }
      private Itr iterator = new Itr();
   }


}
