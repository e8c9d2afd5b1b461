/*
 * Doubly linked list of PurchaseDoneEventHandler.PurchaseResult values built from links in
 * GenericListLinkPools' shared pool. Each link is tagged with this list as owner. pushFront adds
 * at head and popBack takes from tail, which together keep first-in first-out order. linkIterator
 * gives out one preallocated quick iterator, or one from a small pool when the quick one is busy.
 * doneIterating takes either kind back.
 */
package com.norrolio.runtime;

import LorlaTro.events.PurchaseDoneEventHandler;

/** Linked list of purchase results */
public class PurchaseResultList extends RefCount implements PurchaseResultListBase {
          
          private PurchaseResultLinkIterator quickIterator=new PurchaseResultLinkIterator();
          private boolean quickIteratorInUse=false;
          /**
           * Iterators for overlapping walks: one preallocated, at most ten cached.
           */
          private PurchaseResultLinkIteratorPool iterators=new PurchaseResultLinkIteratorPool(1,10);
          private PurchaseResultLink getNewLink(PurchaseDoneEventHandler.PurchaseResult object) {
                    PurchaseResultLink link=GenericListLinkPools.getPurchaseResultLinkPool().get();
                    link.owner=this;
                    link.object=object;
                    return link;
          }
          public PurchaseResultLink head=null;
          public PurchaseResultLink tail=null;
          private int size=0;
          public void doneIterating(PurchaseResultLinkIterator iter) {
                    // A pooled iterator is recycled, while the quick iterator is just marked
                    // available.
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
          public GenericIterator<PurchaseDoneEventHandler.PurchaseResult> iterator() {
                    return linkIterator();
          }
          public PurchaseResultLinkIterator linkIterator() {
                    PurchaseResultLinkIterator iterator=null;
                    if (!quickIteratorInUse) {
                              quickIteratorInUse=true;
                              // Walks forward from head, naming this list both for unlinking and
                              // as the listener notified at the end.
                              iterator=quickIterator.set(this,this,head,true);
                    } 
                    else {
                              iterator=iterators.get().set(this,this,head,true);
                    }
                    return iterator;
          }
          public PurchaseDoneEventHandler.PurchaseResult popBack() {
                    PurchaseDoneEventHandler.PurchaseResult object=null;
                    // An empty list yields null. The object is taken before the tail link goes
                    // back to the pool.
                    if (tail!=null) {
                              object=tail.object;
                              unlink(tail);
                    }
                    return object;
          }
          public PurchaseResultLink pushFront(PurchaseDoneEventHandler.PurchaseResult object) {
                    PurchaseResultLink link=getNewLink(object);
                    // The first link becomes both head and tail.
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
          public void unlink(PurchaseResultLink link) {
                    assert link.owner==this : "not my link";
                    // A link with no prev is the head, so head moves on; a link with no next is
                    // the tail, so tail moves back. Removing the sole link empties both.
                    if (link.prev==null) head=link.next;
                    else link.prev.next=link.next;
                    if (link.next==null) tail=link.prev;
                    else link.next.prev=link.prev;
                    --size;
                    // The link is pooled here, so callers must drop their reference to it.
                    GenericListLinkPools.getPurchaseResultLinkPool().recycle(link);
          }
}
