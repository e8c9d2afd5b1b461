/*
 * Recycles NotificationQueueLink objects. recycle, and delete through it, resets a link and pushes
 * it onto the cache while the cache holds fewer than maxPoolSize. Once the cache is full, it
 * passes the link to MemorySupport.release instead. The constructor prebuilds maxUnused fresh
 * links.
 */
package com.norrolio.runtime;

import com.norrolio.support.Deleter;
import com.norrolio.support.MemorySupport;

public class NotificationQueueLinkPool implements Deleter<NotificationQueueLink>
{
    private   int                  maxPoolSize;
    private   NotificationQueueLinkVector                  cache;

    public NotificationQueueLinkPool()
    {
        this(100);
    }

    public NotificationQueueLinkPool(int initialSize)
    {
        // With the default of 100, 25 links are built up front and up to 100 are kept.
        this(initialSize / 4, initialSize);
    }

    public NotificationQueueLinkPool(int maxUnused, int initialSize)
    {
        this.cache = new NotificationQueueLinkVector(maxUnused);
        this.maxPoolSize = initialSize;

        for (int i = 0; i < maxUnused; i++)
        {
            cache.push(newObject());
        }
    }
    
    private NotificationQueueLink newObject()
    {
        NotificationQueueLink ret = new NotificationQueueLink();
        ret.resetToNew();
        return ret;
    }

    public void delete(NotificationQueueLink o)
    {
        recycle(o);
    }

    public void recycle(NotificationQueueLink o)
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
