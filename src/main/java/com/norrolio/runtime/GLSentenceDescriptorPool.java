/*
 * Keeps a stack of reusable GLSentenceDescriptor objects in a GLSentenceDescriptorVector. get pops
 * a stored descriptor or builds a new reset one. recycle resets a returned descriptor and pushes
 * it while fewer than maxPoolSize are held, and releases it otherwise; null is ignored. The
 * one-argument constructor pre-fills a quarter of the maximum, so the default 100 starts with 25.
 */
package com.norrolio.runtime;

import com.norrolio.render.gl.GLSentenceDescriptor;
import com.norrolio.support.Deleter;
import com.norrolio.support.MemorySupport;

public class GLSentenceDescriptorPool
  implements Deleter<GLSentenceDescriptor>
{
  private GLSentenceDescriptorVector cache;
  private int maxPoolSize;

  public GLSentenceDescriptorPool()
  {
    this(100);
  }

  public GLSentenceDescriptorPool(int maxPoolSize)
  {
    this(maxPoolSize / 4, maxPoolSize);
  }

  public GLSentenceDescriptorPool(int initialSize, int maxPoolSize)
  {
    this.cache = new GLSentenceDescriptorVector(initialSize);
    this.maxPoolSize = maxPoolSize;
    for (int i = 0; i < initialSize; i++)
      this.cache.push(newObject());
  }

  private GLSentenceDescriptor newObject()
  {
    GLSentenceDescriptor descriptor = new GLSentenceDescriptor();
    descriptor.resetToNew();
    return descriptor;
  }

  /**
   * Lets the pool act as a Deleter, so deleting a descriptor means recycling it.
   */
  public void delete(GLSentenceDescriptor descriptor)
  {
    recycle(descriptor);
  }

  public GLSentenceDescriptor get()
  {
    if (this.cache.getSize() > 0)
      return this.cache.pop();
    return newObject();
  }

  public void recycle(GLSentenceDescriptor descriptor)
  {
    if (descriptor != null)
    {
      if (this.cache.getSize() < this.maxPoolSize)
      {
        descriptor.resetToNew();
        this.cache.push(descriptor);
      }
      else
        MemorySupport.release(descriptor);
    }
  }
}
