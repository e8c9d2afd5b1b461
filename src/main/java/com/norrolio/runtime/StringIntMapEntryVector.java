/*
 * Growable array of StringIntMapEntry references serving as the entry pool's stack, with push and
 * pop at the end, indexed set and forward iteration. Mutating methods assert that myIsIterating is
 * false, and doneIterating clears the flag once one of the vector's own iterators runs out.
 */
package com.norrolio.runtime;

import com.norrolio.support.MemorySupport;

public class StringIntMapEntryVector implements GenericIterable<StringIntMapEntry> {
  
  StringIntMapEntry[] myArray;
  int mySize;
  //expansion factor expressed as %.
  protected int myLoadFactor;
  protected boolean myIsIterating = false;
  protected Itr myIterator;
  protected RevItr myReverseIterator;
  
  public StringIntMapEntryVector() { this(32); }
  public StringIntMapEntryVector(int initialCapacity) { this(initialCapacity, 150); }
  /**
   * With a load factor of 150, capacity grows by half on each step; the no-argument constructor
   * starts at 32.
   */
  public StringIntMapEntryVector(int initialCapacity, int loadFactor) {
    myLoadFactor = loadFactor;
    myArray = new StringIntMapEntry[initialCapacity];
    mySize = 0;
  }
  
  /**
   * Multiplies capacity by myLoadFactor percent until it reaches the request, e.g. 10 at 150%
   * becomes 15. If a step cannot grow the array, as with 1*150/100 = 1 or an empty array, the new
   * capacity is set to exactly the request. Elements are copied and the old array goes to
   * MemorySupport.release.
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
      StringIntMapEntry[] tmp = new StringIntMapEntry[newCapacity];
      System.arraycopy(myArray, 0, tmp, 0, myArray.length);
      MemorySupport.release(myArray);
      myArray = tmp;
    }
  }
  
  /**
   * Only this vector's own forward or reverse iterator clears the flag; any other iterator passed
   * in is ignored.
   */
  public final void doneIterating(GenericIterator<StringIntMapEntry> it) {
    if ((it==myIterator) || (it==myReverseIterator))
      myIsIterating = false;
  }
  
  public int getSize() {
    return mySize;
  }
  
  public boolean isEmpty() {
    return mySize==0;
  }
  
  public final GenericIterator<StringIntMapEntry> iterator() {
    assert !myIsIterating : "already iterating";
    if (myIterator==null)
      myIterator = new Itr();
    myIterator.reset();
    return myIterator;
  }
  
  /**
   * Requires a non-empty vector; the vacated slot is nulled through set before the size drops.
   */
  public StringIntMapEntry pop() {
    assert !isEmpty() : "empty vector";
    assert !myIsIterating : "concurrent modification";
    final StringIntMapEntry val = set(mySize-1, null);
    mySize--;
    return val;
  }
  
  /**
   * Grows the array first when it is full, then stores at the end and returns that index.
   */
  public int push(StringIntMapEntry val) {
    assert !myIsIterating : "concurrent modification";
    ensureCapacity(mySize+1);
    myArray[mySize] = val;
    return mySize++;
  }
  
  public StringIntMapEntry set(int idx, StringIntMapEntry val) {
    assert idx < mySize : "index out of bounds";
    assert !myIsIterating : "concurrent modification";
    StringIntMapEntry curr = myArray[idx];
    myArray[idx] = val;
    return curr;
  }
  
  /**
   * Index climbs from 0 and is checked against the live mySize; iterator() calls reset to restart
   * it.
   */
  private final class Itr implements GenericIterator<StringIntMapEntry> {
    private int index;
    public boolean hasNext() {
      if (index<mySize) return true;
      doneIterating( this );
      return false;
    }
    public StringIntMapEntry next() {
      return myArray[index++];
    }
    public void remove() {
      assert false : "not implemented";
    }
    public void reset() { index = 0; }
  }
  
  /**
   * Counts down while index stays non-negative and calls doneIterating once it drops below 0.
   */
  private final class RevItr implements GenericIterator<StringIntMapEntry> {
    private int index;
    public boolean hasNext() {
      if (index>=0) return true;
      doneIterating(this);
      return false;
    }
    public StringIntMapEntry next() {
      return myArray[index--];
    }
    public void remove() {
      assert false : "not implemented";
    }
  }
}
