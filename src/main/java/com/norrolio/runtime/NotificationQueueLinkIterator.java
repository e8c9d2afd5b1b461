/*
 * Walks a NotificationQueue's links forward or backward. current holds the link last returned and
 * next holds the one to return next. When hasNext finds no next link, it reports to the listener,
 * which may recycle this iterator and clear its fields, so the iterator should not be used after
 * that. remove unlinks current from the list while keeping the walk going.
 */
package com.norrolio.runtime;

import LorlaTro.events.NotificationClickedEventHandler;

public class NotificationQueueLinkIterator implements GenericIterator<NotificationClickedEventHandler.Notification>
{
    public NotificationQueue list;

    public boolean forward;

    public NotificationQueueLink current;

    public NotificationQueueLink next;

    public NotificationQueueBase listener;

    public NotificationQueueLinkIterator() { }

    public NotificationQueueLinkIterator set(NotificationQueue list, 
                                           NotificationQueue listener,
                                           NotificationQueueLink first,
                                           boolean forward)
    {
        this.list = list;
        this.listener = listener;
        this.forward = forward;
        current = first;
        next = current;
        return this;
    }

    public boolean hasNext()
    {
        if (next == null)
        {
            if (listener != null)
            {
                listener.doneIterating(this);
            }
            return false;
        }

        return true;
    }

    public NotificationClickedEventHandler.Notification next()
    {
        current = next;
        next = forward ? current.next : current.prev;
        return current.object;
    }

    public void remove()
    {
        // The neighbour is read before unlink because unlink hands current back to the link pool,
        // where the link may be reset and reused.
        next = forward ? current.next : current.prev;

        list.unlink(current);
        current = next;
    }

    public void resetToNew()
    {
        list = null;
        current = null;
        next = null;
        listener = null;
    }
}
