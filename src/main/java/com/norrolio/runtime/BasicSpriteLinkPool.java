/*
 * Recycles BasicSpriteLink objects through a BasicSpriteLinkVector used as a stack, so links are
 * reused instead of allocated. get pops a spare or builds a fresh link. recycle and delete reset a
 * returned link with resetToNew and store it while fewer than maxPoolSize are held, handing any
 * extra to MemorySupport.release.
 */
package com.norrolio.runtime;

import com.norrolio.support.Deleter;
import com.norrolio.support.MemorySupport;

/**
 * The pool is not thread safe: synchronization must be done when calling public methods.
 */
public class BasicSpriteLinkPool implements Deleter<BasicSpriteLink> {

    public BasicSpriteLinkPool() {
        this(100);
    }

    public BasicSpriteLinkPool(int targetPoolSize) {
        this(targetPoolSize / 4, targetPoolSize);
    }

    /**
     * The cache's initial capacity equals initialSize; if that is 0, the first push grows the
     * array to exactly 1 slot.
     */
    public BasicSpriteLinkPool(int initialSize, int targetPoolSize) {
        cache = new BasicSpriteLinkVector(initialSize);
        this.maxPoolSize = targetPoolSize;
        for (int i = 0; i < initialSize; i++) {
            cache.push(newObject());
        }
    }

    public BasicSpriteLink get() {
        // Links from either source have already been reset, because newObject and recycle both
        // call resetToNew.
        return (cache.getSize() > 0) ? cache.pop() : newObject();
    }

    public void recycle(BasicSpriteLink link) {
        if (link != null) {
            if (cache.getSize() < maxPoolSize) {
                link.resetToNew();
                cache.push(link);
            } else {
                MemorySupport.release(link);
            }
        }
    }

    private BasicSpriteLink newObject() {
        BasicSpriteLink newLink = new BasicSpriteLink();
        newLink.resetToNew();
        return newLink;
    }

    @Override
    public void delete(BasicSpriteLink l) {
        recycle(l);
    }

    // the cache of links that makes up the pool
    private BasicSpriteLinkVector cache;

    private int maxPoolSize;
}
