/*
 * Keeps a bounded stack of reusable map entries: get pops a cached entry or builds a fresh one,
 * and recycle (also reached through the Deleter method delete) resets an entry and pushes it back,
 * or releases it through MemorySupport once the cache already holds maxPoolSize entries.
 */
package com.norrolio.runtime;

import com.norrolio.support.Deleter;
import com.norrolio.support.MemorySupport;

/**
 * Pool for IntIntVectorMapEntries.
 * 
 * @see com.norrolio.runtime.IntIntVectorMapEntry
 *
 */
public class IntIntVectorMapEntryPool implements Deleter<IntIntVectorMapEntry>
{
    private IntIntVectorMapEntryVector cache;
    private int maxPoolSize;

    public IntIntVectorMapEntryPool()
    {
        this(100);
    }

    public IntIntVectorMapEntryPool(int maxPoolSize)
    {
        // Integer division decides how many entries are prebuilt, e.g. the default 100 gives 25
        // and 3 gives none.
        this(maxPoolSize / 4, maxPoolSize);
    }

    public IntIntVectorMapEntryPool(int initialPoolSize, int maxPoolSize)
    {
        cache = new IntIntVectorMapEntryVector(initialPoolSize);
        this.maxPoolSize = maxPoolSize;
        for (int i = 0; i < initialPoolSize; i++)
        {
            cache.push(newObject());
        }
    }

    private IntIntVectorMapEntry newObject()
    {
        IntIntVectorMapEntry result = new IntIntVectorMapEntry();
        result.resetToNew();
        return result;
    }

    public void delete(IntIntVectorMapEntry obj)
    {
        recycle(obj);
    }
    
    public IntIntVectorMapEntry get()
    {
        return cache.getSize() > 0 ? cache.pop() : newObject();
    }

    public void recycle(IntIntVectorMapEntry obj)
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
