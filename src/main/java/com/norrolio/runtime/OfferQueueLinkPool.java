/*
 * Recycles OfferQueueLink nodes through a capped OfferQueueLinkVector used as a stack. get()
 * reuses the most recently returned node, or creates and resets a new one when the stack is empty.
 * recycle() and delete() reset a node and keep it, unless the stack has reached maxPoolSize, in
 * which case the node is handed to MemorySupport.release.
 */
package com.norrolio.runtime;

import com.norrolio.support.Deleter;
import com.norrolio.support.MemorySupport;

public class OfferQueueLinkPool implements Deleter<OfferQueueLink> {
   private OfferQueueLinkVector cache;
   private int maxPoolSize;

   public OfferQueueLinkPool() {
      this(100);
   }

   public OfferQueueLinkPool(int maxPoolSize) {
      // One quarter of the cap is created up front; for example, 100 yields 25 prebuilt nodes.
      this(maxPoolSize / 4, maxPoolSize);
   }

   public OfferQueueLinkPool(int initialPoolSize, int maxPoolSize) {
      this.cache = new OfferQueueLinkVector(initialPoolSize);
      this.maxPoolSize = maxPoolSize;

      for(int i = 0; i < initialPoolSize; ++i) {
         this.cache.push(this.newObject());
      }

   }

   private OfferQueueLink newObject() {
      OfferQueueLink result = new OfferQueueLink();
      result.resetToNew();
      return result;
   }

   public void delete(OfferQueueLink object) {
      this.recycle(object);
   }

   public OfferQueueLink get() {
      return this.cache.getSize() > 0 ? this.cache.pop() : this.newObject();
   }

   /**
    * A null argument is a no-op. The reset happens before storage, so nodes taken from the cache
    * come back cleared.
    */
   public void recycle(OfferQueueLink object) {
      if (object != null) {
         if (this.cache.getSize() < this.maxPoolSize) {
            object.resetToNew();
            this.cache.push(object);
         } else {
            MemorySupport.release(object);
         }
      }

   }
}
