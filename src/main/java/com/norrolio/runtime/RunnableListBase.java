package com.norrolio.runtime;

/**
 * What a RunnableLinkIterator reports to when its walk ends: the list that handed it out, or a wrapper
 * keeping the list's reference count.
 */
public interface RunnableListBase extends GenericIterable<Runnable>
{
	void doneIterating(RunnableLinkIterator it);
}
