package com.norrolio.runtime;

import LorlaTro.events.TimerEventHandler.TaskDesc;

/**
 * What a TaskDescLinkIterator reports to when its walk ends: the list that handed it out, or a wrapper
 * keeping the list's reference count.
 */
public interface TaskDescListBase extends GenericIterable<TaskDesc>
{
	void doneIterating(TaskDescLinkIterator it);
}
