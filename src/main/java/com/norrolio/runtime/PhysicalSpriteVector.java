/*
 * Provides a resizable stack of PhysicalSprite references backed by an array, which
 * PhysicalSpritePool uses as its cache. push() grows the array through ensureCapacity and writes
 * at mySize, while pop() clears and returns the last slot. iterator() hands back one shared
 * forward Itr. The myIsIterating flag, cleared through doneIterating by either owned iterator,
 * backs the assertions in push, pop and set.
 */
package com.norrolio.runtime;

import LorlaTro.tools.PhysicalSprite;

import com.norrolio.support.MemorySupport;

public class PhysicalSpriteVector implements GenericIterable<PhysicalSprite> {
   PhysicalSprite[] myArray;
   int mySize;
   protected Itr myIterator;
   protected RevItr myReverseIterator;
   protected boolean myIsIterating = false;
   /**
    * Capacity grows by this percentage each step, 150 by default.
    */
   protected int myLoadFactor;

   public PhysicalSpriteVector() {
      this(32);
   }

   public PhysicalSpriteVector(int length) {
      this(length, 150);
   }

   public PhysicalSpriteVector(int length, int loadFactor) {
      this.myLoadFactor = loadFactor;
      this.myArray = new PhysicalSprite[length];
      this.mySize = 0;
   }

   /**
    * For example, needing 33 slots with capacity 32 and factor 150 gives 48 after one step. A step
    * that leaves the capacity unchanged, as from 0 or 1, jumps to minCapacity so the loop always
    * ends. All old slots are copied across before the old array is handed to
    * MemorySupport.release.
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

         PhysicalSprite[] newData = new PhysicalSprite[cap];
         System.arraycopy(this.myArray, 0, newData, 0, this.myArray.length);
         MemorySupport.release(this.myArray);
         this.myArray = newData;
      }

   }

   /**
    * Only identity with this vector's own Itr or RevItr clears the flag.
    */
   public final void doneIterating(GenericIterator<PhysicalSprite> iterator) {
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
    * Because the one Itr is rewound, starting a second walk resets the first.
    */
   public final GenericIterator<PhysicalSprite> iterator() {
      assert !this.myIsIterating : "already iterating";

      if (this.myIterator == null) {
         this.myIterator = new Itr();
      }

      this.myIterator.reset();
      return this.myIterator;
   }

   /**
    * The empty-vector assertion guards the mySize - 1 index; with assertions off, an empty pop
    * fails on index -1.
    */
   public PhysicalSprite pop() {
      assert !this.isEmpty() : "empty vector";

      assert !this.myIsIterating : "concurrent modification";

      PhysicalSprite result = this.set(this.mySize - 1, null);
      --this.mySize;
      return result;
   }

   /**
    * Returns the stored index, which equals the old size.
    */
   public int push(PhysicalSprite value) {
      assert !this.myIsIterating : "concurrent modification";

      this.ensureCapacity(this.mySize + 1);
      this.myArray[this.mySize] = value;
      return this.mySize++;
   }

   /**
    * Only indices at or above mySize are asserted against; slots beyond mySize may still exist in
    * the array.
    */
   public PhysicalSprite set(int index, PhysicalSprite value) {
      assert index < this.mySize : "index out of bounds";

      assert !this.myIsIterating : "concurrent modification";

      PhysicalSprite result = this.myArray[index];
      this.myArray[index] = value;
      return result;
   }

   private final class RevItr implements GenericIterator<PhysicalSprite> {
      private int index;

      private RevItr() {
      }

      public boolean hasNext() {
         if (this.index < 0) {
            PhysicalSpriteVector.this.doneIterating(this);
            return false;
         } else {
            return true;
         }
      }

      public PhysicalSprite next() {
         // Yields myArray[index], then moves one slot down; the walk stops when index becomes
         // negative.
         return PhysicalSpriteVector.this.myArray[this.index--];
      }

      public void remove() {
         assert false : "not implemented";

      }
   }

   private final class Itr implements GenericIterator<PhysicalSprite> {
      private int index;

      private Itr() {
      }

      public boolean hasNext() {
         // The bound is read on every call, so the walk follows the current size.
         if (this.index >= PhysicalSpriteVector.this.mySize) {
            PhysicalSpriteVector.this.doneIterating(this);
            return false;
         } else {
            return true;
         }
      }

      public PhysicalSprite next() {
         return PhysicalSpriteVector.this.myArray[this.index++];
      }

      public void remove() {
         assert false : "not implemented";

      }

      public void reset() {
         this.index = 0;
      }
   }
}
