/*
 * Keeps spare RunnableLinkIterator objects in a RunnableLinkIteratorVector used as a stack. get
 * pops a spare or creates one, and recycle resets an iterator and pushes it back. delete forwards
 * to recycle, so the pool can serve as a Deleter.
 */
package com.norrolio.runtime;

import com.norrolio.support.Deleter;
import com.norrolio.support.MemorySupport;

public class RunnableLinkIteratorPool implements Deleter<RunnableLinkIterator>
{
    private RunnableLinkIteratorVector cache;
    private int                        maxPoolSize;

    public RunnableLinkIteratorPool()
    {
        this( 100 );
    }

    public RunnableLinkIteratorPool( final int poolSize )
    {
        // Prefills a quarter of the limit, so the default 100 starts with 25 spares and keeps at
        // most 100.
        this( poolSize / 4, poolSize );
    }

    public RunnableLinkIteratorPool( final int initialSize, final int maxPoolSize )
    {
        cache = new RunnableLinkIteratorVector( initialSize );
        this.maxPoolSize = maxPoolSize;
        for ( int i = 0; i < initialSize; i++ )
        {
            cache.push( newObject() );
        }
    }

    private RunnableLinkIterator newObject()
    {
        final RunnableLinkIterator retval = new RunnableLinkIterator();
        retval.resetToNew();
        return retval;
    }

    @Override
    public void delete( final RunnableLinkIterator object )
    {
        recycle( object );
    }

    public RunnableLinkIterator get()
    {
        // An empty cache never fails; a fresh iterator is built instead.
        return ( cache.getSize() > 0 ) ? cache.pop() : newObject();
    }

    public void recycle( final RunnableLinkIterator object )
    {
        if ( object != null )
        {
            // Once maxPoolSize spares are held, extra iterators go to MemorySupport.release
            // instead of being kept. Null is ignored.
            if ( cache.getSize() < maxPoolSize )
            {
                object.resetToNew();
                cache.push( object );
            }
            else
                MemorySupport.release( object );
        }
    }
}
