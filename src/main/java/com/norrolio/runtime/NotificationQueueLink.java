package com.norrolio.runtime;

import LorlaTro.events.NotificationClickedEventHandler;

/**
 * Node of a NotificationQueue. owner is the list the link was taken for, so unlink can check it and holders
 * of a link can reach its list.
 */
public class NotificationQueueLink
{
	public NotificationQueue owner;
	public NotificationClickedEventHandler.Notification object;
	public NotificationQueueLink next;
	public NotificationQueueLink prev;

	public void resetToNew()
	{
		owner = null;
		object = null;
		next = null;
		prev = null;
	}
}
