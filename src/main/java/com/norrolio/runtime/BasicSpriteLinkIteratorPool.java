/*
 * Keeps a stack of spare BasicSpriteLinkIterator objects so callers can reuse them instead of
 * allocating new ones. get pops a spare or builds a new one. recycle and delete reset a returned
 * iterator and push it back while the stack holds fewer than maxPoolSize entries, and hand any
 * surplus to MemorySupport.release.
 */
package com.norrolio.runtime;

import com.norrolio.support.Deleter;
import com.norrolio.support.MemorySupport;

/**
 * The pool is not thread safe: synchronization must be done when calling public methods.
 */
public class BasicSpriteLinkIteratorPool implements Deleter<BasicSpriteLinkIterator> {
    
    public BasicSpriteLinkIteratorPool() {
        this(100);
    }

    /**
     * Prefills a quarter of the target; the default of 100 starts with 25 spares and caps the
     * cache at 100.
     */
    public BasicSpriteLinkIteratorPool(int targetPoolSize) {
        this(targetPoolSize / 4, targetPoolSize);
    }

    public BasicSpriteLinkIteratorPool(int initialSize, int targetPoolSize) {
        cache = new BasicSpriteLinkIteratorVector(initialSize);
        this.maxPoolSize = targetPoolSize;
        for (int i = 0; i < initialSize; i++) {
            cache.push(newObject());
        }
    }

    public BasicSpriteLinkIterator get() {
        return (cache.getSize() > 0) ? cache.pop() : newObject();   
    }

    public void recycle(BasicSpriteLinkIterator link) {
        // Null is ignored, and a full cache passes the iterator to MemorySupport.release instead
        // of keeping it.
        if (link != null) {
            if (cache.getSize() < maxPoolSize) {
                link.resetToNew();
                cache.push(link);
            } else {
                MemorySupport.release(link);
            }
        }
    }

    private BasicSpriteLinkIterator newObject() {
        BasicSpriteLinkIterator newIterator = new BasicSpriteLinkIterator();
        newIterator.resetToNew();
        return newIterator;
    }

    @Override
    public void delete(BasicSpriteLinkIterator l) {
        recycle(l);
    }

    // the cache of link iterators that makes up the pool
    private BasicSpriteLinkIteratorVector cache;

    private int maxPoolSize;
}
