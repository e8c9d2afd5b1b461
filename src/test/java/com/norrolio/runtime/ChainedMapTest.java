/*
 * Exercises the chained hashtables IntIntMap and StringIntMap. Each map is built with a bucket
 * count, a load percentage, a third number, and a key memory strategy. The strategy's duplicate is
 * called when a new key is stored, and its release when a key is dropped. The tests count those
 * calls and check lookups across rehashes, clear with a deleter, the copy constructor, and
 * iteration over keys and entries.
 */
package com.norrolio.runtime;

import static org.junit.Assert.*;

import com.norrolio.support.IntDeleter;
import com.norrolio.support.IntMemoryStrategy;
import com.norrolio.support.StringMemoryStrategy;

import org.junit.Test;

/**
 * The chained hashtables: lookups across rehashes, and the calls to the key memory strategy and
 * the deleter.
 */
public class ChainedMapTest
{
	/** Counts the keys the map stores and drops. */
	private static final class CountingKeys implements IntMemoryStrategy
	{
		/**
		 * How many times the map called duplicate.
		 */
		int myDuplicated;
		/**
		 * How many times the map called release.
		 */
		int myReleased;

		@Override
		public int duplicate(int a)
		{
			myDuplicated++;
			// Returning the same key keeps the stored key equal to the one passed.
			return a;
		}

		@Override
		public void release(int a)
		{
			myReleased++;
		}
	}

	@Test
	public void intMapKeepsEveryKeyThroughGrowthAndRemoval()
	{
		CountingKeys keys = new CountingKeys();
		// 3 buckets at 75 percent: the map rehashes again and again while filling
		IntIntMap map = new IntIntMap(3, 75, 4, keys);
		for (int k = -100; k < 100; k++)
		{
			// put returns 0xcccccccc for a new key; the keys run from -700 to 693 in steps of 7.
			assertEquals(0xcccccccc, map.put(k * 7, k));
		}
		for (int k = -100; k < 100; k++)
		{
			assertEquals(k, map.get(k * 7));
		}
		assertFalse(map.containsKey(1));
		int keyCount = 0;
		for (IntIterator it = map.keys(); it.hasNext(); keyCount++)
		{
			int key = it.next();
			// Every key is an exact multiple of 7, so key / 7 gives back its value, negatives
			// included.
			assertEquals(key / 7, map.get(key));
		}
		assertEquals(200, keyCount);

		// replacing a value returns the old one and stores no second key
		assertEquals(5, map.put(35, 500));
		assertEquals(500, map.get(35));
		// Still 200, so replacing a value made no call to duplicate.
		assertEquals(200, keys.myDuplicated);

		assertEquals(500, map.remove(35));
		assertFalse(map.containsKey(35));
		assertEquals(0xcccccccc, map.get(35));
		// Removing or getting a missing key gives the same 0xcccccccc as put on a new key.
		assertEquals(0xcccccccc, map.remove(35));
		// Only the first remove dropped a key; the second released nothing.
		assertEquals(1, keys.myReleased);
		assertEquals(-100, map.get(-700));
	}

	@Test
	public void clearReleasesEveryKeyAndDeletesEveryValue()
	{
		CountingKeys keys = new CountingKeys();
		IntIntMap map = new IntIntMap(5, 75, 2, keys);
		for (int k = 1; k <= 10; k++)
		{
			map.put(k, k * 100);
		}
		final int[] deleted = new int[1];
		// clear hands every value to the deleter (100 + 200 + ... + 1000 = 5500) and releases all
		// 10 keys.
		map.clear(new IntDeleter()
		{
			@Override
			public void delete(int value)
			{
				deleted[0] += value;
			}
		});
		assertEquals(10, keys.myReleased);
		assertEquals(5500, deleted[0]);
		assertFalse(map.keys().hasNext());

		// recycled entries come back clean
		map.put(3, 1);
		assertEquals(1, map.get(3));
		assertFalse(map.containsKey(4));
	}

	@Test
	public void stringMapLooksUpItsOwnCopyOfTheKey()
	{
		final StringBuilder stored = new StringBuilder();
		// Records each key it copies and returns a new String, so the map holds its own copy.
		StringIntMap map = new StringIntMap(2, 50, 4, new StringMemoryStrategy()
		{
			@Override
			public String duplicate(String a)
			{
				stored.append(a).append(';');
				return new String(a);
			}
		});
		String key = "score";
		map.put(key, 1);
		map.put("lives", 2);
		map.put("level", 3);
		// An equal but distinct String finds the existing entry. It returns the old value 1 and
		// copies no key, as the three-key record in stored shows.
		assertEquals(1, map.put(new String("score"), 7));
		assertEquals("score;lives;level;", stored.toString());

		StringIntMap copy = new StringIntMap(map);
		assertEquals(3, copy.size());
		assertEquals(7, copy.get("score"));
		assertEquals(3, copy.get("level"));
		assertFalse(copy.containsKey("coins"));
		int sum = 0;
		for (GenericIterator<StringIntMapEntry> it = copy.entries(); it.hasNext();)
		{
			StringIntMapEntry e = it.next();
			assertEquals(map.get(e.key), e.value);
			sum += e.value;
		}
		// Values 7 + 2 + 3: the copy holds the replaced score.
		assertEquals(12, sum);
	}
}
