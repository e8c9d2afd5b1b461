/*
 * Checks the eviction order of the two GL caches: a shape cache run by GLShape's nested purge
 * strategy, which is reached by reflection, and a sentence cache run by a strategy written here
 * that counts letters and pins key 1. Thread.sleep between steps keeps the moments of each put and
 * get apart, so the tests can rely on which entry was used least recently.
 */
package com.norrolio.runtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.norrolio.render.gl.GLSentenceDescriptor;
import com.norrolio.render.gl.GLShape;
import com.norrolio.support.MemorySupport;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class GLCachePurgeTest {

	@Test
	public void shapeCacheDropsTheLeastRecentlyUsedShapeAtFifty() throws Exception {
		// The strategy GLShape gives its round-rectangle caches.
		Constructor<?> strategy = Class.forName("com.norrolio.render.gl.GLShape$ShapePurgeStrategy").getDeclaredConstructor();
		strategy.setAccessible(true);
		GLShapeCache cache = new GLShapeCache((GLShapePurgeStrategy) strategy.newInstance(), MemorySupport.IntMemory);

		GLShape first = new GLShape(6);
		cache.put(0, first);
		cache.put(1, new GLShape(6));
		Thread.sleep(2);
		// Keys 2 to 48 bring the cache to 49 shapes, still under the count at which it purges.
		for (int key = 2; key < 49; key++) {
			cache.put(key, new GLShape(6));
		}
		Thread.sleep(2);
		// Reading key 0 makes it newer than key 1, which was put at the same moment, so key 1
		// becomes the least recently used shape.
		assertSame(first, cache.get(0));

		// The 50th shape triggers the purge: key 1 goes, while key 0 stays because of the read
		// above.
		cache.put(49, new GLShape(6));
		assertNull(cache.get(1));
		assertSame(first, cache.get(0));
		assertNotNull(cache.get(2));
		assertNotNull(cache.get(49));
	}

	@Test
	public void sentenceCachePurgesOldestPurgeableSentencesUntilUnderBudget() throws Exception {
		final List<Integer> removed = new ArrayList<Integer>();
		GLSentenceCache cache = new GLSentenceCache(new GLSentencePurgeStrategy() {
			private int myLetters;

			@Override
			public boolean canPurge(int key, GLSentenceDescriptor value) {
				// Key 1 is the oldest sentence, so the purge has to skip it and go on to the next
				// one.
				return key != 1;
			}

			@Override
			public void onAdd(int key, GLSentenceDescriptor value) {
				myLetters += value.SentenceLength;
			}

			@Override
			public void onClear() {
				myLetters = 0;
			}

			@Override
			public void onRemove(int key, GLSentenceDescriptor value) {
				myLetters -= value.SentenceLength;
				removed.add(key);
			}

			@Override
			public boolean thersholdReached() {
				// Letters are 10 + 10 + 5 = 25 before key 4 and 30 after, which is the first total
				// that purges.
				return myLetters >= 30;
			}
		}, MemorySupport.IntMemory);

		cache.put(1, sentence(10));
		Thread.sleep(2);
		cache.put(2, sentence(10));
		Thread.sleep(2);
		cache.put(3, sentence(5));
		Thread.sleep(2);
		// Reading key 2 makes it newer than key 3, so key 3 becomes the oldest purgeable sentence
		// although it was put last.
		cache.get(2);
		Thread.sleep(2);

		// 30 letters: 1 may not go, 3 is the oldest of the rest and removing it is enough.
		cache.put(4, sentence(5));
		assertEquals(Arrays.asList(3), removed);
		assertNull(cache.get(3));
		assertNotNull(cache.get(1));
		assertNotNull(cache.get(2));
		assertNotNull(cache.get(4));
	}

	/**
	 * Only SentenceLength is filled, the one field that the strategy counts.
	 */
	private static GLSentenceDescriptor sentence(int letters) {
		GLSentenceDescriptor d = new GLSentenceDescriptor();
		d.SentenceLength = letters;
		return d;
	}
}
