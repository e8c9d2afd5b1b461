/*
 * Keeps SpriteListWithZ objects in a doubly linked list whose links come from a shared pool and go
 * back to it on unlink. Each link records this list as its owner, and insertBefore and unlink
 * check that owner by assertion. The first iteration in progress reuses one built-in iterator, and
 * any further concurrent iterations draw iterators from a small pool. doneIterating sends each
 * finished iterator back to wherever it came from.
 */
package com.norrolio.runtime;

import LorlaTro.tools.zorder.SpriteListWithZ;

public class SpriteListWithZList extends RefCount implements SpriteListWithZListBase {

  /**
   * Reused for the first iteration in progress; quickIteratorInUse marks it taken until
   * doneIterating clears it, and further iterations draw from the pool instead.
   */
  private SpriteListWithZLinkIterator quickIterator = new SpriteListWithZLinkIterator();
  private boolean quickIteratorInUse = false;
  private SpriteListWithZLinkIteratorPool iterators = new SpriteListWithZLinkIteratorPool(1, 10);
  
  public SpriteListWithZLink head = null;
  public SpriteListWithZLink tail = null;
  private int size = 0;
  
  /**
   * Sets owner so that insertBefore and unlink can assert the link belongs to this list before
   * changing it.
   */
  private SpriteListWithZLink getNewLink(SpriteListWithZ obj) {
    final SpriteListWithZLink l = GenericListLinkPools.getSpriteListWithZLinkPool().get();
    l.owner = this;
    l.object = obj;
    return l;
  }
  
  @Override
  public void doneIterating(SpriteListWithZLinkIterator i) {
    if (i != quickIterator)
      iterators.recycle(i);
    else
      quickIteratorInUse = false;
  }
  
  public SpriteListWithZLink frontLink() {
    return head;
  }
  
  /**
   * Splices the new link between next and its predecessor, and makes it head when next was head.
   * Tail never changes here, because next stays after the new link.
   */
  public SpriteListWithZLink insertBefore(SpriteListWithZLink next, SpriteListWithZ obj) {
    assert next.owner == this : "not my link";
    final SpriteListWithZLink newLink = getNewLink(obj);
    newLink.next = next;
    newLink.prev = next.prev;
    next.prev = newLink;
    if (newLink.prev != null)
      newLink.prev.next = newLink;
    if (next == head)
      head = newLink;
    size++;
    return newLink;
  }
  
  @Override
  public GenericIterator<SpriteListWithZ> iterator() {
    return linkIterator();
  }
  
  public SpriteListWithZLinkIterator linkIterator() {
    final SpriteListWithZLinkIterator it;
    if (!quickIteratorInUse) {
      quickIteratorInUse = true;
      // Starts at head going forward, with this list as both the list to unlink from and the
      // listener told by doneIterating.
      it = quickIterator.set(this, this, head, true);
    } else {
      it = iterators.get().set( this, this, head, true );
    }
    return it;
  }
  
  public SpriteListWithZLink pushBack(SpriteListWithZ obj) {
    final SpriteListWithZLink newLink = getNewLink(obj);
    if (head == null) {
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
  
  /**
   * A null prev means l was head and a null next means l was tail, so those ends move to l's
   * neighbours; for a single-link list both become null. The link then goes back to the shared
   * pool, so the caller must not use it after this call.
   */
  public void unlink(SpriteListWithZLink l) {
    assert l.owner == this : "not my link";
    if (l.prev==null)
      head = l.next;
    else
      l.prev.next = l.next;
    if (l.next==null)
      tail = l.prev;
    else
      l.next.prev = l.prev;
    --size;
    GenericListLinkPools.getSpriteListWithZLinkPool().recycle( l );
  }
}
