package com.norrolio.runtime;

import LorlaTro.events.TimerEventHandler.TaskDesc;

/**
 * Node of a TaskDescList. owner is the list the link was taken for, so unlink can check it and holders
 * of a link can reach its list.
 */
public class TaskDescLink
{
	public TaskDescList owner;
	public TaskDesc object;
	public TaskDescLink next;
	public TaskDescLink prev;

	public void resetToNew()
	{
		owner = null;
		object = null;
		next = null;
		prev = null;
	}
}
