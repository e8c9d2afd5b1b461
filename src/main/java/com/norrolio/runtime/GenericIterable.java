package com.norrolio.runtime;

/**
 * A collection that hands out a GenericIterator over its elements.
 */
public interface GenericIterable<T>
{
	GenericIterator<T> iterator();
}
