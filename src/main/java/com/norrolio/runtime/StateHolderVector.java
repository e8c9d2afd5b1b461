/*
 * Growable array of StateHolder references used as a stack, with push and pop at the end and
 * indexed set. Mutating methods assert that myIsIterating is false, and doneIterating clears that
 * flag when the vector's own forward or reverse iterator runs out.
 */
package com.norrolio.runtime;

import com.norrolio.support.MemorySupport;

public class StateHolderVector implements GenericIterable<StateHolder> {
  
  StateHolder[] myArray;
  int mySize;
  //expansion factor expressed as %.
  protected int myLoadFactor;
  protected boolean myIsIterating = false;
  protected Itr myIterator;
  protected RevItr myReverseIterator;
  
  public StateHolderVector() { this(32); }
  /**
   * A load factor of 150 multiplies capacity by 1.5 on each growth step.
   */
  public StateHolderVector(int initialCapacity) { this(initialCapacity, 150); }
  public StateHolderVector(int initialCapacity, int loadFactor) {
    myLoadFactor = loadFactor;
    myArray = new StateHolder[initialCapacity];
    mySize = 0;
  }
  
  /**
   * Grows by myLoadFactor percent per step until the request fits, e.g. 4 at 150% becomes 6 and
   * then 9. When a step makes no progress, as with 1*150/100 = 1 or an empty array, it jumps
   * straight to the requested capacity. Old contents are copied over and the old array is passed
   * to MemorySupport.release.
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
      StateHolder[] tmp = new StateHolder[newCapacity];
      System.arraycopy(myArray, 0, tmp, 0, myArray.length);
      MemorySupport.release(myArray);
      myArray = tmp;
    }
  }
  
  public final void doneIterating(GenericIterator<StateHolder> it) {
    if ((it==myIterator) || (it==myReverseIterator))
      myIsIterating = false;
  }
  
  public int getSize() {
    return mySize;
  }
  
  public boolean isEmpty() {
    return mySize==0;
  }
  
  public final GenericIterator<StateHolder> iterator() {
    assert !myIsIterating : "already iterating";
    if (myIterator==null)
      myIterator = new Itr();
    myIterator.reset();
    return myIterator;
  }
  
  /**
   * Clears the top slot through set before shrinking, so the array no longer references the popped
   * object.
   */
  public StateHolder pop() {
    assert !isEmpty() : "empty vector";
    assert !myIsIterating : "concurrent modification";
    final StateHolder val = set(mySize-1, null);
    mySize--;
    return val;
  }
  
  public int push(StateHolder val) {
    assert !myIsIterating : "concurrent modification";
    ensureCapacity(mySize+1);
    myArray[mySize] = val;
    // Returns the index the value was stored at, then increments the size.
    return mySize++;
  }
  
  public StateHolder set(int idx, StateHolder val) {
    // Only indices below mySize are accepted; slots past it are spare capacity.
    assert idx < mySize : "index out of bounds";
    assert !myIsIterating : "concurrent modification";
    StateHolder curr = myArray[idx];
    myArray[idx] = val;
    return curr;
  }
  
  /**
   * Walks indices 0 to mySize-1, reading mySize on every call, and reports exhaustion through
   * doneIterating.
   */
  private final class Itr implements GenericIterator<StateHolder> {
    private int index;
    public boolean hasNext() {
      if (index<mySize) return true;
      doneIterating( this );
      return false;
    }
    public StateHolder next() {
      return myArray[index++];
    }
    public void remove() {
      assert false : "not implemented";
    }
    public void reset() { index = 0; }
  }
  
  /**
   * Walks index downward while it stays non-negative, then calls doneIterating.
   */
  private final class RevItr implements GenericIterator<StateHolder> {
    private int index;
    public boolean hasNext() {
      if (index>=0) return true;
      doneIterating(this);
      return false;
    }
    public StateHolder next() {
      return myArray[index--];
    }
    public void remove() {
      assert false : "not implemented";
    }
  }
}
