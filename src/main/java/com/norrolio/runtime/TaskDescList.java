/*
 * Keeps TaskDesc values in a doubly linked list whose TaskDescLink nodes come from the shared pool
 * in GenericListLinkPools and return there on unlink. Each link records this list as owner, which
 * insertBefore and unlink assert. linkIterator and reverseLinkIterator start at head or tail. They
 * hand out the list's single quick iterator first and pooled ones after that, and doneIterating
 * returns either kind.
 */
package com.norrolio.runtime;

import LorlaTro.events.TimerEventHandler.TaskDesc;

public class TaskDescList extends RefCount implements TaskDescListBase {

	private TaskDescLinkIterator quickIterator = new TaskDescLinkIterator();
	private boolean quickIteratorInUse = false;

	
	/**
	 * Prefills one iterator and keeps at most ten returned ones.
	 */
	private TaskDescLinkIteratorPool iterators = new TaskDescLinkIteratorPool(1, 10);

	public TaskDescLink head = null;
	public TaskDescLink tail = null;

	private int size = 0;
	
	public TaskDescList() {
		super();
	}
	
	private TaskDescLink getNewLink(TaskDesc object){
		TaskDescLink link = GenericListLinkPools.getTaskDescLinkPool().get();
		link.owner = this;
		link.object = object;
		return link;

	}

	/**
	 * Empties the list, returning all of its links to their pool.
	 */
	public void clear() {
		// Each unlink removes the current head and decrements size, so the loop ends when the list
		// is empty.
		while (getSize() > 0) {
			unlink(head);
		}
	}

	public void doneIterating(TaskDescLinkIterator pIterator) {
		if (pIterator != quickIterator)//iterators are pooled, but the quick iterator is unique per list
			iterators.recycle(pIterator);
		else
			quickIteratorInUse = false;
	}

	public int getSize() {
		return size;
	}

	public TaskDescLink insertBefore(TaskDescLink link, TaskDesc pObject) {
		assert link.owner == this : "not my link";

		TaskDescLink newLink = getNewLink(pObject);
		// newLink.prev must be read from link before link.prev is overwritten. tail never moves,
		// since the new link always lands before an existing one.
		newLink.next = link;
		newLink.prev = link.prev;
		link.prev = newLink;
		if (null != newLink.prev)
			newLink.prev.next = newLink;
		if (link == head)
			head = newLink;
		size++;
		return newLink;
	}

	public TaskDescLink insertBefore(TaskDescLinkIterator pIterator,
			TaskDesc pObject) {
		assert pIterator.list == this : "not my iterator";
		assert pIterator.current != null : "invalid iterator";

		return insertBefore(pIterator.current, pObject);
	}

	public GenericIterator<TaskDesc> iterator() {
		return linkIterator();
	}

	/**
	 * Returns an iterator object. Iterators are pooled.
	 */
	public TaskDescLinkIterator linkIterator() {
		if (!quickIteratorInUse) {
			quickIteratorInUse = true;
			return quickIterator.set(this, this, head, true);
		} else
			return iterators.get().set(this, this, head, true);
	}

	public TaskDescLink pushBack(TaskDesc pObject) {
		TaskDescLink newLink = getNewLink(pObject);
		if (null == head) {
			head = newLink;
			tail = newLink;
		} else {
			tail.next = newLink;
			newLink.prev = tail;
			tail = newLink;
		}
		size++;
		return newLink;
	}

	public TaskDescLinkIterator reverseLinkIterator() {
		if (!quickIteratorInUse) {
			quickIteratorInUse = true;
			return quickIterator.set(this, this, tail, false);
		} else
			return iterators.get().set(this, this, tail, false);
	}

	/**
	 * Removes a link from the list and returns it to its pool.
	 */
	public void unlink(TaskDescLink link) {
		assert link.owner == this : "not my link";
		// A null prev marks the head and a null next the tail; unlinking the only element takes
		// both branches and leaves head and tail null.
		if (null == link.prev) {
			head = link.next;
		} else {
			link.prev.next = link.next;
		}
		if (null == link.next) {
			tail = link.prev;
		} else {
			link.next.prev = link.prev;
		}
		size--;
		GenericListLinkPools.getTaskDescLinkPool().recycle(link);
	}

}
