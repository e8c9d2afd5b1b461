package com.norrolio.runtime;

import com.norrolio.render.gl.GLShape;

/**
 * Eviction policy of a GLShapeCache: told of every add, remove and clear; thersholdReached says when the
 * cache must purge, and canPurge which values may go.
 */
public interface GLShapePurgeStrategy
{
	boolean canPurge(int key, GLShape value);

	void onAdd(int key, GLShape value);

	void onClear();

	void onRemove(int key, GLShape value);

	boolean thersholdReached();
}
