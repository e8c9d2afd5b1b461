/*
 * Growable array-backed stack of SpriteListWithZLink references, serving as the cache storage for
 * link pooling. push and pop work at index mySize - 1. push grows the array through ensureCapacity
 * by myLoadFactor percent per step. iterator hands out one shared Itr, rewound each time.
 * Assertions check the myIsIterating flag, which doneIterating clears.
 */
package com.norrolio.runtime;

import com.norrolio.support.MemorySupport;

public class SpriteListWithZLinkVector implements GenericIterable<SpriteListWithZLink> {

    //===========================================================================
    // Members
    //===========================================================================

    // Common vector stuff
    SpriteListWithZLink[] myArray;
    /**
     * Occupied slot count; entries from mySize upward are unused.
     */
    int mySize;

    // Iteration stuff
    protected Itr myIterator;
    protected RevItr myReverseIterator;
    /**
     * Read by assertions in iterator, push, pop and set; cleared by doneIterating.
     */
    protected boolean myIsIterating = false;

    /**
     * Capacity multiplier in percent for each growth step.
     */
    protected int myLoadFactor;

    //===========================================================================
    // Constructors
    //===========================================================================

    public SpriteListWithZLinkVector() {
        this(32);
    }

    public SpriteListWithZLinkVector(int initialCapacity) {
        // Uses a 150 percent growth factor.
        this(initialCapacity, 150);
    }

    public SpriteListWithZLinkVector(int initialCapacity, int loadFactor) {
        myLoadFactor = loadFactor;
        myArray = new SpriteListWithZLink[initialCapacity];
        mySize = 0;
    }

    //===========================================================================
    // Private methods
    //===========================================================================

    private final void ensureCapacity(int minCapacity) {
        if (minCapacity > myArray.length) {
            int currentCapacity = myArray.length;
            while(currentCapacity < minCapacity) {
                // With factor 150, a capacity of 10 needing 11 becomes 15. A product equal to the
                // current value, as for 0 or 1, makes the loop use minCapacity directly, so growth
                // cannot stall.
                int newCapacity = myLoadFactor * currentCapacity / 100;
                if (newCapacity == currentCapacity) {
                    currentCapacity = minCapacity;
                }
                else {
                    currentCapacity = newCapacity;
                }

            }
            SpriteListWithZLink[] newArray = new SpriteListWithZLink[currentCapacity];
            // The old array is copied in full before it is passed to MemorySupport.release.
            System.arraycopy(myArray, 0, newArray, 0, myArray.length);
            MemorySupport.release(myArray);
            myArray = newArray;
        }
    }
    //===========================================================================
    // Public methods
    //===========================================================================

    public final void doneIterating(GenericIterator<SpriteListWithZLink> iterator) {
        // Iterators from elsewhere leave the flag untouched.
        if (iterator == myIterator || iterator == myReverseIterator) {
            myIsIterating = false;
        }
    }

    public int getSize() {
        return mySize;
    }

    public boolean isEmpty() {
        return mySize == 0;
    }

    public final GenericIterator<SpriteListWithZLink> iterator() {
        assert(!myIsIterating) : "already iterating";
        if (myIterator == null) {
            myIterator = new Itr();
        }
        // Each call rewinds and returns the same Itr instead of creating a new one.
        myIterator.reset();
        return myIterator;
    }

    public SpriteListWithZLink pop() {
        assert (mySize > 0) : "empty vector";
        assert(!myIsIterating) : "concurrent modification";

        // Clearing the top slot before shrinking keeps set's index < mySize assertion true and
        // drops the array's reference to the popped link.
        SpriteListWithZLink object = set(mySize - 1, null);
        mySize--;
        return object;
    }

    public int push(SpriteListWithZLink object) {
        assert(!myIsIterating) : "concurrent modification";
        // Room for one more slot is ensured first. Returns the stored index, which is the size
        // before the push.
        ensureCapacity(mySize + 1);
        myArray[mySize] = object;
        return mySize++;
    }

    public SpriteListWithZLink set(int index, SpriteListWithZLink object) {
        // Only the upper bound is asserted; a negative index fails in the array access itself.
        // Returns the replaced value.
        assert(index < mySize) : "index out of bounds";
        assert(!myIsIterating) : "concurrent modification";

        SpriteListWithZLink current = myArray[index];
        myArray[index] = object;
        return current;
    }

    private final class RevItr implements GenericIterator<SpriteListWithZLink> {
        private int index;

        public final boolean hasNext() {
            boolean result;
            if (index >= 0) {
                result = true;
            } else {
                doneIterating(this);
                result = false;
            }
            return result;
        }

        public final SpriteListWithZLink next() {
            // Steps down toward index 0; bounds are left to hasNext.
            return myArray[index--];
        }

        public final void remove() {
            assert(false) : "not implemented";
        }
    }

    private final class Itr implements GenericIterator<SpriteListWithZLink> {
        private int index;

        public final boolean hasNext() {
            boolean result;
            if (index < mySize) {
                result = true;
            } else {
                // The end of the walk clears the vector's iterating flag.
                doneIterating(this);
                result = false;
            }
            return result;
        }

        public final SpriteListWithZLink next() {
            // No check against mySize here; hasNext must return true first.
            return myArray[index++];
        }

        public final void remove() {
            assert(false) : "not implemented";
        }

        public void reset() {
            index = 0;
        }
    }
}
