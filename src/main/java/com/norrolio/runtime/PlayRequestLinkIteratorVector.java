/*
 * Implements a dynamic array stack of PlayRequestLinkIterator references that backs the iterator
 * pool's cache. push() reserves room through ensureCapacity, pop() removes and nulls the top slot,
 * and set() swaps a value in place. iterator() returns one shared, rewound forward Itr. The
 * myIsIterating flag, reset in doneIterating by the vector's own iterators, is checked by
 * assertions before any change.
 */
package com.norrolio.runtime;

import com.norrolio.support.MemorySupport;

public class PlayRequestLinkIteratorVector implements GenericIterable<PlayRequestLinkIterator> {
   PlayRequestLinkIterator[] myArray;
   int mySize;
   protected Itr myIterator;
   protected RevItr myReverseIterator;
   protected boolean myIsIterating = false;
   /**
    * The growth percentage applied per enlargement step; 150 means times 1.5.
    */
   protected int myLoadFactor;

   public PlayRequestLinkIteratorVector() {
      this(32);
   }

   public PlayRequestLinkIteratorVector(int length) {
      this(length, 150);
   }

   public PlayRequestLinkIteratorVector(int length, int loadFactor) {
      this.myLoadFactor = loadFactor;
      this.myArray = new PlayRequestLinkIterator[length];
      this.mySize = 0;
   }

   /**
    * Multiplies the capacity by myLoadFactor / 100 until minCapacity fits; for example, a 25-slot
    * cache grows to 37 on its 26th push (25*150/100 = 37). If integer math leaves the capacity
    * stuck, as at 0 or 1, it is set to minCapacity. The previous array is released only after its
    * contents are copied.
    */
   private final void ensureCapacity(int minCapacity) {
      if (minCapacity > this.myArray.length) {
         int cap = this.myArray.length;

         while(cap < minCapacity) {
            int newCap = this.myLoadFactor * cap / 100;
            if (newCap == cap) {
               cap = minCapacity;
            } else {
               cap = newCap;
            }
         }

         PlayRequestLinkIterator[] newData = new PlayRequestLinkIterator[cap];
         System.arraycopy(this.myArray, 0, newData, 0, this.myArray.length);
         MemorySupport.release(this.myArray);
         this.myArray = newData;
      }

   }

   /**
    * Iterators not created by this vector cannot clear the flag.
    */
   public final void doneIterating(GenericIterator<PlayRequestLinkIterator> iterator) {
      if (iterator == this.myIterator || iterator == this.myReverseIterator) {
         this.myIsIterating = false;
      }

   }

   public int getSize() {
      return this.mySize;
   }

   public boolean isEmpty() {
      return this.mySize == 0;
   }

   /**
    * The vector owns exactly one forward iterator, and it is reused and rewound on every call.
    */
   public final GenericIterator<PlayRequestLinkIterator> iterator() {
      assert !this.myIsIterating : "already iterating";

      if (this.myIterator == null) {
         this.myIterator = new Itr();
      }

      this.myIterator.reset();
      return this.myIterator;
   }

   /**
    * Fetches and nulls the top slot through set before shrinking mySize, so no stale reference
    * remains.
    */
   public PlayRequestLinkIterator pop() {
      assert !this.isEmpty() : "empty vector";

      assert !this.myIsIterating : "concurrent modification";

      PlayRequestLinkIterator result = this.set(this.mySize - 1, null);
      --this.mySize;
      return result;
   }

   /**
    * The returned value is the index of the pushed element.
    */
   public int push(PlayRequestLinkIterator value) {
      assert !this.myIsIterating : "concurrent modification";

      this.ensureCapacity(this.mySize + 1);
      this.myArray[this.mySize] = value;
      return this.mySize++;
   }

   /**
    * Reports the replaced value. A negative index is not asserted and fails at array access.
    */
   public PlayRequestLinkIterator set(int index, PlayRequestLinkIterator value) {
      assert index < this.mySize : "index out of bounds";

      assert !this.myIsIterating : "concurrent modification";

      PlayRequestLinkIterator result = this.myArray[index];
      this.myArray[index] = value;
      return result;
   }

   private final class RevItr implements GenericIterator<PlayRequestLinkIterator> {
      private int index;

      private RevItr() {
      }

      public boolean hasNext() {
         if (this.index < 0) {
            PlayRequestLinkIteratorVector.this.doneIterating(this);
            return false;
         } else {
            return true;
         }
      }

      public PlayRequestLinkIterator next() {
         // Post-decrement means the element at index is returned before index moves down.
         return PlayRequestLinkIteratorVector.this.myArray[this.index--];
      }

      public void remove() {
         assert false : "not implemented";

      }
   }

   private final class Itr implements GenericIterator<PlayRequestLinkIterator> {
      private int index;

      private Itr() {
      }

      public boolean hasNext() {
         // Uses the current mySize, so the end is judged against the size at each call.
         if (this.index >= PlayRequestLinkIteratorVector.this.mySize) {
            PlayRequestLinkIteratorVector.this.doneIterating(this);
            return false;
         } else {
            return true;
         }
      }

      public PlayRequestLinkIterator next() {
         return PlayRequestLinkIteratorVector.this.myArray[this.index++];
      }

      public void remove() {
         assert false : "not implemented";

      }

      public void reset() {
         this.index = 0;
      }
   }
}
