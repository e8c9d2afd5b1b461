/*
 * Keeps a bounded stack of reusable SpriteListWithZLinkIterator objects. The constructor pre-fills
 * it with reset iterators. get pops one, or builds a fresh one when none is cached. recycle, also
 * used by delete, resets a returned iterator and keeps it while fewer than maxPoolSize are cached;
 * otherwise it passes the iterator to MemorySupport.release.
 */
package com.norrolio.runtime;

import com.norrolio.support.Deleter;
import com.norrolio.support.MemorySupport;

public class SpriteListWithZLinkIteratorPool implements Deleter<SpriteListWithZLinkIterator> {

    //===========================================================================
    // Members
    //===========================================================================

    private SpriteListWithZLinkIteratorVector cache;
    private int maxPoolSize;

    //===========================================================================
    // Constructors
    //===========================================================================

    public SpriteListWithZLinkIteratorPool() {
        // Default sizing: 100 pre-creates 25 iterators and caps the cache at 100.
        this(100);
    }

    public SpriteListWithZLinkIteratorPool(final int poolSize) {
        // Pre-filled count is the cap divided by 4, rounded down; for example, 10 gives 2.
        this(poolSize / 4, poolSize);
    }

    public SpriteListWithZLinkIteratorPool(final int initialSize, final int maxPoolSize) {
        cache = new SpriteListWithZLinkIteratorVector(initialSize);
        this.maxPoolSize = maxPoolSize;

        for(int i = 0; i < initialSize; i++) {
            cache.push(newObject());
        }
    }

    //===========================================================================
    // Private methods
    //===========================================================================

    private SpriteListWithZLinkIterator newObject() {
        SpriteListWithZLinkIterator result = new SpriteListWithZLinkIterator();
        // A fresh iterator gets the same cleared state as a recycled one.
        result.resetToNew();

        return result;
    }

    //===========================================================================
    // Public methods
    //===========================================================================

    @Override
    public void delete(SpriteListWithZLinkIterator object) {
        recycle(object);
    }

    public SpriteListWithZLinkIterator get() {
        // Always yields an iterator; an empty cache means a newly built one.
        return (cache.getSize() > 0) ? cache.pop() : newObject();
    }

    public void recycle(final SpriteListWithZLinkIterator object) {
        if (object != null) {
            // Null is ignored. Checking the size before pushing keeps the cache at no more than
            // maxPoolSize entries.
            if (cache.getSize() < maxPoolSize) {
                object.resetToNew();
                cache.push(object);
            }
            else {
                MemorySupport.release(object);
            }
        }
    }
}
