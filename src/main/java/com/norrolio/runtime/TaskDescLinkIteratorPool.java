/*
 * Pools TaskDescLinkIterator objects: get takes one from a vector cache or builds a cleared one.
 * recycle clears a returned iterator and keeps it unless maxPoolSize are already cached, otherwise
 * releasing it through MemorySupport. delete forwards to recycle, so the pool serves as a Deleter.
 */
package com.norrolio.runtime;

import com.norrolio.support.Deleter;
import com.norrolio.support.MemorySupport;

public class TaskDescLinkIteratorPool implements Deleter<TaskDescLinkIterator> {
  
  private TaskDescLinkIteratorVector cache;
  private int maxPoolSize;
  
  public TaskDescLinkIteratorPool() { this(100); }
  /**
   * Pre-creates size/4 iterators, e.g. 25 for the default 100.
   */
  public TaskDescLinkIteratorPool(int size) { this(size/4,size); }
  public TaskDescLinkIteratorPool(int initialSize, int maxPoolSize) {
    this.cache = new TaskDescLinkIteratorVector(initialSize);
    this.maxPoolSize = maxPoolSize;
    for (int i=0; i<initialSize; i++)
      cache.push(newObject());
  }
  
  private TaskDescLinkIterator newObject() {
    TaskDescLinkIterator obj = new TaskDescLinkIterator();
    obj.resetToNew();
    return obj;
  }
  
  @Override
  public void delete(TaskDescLinkIterator obj) {
    recycle(obj);
  }
  
  public TaskDescLinkIterator get() {
    return cache.getSize()>0 ? cache.pop() : newObject();
  }
  
  /**
   * resetToNew drops the list, listener and link references before the iterator waits in the
   * cache; null input is ignored.
   */
  public void recycle(TaskDescLinkIterator obj) {
    if (obj!=null) {
      if (cache.getSize()<maxPoolSize) {
        obj.resetToNew();
        cache.push(obj);
      } else
        MemorySupport.release(obj);
    }
  }
}
