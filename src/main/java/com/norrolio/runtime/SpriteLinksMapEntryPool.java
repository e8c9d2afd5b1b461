/*
 * Keeps a bounded stack of reusable SpriteLinksMapEntry objects. The constructor pre-fills it with
 * reset entries. get pops a cached entry or makes a new one when the stack is empty. recycle, also
 * reached through delete, resets returned entries and keeps them until maxPoolSize is reached,
 * then hands the rest to MemorySupport.release.
 */
package com.norrolio.runtime;

import com.norrolio.support.Deleter;
import com.norrolio.support.MemorySupport;

public class SpriteLinksMapEntryPool implements Deleter<SpriteLinksMapEntry> {

    //===========================================================================
    // Members
    //===========================================================================

    private SpriteLinksMapEntryVector cache;
    private int maxPoolSize;

    //===========================================================================
    // Constructors
    //===========================================================================

    public SpriteLinksMapEntryPool() {
        // Default sizing: 100 means 25 pre-made entries and a cap of 100.
        this(100);
    }

    public SpriteLinksMapEntryPool(final int poolSize) {
        // The pre-filled count is a quarter of the cap, rounded down by integer division; for
        // example, 7 gives 1.
        this(poolSize / 4, poolSize);
    }

    public SpriteLinksMapEntryPool(final int initialSize, final int maxPoolSize) {
        cache = new SpriteLinksMapEntryVector(initialSize);
        this.maxPoolSize = maxPoolSize;

        for(int i = 0; i < initialSize; i++) {
            cache.push(newObject());
        }
    }

    //===========================================================================
    // Private methods
    //===========================================================================

    private SpriteLinksMapEntry newObject() {
        SpriteLinksMapEntry result = new SpriteLinksMapEntry();
        // Gives new entries the same reset state as recycled ones.
        result.resetToNew();

        return result;
    }

    //===========================================================================
    // Public methods
    //===========================================================================

    @Override
    public void delete(SpriteLinksMapEntry object) {
        recycle(object);
    }

    public SpriteLinksMapEntry get() {
        // Never returns null: an empty cache falls back to a fresh entry.
        return (cache.getSize() > 0) ? cache.pop() : newObject();
    }

    public void recycle(final SpriteLinksMapEntry object) {
        if (object != null) {
            // Nulls are skipped. The size check comes before the push, so the cache stays at or
            // below maxPoolSize.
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
