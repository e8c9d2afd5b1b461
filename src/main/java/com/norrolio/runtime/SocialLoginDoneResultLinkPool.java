/*
 * Keeps a bounded stack of reusable SocialLoginDoneResultLink objects so links can be handed back
 * instead of dropped. The constructor pre-fills the stack with fresh, reset links. recycle, and
 * delete through it, resets each returned link and pushes it back. Once the stack holds
 * maxPoolSize links, further returns go to MemorySupport.release.
 */
package com.norrolio.runtime;

import com.norrolio.support.Deleter;
import com.norrolio.support.MemorySupport;

public class SocialLoginDoneResultLinkPool implements Deleter<SocialLoginDoneResultLink> {

    //===========================================================================
    // Members
    //===========================================================================

    private SocialLoginDoneResultLinkVector cache;
    private int maxPoolSize;

    //===========================================================================
    // Constructors
    //===========================================================================

    public SocialLoginDoneResultLinkPool() {
        // Default sizing: 100 gives 25 pre-made links and a cap of 100.
        this(100);
    }

    public SocialLoginDoneResultLinkPool(final int poolSize) {
        // Integer division sets the pre-filled count to a quarter of the cap. For example, 10
        // gives 2 and 3 gives 0.
        this(poolSize / 4, poolSize);
    }

    public SocialLoginDoneResultLinkPool(final int initialSize, final int maxPoolSize) {
        cache = new SocialLoginDoneResultLinkVector(initialSize);
        this.maxPoolSize = maxPoolSize;

        for(int i = 0; i < initialSize; i++) {
            cache.push(newObject());
        }
    }

    //===========================================================================
    // Private methods
    //===========================================================================

    private SocialLoginDoneResultLink newObject() {
        SocialLoginDoneResultLink result = new SocialLoginDoneResultLink();
        // Reset here so a brand-new link starts in the same state as a recycled one.
        result.resetToNew();

        return result;
    }

    //===========================================================================
    // Public methods
    //===========================================================================

    @Override
    public void delete(SocialLoginDoneResultLink object) {
        // Lets code that frees objects through the Deleter interface return them to this pool.
        recycle(object);
    }

    public void recycle(final SocialLoginDoneResultLink object) {
        if (object != null) {
            // A null object is ignored. The size is checked before the push, so the cache never
            // grows past maxPoolSize; a full pool releases the object instead of keeping it.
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
