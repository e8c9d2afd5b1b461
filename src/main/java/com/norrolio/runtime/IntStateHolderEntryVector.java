/*
 * Growable array of IntStateHolderEntry values with stack-style push and pop and a single reused
 * forward iterator. push grows the backing array through ensureCapacity, and pop clears the
 * vacated slot through set. The myIsIterating flag is checked by assertions in the mutators and
 * iterator(), and doneIterating clears it when one of the vector's own iterators runs out.
 */
package com.norrolio.runtime;

import com.norrolio.support.MemorySupport;

/**
 * Vector of IntStateHolderEntry objects. Similar to ArrayList.
 */
public class IntStateHolderEntryVector implements GenericIterable<IntStateHolderEntry> {

  protected Itr myIterator;
  protected RevItr myReverseIterator;
  IntStateHolderEntry[] myArray;
  protected boolean myIsIterating = false;
  int mySize;
  protected int myLoadFactor;

  public IntStateHolderEntryVector() {
    this(32);
  }

  public IntStateHolderEntryVector(int initialCapacity) {
    this(initialCapacity, 150);
  }

  public IntStateHolderEntryVector(int initialCapacity, int loadFactor) {
    myLoadFactor = loadFactor;
    myArray = new IntStateHolderEntry[initialCapacity];
    mySize = 0;
  }

  /**
   * Multiplies the length by myLoadFactor percent until it covers size; with the default 150, 32
   * slots become 48. When a step makes no progress, as with length 0 or 1 (1*150/100 = 1), it
   * jumps straight to size. The old contents are copied before the old array is passed to
   * MemorySupport.release.
   */
  final private void ensureCapacity(int size) {
    if (size > myArray.length) {
      int newSize = myArray.length;
      while (newSize < size) {
        int ns = myLoadFactor * newSize / 100;
        if (ns == newSize) {
          newSize = size;
        } else {
          newSize = ns;
        }
      }
      IntStateHolderEntry[] newArray = new IntStateHolderEntry[newSize];
      System.arraycopy(myArray, 0, newArray, 0, myArray.length);
      MemorySupport.release(myArray);
      myArray = newArray;
    }
  }

  final public void doneIterating(GenericIterator<IntStateHolderEntry> it) {
    // Iterators that do not belong to this vector leave the flag alone.
    if (it == myIterator || it == myReverseIterator) {
      myIsIterating = false;
    }
  }

  public int getSize() {
    return mySize;
  }

  public boolean isEmpty() {
    return mySize == 0;
  }

  final public GenericIterator<IntStateHolderEntry> iterator() {
    assert (!myIsIterating) : "already iterating";
    if (myIterator == null) {
      myIterator = new Itr();
    }
    // The same Itr instance is returned on each call, so starting a new pass restarts any earlier
    // one.
    myIterator.reset();
    return myIterator;
  }

  public IntStateHolderEntry pop() {
    assert !isEmpty() : "empty vector";
    assert !myIsIterating : "concurrent modification";
    // The slot is read and nulled through set before mySize shrinks, because set asserts index <
    // mySize.
    IntStateHolderEntry result = set(mySize - 1, null);
    mySize--;
    return result;
  }

  public int push(IntStateHolderEntry value) {
    assert (!myIsIterating) : "concurrent modification";
    ensureCapacity(mySize + 1);
    myArray[mySize] = value;
    // Returns the index the value was stored at, which is the size before the push.
    return mySize++;
  }

  public IntStateHolderEntry set(int index, IntStateHolderEntry value) {
    assert (index < mySize) : "index out of bounds";
    assert (!myIsIterating) : "concurrent modification";
    IntStateHolderEntry result = myArray[index];
    myArray[index] = value;
    return result;
  }

  private final class Itr implements GenericIterator<IntStateHolderEntry> {

    private int index;

    public boolean hasNext() {
      if (index < mySize) {
        return true;
      }
      doneIterating(this);
      return false;
    }

    public IntStateHolderEntry next() {
      return myArray[index++];
    }

    public void remove() {
      assert (false) : "not implemented";
    }

    public void reset() {
      index = 0;
    }
  }

  // Reverse iterator; not handed out by iterator().
  private final class RevItr implements GenericIterator<IntStateHolderEntry> {

    private int index;

    public boolean hasNext() {
      if (index >= 0) {
        return true;
      }
      doneIterating(this);
      return false;
    }

    public IntStateHolderEntry next() {
      return myArray[index--];
    }

    public void remove() {
      assert (false) : "not implemented";
    }
  }
}
