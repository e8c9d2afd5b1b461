package com.norrolio.runtime;

/**
 * Iterator over int values, e.g. the keys or values of an int map.
 */
public interface IntIterator
{
	boolean hasNext();

	int next();
}
