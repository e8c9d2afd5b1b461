/*
 * Bounded free list of PurchaseResultLink nodes for the purchase-result lists. get pops a cached
 * link or creates one. recycle resets a link with resetToNew and caches it while the cache is
 * below maxPoolSize, and otherwise hands it to MemorySupport.release.
 */
package com.norrolio.runtime;

import com.norrolio.support.Deleter;
import com.norrolio.support.MemorySupport;

public class PurchaseResultLinkPool implements Deleter<PurchaseResultLink> {
          private PurchaseResultLinkVector cache;
          private int maxPoolSize;
          public PurchaseResultLinkPool() {this(100);}
          /**
           * Preallocates maxPoolSize/4 links, so the default limit of 100 starts with 25.
           */
          public PurchaseResultLinkPool(int maxPoolSize) {this(maxPoolSize/4,maxPoolSize);}
          public PurchaseResultLinkPool(int preaalloc,int maxPoolSize) {
                    cache=new PurchaseResultLinkVector(preaalloc);
                    this.maxPoolSize=maxPoolSize;
                    for (int i=0;i<preaalloc;i++) cache.push(newObject());
          }
          private PurchaseResultLink newObject() {
                    PurchaseResultLink obj=new PurchaseResultLink();
                    obj.resetToNew();
                    return obj;
          }
          /**
           * Deleter hook that simply recycles.
           */
          public void delete(PurchaseResultLink object) {
                    recycle(object);
          }
          public PurchaseResultLink get() {
                    return (cache.getSize()>0)?cache.pop():newObject();
          }
          public void recycle(PurchaseResultLink object) {
                    // A null link is ignored.
                    if (object==null) return;
                    // Once the cache holds maxPoolSize links, further returns are released rather
                    // than kept.
                    if (cache.getSize()<maxPoolSize) {
                              object.resetToNew();
                              cache.push(object);
                    } else {
                              MemorySupport.release(object);
                    }
          }
}
