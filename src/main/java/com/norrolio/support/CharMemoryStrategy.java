package com.norrolio.support;

/**
 * Key memory of a map: duplicate is called when a key is stored (put).
 */
public interface CharMemoryStrategy
{
	char duplicate(char a);
}
