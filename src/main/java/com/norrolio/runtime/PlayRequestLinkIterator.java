/*
 * Steps through a chain of PlayRequestLink nodes in either direction and returns each node's play
 * request. set() supplies the list, listener, first node and direction. next() moves along prev or
 * next links, and remove() detaches the current node through the list. hasNext() signals the
 * listener at the end. resetToNew() clears the references before the instance is pooled.
 */
package com.norrolio.runtime;

import platforms.base.ResourceManager;

public class PlayRequestLinkIterator implements GenericIterator<ResourceManager.PlayRequest> {
   public PlayRequestList list;
   public PlayRequestListBase listener;
   public PlayRequestLink current;
   public PlayRequestLink next;
   public boolean forward;

   public PlayRequestLinkIterator() {
   }

   /**
    * The end of the chain is detected here, and the listener, if one is set, is told that
    * iteration is done.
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
    * hasNext() must be checked first, because a null next would fail on the neighbour lookup.
    */
   public ResourceManager.PlayRequest next() {
      this.current = this.next;
      this.next = this.forward ? this.current.next : this.current.prev;
      return this.current.object;
   }

   /**
    * The neighbour is saved before unlinking, so the iteration continues from the node after the
    * removed one.
    */
   public void remove() {
      this.next = this.forward ? this.current.next : this.current.prev;
      this.list.unlink(this.current);
      this.current = this.next;
   }

   /**
    * p itself becomes next, which makes the first next() return p's request.
    */
   public PlayRequestLinkIterator set(PlayRequestList list, PlayRequestList listener, PlayRequestLink p, boolean forward) {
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
