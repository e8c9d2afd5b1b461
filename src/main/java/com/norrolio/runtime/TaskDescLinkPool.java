/*
 * Keeps a stack of reset TaskDescLink objects for reuse: get pops a cached link or builds a fresh
 * one. recycle, also reached through the Deleter method delete, resets a returned link and pushes
 * it back while the cache is under maxPoolSize, and hands it to MemorySupport.release otherwise;
 * null is ignored.
 */
package com.norrolio.runtime;

import com.norrolio.support.Deleter;
import com.norrolio.support.MemorySupport;

public class TaskDescLinkPool implements Deleter<TaskDescLink> {
    private TaskDescLinkVector cache;
    private int maxPoolSize;

    public TaskDescLinkPool() {
           this(100);
    }

    public TaskDescLinkPool(int pInitialSize) {
           // The default of 100 prefills 25 links and caps the cache at 100.
           this(pInitialSize / 4, pInitialSize);
    }

    public TaskDescLinkPool(int pInitialSize, int pMaxPoolSize) {
           cache = new TaskDescLinkVector(pInitialSize);
           maxPoolSize = pMaxPoolSize;
           for (int i = 0; i < pInitialSize; i++)
        	   cache.push(newObject());
    }

    private TaskDescLink newObject() {
           TaskDescLink ret = new TaskDescLink();
           ret.resetToNew();
           return ret;
    }

    public void delete(TaskDescLink obj) {
           recycle(obj);
    }

    public TaskDescLink get() {
           return (cache.getSize() > 0) ? cache.pop() : newObject();
    }

    public void recycle(TaskDescLink pObject) {
           if (null != pObject) {
                  if (cache.getSize() < maxPoolSize) {
                        pObject.resetToNew();
                        cache.push(pObject);
                  }
                  else
                	  MemorySupport.release(pObject);
                        
           }
    }

}
