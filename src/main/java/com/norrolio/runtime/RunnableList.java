package com.norrolio.runtime;

/**
 * A doubly linked list of Runnable objects.
 */
public class RunnableList extends RefCount implements RunnableListBase
{
    /**
     * Single reusable iterator, handed out when not already in use
     */
    private RunnableLinkIterator quickIterator = new RunnableLinkIterator();

    /**
     * whether the quick iterator is currently handed out
     */
    private boolean              quickIteratorInUse = false;

    /**
     * pool of additional iterators
     */
    private RunnableLinkIteratorPool iterators = new RunnableLinkIteratorPool( 1, 10 );

    /**
     * first link in list.
     */
    public RunnableLink      head = null;

    /**
     * last link in list
     */
    public RunnableLink      tail = null;

    /**
     * current size of this list
     */
    private int                 size = 0;

    public RunnableList()
    {
        super();
    }

    /**
     * Links come from the shared pool. Setting owner lets unlink assert that the link belongs to
     * this list.
     */
    private RunnableLink getNewLink( final Runnable userData )
    {
        final RunnableLink retval = GenericListLinkPools.getRunnableLinkPool().get();
        retval.owner = this;
        retval.object = userData;
        return retval;
    }

    public void clear()
    {
        // Each unlink recycles the head link, so links go back to the pool one at a time.
        while ( getSize() > 0 )
            unlink( head );
    }

    @Override
    public void doneIterating( final RunnableLinkIterator it )
    {
        // Pooled iterators go back to the pool, while the quick iterator is only marked free. This
        // runs only when an iterator's hasNext returns false, so a walk left early keeps its
        // iterator out of circulation.
        if ( it != quickIterator )
        {
            iterators.recycle( it );
        }
        else
        {
            quickIteratorInUse = false;
        }
    }

    /**
     * @return The first link in the list.
     */
    public RunnableLink frontLink()
    {
        return head;
    }

    /**
     * @return The number of elements in the list.
     */
    public int getSize()
    {
        return size;
    }

    @Override
    public GenericIterator<Runnable> iterator()
    {
        return linkIterator();
    }

    public RunnableLinkIterator linkIterator()
    {
        RunnableLinkIterator it = null;
        // The quick iterator serves the first walk. Nested or overlapping walks take pooled
        // iterators, of which at most 10 are cached.
        if ( !quickIteratorInUse )
        {
            quickIteratorInUse = true;
            it = quickIterator.set( this, this, head, true );
        }
        else
        {
            it = iterators.get().set( this, this, head, true );
        }

        return it;
    }

    /**
     * Pushes an object to the back of the list.
     * 
     * @param runnable
     *            The object.
     */
    public RunnableLink pushBack( final Runnable runnable )
    {
        final RunnableLink link = getNewLink( runnable );
        if ( head == null )
        {

            head = link;
            tail = link;
        }
        else
        {
            link.prev = tail;
            tail.next = link;
            tail = link;
        }
        ++size;
        return link;
    }

    public void unlink( final RunnableLink link )
    {
        assert ( link.owner == this ) : "not my link";

        // Neighbours are relinked before the link is recycled, since recycling hands the link back
        // for reuse.
        if ( link.prev == null ) // first object in list
        {
            head = link.next;
        }
        else
        {
            link.prev.next = link.next;
        }

        if ( link.next == null ) // last object in list
        {
            tail = link.prev;
        }
        else
        {
            link.next.prev = link.prev;
        }
        --size;

        // This must stay last, because after it the link belongs to the pool again.
        GenericListLinkPools.getRunnableLinkPool().recycle( link );
    }
}
