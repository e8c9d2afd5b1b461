/*
 * Stores GLTextureRegistryMapEntry references in a growable array used as a stack: push appends,
 * pop removes the last element and clears its slot, and set replaces in place. ensureCapacity
 * grows the array by myLoadFactor percent and copies the old contents. Index and state checks use
 * assert, so they run only with assertions enabled. iterator returns one shared Itr. myIsIterating
 * is asserted against by push, pop and set, and doneIterating clears it.
 */
package com.norrolio.runtime;

import com.norrolio.support.MemorySupport;

/*---------------------------------------------------------------------
 public class GLTextureRegistryMapEntryVector
 Code keeps a vector of GLTextureRegistryMapEntry.
 ---------------------------------------------------------------------*/
public class GLTextureRegistryMapEntryVector implements GenericIterable<GLTextureRegistryMapEntry> { 

   /** Creates a new vector with initial capacity 32 */
   public GLTextureRegistryMapEntryVector() {
      this(32);
   }

   public GLTextureRegistryMapEntryVector(int initialCapacity) {
      // The default growth is 150 percent: a full 32-slot array grows to 48.
      this(initialCapacity, 150);
   }

   public GLTextureRegistryMapEntryVector(int initialCapacity, int loadFactor) {
      myLoadFactor = loadFactor;
      myArray = new GLTextureRegistryMapEntry[initialCapacity];
      mySize = 0;
   }

   public final void doneIterating(GenericIterator<GLTextureRegistryMapEntry> iterator) {
      // Only this vector's own forward or reverse iterator clears the flag; any other iterator is
      // ignored.
      if ((iterator == myIterator)||(iterator == myReverseIterator)) {
         myIsIterating = false;
      }
   }

   public final GenericIterator<GLTextureRegistryMapEntry> iterator() {
      assert !myIsIterating : "already iterating";
      // The Itr is created once and reused, so every call returns the same object restarted at 0.
      if (myIterator==null) {
         myIterator=new Itr();
      }
      myIterator.reset();
      return myIterator;
   }

   public GLTextureRegistryMapEntry pop() {
      assert !isEmpty() : "empty vector";
      assert !myIsIterating : "concurrent modification";
      // set runs before the decrement because it asserts index < mySize. It also nulls the slot,
      // so the array stops referencing the popped entry.
      GLTextureRegistryMapEntry entry = set(mySize-1, null);
      mySize--;
      return entry;
   }

   public int push(GLTextureRegistryMapEntry o) {
      assert !myIsIterating : "concurrent modification";
      // Grows before storing; the returned value is the index just written, which is the size
      // before the push.
      ensureCapacity(mySize + 1);
      myArray[mySize] = o;
      return mySize++;
   }

   public int getSize() {
      return mySize;
   }

   public boolean isEmpty() {
      return mySize==0;
   }

   public GLTextureRegistryMapEntry set(int index, GLTextureRegistryMapEntry element) {
      // Bounds are asserted against mySize, not the array length. Without assertions, an index
      // between mySize and the capacity is accepted, and a negative one throws from the array
      // access.
      assert index < mySize : "index out of bounds";
      assert !myIsIterating : "concurrent modification";
      GLTextureRegistryMapEntry oldValue = myArray[index];
      myArray[index] = element;
      return oldValue;
   }

	   // Growth factor, in percent, used when the array is enlarged.
   protected int  myLoadFactor;

	   // Number of elements in use.
   protected int  mySize;

	   // Code is an array of GLTextureRegistryMapEntry.
   GLTextureRegistryMapEntry[]  myArray;

   /**
    * Asserted false by push, pop, set and iterator; set back to false by doneIterating.
    */
   protected boolean myIsIterating=false;

   /**
    * Created lazily by iterator() and reused on every later call.
    */
   protected Itr myIterator;
   protected RevItr myReverseIterator;

   /*---------------------------------------------------------------------
    private void ensureCapacity(int requiredCapacity)
    Code ensures a capacity on the array with spare slots.
    ---------------------------------------------------------------------*/
   private final void ensureCapacity(int requiredCapacity) {
      if (requiredCapacity > myArray.length) {
         int newCapacity = myArray.length;
         while (newCapacity<requiredCapacity) {
            // Each pass grows by the percentage; when truncation leaves the size unchanged, it
            // jumps straight to the requirement. At 150 percent, length 0 or 1 goes directly to
            // requiredCapacity, while 25 becomes 37.
            int tempCapacity = (newCapacity*myLoadFactor)/100;
            newCapacity = (tempCapacity==newCapacity) ? requiredCapacity : tempCapacity;
         }
         GLTextureRegistryMapEntry[] newArray = new GLTextureRegistryMapEntry[newCapacity];
         // Copies the whole old array, including cleared slots past mySize.
         System.arraycopy(myArray, 0, newArray, 0, myArray.length);
         MemorySupport.release(myArray);
         myArray = newArray;
      }
   }

   /*---------------------------------------------------------------------
    private class Itr
    This class is an implementation of the Iterator interface.
    ---------------------------------------------------------------------*/
   private final class Itr implements GenericIterator<GLTextureRegistryMapEntry> {
      private int index;

      Itr() {}

      public boolean hasNext() {
         // Reaching the end calls doneIterating, which clears myIsIterating.
         if (index < mySize) {
            return true;
         } else {
            doneIterating(this);
            return false;
         }
      }

      public GLTextureRegistryMapEntry next() {      
         // No bounds check; call only after hasNext returned true.
         return myArray[index++];
      }

      public void remove() {
         assert false : "not implemented";
      }
      public void reset() {
         index = 0;
      }
   }

   /*---------------------------------------------------------------------
    private class RevItr
    This class is an backwards implementation of the Iterator interface.
    ---------------------------------------------------------------------*/
   private final class RevItr implements GenericIterator<GLTextureRegistryMapEntry> {
      private int index;

      RevItr() {}

      public boolean hasNext() {
         // Walks downward and stops once index drops below 0.
         if (index >= 0) {
            return true;
         } else {
            doneIterating(this);
            return false;
         }
      }

      public GLTextureRegistryMapEntry next() {      
         return myArray[index--];
      }

      public void remove() {
         assert false : "not implemented";
      }
   }

}
