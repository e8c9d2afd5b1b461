package com.norrolio.support;

/**
 * Disposes of an object a collection lets go of (clear, deleteElements); a pool recycles it.
 */
public interface Deleter<T>
{
	void delete(T object);
}
