/*
 * Implements an append-and-pop array stack of OfferQueueLink references that serves as the link
 * pool's cache. Writes go through ensureCapacity, which enlarges the array by myLoadFactor percent
 * per step. iterator() reuses a single forward Itr. The myIsIterating flag guards push, pop and
 * set with assertions and is reset by doneIterating when an owned iterator finishes.
 */
package com.norrolio.runtime;

import com.norrolio.support.MemorySupport;

public class OfferQueueLinkVector implements GenericIterable<OfferQueueLink> {
   OfferQueueLink[] myArray;
   int mySize;
   protected Itr myIterator;
   protected RevItr myReverseIterator;
   protected boolean myIsIterating = false;
   /**
    * The percentage the capacity is multiplied by on each growth step; the default is 150.
    */
   protected int myLoadFactor;

   public OfferQueueLinkVector() {
      this(32);
   }

   public OfferQueueLinkVector(int length) {
      this(length, 150);
   }

   public OfferQueueLinkVector(int length, int loadFactor) {
      this.myLoadFactor = loadFactor;
      this.myArray = new OfferQueueLink[length];
      this.mySize = 0;
   }

   /**
    * Loops until the capacity reaches minCapacity, for example 48 to 72 to 108. When integer
    * division leaves the capacity unchanged, as for lengths 0 and 1, it is set to minCapacity
    * directly so the loop ends. The old array is released after its contents are copied.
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

         OfferQueueLink[] newData = new OfferQueueLink[cap];
         System.arraycopy(this.myArray, 0, newData, 0, this.myArray.length);
         MemorySupport.release(this.myArray);
         this.myArray = newData;
      }

   }

   /**
    * Only the iterators this vector created can clear the flag.
    */
   public final void doneIterating(GenericIterator<OfferQueueLink> iterator) {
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
    * Rewinds and returns the shared Itr, so callers must not hold two walks over one vector.
    */
   public final GenericIterator<OfferQueueLink> iterator() {
      assert !this.myIsIterating : "already iterating";

      if (this.myIterator == null) {
         this.myIterator = new Itr();
      }

      this.myIterator.reset();
      return this.myIterator;
   }

   /**
    * The slot is set to null before the size shrinks, so the popped node is not kept reachable
    * from the array.
    */
   public OfferQueueLink pop() {
      assert !this.isEmpty() : "empty vector";

      assert !this.myIsIterating : "concurrent modification";

      OfferQueueLink result = this.set(this.mySize - 1, null);
      --this.mySize;
      return result;
   }

   /**
    * The return value is the index where the value landed.
    */
   public int push(OfferQueueLink value) {
      assert !this.myIsIterating : "concurrent modification";

      this.ensureCapacity(this.mySize + 1);
      this.myArray[this.mySize] = value;
      return this.mySize++;
   }

   /**
    * Returns the previous occupant of the slot. A negative index is not caught by the assertion.
    */
   public OfferQueueLink set(int index, OfferQueueLink value) {
      assert index < this.mySize : "index out of bounds";

      assert !this.myIsIterating : "concurrent modification";

      OfferQueueLink result = this.myArray[index];
      this.myArray[index] = value;
      return result;
   }

   private final class RevItr implements GenericIterator<OfferQueueLink> {
      private int index;

      private RevItr() {
      }

      public boolean hasNext() {
         if (this.index < 0) {
            OfferQueueLinkVector.this.doneIterating(this);
            return false;
         } else {
            return true;
         }
      }

      public OfferQueueLink next() {
         // Reads at index, then decrements; a walk ends once hasNext sees a negative index.
         return OfferQueueLinkVector.this.myArray[this.index--];
      }

      public void remove() {
         assert false : "not implemented";

      }
   }

   private final class Itr implements GenericIterator<OfferQueueLink> {
      private int index;

      private Itr() {
      }

      public boolean hasNext() {
         // At the end of the walk, the vector is notified through doneIterating before false is
         // returned.
         if (this.index >= OfferQueueLinkVector.this.mySize) {
            OfferQueueLinkVector.this.doneIterating(this);
            return false;
         } else {
            return true;
         }
      }

      public OfferQueueLink next() {
         return OfferQueueLinkVector.this.myArray[this.index++];
      }

      public void remove() {
         assert false : "not implemented";

      }

      public void reset() {
         this.index = 0;
      }
   }
}
