/*
 * Keeps a stack of TextUtils.LineBreak objects in a LineBreakVector so get can reuse one instead
 * of allocating, creating a new one only when the stack is empty. Objects are reset with
 * resetToNew before being stored; recycle and delete ignore null and pass objects to
 * MemorySupport.release once maxPoolSize are held.
 */
package com.norrolio.runtime;

import LorlaTro.tools.TextUtils;

import com.norrolio.support.Deleter;
import com.norrolio.support.MemorySupport;

/** 
 * Internal class used for pooling TextUtils.LineBreak objects.
 */
public class LineBreakPool implements Deleter<TextUtils.LineBreak> {
  
  private LineBreakVector cache;
  
  private int maxPoolSize;
  
  public LineBreakPool() {
    this(100);
  }
  
  public LineBreakPool(int defaultSize) {
    // A default size of 100 pre-creates 25 objects and caps the stack at 100.
    this(defaultSize/4, defaultSize);
  }
  
  public LineBreakPool(int initialSize, int maxPoolSize) {
    cache = new LineBreakVector(initialSize);
    this.maxPoolSize = maxPoolSize;
    for (int i=0; i<initialSize; i++) {
      cache.push(newObject());
    }
  }

  private TextUtils.LineBreak newObject() {
    TextUtils.LineBreak lb = new TextUtils.LineBreak();
    lb.resetToNew();
    return lb;
  }

  public void delete(TextUtils.LineBreak lb) {
    recycle(lb);
  }
  
  public TextUtils.LineBreak get() {
    return cache.getSize() > 0 ? cache.pop() : newObject();
  }
  
  public void recycle(TextUtils.LineBreak lb) {
    if (lb != null) {
      if (cache.getSize() < maxPoolSize) {
        lb.resetToNew();
        cache.push(lb);      
      }
      else {
        MemorySupport.release(lb);
      }
    }
  }
}
