package com.norrolio.runtime;

import com.norrolio.render.gl.GLSentenceDescriptor;

/**
 * Eviction policy of a GLSentenceCache: told of every add, remove and clear; thersholdReached says when the
 * cache must purge, and canPurge which values may go.
 */
public interface GLSentencePurgeStrategy
{
	boolean canPurge(int key, GLSentenceDescriptor value);

	void onAdd(int key, GLSentenceDescriptor value);

	void onClear();

	void onRemove(int key, GLSentenceDescriptor value);

	boolean thersholdReached();
}
