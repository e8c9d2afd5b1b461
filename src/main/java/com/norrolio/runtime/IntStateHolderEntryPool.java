/*
 * Hands out IntStateHolderEntry objects from a stack held in an IntStateHolderEntryVector,
 * creating new ones only when the stack is empty, and takes them back through recycle or delete.
 * Every entry is put through resetToNew before it is stored, so get returns a reset entry; once
 * the stack holds maxPoolSize entries, returned ones go to MemorySupport.release instead.
 */
package com.norrolio.runtime;

import com.norrolio.support.Deleter;
import com.norrolio.support.MemorySupport;

/** 
 * Internal class used for pooling IntStateHolderEntry objects.
 */
public class IntStateHolderEntryPool implements Deleter<IntStateHolderEntry> {
  
  private IntStateHolderEntryVector cache;
  
  private int maxPoolSize;
  
  public IntStateHolderEntryPool() {
    this(100);
  }
  
  public IntStateHolderEntryPool(int defaultSize) {
    // A default size of 100 pre-creates 25 entries and caps the stack at 100.
    this(defaultSize/4, defaultSize);
  }
  
  public IntStateHolderEntryPool(int initialSize, int maxPoolSize) {
    cache = new IntStateHolderEntryVector(initialSize);
    this.maxPoolSize = maxPoolSize;
    for (int i=0; i<initialSize; i++) {
      cache.push(newObject());
    }
  }

  private IntStateHolderEntry newObject() {
    IntStateHolderEntry result = new IntStateHolderEntry();
    result.resetToNew();
    return result;
  }

  public void delete(IntStateHolderEntry g) {
    recycle(g);
  }
  
  public IntStateHolderEntry get() {
    return cache.getSize() > 0 ? cache.pop() : newObject();
  }
  
  public void recycle(IntStateHolderEntry entry) {
    // A null entry is ignored.
    if (entry != null) {
      if (cache.getSize() < maxPoolSize) {
        entry.resetToNew();
        cache.push(entry);      
      }
      else {
        MemorySupport.release(entry);
      }
    }
  }
}
