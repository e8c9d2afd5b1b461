/*
 * Provides a growable, array-backed stack of OfferQueueLinkIterator references, which the matching
 * pool uses as its cache. push() appends after ensureCapacity has grown the array by the
 * load-factor percentage. pop() removes from the end through set(), which also nulls the slot.
 * iterator() hands out one reusable forward iterator. The myIsIterating flag is cleared by
 * doneIterating when either owned iterator reports its end, and it backs assertions that forbid
 * push, pop and set during a walk.
 */
package com.norrolio.runtime;

import com.norrolio.support.MemorySupport;

public class OfferQueueLinkIteratorVector implements GenericIterable<OfferQueueLinkIterator> {
   OfferQueueLinkIterator[] myArray;
   int mySize;
   protected Itr myIterator;
   protected RevItr myReverseIterator;
   protected boolean myIsIterating = false;
   /**
    * This is a growth percentage: the default 150 multiplies capacity by 1.5 per step.
    */
   protected int myLoadFactor;

   public OfferQueueLinkIteratorVector() {
      this(32);
   }

   public OfferQueueLinkIteratorVector(int length) {
      this(length, 150);
   }

   public OfferQueueLinkIteratorVector(int length, int loadFactor) {
      this.myLoadFactor = loadFactor;
      this.myArray = new OfferQueueLinkIterator[length];
      this.mySize = 0;
   }

   /**
    * Grows in load-factor steps until minCapacity fits; for example, from 32 at 150 the next size
    * is 32*150/100 = 48. If a step makes no progress, as at capacity 0 or at 1 (1*150/100 = 1),
    * the capacity jumps straight to minCapacity. The whole old array is copied, and then it is
    * passed to MemorySupport.release.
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

         OfferQueueLinkIterator[] newData = new OfferQueueLinkIterator[cap];
         System.arraycopy(this.myArray, 0, newData, 0, this.myArray.length);
         MemorySupport.release(this.myArray);
         this.myArray = newData;
      }

   }

   /**
    * The identity test means that only this vector's own iterators can clear the flag; any other
    * iterator is ignored.
    */
   public final void doneIterating(GenericIterator<OfferQueueLinkIterator> iterator) {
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
    * The same Itr is returned each time, rewound to index 0, so a new call restarts any walk that
    * is still in progress.
    */
   public final GenericIterator<OfferQueueLinkIterator> iterator() {
      assert !this.myIsIterating : "already iterating";

      if (this.myIterator == null) {
         this.myIterator = new Itr();
      }

      this.myIterator.reset();
      return this.myIterator;
   }

   /**
    * Going through set nulls the vacated slot, so the array no longer holds the popped element.
    */
   public OfferQueueLinkIterator pop() {
      assert !this.isEmpty() : "empty vector";

      assert !this.myIsIterating : "concurrent modification";

      OfferQueueLinkIterator result = this.set(this.mySize - 1, null);
      --this.mySize;
      return result;
   }

   /**
    * Returns the slot index used, which is the size before the increment.
    */
   public int push(OfferQueueLinkIterator value) {
      assert !this.myIsIterating : "concurrent modification";

      this.ensureCapacity(this.mySize + 1);
      this.myArray[this.mySize] = value;
      return this.mySize++;
   }

   /**
    * Only the upper bound is asserted. A negative index surfaces as an array index exception.
    */
   public OfferQueueLinkIterator set(int index, OfferQueueLinkIterator value) {
      assert index < this.mySize : "index out of bounds";

      assert !this.myIsIterating : "concurrent modification";

      OfferQueueLinkIterator result = this.myArray[index];
      this.myArray[index] = value;
      return result;
   }

   private final class RevItr implements GenericIterator<OfferQueueLinkIterator> {
      private int index;

      private RevItr() {
      }

      public boolean hasNext() {
         if (this.index < 0) {
            OfferQueueLinkIteratorVector.this.doneIterating(this);
            return false;
         } else {
            return true;
         }
      }

      public OfferQueueLinkIterator next() {
         // Returns the element at index, then steps toward 0. hasNext ends the walk once index
         // drops below 0.
         return OfferQueueLinkIteratorVector.this.myArray[this.index--];
      }

      public void remove() {
         assert false : "not implemented";

      }
   }

   private final class Itr implements GenericIterator<OfferQueueLinkIterator> {
      private int index;

      private Itr() {
      }

      public boolean hasNext() {
         // Compares against the live mySize, so elements pushed before this check are included.
         if (this.index >= OfferQueueLinkIteratorVector.this.mySize) {
            OfferQueueLinkIteratorVector.this.doneIterating(this);
            return false;
         } else {
            return true;
         }
      }

      public OfferQueueLinkIterator next() {
         return OfferQueueLinkIteratorVector.this.myArray[this.index++];
      }

      public void remove() {
         assert false : "not implemented";

      }

      public void reset() {
         this.index = 0;
      }
   }
}
