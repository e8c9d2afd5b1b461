/*
 * Walks a chain of RunnableLink nodes, following next when forward is true and prev otherwise, and
 * yields each link's Runnable. When no link is left, hasNext tells the listener, and RunnableList
 * uses that call to take the iterator back.
 */
package com.norrolio.runtime;

public class RunnableLinkIterator implements GenericIterator<Runnable>
{
    public RunnableList     list;
    public RunnableLink     current;
    public RunnableLink     next;
    public boolean          forward;
    public RunnableListBase listener;

    public boolean hasNext()
    {
        if ( next == null )
        {
            if ( listener != null )
            {
                listener.doneIterating( this );
            }
            return false;
        }
        return true;
    }

    public Runnable next()
    {
        current = next;
        // The successor is read before the object is returned, so the caller may unlink the
        // returned link without breaking the walk.
        next = ( forward ) ? current.next : current.prev;
        return current.object;
    }

    public void remove()
    {
        // The successor is taken before unlink because unlink hands the link back to the link
        // pool.
        next = ( forward ) ? current.next : current.prev;
        list.unlink( current );
        current = next;
    }

    public void resetToNew()
    {
        current = null;
        next = null;
        list = null;
        listener = null;
    }

    public RunnableLinkIterator set( final RunnableList list, final RunnableList listener, final RunnableLink link, final boolean forward )
    {
        this.list = list;
        this.listener = listener;
        this.forward = forward;
        current = link;
        // The first next() returns the object of the starting link itself.
        next = current;
        return this;
    }

}
