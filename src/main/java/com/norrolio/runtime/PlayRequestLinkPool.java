/*
 * Reuses PlayRequestLink nodes through a capped PlayRequestLinkVector stack. get() pops a cached
 * node or creates and resets one. recycle() and delete() reset a returned node and push it back,
 * unless the stack already holds maxPoolSize entries, in which case the node is released through
 * MemorySupport.
 */
package com.norrolio.runtime;

import com.norrolio.support.Deleter;
import com.norrolio.support.MemorySupport;

public class PlayRequestLinkPool implements Deleter<PlayRequestLink> {
   private PlayRequestLinkVector cache;
   private int maxPoolSize;

   public PlayRequestLinkPool() {
      this(100);
   }

   public PlayRequestLinkPool(int maxPoolSize) {
      // A quarter of the cap is built up front; for example, a cap of 40 prefills 10 nodes.
      this(maxPoolSize / 4, maxPoolSize);
   }

   public PlayRequestLinkPool(int initialPoolSize, int maxPoolSize) {
      this.cache = new PlayRequestLinkVector(initialPoolSize);
      this.maxPoolSize = maxPoolSize;

      for(int i = 0; i < initialPoolSize; ++i) {
         this.cache.push(this.newObject());
      }

   }

   private PlayRequestLink newObject() {
      PlayRequestLink result = new PlayRequestLink();
      result.resetToNew();
      return result;
   }

   public void delete(PlayRequestLink object) {
      this.recycle(object);
   }

   public PlayRequestLink get() {
      return this.cache.getSize() > 0 ? this.cache.pop() : this.newObject();
   }

   /**
    * Null is ignored. A full cache sends the node to release rather than storing it.
    */
   public void recycle(PlayRequestLink object) {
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
