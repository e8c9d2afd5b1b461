package com.norrolio.runtime;

import LorlaTro.tools.TextUtils;

import com.norrolio.support.Deleter;
import com.norrolio.support.MemorySupport;

/**
 * Free list of LineBreaks objects. get reuses a pooled object or allocates a new one; recycle
 * returns an object unless the pool already holds maxPoolSize.
 */
public class LineBreaksPool implements Deleter<TextUtils.LineBreaks>
{
//------------------------------------------------------------------------------
    public LineBreaksPool ()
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
    public LineBreaksPool (int initialSize)
    {
        // preallocate a quarter, allow the pool to hold up to the full size.
        this(initialSize/4, initialSize);
    }
//------------------------------------------------------------------------------
    private TextUtils.LineBreaks newObject ()
    {
        TextUtils.LineBreaks ret = new TextUtils.LineBreaks();
        ret.resetToNew();
        return ret;
    }
//------------------------------------------------------------------------------
    public LineBreaksPool (int initialSize, int maxSize)
    {
        cache = new LineBreaksVector(initialSize);
        maxPoolSize = maxSize;
        // All initialSize objects are created up front. If initialSize exceeds maxSize, recycle
        // releases returned objects until the pool is below maxSize.
        for (int i = 0; i < initialSize; ++i) {
            cache.push(newObject());
        }
    }
//------------------------------------------------------------------------------
    @Override
    public void delete (TextUtils.LineBreaks obj) 
    {
        recycle(obj);
    }
//------------------------------------------------------------------------------
    public void recycle (TextUtils.LineBreaks t)
    {
        // null is ignored.
        if (t == null) return;
        if (cache.getSize() < maxPoolSize) {
            // Reset on return, so get hands out a reset object whether it was pooled or new.
            t.resetToNew();
            cache.push(t);
        } else {
            MemorySupport.release(t);
        }
    }
//------------------------------------------------------------------------------
    public TextUtils.LineBreaks get ()
    {
        TextUtils.LineBreaks ret;
        if (cache.getSize() > 0) {
            // The most recently recycled object is reused first.
            ret = cache.pop();
        } else {
            ret = newObject();
        }
        return ret;
    }
//------------------------------------------------------------------------------
    
//------------------------------------------------------------------------------
    private LineBreaksVector cache;
    private int maxPoolSize;
//------------------------------------------------------------------------------
}
