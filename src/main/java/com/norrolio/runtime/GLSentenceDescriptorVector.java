/*
 * Holds GLSentenceDescriptor references in a growable array, used as a stack through push and pop
 * and by index through set. When a push needs one more slot, capacity grows by myLoadFactor
 * percent, 150 by default. iterator() resets and hands out the same Itr object each time.
 * myIsIterating is cleared by doneIterating when an iterator runs out and is asserted clear by
 * iterator(), push, pop and set.
 */
package com.norrolio.runtime;

import com.norrolio.render.gl.GLSentenceDescriptor;
import com.norrolio.support.MemorySupport;

public class GLSentenceDescriptorVector
  implements GenericIterable<GLSentenceDescriptor>
{
  protected GLSentenceDescriptorVector.Itr myIterator;
  protected boolean myIsIterating = false;
  /**
   * Growth percentage applied at each step; 150 multiplies the length by 1.5.
   */
  protected int myLoadFactor;
  protected GLSentenceDescriptorVector.RevItr myReverseIterator;
  GLSentenceDescriptor[] myArray;
  int mySize;

  public GLSentenceDescriptorVector()
  {
    this(32);
  }

  public GLSentenceDescriptorVector(int capacity)
  {
    this(capacity, 150);
  }

  public GLSentenceDescriptorVector(int capacity, int loadFactor)
  {
    this.myLoadFactor = loadFactor;
    this.myArray = new GLSentenceDescriptor[capacity];
    this.mySize = 0;
  }

  private final void ensureCapacity(int required)
  {
    if (required > this.myArray.length)
    {
      int length = this.myArray.length;
      while (length < required)
      {
        // Example: 32 slots needing 33 grow to 48, while lengths 1 and 0 stay the same under
        // integer math and so jump straight to required.
        int grown = length * this.myLoadFactor / 100;
        // no progress from the load factor: jump straight to the required size
        if (grown == length)
          length = required;
        else
          length = grown;
      }
      GLSentenceDescriptor[] grownArray = new GLSentenceDescriptor[length];
      // Only the old length is copied; the added slots start as null.
      System.arraycopy(this.myArray, 0, grownArray, 0, this.myArray.length);
      MemorySupport.release(this.myArray);
      this.myArray = grownArray;
    }
  }

  public final void doneIterating(GenericIterator<GLSentenceDescriptor> iterator)
  {
    // Only this vector's own iterators clear the flag; any other iterator passed in is ignored.
    if ((iterator == this.myIterator) || (iterator == this.myReverseIterator))
      this.myIsIterating = false;
  }

  public int getSize()
  {
    return this.mySize;
  }

  public boolean isEmpty()
  {
    return this.mySize == 0;
  }

  public final GenericIterator<GLSentenceDescriptor> iterator()
  {
    assert (!this.myIsIterating) : "already iterating";
    if (this.myIterator == null)
      this.myIterator = new GLSentenceDescriptorVector.Itr();
    this.myIterator.reset();
    return this.myIterator;
  }

  public GLSentenceDescriptor pop()
  {
    assert (!isEmpty()) : "empty vector";
    assert (!this.myIsIterating) : "concurrent modification";
    // set runs before mySize shrinks because it asserts index < mySize; writing null also drops
    // the array's reference to the popped descriptor.
    GLSentenceDescriptor descriptor = set(-1 + this.mySize, null);
    this.mySize = (-1 + this.mySize);
    return descriptor;
  }

  /**
   * Returns the slot the descriptor was stored in, which equals the size before the push.
   */
  public int push(GLSentenceDescriptor descriptor)
  {
    assert (!this.myIsIterating) : "concurrent modification";
    ensureCapacity(1 + this.mySize);
    this.myArray[this.mySize] = descriptor;
    int index = this.mySize;
    this.mySize = (index + 1);
    return index;
  }

  public GLSentenceDescriptor set(int index, GLSentenceDescriptor descriptor)
  {
    assert (index < this.mySize) : "index out of bounds";
    assert (!this.myIsIterating) : "concurrent modification";
    GLSentenceDescriptor previous = this.myArray[index];
    this.myArray[index] = descriptor;
    return previous;
  }

  private final class Itr
    implements GenericIterator<GLSentenceDescriptor>
  {
    private int index;

    private Itr()
    {
    }

    public boolean hasNext()
    {
      // Running off the end reports completion to the vector so that a new iteration may begin.
      if (this.index < GLSentenceDescriptorVector.this.mySize)
        return true;
      GLSentenceDescriptorVector.this.doneIterating(this);
      return false;
    }

    public GLSentenceDescriptor next()
    {
      GLSentenceDescriptor[] array = GLSentenceDescriptorVector.this.myArray;
      // next does no bounds check and relies on hasNext having returned true.
      int current = this.index;
      this.index = (current + 1);
      return array[current];
    }

    public void remove()
    {
      assert false : "not implemented";
    }

    public void reset()
    {
      this.index = 0;
    }
  }

  private final class RevItr
    implements GenericIterator<GLSentenceDescriptor>
  {
    private int index;

    private RevItr()
    {
    }

    public boolean hasNext()
    {
      // Counts down to index 0 inclusive.
      if (this.index >= 0)
        return true;
      GLSentenceDescriptorVector.this.doneIterating(this);
      return false;
    }

    public GLSentenceDescriptor next()
    {
      GLSentenceDescriptor[] array = GLSentenceDescriptorVector.this.myArray;
      int current = this.index;
      this.index = (current - 1);
      return array[current];
    }

    public void remove()
    {
      assert false : "not implemented";
    }
  }
}
