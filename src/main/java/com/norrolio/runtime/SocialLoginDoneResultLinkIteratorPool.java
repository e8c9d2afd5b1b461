/*
 * Keeps spare SocialLoginDoneResultLinkIterator objects in a
 * SocialLoginDoneResultLinkIteratorVector used as a stack, so iterators can be reused instead of
 * reallocated. get pops a spare or builds a fresh one, and recycle resets an iterator and stores
 * it while under maxPoolSize. delete forwards to recycle so the pool can act as a Deleter.
 */
package com.norrolio.runtime;

import com.norrolio.support.Deleter;
import com.norrolio.support.MemorySupport;

public class SocialLoginDoneResultLinkIteratorPool implements Deleter<SocialLoginDoneResultLinkIterator>
{
    private SocialLoginDoneResultLinkIteratorVector cache;
    private int                        maxPoolSize;

    public SocialLoginDoneResultLinkIteratorPool()
    {
        this( 100 );
    }

    public SocialLoginDoneResultLinkIteratorPool( final int poolSize )
    {
        // A quarter of the limit is prebuilt, so the default 100 begins with 25 spares and holds
        // at most 100.
        this( poolSize / 4, poolSize );
    }

    public SocialLoginDoneResultLinkIteratorPool( final int initialSize, final int maxPoolSize )
    {
        cache = new SocialLoginDoneResultLinkIteratorVector( initialSize );
        this.maxPoolSize = maxPoolSize;
        for ( int i = 0; i < initialSize; i++ )
        {
            cache.push( newObject() );
        }
    }

    private SocialLoginDoneResultLinkIterator newObject()
    {
        final SocialLoginDoneResultLinkIterator retval = new SocialLoginDoneResultLinkIterator();
        retval.resetToNew();
        return retval;
    }

    @Override
    public void delete( final SocialLoginDoneResultLinkIterator object )
    {
        recycle( object );
    }

    public SocialLoginDoneResultLinkIterator get()
    {
        // Never fails for lack of spares; a new iterator is created instead.
        return ( cache.getSize() > 0 ) ? cache.pop() : newObject();
    }

    public void recycle( final SocialLoginDoneResultLinkIterator object )
    {
        if ( object != null )
        {
            // A full pool passes the iterator to MemorySupport.release instead of keeping it, and
            // null is ignored.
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
