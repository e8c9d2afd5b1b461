package com.norrolio.runtime;

/**
 * Iterator over one of the runtime collections. remove() drops the element last returned by next().
 */
public interface GenericIterator<T>
{
	boolean hasNext();

	T next();

	void remove();
}
