/*
 * Keeps a stack of reusable sprites so callers can take one with get and hand it back with recycle
 * or delete, instead of asking the render factory for a new sprite each time. A returned sprite is
 * reset and pushed onto the cache while the cache holds fewer than maxPoolSize entries. Past that
 * limit it is passed to MemorySupport.release. get pops a cached sprite when one exists and builds
 * a fresh one otherwise.
 */
package com.norrolio.runtime;

import com.norrolio.render.MovableSprite;
import com.norrolio.render.Render;
import com.norrolio.support.Deleter;
import com.norrolio.support.MemorySupport;

public class MovableSpritePool implements Deleter<MovableSprite>
{
    private   int                  maxPoolSize;
    private   MovableSpriteVector                  cache;

    public MovableSpritePool()
    {
        this(100);
    }

    public MovableSpritePool(int initialSize)
    {
        // With the default size of 100, this prebuilds 25 sprites and lets the cache hold up to
        // 100; because of integer division, a size below 4 prebuilds none.
        this(initialSize / 4, initialSize);
    }

    public MovableSpritePool(int maxUnused, int initialSize)
    {
        this.cache = new MovableSpriteVector(maxUnused);
        this.maxPoolSize = initialSize;

        for (int i = 0; i < maxUnused; i++)
        {
            cache.push(newObject());
        }
    }
    
    private MovableSprite newObject()
    {
        MovableSprite ret = Render.getFactory().getSprite();
        ret.resetToNew();
        return ret;
    }

    public void delete(MovableSprite o)
    {
        recycle(o);
    }

    public MovableSprite get()
    {
        return cache.getSize() > 0 ? cache.pop() : newObject();
    }

    public void recycle(MovableSprite o)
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
