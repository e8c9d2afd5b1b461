package com.norrolio.runtime;

import com.norrolio.support.Deleter;
import com.norrolio.support.MemorySupport;

/**
 * Free list of cache entries. get reuses a pooled entry or allocates a new one; recycle returns an
 * entry unless the pool already holds maxPoolSize.
 */
public class LineBreaksCacheEntryPool implements Deleter<LineBreaksCacheEntry>
{
//------------------------------------------------------------------------------
    public LineBreaksCacheEntryPool ()
    {
        // Maximum of 100, with 25 preallocated.
        this(100);
    }
//------------------------------------------------------------------------------
    /**
     * Create a pool of preallocated objects.
     * new objects will be allocated if the pool is exhausted. 
     * released objects returned to the pool will be deleted if the pool is full.
     * @param initialSize maximum pool size; a quarter of it is preallocated
     */
    public LineBreaksCacheEntryPool (int initialSize)
    {
        // preallocate a quarter, allow the pool to hold up to the full size.
        this(initialSize/4, initialSize);
    }
//------------------------------------------------------------------------------
    private LineBreaksCacheEntry newObject ()
    {
        LineBreaksCacheEntry ret = new LineBreaksCacheEntry();
        ret.resetToNew();
        return ret;
    }
//------------------------------------------------------------------------------
    public LineBreaksCacheEntryPool (int initialSize, int maxSize)
    {
        cache = new LineBreaksCacheEntryVector(initialSize);
        maxPoolSize = maxSize;
        // All initialSize objects are created up front. If initialSize exceeds maxSize, recycle
        // releases returned objects until the pool is below maxSize.
        for (int i = 0; i < initialSize; ++i) {
            cache.push(newObject());
        }
    }
//------------------------------------------------------------------------------
    @Override
    public void delete (LineBreaksCacheEntry obj) 
    {
        recycle(obj);
    }
//------------------------------------------------------------------------------
    public void recycle (LineBreaksCacheEntry t)
    {
        // null is ignored.
        if (t == null) return;
        if (cache.getSize() < maxPoolSize) {
            // Reset on return, so get hands out a reset entry whether it was pooled or new.
            t.resetToNew();
            cache.push(t);
        } else {
            MemorySupport.release(t);
        }
    }
//------------------------------------------------------------------------------
    public LineBreaksCacheEntry get ()
    {
        LineBreaksCacheEntry ret;
        if (cache.getSize() > 0) {
            // The most recently recycled entry is reused first.
            ret = cache.pop();
        } else {
            ret = newObject();
        }
        return ret;
    }
//------------------------------------------------------------------------------
    
//------------------------------------------------------------------------------
    private LineBreaksCacheEntryVector cache;
    private int maxPoolSize;
//------------------------------------------------------------------------------
}
