/*
 * Pools IntCollisionMapArrEntry objects on an IntCollisionMapArrEntryVector used as a stack. get
 * hands back the most recently recycled entry, or builds a new one when the stack is empty.
 * Entries pass through resetToNew when created and when recycled. recycle keeps at most
 * maxPoolSize entries and gives the rest to MemorySupport.release.
 */
package com.norrolio.runtime;

import com.norrolio.support.Deleter;
import com.norrolio.support.MemorySupport;

public class IntCollisionMapArrEntryPool implements Deleter<IntCollisionMapArrEntry>
{
    private IntCollisionMapArrEntryVector cache;
    private int maxPoolSize;

    public IntCollisionMapArrEntryPool()
    {
        this(100);
    }

    public IntCollisionMapArrEntryPool(int theMaxPoolSize)
    {
        // A quarter of the maximum is built up front: the default 100 gives 25 entries, and
        // integer division gives none for a maximum below 4.
        this(theMaxPoolSize / 4, theMaxPoolSize);
    }

    public IntCollisionMapArrEntryPool(int theInitialPoolSize, int theMaxPoolSize)
    {
        this.cache = new IntCollisionMapArrEntryVector(theInitialPoolSize);
        this.maxPoolSize = theMaxPoolSize;

        for (int i = 0; i < theInitialPoolSize; i++)
            this.cache.push(newObject());
    }

    private IntCollisionMapArrEntry newObject()
    {
        IntCollisionMapArrEntry result = new IntCollisionMapArrEntry();

        result.resetToNew();

        return (result);
    }

    /**
     * As a Deleter, the pool treats delete as a return, so deleted entries are recycled.
     */
    public void delete(IntCollisionMapArrEntry theObject)
    {
        recycle(theObject);
    }

    public IntCollisionMapArrEntry get()
    {
        IntCollisionMapArrEntry result;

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

    public void recycle(IntCollisionMapArrEntry theObject)
    {
        // A null argument is ignored. The entry is reset before the push, so a later get hands out
        // a reset entry.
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
