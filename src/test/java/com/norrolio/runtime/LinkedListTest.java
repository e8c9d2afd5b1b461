package com.norrolio.runtime;

import static org.junit.Assert.*;

import LorlaTro.tools.BasicSprite;
import LorlaTro.tools.zorder.SpriteListWithZ;

import org.junit.Test;

/**
 * The doubly linked lists: pooled links, iterator removal, ordered insertion, and the
 * copy-on-write list that keeps an open iteration on the old contents.
 */
public class LinkedListTest
{
	private static Runnable named(final StringBuilder out, final String name)
	{
		return new Runnable()
		{
			@Override
			public void run()
			{
				out.append(name);
			}
		};
	}

	@Test
	public void unlinkRelinksNeighboursAndRecyclesTheLink()
	{
		StringBuilder out = new StringBuilder();
		RunnableList list = new RunnableList();
		RunnableLink a = list.pushBack(named(out, "a"));
		RunnableLink b = list.pushBack(named(out, "b"));
		RunnableLink c = list.pushBack(named(out, "c"));
		assertSame(list, b.owner);

		list.unlink(b);
		assertSame(c, a.next);
		assertSame(a, c.prev);
		assertEquals(2, list.getSize());
		// the pool hands the recycled link out again, reset
		assertNull(b.owner);
		RunnableLink d = list.pushBack(named(out, "d"));
		assertSame(b, d);
		assertSame(c, d.prev);
		assertNull(d.next);

		for (GenericIterator<Runnable> it = list.iterator(); it.hasNext();)
		{
			it.next().run();
		}
		assertEquals("acd", out.toString());

		// removing through the iterator while walking
		out.setLength(0);
		for (RunnableLinkIterator it = list.linkIterator(); it.hasNext();)
		{
			Runnable r = it.next();
			if (it.current != d)
			{
				it.remove();
			}
			r.run();
		}
		assertEquals("acd", out.toString());
		assertEquals(1, list.getSize());
		assertSame(d, list.head);
		assertSame(d, list.tail);
		list.clear();
		assertNull(list.head);
		assertEquals(0, list.getSize());
	}

	@Test
	public void bucketsInsertInZOrder()
	{
		SpriteListWithZList order = new SpriteListWithZList();
		SpriteListWithZ back = new SpriteListWithZ(-5);
		SpriteListWithZ front = new SpriteListWithZ(10);
		SpriteListWithZ middle = new SpriteListWithZ(3);
		back.link = order.pushBack(back);
		front.link = order.pushBack(front);
		middle.link = order.insertBefore(front.link, middle);
		SpriteListWithZ first = new SpriteListWithZ(-9);
		first.link = order.insertBefore(back.link, first);

		StringBuilder zs = new StringBuilder();
		for (GenericIterator<SpriteListWithZ> it = order.iterator(); it.hasNext();)
		{
			zs.append(it.next().zOrder).append(' ');
		}
		assertEquals("-9 -5 3 10 ", zs.toString());
		assertSame(order, middle.link.owner);
		middle.link.owner.unlink(middle.link);
		assertSame(front.link, back.link.next);
		assertSame(first.link, order.head);
	}

	@Test
	public void cowListCopiesWhenChangedDuringIteration()
	{
		BasicSpriteIntCowList list = new BasicSpriteIntCowList(7);
		BasicSprite a = new BasicSprite();
		BasicSprite b = new BasicSprite();
		BasicSprite c = new BasicSprite();
		list.pushBack(a);
		BasicSpriteLink bLink = list.pushBack(b);
		list.pushBack(c);

		BasicSpriteLinkIterator it = list.linkIterator();
		BasicSpriteList seen = it.list;
		assertEquals(2, seen.refCount);
		assertSame(a, it.next());

		// changed while iterated: the list moves to a copy, the sprites learn their new links
		list.unlink(bLink);
		list.pushBack(a);
		assertEquals(1, seen.refCount);
		assertEquals(3, list.getSize());
		assertNull(b.Links.get(7));
		BasicSpriteLink aCopy = a.Links.get(7);
		assertNotNull(aCopy);
		assertNotSame(seen, aCopy.owner);

		// the open iteration still walks the old contents to the end
		assertSame(b, it.next());
		assertSame(c, it.next());
		assertFalse(it.hasNext());
		assertEquals(0, seen.refCount);

		StringBuilder now = new StringBuilder();
		BasicSpriteLinkIterator again = list.linkIterator();
		assertSame(aCopy.owner, again.list);
		while (again.hasNext())
		{
			BasicSprite s = again.next();
			now.append(s == a ? 'a' : s == b ? 'b' : 'c');
		}
		assertEquals("aca", now.toString());
		// no iteration open any more: changes go to the list in place
		BasicSpriteLink cLink = c.Links.get(7);
		list.unlink(aCopy);
		assertSame(cLink, c.Links.get(7));
		assertNull(aCopy.owner);
		assertEquals(2, list.getSize());
	}
}
