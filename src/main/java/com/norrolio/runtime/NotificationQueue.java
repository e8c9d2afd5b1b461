/*
 * A doubly linked list of notifications whose links are handed back to a shared link pool when
 * unlinked. Iteration uses one embedded iterator while it is free and draws extra iterators from a
 * small pool for overlapping walks. An iterator gives itself back through doneIterating when its
 * hasNext reaches the end. That call either frees the embedded iterator or recycles a pooled one.
 */
package com.norrolio.runtime;

import LorlaTro.events.NotificationClickedEventHandler;

public class NotificationQueue extends RefCount implements NotificationQueueBase
{
    private NotificationQueueLinkIterator quickIterator = new NotificationQueueLinkIterator();
    private boolean quickIteratorInUse = false;

    /**
     * Starts with one spare iterator and caches at most 10 returned ones.
     */
    private NotificationQueueLinkIteratorPool iterators = new NotificationQueueLinkIteratorPool(1, 10);
    
    public NotificationQueue() { }

    public void doneIterating(NotificationQueueLinkIterator iter)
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

    public NotificationQueueLink head = null;

    public NotificationQueueLink tail = null;

    private int size = 0;

    public GenericIterator<NotificationClickedEventHandler.Notification> iterator()
    {
        return linkIterator();
    }

    public NotificationQueueLinkIterator linkIterator()
    {
        NotificationQueueLinkIterator iter;

        // If an earlier walk stopped before hasNext returned false, the embedded iterator stays
        // marked in use, and every later walk takes a pooled iterator.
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

    public void unlink(NotificationQueueLink l)
    {
        assert l.owner == this : "not my link";

        // Patches the neighbours, or head and tail when l sits at an end, before recycling l,
        // because the pool resets the link and reuses it.
        if (l.prev == null) head = l.next; else l.prev.next = l.next;

        if (l.next == null) tail = l.prev; else l.next.prev = l.prev;

        size--;

        GenericListLinkPools.getNotificationQueueLinkPool().recycle(l);
    }
}
