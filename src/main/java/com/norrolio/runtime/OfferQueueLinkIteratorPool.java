/*
 * Keeps a bounded stack of reusable OfferQueueLinkIterator objects. get() pops a cached instance
 * or builds a new one. recycle(), which delete also reaches, resets a returned instance and pushes
 * it back. When the cache already holds maxPoolSize entries, the instance goes to
 * MemorySupport.release instead.
 */
package com.norrolio.runtime;

import com.norrolio.support.Deleter;
import com.norrolio.support.MemorySupport;

public class OfferQueueLinkIteratorPool implements Deleter<OfferQueueLinkIterator> {
   private OfferQueueLinkIteratorVector cache;
   private int maxPoolSize;

   public OfferQueueLinkIteratorPool() {
      this(100);
   }

   /**
    * Prefills a quarter of the cap. The default of 100 gives 25 ready instances, and a cap below 4
    * rounds down to none.
    */
   public OfferQueueLinkIteratorPool(int maxPoolSize) {
      this(maxPoolSize / 4, maxPoolSize);
   }

   public OfferQueueLinkIteratorPool(int initialPoolSize, int maxPoolSize) {
      this.cache = new OfferQueueLinkIteratorVector(initialPoolSize);
      this.maxPoolSize = maxPoolSize;

      for(int i = 0; i < initialPoolSize; ++i) {
         this.cache.push(this.newObject());
      }

   }

   private OfferQueueLinkIterator newObject() {
      OfferQueueLinkIterator result = new OfferQueueLinkIterator();
      result.resetToNew();
      return result;
   }

   public void delete(OfferQueueLinkIterator object) {
      this.recycle(object);
   }

   public OfferQueueLinkIterator get() {
      // An empty cache does not fail; it falls back to a fresh, reset instance.
      return this.cache.getSize() > 0 ? this.cache.pop() : this.newObject();
   }

   /**
    * Null is ignored. Because the size is checked before pushing, recycling alone stops adding
    * entries once maxPoolSize is reached.
    */
   public void recycle(OfferQueueLinkIterator object) {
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
