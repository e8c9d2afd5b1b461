/*
 * Keeps a bounded stack of reusable SpriteListWithZLink objects. The constructor pre-fills it with
 * reset links. get pops a cached link or makes a new one when none is cached. recycle, and delete
 * through it, resets returned links and keeps them up to maxPoolSize; extra links go to
 * MemorySupport.release.
 */
package com.norrolio.runtime;

import com.norrolio.support.Deleter;
import com.norrolio.support.MemorySupport;

public class SpriteListWithZLinkPool implements Deleter<SpriteListWithZLink> {

    //===========================================================================
    // Members
    //===========================================================================

    private SpriteListWithZLinkVector cache;
    private int maxPoolSize;

    //===========================================================================
    // Constructors
    //===========================================================================

    public SpriteListWithZLinkPool() {
        // Default sizing: 100 gives 25 pre-made links and a cap of 100.
        this(100);
    }

    public SpriteListWithZLinkPool(final int poolSize) {
        // Pre-filled count is a quarter of the cap, rounded down; for example, 50 gives 12.
        this(poolSize / 4, poolSize);
    }

    public SpriteListWithZLinkPool(final int initialSize, final int maxPoolSize) {
        cache = new SpriteListWithZLinkVector(initialSize);
        this.maxPoolSize = maxPoolSize;

        for(int i = 0; i < initialSize; i++) {
            cache.push(newObject());
        }
    }

    //===========================================================================
    // Private methods
    //===========================================================================

    private SpriteListWithZLink newObject() {
        SpriteListWithZLink result = new SpriteListWithZLink();
        // New links start in the same reset state as recycled ones.
        result.resetToNew();

        return result;
    }

    //===========================================================================
    // Public methods
    //===========================================================================

    @Override
    public void delete(SpriteListWithZLink object) {
        recycle(object);
    }

    public SpriteListWithZLink get() {
        // Reuses the most recently cached link, or builds a new one when the cache is empty.
        return (cache.getSize() > 0) ? cache.pop() : newObject();
    }

    public void recycle(final SpriteListWithZLink object) {
        if (object != null) {
            // Null is ignored. The size check precedes the push, so at most maxPoolSize links are
            // kept.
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
