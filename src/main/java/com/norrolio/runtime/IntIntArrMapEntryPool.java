/*
 * Keeps a bounded stack of reusable map entries: get pops a cached entry or builds a fresh one,
 * and recycle (also reached through the Deleter method delete) resets an entry and pushes it back,
 * or releases it through MemorySupport once the cache already holds maxPoolSize entries.
 */
package com.norrolio.runtime;

import com.norrolio.support.Deleter;
import com.norrolio.support.MemorySupport;

/**
 * Pool for IntIntArrMapEntries.
 * 
 * @see com.norrolio.runtime.IntIntArrMapEntry
 *
 */
public class IntIntArrMapEntryPool implements Deleter<IntIntArrMapEntry>
{
    private IntIntArrMapEntryVector cache;
    private int maxPoolSize;

    public IntIntArrMapEntryPool()
    {
        this(100);
    }

    public IntIntArrMapEntryPool(int maxPoolSize)
    {
        // Integer division decides how many entries are prebuilt, e.g. 100 gives 25 and 3 gives
        // none, since 3 / 4 is 0.
        this(maxPoolSize / 4, maxPoolSize);
    }

    public IntIntArrMapEntryPool(int initialPoolSize, int maxPoolSize)
    {
        cache = new IntIntArrMapEntryVector(initialPoolSize);
        this.maxPoolSize = maxPoolSize;
        for (int i = 0; i < initialPoolSize; i++)
        {
            cache.push(newObject());
        }
    }

    private IntIntArrMapEntry newObject()
    {
        IntIntArrMapEntry result = new IntIntArrMapEntry();
        result.resetToNew();
        return result;
    }

    public void delete(IntIntArrMapEntry obj)
    {
        recycle(obj);
    }
    
    public IntIntArrMapEntry get()
    {
        return cache.getSize() > 0 ? cache.pop() : newObject();
    }

    public void recycle(IntIntArrMapEntry obj)
    {
        // A null entry is ignored; every cached entry has gone through resetToNew, so get only
        // hands out reset objects.
        if (obj != null)
        {
            if (cache.getSize() < maxPoolSize)
            {
                obj.resetToNew();
                cache.push(obj);
            }
            else
            {
                MemorySupport.release(obj);
            }
        }
    }
    
}
