/*
 * Keeps spare RunnableLink nodes in a RunnableLinkVector used as a stack. RunnableList takes its
 * nodes from here through GenericListLinkPools and returns them on unlink. get reuses a spare or
 * builds a new node. recycle resets a node and keeps it while under maxPoolSize, and otherwise
 * releases it.
 */
package com.norrolio.runtime;

import com.norrolio.support.Deleter;
import com.norrolio.support.MemorySupport;

public class RunnableLinkPool implements Deleter<RunnableLink>
{
    private RunnableLinkVector cache;
    private int                maxPoolSize;

    public RunnableLinkPool()
    {
        this( 100 );
    }

    public RunnableLinkPool( final int poolSize )
    {
        // The default 100 prefills 25 nodes and caps the spares at 100.
        this( poolSize / 4, poolSize );
    }

    public RunnableLinkPool( final int initialSize, final int maxPoolSize )
    {
        cache = new RunnableLinkVector( initialSize );
        this.maxPoolSize = maxPoolSize;
        for ( int i = 0; i < initialSize; i++ )
        {
            cache.push( newObject() );
        }
    }

    private RunnableLink newObject()
    {
        final RunnableLink retval = new RunnableLink();
        retval.resetToNew();
        return retval;
    }

    @Override
    public void delete( final RunnableLink object )
    {
        recycle( object );
    }

    public RunnableLink get()
    {
        // Falls back to a newly built node when no spare is held.
        return ( cache.getSize() > 0 ) ? cache.pop() : newObject();
    }

    public void recycle( final RunnableLink object )
    {
        if ( object != null )
        {
            // Beyond the cap, nodes are passed to MemorySupport.release, and a null argument is
            // ignored.
            if ( cache.getSize() < maxPoolSize )
            {
                object.resetToNew();
                cache.push( object );
            }
            else
            {
                MemorySupport.release( object );
            }
        }
    }
}
