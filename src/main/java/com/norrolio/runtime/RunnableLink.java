package com.norrolio.runtime;

/**
 * Node of a RunnableList. owner is the list the link was taken for, so unlink can check it and holders
 * of a link can reach its list.
 */
public class RunnableLink
{
	public RunnableList owner;
	public Runnable object;
	public RunnableLink next;
	public RunnableLink prev;

	public void resetToNew()
	{
		owner = null;
		object = null;
		next = null;
		prev = null;
	}
}
