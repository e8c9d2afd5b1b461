package com.norrolio.runtime;

/**
 * Copy-on-write bookkeeping of a list: the owner sets 1, each open iterator adds one and takes it
 * back when done, and the list is released when the count reaches 0.
 */
public class RefCount
{
	public int refCount;

	public RefCount()
	{
		refCount = 0;
	}
}
