/*
 * Keeps a stack of reset GLTextureRegistryMapEntry objects so maps can reuse entries. get pops one
 * or builds a new one. recycle resets an entry and pushes it back while fewer than maxPoolSize are
 * held, and passes any surplus to MemorySupport.release. The one-argument constructor preallocates
 * a quarter of the cap, for example 25 of 100.
 */
package com.norrolio.runtime;

import com.norrolio.support.Deleter;
import com.norrolio.support.MemorySupport;

public class GLTextureRegistryMapEntryPool implements Deleter<GLTextureRegistryMapEntry> {
   private GLTextureRegistryMapEntryVector cache;
   private int maxPoolSize;

   public GLTextureRegistryMapEntryPool() {
      this(100);
   }

   public GLTextureRegistryMapEntryPool(int absMaxPoolSize) {
      this(absMaxPoolSize/4, absMaxPoolSize);
   }

   public GLTextureRegistryMapEntryPool(int initialSize, int absMaxPoolSize) {
      cache = new GLTextureRegistryMapEntryVector(initialSize);
      maxPoolSize = absMaxPoolSize;
      // Preallocate the entries
      for (int i = 0; i<initialSize; ++i) {
         GLTextureRegistryMapEntry newObject = newObject();
         cache.push(newObject);
      }
   }   

   private GLTextureRegistryMapEntry newObject() {
      GLTextureRegistryMapEntry newObject = new GLTextureRegistryMapEntry();
      newObject.resetToNew();
      return newObject;
   }
      
   /**
    * Lets the pool serve wherever a Deleter of entries is expected; here deleting means recycling.
    */
   public void delete(GLTextureRegistryMapEntry o) {
      recycle(o);
   }

   public GLTextureRegistryMapEntry get() {
      return (cache.getSize()>0) ? cache.pop() : newObject();
   }

   public void recycle(GLTextureRegistryMapEntry object) {
      if (object!=null) {
         // A null entry is ignored, and the push happens only while fewer than maxPoolSize entries
         // are held.
         if (cache.getSize()<maxPoolSize) {
            object.resetToNew();
            cache.push(object);
         } else {
            MemorySupport.release(object);
         }
      }
   }
}
