/*
 * Pools StringIntMapEntry objects: get pops a cached entry or builds a reset one, and recycle
 * resets returned entries and caches them until maxPoolSize are held, releasing extras through
 * MemorySupport. delete forwards to recycle, so the pool can act as a Deleter.
 */
package com.norrolio.runtime;

import com.norrolio.support.Deleter;
import com.norrolio.support.MemorySupport;

public class StringIntMapEntryPool implements Deleter<StringIntMapEntry> {
  
  private StringIntMapEntryVector cache;
  private int maxPoolSize;
  
  public StringIntMapEntryPool() { this(100); }
  /**
   * Pre-fills a quarter of the limit, so size 100 creates 25 entries up front.
   */
  public StringIntMapEntryPool(int size) { this(size/4,size); }
  public StringIntMapEntryPool(int initialSize, int maxPoolSize) {
    this.cache = new StringIntMapEntryVector(initialSize);
    this.maxPoolSize = maxPoolSize;
    for (int i=0; i<initialSize; i++)
      cache.push(newObject());
  }
  
  private StringIntMapEntry newObject() {
    StringIntMapEntry obj = new StringIntMapEntry();
    obj.resetToNew();
    return obj;
  }
  
  @Override
  public void delete(StringIntMapEntry obj) {
    recycle(obj);
  }
  
  public StringIntMapEntry get() {
    return cache.getSize()>0 ? cache.pop() : newObject();
  }
  
  /**
   * Read by the StringIntMap copy constructor so that a copy gets the same pool limit.
   */
  public final int getMaxPoolSize() { return maxPoolSize; }
  
  /**
   * Null is ignored, and the size is checked before the push, so recycle never takes the cache
   * past maxPoolSize.
   */
  public void recycle(StringIntMapEntry obj) {
    if (obj!=null) {
      if (cache.getSize()<maxPoolSize) {
        obj.resetToNew();
        cache.push(obj);
      } else
        MemorySupport.release(obj);
    }
  }
}
