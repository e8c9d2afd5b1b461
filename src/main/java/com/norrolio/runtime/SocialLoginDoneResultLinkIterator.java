/*
 * Walks a chain of SocialLoginDoneResultLink nodes, following next when forward is true and prev
 * otherwise, and yields each node's SocialLoginDoneResult. When no node is left, hasNext notifies
 * the listener so the owning list can take the iterator back. remove unlinks the node last
 * returned through the list and keeps the walk going from its successor.
 */
package com.norrolio.runtime;

import LorlaTro.events.SocialLoginDoneEventHandler;

public class SocialLoginDoneResultLinkIterator implements GenericIterator<SocialLoginDoneEventHandler.SocialLoginDoneResult>
{
    public SocialLoginDoneResultList     list;
    public SocialLoginDoneResultLink     current;
    public SocialLoginDoneResultLink     next;
    public boolean              forward;
    public SocialLoginDoneResultListBase listener;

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

    public SocialLoginDoneEventHandler.SocialLoginDoneResult next()
    {
        current = next;
        // The successor is captured before the value is returned, so removing the returned node
        // does not lose the position.
        next = ( forward ) ? current.next : current.prev;
        return current.object;
    }

    public void remove()
    {
        // Reading the successor must come before list.unlink, which detaches the current node.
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

    public SocialLoginDoneResultLinkIterator set( final SocialLoginDoneResultList list, final SocialLoginDoneResultList listener, final SocialLoginDoneResultLink link, final boolean forward )
    {
        this.list = list;
        this.listener = listener;
        this.forward = forward;
        current = link;
        // next starts at the given link, so the first call to next() returns that link's own
        // object.
        next = current;
        return this;
    }

}
