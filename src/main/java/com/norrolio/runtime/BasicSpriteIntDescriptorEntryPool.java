package com.norrolio.runtime;

import com.norrolio.support.Deleter;
import com.norrolio.support.MemorySupport;

/**
 * Pool of BasicSpriteIntDescriptorEntries backed by an array based vector.
 */
public class BasicSpriteIntDescriptorEntryPool implements Deleter<BasicSpriteIntDescriptorEntry> {
  private BasicSpriteIntDescriptorEntryVector cache;
  private int maxPoolSize;

  public BasicSpriteIntDescriptorEntryPool() {
    this(100);
  }

  /**
   * The pool starts with a quarter and caps at the full amount. The default 100 gives 25
   * pre-allocated entries and at most 100 kept.
   */
  public BasicSpriteIntDescriptorEntryPool(int initialCapacity) {
    this(initialCapacity / 4, initialCapacity);
  }

  public BasicSpriteIntDescriptorEntryPool(int initialCapacity, int maxPoolSize) {
    cache = new BasicSpriteIntDescriptorEntryVector(initialCapacity);
    this.maxPoolSize = maxPoolSize;

    // Start out with pre-allocated elements
    for (int i = 0; i < initialCapacity; i++) {
      cache.push(newObject());
    }
  }

  private BasicSpriteIntDescriptorEntry newObject() {
    BasicSpriteIntDescriptorEntry ret = new BasicSpriteIntDescriptorEntry();

    // Reset the new object to a known state
    ret.resetToNew();

    return ret;
  }

  /*
   * A Deleter knows how to delete a thing, in this case a BasicSpriteIntDescriptorEntry.
   */
  @Override
  public void delete(BasicSpriteIntDescriptorEntry toDelete) {
    // Allows a vector's clear(deleter) to hand its entries back to this pool.
    recycle(toDelete);
  }

  public BasicSpriteIntDescriptorEntry get() {
    // Never null. A new entry is created when the cache is empty. Cached entries were reset on
    // recycle.
    final BasicSpriteIntDescriptorEntry toReturn = cache.getSize() > 0 ? cache.pop() : newObject();

    return toReturn;
  }

  /**
   * Null is ignored. When the cache is full the entry is released instead of pooled.
   */
  public void recycle(BasicSpriteIntDescriptorEntry toRecycle) {
    if (toRecycle != null) {
      if (cache.getSize() < maxPoolSize) {
        // Reset any prior state
        toRecycle.resetToNew();
        cache.push(toRecycle);
      } else {
        MemorySupport.release(toRecycle);
      }
    }
  }
}
