package com.norrolio.support;

/**
 * Key memory of a map: duplicate is called when a key is stored (put), release when a stored key is
 * dropped (remove, clear).
 */
public interface IntMemoryStrategy
{
	int duplicate(int a);

	void release(int a);
}
