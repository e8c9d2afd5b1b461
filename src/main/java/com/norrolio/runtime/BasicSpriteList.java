/*
 * Keeps an ordered, doubly linked list of BasicSprite values whose links come from a shared link
 * pool and go back to it when unlinked. pushBack appends at the tail and unlink splices a link out
 * anywhere in the list. The list keeps size, head and tail in step. Iteration hands out one reused
 * iterator first and takes any further, nested iterators from a small pool; doneIterating returns
 * each one.
 */
package com.norrolio.runtime;

import LorlaTro.tools.BasicSprite;

public class BasicSpriteList extends RefCount implements BasicSpriteListBase {
	/**
	 * Reused for the first iteration at a time; quickIteratorInUse stays true until doneIterating
	 * receives this exact instance.
	 */
	private BasicSpriteLinkIterator quickIterator = new BasicSpriteLinkIterator();
	private boolean quickIteratorInUse = false;
	private BasicSpriteLinkIteratorPool iterators = new BasicSpriteLinkIteratorPool(1, 10);
	public BasicSpriteLink head = null;
	public BasicSpriteLink tail = null;
    private int size = 0;

	/**
	 * The owner stamp is what unlink's assertion checks, so links must come from here rather than
	 * straight from the pool.
	 */
	private BasicSpriteLink getNewLink(BasicSprite s) {
		BasicSpriteLink newLnk = GenericListLinkPools.getBasicSpriteLinkPool()
				.get();
		newLnk.owner = this;
		newLnk.object = s;
		return newLnk;
	}

	/**
	 * Each unlink recycles the head link and lowers size, so the loop stops at zero even if head
	 * is reused.
	 */
	public void clear() {
		while (getSize() > 0) {
			unlink(head);
		}
	}

	/**
	 * Every iterator from linkIterator should come back here once, or the quick iterator stays
	 * marked busy and each later call draws from the pool.
	 */
	public void doneIterating(BasicSpriteLinkIterator it) {
		if (it != quickIterator) {
			iterators.recycle(it);
		} else {
			quickIteratorInUse = false;
		}
	}

	public BasicSprite front() {
		return head != null ? head.object : null;
	}

	public BasicSpriteLink frontLink() {
		return head;
	}

	public int getSize() {
		return size;
	}

	public GenericIterator<BasicSprite> iterator() {
		return linkIterator();
	}

	public BasicSpriteLinkIterator linkIterator() {
		BasicSpriteLinkIterator it;
		if (!quickIteratorInUse) {
			quickIteratorInUse = true;
			it = quickIterator.set(this, this, head, true);
		} else {
			it = iterators.get().set(this, this, head, true);
		}
		return it;
	}

	/**
	 * Returns the link so a caller can later unlink this element directly without searching the
	 * list.
	 */
	public BasicSpriteLink pushBack(BasicSprite s) {
		BasicSpriteLink nLink = getNewLink(s);
		if (head == null) {
			head = nLink;
			tail = nLink;
		} else {
			tail.next = nLink;
			nLink.prev = tail;
			tail = nLink;
		}
		size++;
		return nLink;
	}

	/**
	 * Patches head or tail when the link sits at an end; for a single-element list, both prev and
	 * next are null, so head and tail both become null and size drops to 0.
	 */
	public void unlink(BasicSpriteLink lnk) {
		assert(lnk.owner == this):"not my link";
		if (lnk.prev == null) {
			head = lnk.next;
		} else {
			lnk.prev.next = lnk.next;
		}
		if (lnk.next == null) {
			tail = lnk.prev;
		} else {
			lnk.next.prev = lnk.prev;			
		}
		size--;
		GenericListLinkPools.getBasicSpriteLinkPool()
				.recycle(lnk);
	}
}
