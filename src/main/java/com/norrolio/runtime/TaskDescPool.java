/*
 * Pools TaskDesc objects on a TaskDescVector stack: get reuses the top cached object or creates a
 * new one. recycle, which delete calls for the Deleter interface, resets the object with
 * resetToNew and keeps it only while fewer than maxPoolSize are cached; otherwise it passes the
 * object to MemorySupport.release.
 */
package com.norrolio.runtime;

import LorlaTro.events.TimerEventHandler.TaskDesc;

import com.norrolio.support.Deleter;
import com.norrolio.support.MemorySupport;

public class TaskDescPool implements Deleter<TaskDesc> {
    private TaskDescVector cache;
    private int maxPoolSize;

    public TaskDescPool() {
           this(100);
    }

    public TaskDescPool(int pInitialSize) {
           this(pInitialSize / 4, pInitialSize);
    }

    public TaskDescPool(int pInitialSize, int pMaxPoolSize) {
           cache = new TaskDescVector(pInitialSize);
           maxPoolSize = pMaxPoolSize;
           // The cache vector starts with pInitialSize slots, so this prefill never makes it grow.
           for (int i = 0; i < pInitialSize; i++)
        	   cache.push(newObject());
    }

    private TaskDesc newObject() {
           TaskDesc ret = new TaskDesc();
           ret.resetToNew();
           return ret;
    }

    public void delete(TaskDesc obj) {
           recycle(obj);
    }

    public TaskDesc get() {
           return (cache.getSize() > 0) ? cache.pop() : newObject();
    }

    public void recycle(TaskDesc pObject) {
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
