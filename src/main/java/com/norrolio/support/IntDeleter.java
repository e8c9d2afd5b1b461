package com.norrolio.support;

/**
 * Disposes of an int value a collection lets go of, e.g. a handle or id stored in an int map.
 */
public interface IntDeleter
{
	void delete(int value);
}
