/*
 * Pools IntGLAnimationDescriptorEntry objects on an IntGLAnimationDescriptorEntryVector used as a
 * stack. get reuses the most recently recycled entry or creates a new one. recycle resets returned
 * entries and keeps them up to maxPoolSize, releasing extras through MemorySupport. Both fresh and
 * recycled entries pass through resetToNew.
 */
package com.norrolio.runtime;

import com.norrolio.support.Deleter;
import com.norrolio.support.MemorySupport;

public class IntGLAnimationDescriptorEntryPool implements Deleter<IntGLAnimationDescriptorEntry>
{
    private IntGLAnimationDescriptorEntryVector cache;
    private int maxPoolSize;

    public IntGLAnimationDescriptorEntryPool()
    {
        this(100);
    }

    public IntGLAnimationDescriptorEntryPool(int theMaxPoolSize)
    {
        // The initial fill is a quarter of the maximum: 100 yields 25 entries, and maximums from 0
        // to 3 yield none.
        this(theMaxPoolSize / 4, theMaxPoolSize);
    }

    public IntGLAnimationDescriptorEntryPool(int theInitialPoolSize, int theMaxPoolSize)
    {
        this.cache = new IntGLAnimationDescriptorEntryVector(theInitialPoolSize);
        this.maxPoolSize = theMaxPoolSize;

        for (int i = 0; i < theInitialPoolSize; i++)
            this.cache.push(newObject());
    }

    private IntGLAnimationDescriptorEntry newObject()
    {
        IntGLAnimationDescriptorEntry result = new IntGLAnimationDescriptorEntry();

        result.resetToNew();

        return (result);
    }

    /**
     * Lets the pool act as a Deleter, where deleting an entry means recycling it.
     */
    public void delete(IntGLAnimationDescriptorEntry theObject)
    {
        recycle(theObject);
    }

    public IntGLAnimationDescriptorEntry get()
    {
        IntGLAnimationDescriptorEntry result;

        // When the stack is empty, a new entry, already reset, is returned; otherwise the last one
        // pushed.
        if (cache.getSize() > 0)
        {
            result = cache.pop();
        }
        else
        {
            result = newObject();
        }

        return (result);
    }

    public void recycle(IntGLAnimationDescriptorEntry theObject)
    {
        // null is ignored. Below maxPoolSize the entry is reset and kept; at or above it, the
        // entry is released instead.
        if (theObject != null)
        {
            if (cache.getSize() < maxPoolSize)
            {
                theObject.resetToNew();

                cache.push(theObject);
            }
            else
            {
                MemorySupport.release(theObject);
            }
        }
    }
}
