/*
 * Recycles GLShapeCacheEntry objects through a GLShapeCacheEntryVector used as a stack. get pops a
 * stored entry or makes a new reset one. recycle resets a returned entry and keeps it while fewer
 * than maxPoolSize are stored, and releases it otherwise; null is ignored. delete lets the pool
 * serve as a Deleter.
 */
package com.norrolio.runtime;

import com.norrolio.support.Deleter;
import com.norrolio.support.MemorySupport;

public class GLShapeCacheEntryPool
  implements Deleter<GLShapeCacheEntry>
{
  private GLShapeCacheEntryVector cache;
  private int maxPoolSize;

  public GLShapeCacheEntryPool()
  {
    this(100);
  }

  public GLShapeCacheEntryPool(int maxPoolSize)
  {
    // Starts with a quarter of the maximum, which is 25 for the default 100.
    this(maxPoolSize / 4, maxPoolSize);
  }

  public GLShapeCacheEntryPool(int initialSize, int maxPoolSize)
  {
    this.cache = new GLShapeCacheEntryVector(initialSize);
    this.maxPoolSize = maxPoolSize;
    for (int i = 0; i < initialSize; i++)
      this.cache.push(newObject());
  }

  private GLShapeCacheEntry newObject()
  {
    GLShapeCacheEntry entry = new GLShapeCacheEntry();
    entry.resetToNew();
    return entry;
  }

  public void delete(GLShapeCacheEntry entry)
  {
    recycle(entry);
  }

  public GLShapeCacheEntry get()
  {
    if (this.cache.getSize() > 0)
      return this.cache.pop();
    return newObject();
  }

  public void recycle(GLShapeCacheEntry entry)
  {
    if (entry != null)
    {
      if (this.cache.getSize() < this.maxPoolSize)
      {
        entry.resetToNew();
        this.cache.push(entry);
      }
      else
        MemorySupport.release(entry);
    }
  }
}
