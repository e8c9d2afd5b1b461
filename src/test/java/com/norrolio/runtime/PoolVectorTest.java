/*
 * Each test takes one container through its whole life. Pools are recycled into past their cap and
 * then drained in last-in-first-out order, with every reused object checked for reset fields.
 * Vectors grow from a small start size, are walked and popped, and are cleared through a deleter.
 */
package com.norrolio.runtime;

import static org.junit.Assert.*;

import com.norrolio.support.IntDeleter;

import org.junit.Test;

/**
 * Pools hand out reset objects and reuse recycled ones up to their cap; vectors grow and pop.
 */
public class PoolVectorTest
{
	@Test
	public void poolReusesRecycledObjectsResetToNew()
	{
		// The second argument caps how many recycled holders are kept: the third recycle below is
		// dropped.
		StateHolderPool pool = new StateHolderPool(0, 2);
		StateHolder first = pool.get();
		// a fresh holder is "not updated", so a tracker asks its strategy
		assertEquals(4, first.State);
		assertEquals(4, first.LastState);

		first.State = 1;
		first.LastState = 2;
		first.UpdateMark = 9;
		first.LastOccuringTime = 1234L;
		StateHolder second = pool.get();
		StateHolder third = pool.get();
		pool.recycle(first);
		pool.recycle(second);
		// past the cap of 2: dropped
		pool.recycle(third);

		// Recycled holders come back last in, first out: second, then first.
		StateHolder again = pool.get();
		assertSame(second, again);
		assertSame(first, pool.get());
		// The fields that were set before recycling are back at their fresh values.
		assertEquals(4, first.State);
		assertEquals(4, first.LastState);
		assertEquals(0, first.UpdateMark);
		assertEquals(0L, first.LastOccuringTime);
		// The kept holders are used up and third was never kept, so get builds a new one.
		StateHolder fresh = pool.get();
		assertNotSame(third, fresh);
		assertNotSame(first, fresh);
	}

	@Test
	public void entryPoolClearsRecycledEntries()
	{
		IntEntryPool pool = new IntEntryPool(0, 1);
		IntEntry e = pool.get();
		e.hash = 3;
		e.key = 3;
		e.value = 42;
		e.next = new IntEntry();
		pool.recycle(e);
		assertSame(e, pool.get());
		assertEquals(0, e.key);
		assertEquals(0, e.value);
		// next is cleared as well, so a reused entry keeps no link to its old chain.
		assertNull(e.next);
	}

	@Test
	public void vectorsGrowPopAndIterateInOrder()
	{
		// With a start size of 1, the five pushes make the vector grow more than once; each push
		// returns the index it filled.
		StateHolderVector holders = new StateHolderVector(1);
		StateHolder[] pushed = new StateHolder[5];
		for (int i = 0; i < pushed.length; i++)
		{
			pushed[i] = new StateHolder();
			assertEquals(i, holders.push(pushed[i]));
		}
		int i = 0;
		for (GenericIterator<StateHolder> it = holders.iterator(); it.hasNext(); i++)
		{
			assertSame(pushed[i], it.next());
		}
		assertEquals(5, i);
		// pop gives the holders in reverse order of pushing, from index 4 down to 0.
		for (i = pushed.length; --i >= 0;)
		{
			assertSame(pushed[i], holders.pop());
		}
		assertTrue(holders.isEmpty());

		IntVector ints = new IntVector(2);
		for (i = 0; i < 10; i++)
		{
			ints.push(i * i);
		}
		// The tenth value is 9 * 9 = 81, past both start slots.
		assertEquals(81, ints.get(9));
		final StringBuilder order = new StringBuilder();
		// clear hands each value to the deleter from index 0 upwards, then leaves the size at 0.
		ints.clear(new IntDeleter()
		{
			@Override
			public void delete(int value)
			{
				order.append(value).append(' ');
			}
		});
		assertEquals("0 1 4 9 16 25 36 49 64 81 ", order.toString());
		assertEquals(0, ints.getSize());
		assertFalse(ints.iterator().hasNext());
	}
}
