/*
 * Walks a chain of OfferQueueLink nodes forward or backward and yields each node's offer. set()
 * binds the list, listener, start node and direction. next() advances, and remove() unlinks the
 * current node through the list. hasNext() notifies the listener when the chain runs out.
 * resetToNew() drops every reference so that a pooled instance holds no nodes between uses.
 */
package com.norrolio.runtime;

import LorlaTro.events.OfferReceivedEventHandler;

public class OfferQueueLinkIterator implements GenericIterator<OfferReceivedEventHandler.Offer> {
   public OfferQueue list;
   public OfferQueueBase listener;
   public OfferQueueLink current;
   public OfferQueueLink next;
   public boolean forward;

   public OfferQueueLinkIterator() {
   }

   /**
    * A null next ends the walk. Within this class, hasNext is the only place the listener is told
    * that iteration has finished.
    */
   public boolean hasNext() {
      if (this.next == null) {
         if (this.listener != null) {
            this.listener.doneIterating(this);
         }

         return false;
      } else {
         return true;
      }
   }

   /**
    * Call this only after hasNext() returns true, because next is dereferenced without a null
    * check. The forward flag decides whether the following node is taken from next or from prev.
    */
   public OfferReceivedEventHandler.Offer next() {
      this.current = this.next;
      this.next = this.forward ? this.current.next : this.current.prev;
      return this.current.object;
   }

   /**
    * The following node is read from current before unlink runs, so the walk can continue past the
    * node being removed.
    */
   public void remove() {
      this.next = this.forward ? this.current.next : this.current.prev;
      this.list.unlink(this.current);
      this.current = this.next;
   }

   /**
    * The start node p is stored as next, so the first next() call returns p's own offer rather
    * than its neighbour's.
    */
   public OfferQueueLinkIterator set(OfferQueue list, OfferQueue listener, OfferQueueLink p, boolean forward) {
      this.list = list;
      this.listener = listener;
      this.forward = forward;
      this.current = p;
      this.next = this.current;
      return this;
   }

   public void resetToNew() {
      this.current = null;
      this.next = null;
      this.list = null;
      this.listener = null;
   }
}
