/*
 * Bounded free list of Quad objects. get reuses a cached Quad or builds one. recycle resets a Quad
 * with resetToNew and caches it while below maxPoolSize, and otherwise passes it to
 * MemorySupport.release.
 */
package com.norrolio.runtime;

import com.norrolio.render.gl.Quad;
import com.norrolio.support.Deleter;
import com.norrolio.support.MemorySupport;

public class QuadPool implements Deleter<Quad> {
          private QuadVector cache;
          private int maxPoolSize;
          public QuadPool() {this(100);}
          /**
           * Preallocates a quarter of the limit, so the default 100 starts with 25 quads.
           */
          public QuadPool(int maxPoolSize) {this(maxPoolSize/4,maxPoolSize);}
          public QuadPool(int preaalloc,int maxPoolSize) {
                    cache=new QuadVector(preaalloc);
                    this.maxPoolSize=maxPoolSize;
                    for (int i=0;i<preaalloc;i++) cache.push(newObject());
          }
          private Quad newObject() {
                    Quad obj=new Quad();
                    obj.resetToNew();
                    return obj;
          }
          /**
           * Deleting through the Deleter interface recycles.
           */
          public void delete(Quad object) {
                    recycle(object);
          }
          public Quad get() {
                    return (cache.getSize()>0)?cache.pop():newObject();
          }
          public void recycle(Quad object) {
                    // Null is ignored.
                    if (object==null) return;
                    // The cache never grows past maxPoolSize; extra quads are released.
                    if (cache.getSize()<maxPoolSize) {
                              object.resetToNew();
                              cache.push(object);
                    } else {
                              MemorySupport.release(object);
                    }
          }
}
