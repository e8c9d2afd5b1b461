/*
 * Growable array of primitive ints with append, indexed reads, clearing and a single reused
 * forward iterator. push grows the backing array through ensureCapacity by myLoadFactor percent,
 * and myIsIterating is checked by assertions in push, clear and iterator(), with doneIterating
 * clearing it when the vector's own iterator reaches the end.
 */
package com.norrolio.runtime;

import com.norrolio.support.IntDeleter;
import com.norrolio.support.MemorySupport;

/**
 * Vector of int objects. Similar to ArrayList.
 */
public class IntVector {

  protected Itr myIterator;
  protected RevItr myReverseIterator;
  int[] myArray;
  protected boolean myIsIterating = false;
  int mySize;
  protected int myLoadFactor;

  public IntVector() {
    this(32);
  }

  public IntVector(int initialCapacity) {
    this(initialCapacity, 150);
  }

  public IntVector(int initialCapacity, int loadFactor) {
    myLoadFactor = loadFactor;
    myArray = new int[initialCapacity];
    mySize = 0;
  }

  final private void ensureCapacity(int size) {
    if (size > myArray.length) {
      int newSize = myArray.length;
      while (newSize < size) {
        // With the default 150 a length of 32 grows to 48; when the step makes no progress, as for
        // length 0 or 1, newSize jumps straight to the requested size.
        int ns = myLoadFactor * newSize / 100;
        if (ns == newSize) {
          newSize = size;
        } else {
          newSize = ns;
        }
      }
      int[] newArray = new int[newSize];
      System.arraycopy(myArray, 0, newArray, 0, myArray.length);
      MemorySupport.release(myArray);
      myArray = newArray;
    }
  }

  public void clear() {
    clear(null);
  }

  public void clear(IntDeleter deleter) {
    assert (!myIsIterating) : "concurrent modification";
    int sz = mySize;
    int[] array = myArray;
    // Each element is passed to the deleter when one is given, then overwritten with a fixed fill
    // value; mySize is reset only afterwards, and the array keeps its length.
    for (int i = 0; i < sz; i++) {
      if (deleter != null) {
        deleter.delete(array[i]);
      }
      array[i] = 0xCCCCCCCC;
    }
    mySize = 0;
  }

  final public void doneIterating(IntIterator it) {
    if (it == myIterator || it == myReverseIterator) {
      myIsIterating = false;
    }
  }

  public int get(int index) {
    // Only the upper bound is asserted.
    assert (index < mySize) : "index out of bounds";
    return myArray[index];
  }

  public int getSize() {
    return mySize;
  }

  // Reverse iterator; not handed out by iterator().
  private final class RevItr implements IntIterator {

    private int index;

    /**
     * Walks from index down toward slot 0, stopping once index drops below zero.
     */
    public boolean hasNext() {
      if (index >= 0) {
        return true;
      }
      doneIterating(this);
      return false;
    }

    public int next() {
      return myArray[index--];
    }
  }

  final public IntIterator iterator() {
    assert (!myIsIterating) : "already iterating";
    if (myIterator == null) {
      myIterator = new Itr();
    }
    myIterator.reset();
    return myIterator;
  }

  public int push(int value) {
    assert (!myIsIterating) : "concurrent modification";
    ensureCapacity(mySize + 1);
    myArray[mySize] = value;
    return mySize++;
  }

  private final class Itr implements IntIterator {

    private int index;

    public boolean hasNext() {
      if (index < mySize) {
        return true;
      }
      doneIterating(this);
      return false;
    }

    public int next() {
      return myArray[index++];
    }

    public void reset() {
      index = 0;
    }
  }
}
