/*
 * Caches iterators for NotificationQueue's overlapping walks, and NotificationQueue creates it
 * with one spare and a cap of ten. get pops a spare or builds a new iterator. recycle resets a
 * returned iterator, clearing its list, links and listener, then pushes it back while fewer than
 * maxPoolSize are cached, and otherwise passes it to MemorySupport.release.
 */
package com.norrolio.runtime;

import com.norrolio.support.Deleter;
import com.norrolio.support.MemorySupport;

public class NotificationQueueLinkIteratorPool implements Deleter<NotificationQueueLinkIterator>
{
    private   int                  maxPoolSize;
    private   NotificationQueueLinkIteratorVector                  cache;

    public NotificationQueueLinkIteratorPool()
    {
        this(100);
    }

    public NotificationQueueLinkIteratorPool(int initialSize)
    {
        // The default sizing prebuilds a quarter of the size: 100 gives 25 prebuilt iterators and
        // a cap of 100, and sizes below 4 give none.
        this(initialSize / 4, initialSize);
    }

    public NotificationQueueLinkIteratorPool(int maxUnused, int initialSize)
    {
        this.cache = new NotificationQueueLinkIteratorVector(maxUnused);
        this.maxPoolSize = initialSize;

        for (int i = 0; i < maxUnused; i++)
        {
            cache.push(newObject());
        }
    }
    
    private NotificationQueueLinkIterator newObject()
    {
        NotificationQueueLinkIterator ret = new NotificationQueueLinkIterator();
        ret.resetToNew();
        return ret;
    }

    public void delete(NotificationQueueLinkIterator o)
    {
        recycle(o);
    }

    public NotificationQueueLinkIterator get()
    {
        return cache.getSize() > 0 ? cache.pop() : newObject();
    }

    public void recycle(NotificationQueueLinkIterator o)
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
