/*
 * A first-in-first-out queue of offers built on a doubly linked list. pushBack appends a link
 * taken from the shared offer-link pool and stamped with this queue as its owner. popFront takes
 * the head's offer and unlinks the head, and unlink always returns the link to that pool. size
 * follows each push and unlink. Iteration reuses one embedded iterator while it is free and takes
 * pooled iterators for overlapping walks, which are given back when hasNext reaches the end.
 */
package com.norrolio.runtime;

import LorlaTro.events.OfferReceivedEventHandler;

public class OfferQueue extends RefCount implements OfferQueueBase
{
    private OfferQueueLinkIterator quickIterator = new OfferQueueLinkIterator();
    private boolean quickIteratorInUse = false;

    private OfferQueueLinkIteratorPool iterators = new OfferQueueLinkIteratorPool(1, 10);
    
    public OfferQueue() { }

    /**
     * Stamps the pooled link with this queue as its owner, which unlink asserts, and with the
     * offer to carry.
     */
    private OfferQueueLink getNewLink(OfferReceivedEventHandler.Offer o)
    {
        OfferQueueLink ret = GenericListLinkPools.getOfferQueueLinkPool().get();
        ret.owner = this;
        ret.object = o;
        return ret;
    }

    public void doneIterating(OfferQueueLinkIterator iter)
    {
        if (iter != quickIterator)
        {
            iterators.recycle(iter);
        }
        else
        {
            quickIteratorInUse = false;
        }
    }

    public OfferQueueLink head = null;

    public OfferQueueLink tail = null;

    private int size = 0;

    public int getSize()
    {
        return size;
    }

    public GenericIterator<OfferReceivedEventHandler.Offer> iterator()
    {
        return linkIterator();
    }

    public OfferQueueLinkIterator linkIterator()
    {
        OfferQueueLinkIterator iter;

        if (!quickIteratorInUse) 
        {
            quickIteratorInUse = true;
            iter = quickIterator.set(this, this, this.head, true);
        }
        else 
        {
            iter = iterators.get().set(this, this, this.head, true);
        }

        return iter;
    }

    /**
     * Reads the offer before unlink because unlink recycles the head link; on an empty queue this
     * returns null and nothing changes.
     */
    public OfferReceivedEventHandler.Offer popFront()
    {
        OfferReceivedEventHandler.Offer ret = null;
        if (head != null)
        {
            ret = head.object;
            this.unlink(this.head);
        }
        return ret;
    }

    public OfferQueueLink pushBack(OfferReceivedEventHandler.Offer o)
    {
        OfferQueueLink newLink = getNewLink(o);

        // In an empty queue, the new link becomes both head and tail; otherwise it is chained
        // after the current tail.
        if (this.head == null) 
        {
            head = newLink;
            tail = newLink;
        } 
        else 
        { 
            tail.next = newLink;
            newLink.prev = tail;
            tail = newLink;
        }

        size++;

        return newLink;
    }

    public void unlink(OfferQueueLink l)
    {
        assert l.owner == this : "not my link";

        // When l is the head or the tail, the queue's end pointers move instead of a neighbour's;
        // unlinking the only link leaves both ends null.
        if (l.prev == null) head = l.next; else l.prev.next = l.next;

        if (l.next == null) tail = l.prev; else l.next.prev = l.prev;

        size--;

        GenericListLinkPools.getOfferQueueLinkPool().recycle(l);
    }
}
