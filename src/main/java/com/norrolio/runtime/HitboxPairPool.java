/*
 * Recycles CollisionEventHandler.HitboxPair objects through a stack held in a HitboxPairVector.
 * get pops a pair or constructs one. recycle calls resetToNew and pushes the pair back while fewer
 * than maxPoolSize are held, and otherwise passes it to MemorySupport.release. Pairs handed out
 * have been through resetToNew either way. The default cap is 100, with 100/4 = 25 pairs
 * preallocated.
 */
package com.norrolio.runtime;

import LorlaTro.events.CollisionEventHandler;

import com.norrolio.support.Deleter;
import com.norrolio.support.MemorySupport;

public class HitboxPairPool implements Deleter<CollisionEventHandler.HitboxPair> {
   private HitboxPairVector cache;
   private int maxPoolSize;

   public HitboxPairPool() {
      this(100);
   }

   public HitboxPairPool(int absMaxPoolSize) {
      this(absMaxPoolSize/4, absMaxPoolSize);
   }

   public HitboxPairPool(int initialSize, int absMaxPoolSize) {
      cache = new HitboxPairVector(initialSize);
      maxPoolSize = absMaxPoolSize;
      // Preallocate the entries
      for (int i = 0; i<initialSize; ++i) {
         CollisionEventHandler.HitboxPair newObject = newObject();
         cache.push(newObject);
      }
   }   

   private CollisionEventHandler.HitboxPair newObject() {
      CollisionEventHandler.HitboxPair newObject = new CollisionEventHandler.HitboxPair();
      newObject.resetToNew();
      return newObject;
   }
      
   /**
    * Deleting is recycling, so the pool can be passed as the Deleter for HitboxPair collections,
    * for example to GenericCollections.deleteElements.
    */
   public void delete(CollisionEventHandler.HitboxPair o) {
      recycle(o);
   }

   public CollisionEventHandler.HitboxPair get() {
      return (cache.getSize()>0) ? cache.pop() : newObject();
   }

   public void recycle(CollisionEventHandler.HitboxPair object) {
      // A null pair is ignored.
      if (object!=null) {
         if (cache.getSize()<maxPoolSize) {
            object.resetToNew();
            cache.push(object);
         } else {
            MemorySupport.release(object);
         }
      }
   }
}
