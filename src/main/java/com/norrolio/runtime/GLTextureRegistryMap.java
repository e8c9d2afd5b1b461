/*
 * Maps int keys to GLTexture values in a chained hash table. Chain entries come from a
 * GLTextureRegistryMapEntryPool, and keys go to the IntMemoryStrategy on insert (duplicate) and
 * remove (release). put and remove find a bucket as the key with its sign bit cleared, modulo the
 * table length, then scan its chain. An insert that finds count at the threshold first rehashes to
 * 2n+1 buckets, relinking the same entry objects, and then retries. values() and toString reset
 * shared iterators over the current table rather than allocating one per call.
 */
package com.norrolio.runtime;

import com.norrolio.render.gl.GLTexture;
import com.norrolio.support.IntMemoryStrategy;
import com.norrolio.support.MemorySupport;

public class GLTextureRegistryMap
{
   GLTextureRegistryMapEntry table[];
   /**
    * Integer percent; with the defaults 101 and 75 the threshold is 75.
    */
   private int loadFactor;
   private int threshold;
   private GLTextureRegistryMapEntryPool myEntryPool;

   private IntMemoryStrategy myKeysMemory;

   private int count;

   public GLTextureRegistryMap(IntMemoryStrategy memoryStrategy) {
      // Uses 101 buckets and a 75 percent load, and passes 100 to the pool, which then
      // preallocates 25 entries and keeps at most 100 recycled ones.
      this(101, 75, 100, memoryStrategy);
   }

   public GLTextureRegistryMap(int initialCapacity, int loadFactor, int maxPoolSize, IntMemoryStrategy memoryStrategy) { 
      // A zero capacity would make every bucket computation a modulo by zero.
      if (initialCapacity<=0 || loadFactor <=0) {
         throw new IllegalArgumentException();
      }
      myKeysMemory = memoryStrategy;
      this.loadFactor = loadFactor;
      table = new GLTextureRegistryMapEntry[initialCapacity];
      threshold = (int)((initialCapacity * loadFactor) / 100);
      myEntryPool = new GLTextureRegistryMapEntryPool(maxPoolSize);
   }

   public GLTexture put(int key, GLTexture value) { 
      GLTextureRegistryMapEntry tab[] = table;
      int hash = key;
      // Example: key 306 in 101 buckets gives bucket 3, since 306 - 303 = 3. A negative key is
      // first masked to a non-negative value.
      int index = (hash & 0x7FFFFFFF) % tab.length;
      for (GLTextureRegistryMapEntry e = tab[index] ; e != null ; e = e.next) {
         // Replacing a value leaves count, the entry and its stored key as they were.
         if (e.hash == hash && e.key == key) {
            GLTexture old = e.value;
            e.value = value;
            return old;
         }
      }

      // Growth is checked only for new keys, before linking. With the defaults the 76th distinct
      // key rehashes to 203 buckets (threshold 152), and the recursive put then inserts there.
      if (count >= threshold) {
         // Rehash the table if the threshold is exceeded
         rehash();
         return put(key, value);
      } else {
         // Creates the new entry.
         GLTextureRegistryMapEntry e = myEntryPool.get();
         e.hash = hash;
         // Later matches compare e.key with the lookup key, so this relies on duplicate returning
         // an equal int.
         e.key = myKeysMemory.duplicate(key);
         e.value = value;
         e.next = tab[index];
         tab[index] = e;
         count++;
         return null;
      }
   }

   protected void rehash()
   {
      int oldCapacity = table.length;
      GLTextureRegistryMapEntry oldTable[] = table;

      int newCapacity = oldCapacity * 2 + 1;
      GLTextureRegistryMapEntry newTable[] = new GLTextureRegistryMapEntry[newCapacity];

      threshold = (int) ((newCapacity * loadFactor) / 100);
      table = newTable;

      // Entries keep their stored hash, so moving one needs only the modulo against newCapacity;
      // each becomes the new chain head.
      for (int j = oldCapacity; j-- > 0; ) { 
         for (GLTextureRegistryMapEntry old = oldTable[j]; old != null; ) {
            GLTextureRegistryMapEntry e = old;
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
      // The old iterators go to MemorySupport.release and are replaced. A ValueItr taken from
      // values() before a growing put is no longer the one the map resets.
      keysIter = new KeyItr(); 
      MemorySupport.release(valuesIter);
      valuesIter = new ValueItr(); 
      MemorySupport.release(entriesIter);
      entriesIter = new Itr(); 
   }

   public GLTexture remove(int key)    {
      GLTextureRegistryMapEntry tab[] = table;
      int hash = key;
      int index = (hash & 0x7FFFFFFF) % tab.length;
      // prev lets a match inside the chain be spliced out; at the head the bucket slot itself is
      // moved on.
      for (GLTextureRegistryMapEntry e = tab[index], prev = null ; e != null ; prev = e, e = e.next) {    
         if (e.hash == hash && e.key == key) {
            if (prev != null) {
               prev.next = e.next;
            } else {
               tab[index] = e.next;
            }
            count--;
            GLTexture oldValue = e.value;
            myKeysMemory.release(e.key);
            // Only the entry goes back to the pool; the texture is returned, not deleted.
            myEntryPool.recycle(e);
            return oldValue;
         }
      }
      return null;
   }

   public String toString() {
      StringBuilder result = new StringBuilder("{ ");
      String separator = "";
      entriesIter.reset();
      while (entriesIter.hasNext()) {
         GLTextureRegistryMapEntry next = entriesIter.next();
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

   public GenericIterator<GLTexture> values() {
      // Returns the same object on every call, reset to start over, so a new walk abandons any
      // earlier one.
      valuesIter.reset();
      return valuesIter;
   }

   private ValueItr valuesIter = new ValueItr();

   private Itr entriesIter = new Itr();

   /**
    * Enumerator/Iterator
    */
   private final class Itr implements GenericIterator<GLTextureRegistryMapEntry> { 
      protected GLTextureRegistryMapEntry entry;
      protected int index;

      public boolean hasNext() { 
         if (entry != null) {
            return true;
         }
         // Counts index down and preloads the head of the first non-empty bucket.
         while (index-->0) {
            if ((entry=table[index]) != null) {
               return true;
            }
         }
         return false;
      }

      public GLTextureRegistryMapEntry next() { 
         if (entry == null) {
            while (index-->0 && (entry=table[index]) == null) {}
         }
         if (entry != null) {
            GLTextureRegistryMapEntry e = entry;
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

      public void reset() {
         entry = null;
         // A fresh Itr has index 0 and yields nothing until reset sets index to the current table
         // length.
         index = table.length;
      }

   }  // Itr

   private final class KeyItr implements IntIterator { 
      public KeyItr() { }
      public boolean hasNext() {
         return iterator.hasNext();
      }
      public int next() {
         GLTextureRegistryMapEntry nextEntry = iterator.next();
         return nextEntry.key;
      }
      private Itr iterator = new Itr();
   }

   private final class ValueItr implements GenericIterator<GLTexture> { 
      public ValueItr() { }
      public boolean hasNext() {
         return iterator.hasNext();
      }
      public GLTexture next() {
         GLTextureRegistryMapEntry nextEntry = iterator.next();
         return nextEntry.value;
      }
      public void remove() {
         iterator.remove();
      }
      /**
       * The inner Itr starts at index 0, so this must run before hasNext can see any value;
       * values() calls it.
       */
      public void reset()
      {
         iterator.reset();
      }

      private Itr iterator = new Itr();
   }


}
