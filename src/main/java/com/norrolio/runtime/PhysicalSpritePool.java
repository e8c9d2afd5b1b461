/*
 * Pools PhysicalSprite objects behind a stack capped at maxPoolSize. get() pops a cached sprite or
 * constructs and resets a new one. delete() forwards to recycle(), which resets the sprite and
 * stores it while there is room, and otherwise passes it to MemorySupport.release.
 */
package com.norrolio.runtime;

import LorlaTro.tools.PhysicalSprite;

import com.norrolio.support.Deleter;
import com.norrolio.support.MemorySupport;

public class PhysicalSpritePool implements Deleter<PhysicalSprite> {
   private PhysicalSpriteVector cache;
   private int maxPoolSize;

   public PhysicalSpritePool() {
      this(100);
   }

   public PhysicalSpritePool(int maxPoolSize) {
      // The initial fill is maxPoolSize / 4 using integer division; for example, 10 gives 2.
      this(maxPoolSize / 4, maxPoolSize);
   }

   public PhysicalSpritePool(int initialPoolSize, int maxPoolSize) {
      this.cache = new PhysicalSpriteVector(initialPoolSize);
      this.maxPoolSize = maxPoolSize;

      for(int i = 0; i < initialPoolSize; ++i) {
         this.cache.push(this.newObject());
      }

   }

   private PhysicalSprite newObject() {
      PhysicalSprite result = new PhysicalSprite();
      result.resetToNew();
      return result;
   }

   /**
    * This is the Deleter entry point, so sprites released through it return to the pool instead of
    * being discarded.
    */
   public void delete(PhysicalSprite object) {
      this.recycle(object);
   }

   public PhysicalSprite get() {
      return this.cache.getSize() > 0 ? this.cache.pop() : this.newObject();
   }

   /**
    * Null does nothing. When the cache is full, the sprite is released without being reset.
    */
   public void recycle(PhysicalSprite object) {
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
