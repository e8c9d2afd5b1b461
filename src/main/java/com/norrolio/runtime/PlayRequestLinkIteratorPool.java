/*
 * Maintains a bounded cache of reusable PlayRequestLinkIterator objects. get() takes from the
 * cache or makes a reset instance when it is empty. recycle(), also reached from delete(), clears
 * an instance and keeps it if the cache is below maxPoolSize. Otherwise the instance is passed to
 * MemorySupport.release.
 */
package com.norrolio.runtime;

import com.norrolio.support.Deleter;
import com.norrolio.support.MemorySupport;

public class PlayRequestLinkIteratorPool implements Deleter<PlayRequestLinkIterator> {
   private PlayRequestLinkIteratorVector cache;
   private int maxPoolSize;

   public PlayRequestLinkIteratorPool() {
      this(100);
   }

   public PlayRequestLinkIteratorPool(int maxPoolSize) {
      // Prebuilds maxPoolSize / 4 instances; for example, the default 100 gives 25, and any cap
      // under 4 gives zero.
      this(maxPoolSize / 4, maxPoolSize);
   }

   public PlayRequestLinkIteratorPool(int initialPoolSize, int maxPoolSize) {
      this.cache = new PlayRequestLinkIteratorVector(initialPoolSize);
      this.maxPoolSize = maxPoolSize;

      for(int i = 0; i < initialPoolSize; ++i) {
         this.cache.push(this.newObject());
      }

   }

   private PlayRequestLinkIterator newObject() {
      PlayRequestLinkIterator result = new PlayRequestLinkIterator();
      result.resetToNew();
      return result;
   }

   public void delete(PlayRequestLinkIterator object) {
      this.recycle(object);
   }

   public PlayRequestLinkIterator get() {
      // Cache hits return the most recently recycled instance first.
      return this.cache.getSize() > 0 ? this.cache.pop() : this.newObject();
   }

   /**
    * A null object is skipped. Resetting before pushing keeps cached iterators from referring to
    * old lists or nodes.
    */
   public void recycle(PlayRequestLinkIterator object) {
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
