package com.norrolio.runtime;

import LorlaTro.events.NotificationClickedEventHandler;

/**
 * What a NotificationQueueLinkIterator reports to when its walk ends: the list that handed it out, or a wrapper
 * keeping the list's reference count.
 */
public interface NotificationQueueBase extends GenericIterable<NotificationClickedEventHandler.Notification>
{
	void doneIterating(NotificationQueueLinkIterator it);
}
