/*
 * Growable array of Strings supporting append, indexed reads and linear search, with null allowed
 * as an element. Capacity grows by myLoadFactor percent per step. Iteration uses one reused
 * forward iterator that reports exhaustion through doneIterating.
 */
package com.norrolio.runtime;

import com.norrolio.support.MemorySupport;

public class StringVector implements GenericIterable<String> {
  
  String[] myArray;
  int mySize;
  //expansion factor expressed as %.
  protected int myLoadFactor;
  protected boolean myIsIterating = false;
  protected Itr myIterator;
  protected RevItr myReverseIterator;
  
  public StringVector() { this(32); }
  public StringVector(int initialCapacity) { this(initialCapacity, 150); }
  public StringVector(int initialCapacity, int loadFactor) {
    myLoadFactor = loadFactor;
    myArray = new String[initialCapacity];
    mySize = 0;
  }
  
  /**
   * E.g. capacity 32 at the default 150% grows to 48 and then 72. When a step yields no growth, as
   * with 1*150/100 = 1, the new capacity is just the requested one. The old array is copied and
   * then released through MemorySupport.
   */
  private final void ensureCapacity(int capacity) {
    if (capacity>myArray.length) {
      int oldCapacity = myArray.length;
      int newCapacity = oldCapacity;
      while (newCapacity<capacity) {
        int next = myLoadFactor*newCapacity/100;
        if (next==newCapacity)
          newCapacity = capacity;
        else
          newCapacity = next;
      }
      String[] tmp = new String[newCapacity];
      System.arraycopy(myArray, 0, tmp, 0, myArray.length);
      MemorySupport.release(myArray);
      myArray = tmp;
    }
  }
  
  /**
   * True for any element equal to val, including a null element when val is null.
   */
  public boolean contains(String val) {
    return (indexOf(val)>=0);
  }
  
  public final void doneIterating(GenericIterator<String> it) {
    if ((it==myIterator) || (it==myReverseIterator))
      myIsIterating = false;
  }
  
  /**
   * Only the upper bound is asserted; a negative idx fails on the array access itself.
   */
  public String get(int idx) {
    assert idx < mySize : "index out of bounds";
    return myArray[idx];
  }
  
  public int getSize() {
    return mySize;
  }
  
  /**
   * Returns the first matching index, or -1 when nothing matches. Null is matched by identity and
   * other values by equals, and null slots are skipped so equals is never called on null.
   */
  public int indexOf(String val) {
    int i,size=mySize;
    String[] array=myArray;
    if (val==null) {
      for (i=0; i<size; i++)
        if (array[i] == null)
          return i;
    } else {
      for (i=0; i<size; i++)
        if ((array[i] != null) && array[i].equals(val))
          return i;
    }
    return -1;
  }

  /**
   * Asserts that no iteration is marked active, then returns the single shared iterator reset to
   * index 0; a second caller therefore restarts the first caller's walk.
   */
  public final GenericIterator<String> iterator() {
    assert !myIsIterating : "already iterating";
    if (myIterator==null)
      myIterator = new Itr();
    myIterator.reset();
    return myIterator;
  }
  
  /**
   * Returns the new element's index, which equals the size before the push.
   */
  public int push(String val) {
    assert !myIsIterating : "concurrent modification";
    ensureCapacity(mySize+1);
    myArray[mySize] = val;
    return mySize++;
  }
  
  private final class Itr implements GenericIterator<String> {
    private int index;
    public boolean hasNext() {
      if (index<mySize) return true;
      doneIterating( this );
      return false;
    }
    public String next() {
      return myArray[index++];
    }
    public void remove() {
      assert false : "not implemented";
    }
    public void reset() { index = 0; }
  }
  
  /**
   * Counts index down to 0 and calls doneIterating on exhaustion.
   */
  private final class RevItr implements GenericIterator<String> {
    private int index;
    public boolean hasNext() {
      if (index>=0) return true;
      doneIterating(this);
      return false;
    }
    public String next() {
      return myArray[index--];
    }
    public void remove() {
      assert false : "not implemented";
    }
  }
}
