/*
 * Stores GLShapeCacheEntry references in a growable array that serves as a stack through push and
 * pop and as random access through get and set. Whenever a push needs more room, the length is
 * multiplied by myLoadFactor percent, 150 by default. iterator() resets and returns the same
 * forward Itr each time. myIsIterating is cleared through doneIterating when an iterator is
 * exhausted and is asserted clear by iterator(), push, pop and set.
 */
package com.norrolio.runtime;

import com.norrolio.support.MemorySupport;

public class GLShapeCacheEntryVector
  implements GenericIterable<GLShapeCacheEntry>
{
  protected GLShapeCacheEntryVector.Itr myIterator;
  protected boolean myIsIterating = false;
  /**
   * Growth percentage applied per step; 150 multiplies the length by 1.5.
   */
  protected int myLoadFactor;
  protected GLShapeCacheEntryVector.RevItr myReverseIterator;
  GLShapeCacheEntry[] myArray;
  int mySize;

  public GLShapeCacheEntryVector()
  {
    this(32);
  }

  public GLShapeCacheEntryVector(int capacity)
  {
    this(capacity, 150);
  }

  public GLShapeCacheEntryVector(int capacity, int loadFactor)
  {
    this.myLoadFactor = loadFactor;
    this.myArray = new GLShapeCacheEntry[capacity];
    this.mySize = 0;
  }

  private final void ensureCapacity(int required)
  {
    if (required > this.myArray.length)
    {
      int length = this.myArray.length;
      while (length < required)
      {
        // Example: length 32 needing 33 becomes 48, while lengths 0 and 1 don't grow under 150
        // percent integer math and so take required directly.
        int grown = length * this.myLoadFactor / 100;
        // no progress from the load factor: jump straight to the required size
        if (grown == length)
          length = required;
        else
          length = grown;
      }
      GLShapeCacheEntry[] grownArray = new GLShapeCacheEntry[length];
      // Slots past the old length stay null.
      System.arraycopy(this.myArray, 0, grownArray, 0, this.myArray.length);
      MemorySupport.release(this.myArray);
      this.myArray = grownArray;
    }
  }

  public final void doneIterating(GenericIterator<GLShapeCacheEntry> iterator)
  {
    if ((iterator == this.myIterator) || (iterator == this.myReverseIterator))
      this.myIsIterating = false;
  }

  public GLShapeCacheEntry get(int index)
  {
    // Sorting in GLShapeCache reads and writes entries through get and set.
    assert (index < this.mySize) : "index out of bounds";
    return this.myArray[index];
  }

  public int getSize()
  {
    return this.mySize;
  }

  public boolean isEmpty()
  {
    return this.mySize == 0;
  }

  public final GenericIterator<GLShapeCacheEntry> iterator()
  {
    assert (!this.myIsIterating) : "already iterating";
    if (this.myIterator == null)
      this.myIterator = new GLShapeCacheEntryVector.Itr();
    this.myIterator.reset();
    return this.myIterator;
  }

  public GLShapeCacheEntry pop()
  {
    assert (!isEmpty()) : "empty vector";
    assert (!this.myIsIterating) : "concurrent modification";
    // set must run while mySize still covers the last index, and storing null clears the slot
    // being vacated.
    GLShapeCacheEntry entry = set(-1 + this.mySize, null);
    this.mySize = (-1 + this.mySize);
    return entry;
  }

  /**
   * Returns the index the entry was stored at, which is the size before the push.
   */
  public int push(GLShapeCacheEntry entry)
  {
    assert (!this.myIsIterating) : "concurrent modification";
    ensureCapacity(1 + this.mySize);
    this.myArray[this.mySize] = entry;
    int index = this.mySize;
    this.mySize = (index + 1);
    return index;
  }

  public GLShapeCacheEntry set(int index, GLShapeCacheEntry entry)
  {
    assert (index < this.mySize) : "index out of bounds";
    assert (!this.myIsIterating) : "concurrent modification";
    GLShapeCacheEntry previous = this.myArray[index];
    this.myArray[index] = entry;
    return previous;
  }

  private final class Itr
    implements GenericIterator<GLShapeCacheEntry>
  {
    private int index;

    private Itr()
    {
    }

    public boolean hasNext()
    {
      // Reaching the end clears the vector's iterating flag through doneIterating.
      if (this.index < GLShapeCacheEntryVector.this.mySize)
        return true;
      GLShapeCacheEntryVector.this.doneIterating(this);
      return false;
    }

    public GLShapeCacheEntry next()
    {
      // There is no bounds check here; callers rely on hasNext having returned true.
      GLShapeCacheEntry[] array = GLShapeCacheEntryVector.this.myArray;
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
    implements GenericIterator<GLShapeCacheEntry>
  {
    private int index;

    private RevItr()
    {
    }

    public boolean hasNext()
    {
      // Runs down to and including index 0.
      if (this.index >= 0)
        return true;
      GLShapeCacheEntryVector.this.doneIterating(this);
      return false;
    }

    public GLShapeCacheEntry next()
    {
      GLShapeCacheEntry[] array = GLShapeCacheEntryVector.this.myArray;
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
