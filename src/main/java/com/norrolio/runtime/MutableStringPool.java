/*
 * Recycles MutableString objects. get pops a cached string or builds a new one. recycle and delete
 * reset a returned string and push it back while the cache is below maxPoolSize, and otherwise
 * pass it to MemorySupport.release. The constructor fills the cache with maxUnused fresh strings.
 */
package com.norrolio.runtime;

import com.norrolio.support.Deleter;
import com.norrolio.support.MemorySupport;
import com.norrolio.support.MutableString;

public class MutableStringPool implements Deleter<MutableString>
{
    private   int                  maxPoolSize;
    private   MutableStringVector                  cache;

    public MutableStringPool()
    {
        this(100);
    }

    public MutableStringPool(int initialSize)
    {
        // Prebuilds a quarter of the size as spare strings; for 100, that means 25 strings cached
        // at the start and at most 100 kept. Sizes below 4 prebuild none.
        this(initialSize / 4, initialSize);
    }

    public MutableStringPool(int maxUnused, int initialSize)
    {
        this.cache = new MutableStringVector(maxUnused);
        this.maxPoolSize = initialSize;

        for (int i = 0; i < maxUnused; i++)
        {
            cache.push(newObject());
        }
    }
    
    private MutableString newObject()
    {
        MutableString ret = new MutableString();
        ret.resetToNew();
        return ret;
    }

    public void delete(MutableString o)
    {
        recycle(o);
    }

    public MutableString get()
    {
        return cache.getSize() > 0 ? cache.pop() : newObject();
    }

    public void recycle(MutableString o)
    {
        if (o != null)
        {
            if (cache.getSize() < maxPoolSize)
            {
                o.resetToNew();
                cache.push(o);
            }
            else
            {
                // if we are over the limit, delete
                MemorySupport.release(o);
            }
        }
    }
}
