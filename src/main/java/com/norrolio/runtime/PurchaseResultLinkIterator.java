/*
 * Cursor over a PurchaseResultList's links that yields each link's PurchaseResult forward or
 * backward, and can unlink the current link mid-walk. Instances are reused: set primes them and
 * resetToNew clears them for pooling.
 */
package com.norrolio.runtime;

import LorlaTro.events.PurchaseDoneEventHandler;

public class PurchaseResultLinkIterator implements GenericIterator<PurchaseDoneEventHandler.PurchaseResult> {
          public PurchaseResultList list;
          public PurchaseResultListBase listener;
          public boolean forward;
          public PurchaseResultLink current,next;
          public boolean hasNext() {
                    // At the end the listener is told, so the iterator can be recycled or freed.
                    // With no listener, nothing is reported.
                    if (next==null) {
                              if (listener!=null) listener.doneIterating(this);
                              return false;
                    }
                    return true;
          }
          public PurchaseDoneEventHandler.PurchaseResult next() {
                    current=next;
                    next=forward?current.next:current.prev;
                    return current.object;
          }
          public void remove() {
                    // The successor is read before unlink recycles the current link into the pool.
                    next=forward?current.next:current.prev;
                    list.unlink(current);
                    current=next;
          }
          public void resetToNew() {
                    current=null;
                    next=null;
                    list=null;
                    listener=null;
          }
          public PurchaseResultLinkIterator set(PurchaseResultList list,PurchaseResultList notifyWhenDone,PurchaseResultLink firstLink,boolean forward) {
                    this.list=list;
                    this.listener=notifyWhenDone;
                    this.forward=forward;
                    this.current=firstLink;
                    // next starts equal to the first link, so the first next() call returns
                    // firstLink's object. A null firstLink makes hasNext false at once.
                    this.next=this.current;
                    return this;
          }
}
