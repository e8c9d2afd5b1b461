/*
 * Hands out StateHolder objects, popping reused ones from a vector cache and creating fresh ones
 * when the cache is empty. Returned objects are reset and kept until the cache holds poolSize,
 * after which extras are released through MemorySupport.
 */
package com.norrolio.runtime;

import com.norrolio.support.Deleter;
import com.norrolio.support.MemorySupport;

public class StateHolderPool implements Deleter<StateHolder> {
  
  private StateHolderVector cache;
  private int poolSize;
  
  public StateHolderPool() { this(100); }
  /**
   * A single size pre-fills a quarter of it, so size 100 starts with 25 cached objects and keeps
   * at most 100.
   */
  public StateHolderPool(int size) { this(size/4,size); }
  public StateHolderPool(int initialSize, int poolSize) {
    this.cache = new StateHolderVector(initialSize);
    this.poolSize = poolSize;
    for (int i=0; i<initialSize; i++)
      cache.push(newObject());
  }
  
  private StateHolder newObject() {
    StateHolder obj = new StateHolder();
    obj.resetToNew();
    return obj;
  }
  
  @Override
  public void delete(StateHolder obj) {
    recycle(obj);
  }
  
  public StateHolder get() {
    return cache.getSize()>0 ? cache.pop() : newObject();
  }
  
  public void recycle(StateHolder obj) {
    if (obj!=null) {
      if (cache.getSize()<poolSize) {
        obj.resetToNew();
        cache.push(obj);
      } else
        MemorySupport.release(obj);
    }
  }
}
