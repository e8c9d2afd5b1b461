/*
 * Recycles IntEntry objects through an IntEntryVector kept as a stack. get pops the latest
 * returned entry or makes a fresh one. recycle resets and pushes an entry while fewer than
 * maxPoolSize are held, and passes the surplus to MemorySupport.release.
 */
package com.norrolio.runtime;

import com.norrolio.support.Deleter;
import com.norrolio.support.MemorySupport;

public class IntEntryPool implements Deleter<IntEntry>
{
    private IntEntryVector cache;
    private int maxPoolSize;

    public IntEntryPool()
    {
        this(100);
    }

    public IntEntryPool(int theMaxPoolSize)
    {
        // One quarter is created in advance, for example 25 of 100; a maximum under 4 gives 0.
        this(theMaxPoolSize / 4, theMaxPoolSize);
    }

    public IntEntryPool(int theInitialPoolSize, int theMaxPoolSize)
    {
        this.cache = new IntEntryVector(theInitialPoolSize);
        this.maxPoolSize = theMaxPoolSize;

        for (int i = 0; i < theInitialPoolSize; i++)
            this.cache.push(newObject());
    }

    private IntEntry newObject()
    {
        IntEntry result = new IntEntry();

        result.resetToNew();

        return (result);
    }

    /**
     * Being a Deleter lets callers return entries through delete, which recycles them.
     */
    public void delete(IntEntry theObject)
    {
        recycle(theObject);
    }

    public IntEntry get()
    {
        IntEntry result;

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

    public void recycle(IntEntry theObject)
    {
        // null is ignored, and resetToNew runs before the push so a later get hands out a reset
        // entry.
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
