/*
 * Recycles HitboxStateEntry objects through a stack held in a HitboxStateEntryVector. get pops a
 * cached entry or builds a new one. recycle resets an entry and pushes it back until maxPoolSize
 * entries are cached, and releases any entry beyond that.
 */
package com.norrolio.runtime;

import com.norrolio.support.Deleter;
import com.norrolio.support.MemorySupport;

public class HitboxStateEntryPool implements Deleter<HitboxStateEntry>
{
    private int maxPoolSize;
    private HitboxStateEntryVector cache;

    private HitboxStateEntry newObject()
    {
        HitboxStateEntry ret = new HitboxStateEntry();
        ret.resetToNew();
        return ret;
    }

    public void delete(HitboxStateEntry o)
    {
        recycle(o);
    }

    public HitboxStateEntry get()
    {
        return (cache.getSize()>0) ? cache.pop() : newObject();
    }

    public void recycle(HitboxStateEntry o)
    {
        if (o!=null)
        {
            if ( cache.getSize()<maxPoolSize )
            {
                o.resetToNew();
                cache.push(o);
            }
            else
            {
                MemorySupport.release(o);
            }
        }
    }


    public HitboxStateEntryPool()
    {
        this(100);
    }

    public HitboxStateEntryPool(int poolSize)
    {
        // Prefills a quarter of the limit: a pool size of 100 gives 25 ready entries and a cap of
        // 100.
        this(poolSize/4, poolSize);
    }

    public HitboxStateEntryPool(int initialPoolSize, int maxPoolSize)
    {
        cache = new HitboxStateEntryVector(initialPoolSize);
        this.maxPoolSize = maxPoolSize;
        for (int i=0; i<initialPoolSize; i++)
            cache.push(newObject());
    }

}
