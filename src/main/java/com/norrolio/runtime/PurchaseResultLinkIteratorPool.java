/*
 * Bounded free list of PurchaseResultLinkIterator objects. get pops a cached iterator or builds a
 * fresh one. recycle clears an iterator with resetToNew and caches it, unless the cache already
 * holds maxPoolSize, in which case it goes to MemorySupport.release instead.
 */
package com.norrolio.runtime;

import com.norrolio.support.Deleter;
import com.norrolio.support.MemorySupport;

public class PurchaseResultLinkIteratorPool implements Deleter<PurchaseResultLinkIterator> {
          private PurchaseResultLinkIteratorVector cache;
          private int maxPoolSize;
          public PurchaseResultLinkIteratorPool() {this(100);}
          /**
           * Preallocates a quarter of the limit, so the default of 100 starts with 25 cached
           * iterators.
           */
          public PurchaseResultLinkIteratorPool(int maxPoolSize) {this(maxPoolSize/4,maxPoolSize);}
          public PurchaseResultLinkIteratorPool(int preaalloc,int maxPoolSize) {
                    cache=new PurchaseResultLinkIteratorVector(preaalloc);
                    this.maxPoolSize=maxPoolSize;
                    for (int i=0;i<preaalloc;i++) cache.push(newObject());
          }
          private PurchaseResultLinkIterator newObject() {
                    PurchaseResultLinkIterator obj=new PurchaseResultLinkIterator();
                    obj.resetToNew();
                    return obj;
          }
          /**
           * Deleting through the Deleter interface means recycling.
           */
          public void delete(PurchaseResultLinkIterator object) {
                    recycle(object);
          }
          public PurchaseResultLinkIterator get() {
                    return (cache.getSize()>0)?cache.pop():newObject();
          }
          public void recycle(PurchaseResultLinkIterator object) {
                    // Null is ignored.
                    if (object==null) return;
                    if (cache.getSize()<maxPoolSize) {
                              object.resetToNew();
                              cache.push(object);
                    } else {
                              MemorySupport.release(object);
                    }
          }
}
