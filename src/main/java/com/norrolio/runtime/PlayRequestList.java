/*
 * Doubly linked list of ResourceManager.PlayRequest values whose link nodes are taken from, and
 * returned to, the shared pool in GenericListLinkPools. Each link records this list as its owner
 * so that unlink can check it. Items enter at the front and leave from the back, so pushFront with
 * popBack gives first-in first-out order. Iteration hands out one preallocated quick iterator and
 * falls back to a small iterator pool while that one is still in use. Either kind is given back
 * through doneIterating.
 */
package com.norrolio.runtime;

import platforms.base.ResourceManager;

/** Linked list of play requests */
public class PlayRequestList extends RefCount implements PlayRequestListBase {
          
          private PlayRequestLinkIterator quickIterator=new PlayRequestLinkIterator();
          private boolean quickIteratorInUse=false;
          /**
           * Fallback iterators for overlapping iterations: one is preallocated and at most ten are
           * kept for reuse.
           */
          private PlayRequestLinkIteratorPool iterators=new PlayRequestLinkIteratorPool(1,10);
          private PlayRequestLink getNewLink(ResourceManager.PlayRequest object) {
                    PlayRequestLink link=GenericListLinkPools.getPlayRequestLinkPool().get();
                    link.owner=this;
                    link.object=object;
                    return link;
          }
          public PlayRequestLink head=null;
          public PlayRequestLink tail=null;
          private int size=0;
          /**
           * Each unlink moves head forward and recycles the old head link, so the loop ends once
           * the size reaches zero.
           */
          public void clear () {
                    while (getSize()>0) {
                              unlink(head);
                    }
          }
          public void doneIterating(PlayRequestLinkIterator iter) {
                    // A pooled iterator goes back to its pool, while the quick iterator is only
                    // marked free again.
                    if (iter!=quickIterator) {
                              iterators.recycle(iter);
                    } 
                    else {
                              quickIteratorInUse=false;
                    }
          }
          public int getSize() {
                    return size;
          }
          public GenericIterator<ResourceManager.PlayRequest> iterator() {
                    return linkIterator();
          }
          public PlayRequestLinkIterator linkIterator() {
                    PlayRequestLinkIterator iterator=null;
                    if (!quickIteratorInUse) {
                              quickIteratorInUse=true;
                              // Starts at head walking forward, with this list acting both as the
                              // list to unlink from and as the listener told when iteration ends.
                              iterator=quickIterator.set(this,this,head,true);
                    } 
                    else {
                              iterator=iterators.get().set(this,this,head,true);
                    }
                    return iterator;
          }
          public ResourceManager.PlayRequest popBack() {
                    ResourceManager.PlayRequest object=null;
                    // Returns null on an empty list. The object is read before unlink hands the
                    // tail link back to the pool.
                    if (tail!=null) {
                              object=tail.object;
                              unlink(tail);
                    }
                    return object;
          }
          public PlayRequestLink pushFront(ResourceManager.PlayRequest object) {
                    PlayRequestLink link=getNewLink(object);
                    // An empty list makes the new link both head and tail.
                    if (head==null) {
                              head=link;
                              tail=link;
                    } 
                    else {
                              head.prev=link;
                              link.next=head;
                              head=link;
                    }
                    ++size;
                    return link;
          }
          public void unlink(PlayRequestLink link) {
                    assert link.owner==this : "not my link";
                    // A null prev means the link is the head, so head moves to its successor; a
                    // null next likewise moves tail back. Unlinking the only link leaves both head
                    // and tail null.
                    if (link.prev==null) head=link.next;
                    else link.prev.next=link.next;
                    if (link.next==null) tail=link.prev;
                    else link.next.prev=link.prev;
                    --size;
                    // After this call the link belongs to the pool and must not be touched by the
                    // caller.
                    GenericListLinkPools.getPlayRequestLinkPool().recycle(link);
          }
}
