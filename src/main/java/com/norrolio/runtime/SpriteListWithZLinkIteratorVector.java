/*
 * Growable array-backed stack of SpriteListWithZLinkIterator references, used as the storage for
 * cached iterators. push and pop work at index mySize - 1. push enlarges the array through
 * ensureCapacity by myLoadFactor percent at each step. iterator returns one shared, rewound Itr.
 * Assertions guard the myIsIterating flag against changes during iteration, and doneIterating
 * clears the flag.
 */
package com.norrolio.runtime;

import com.norrolio.support.MemorySupport;

public class SpriteListWithZLinkIteratorVector implements GenericIterable<SpriteListWithZLinkIterator> {

    //===========================================================================
    // Members
    //===========================================================================

    // Common vector stuff
    SpriteListWithZLinkIterator[] myArray;
    /**
     * Number of occupied slots; slots from mySize to the array end are unused.
     */
    int mySize;

    // Iteration stuff
    protected Itr myIterator;
    protected RevItr myReverseIterator;
    /**
     * Assertions in iterator, push, pop and set check it; doneIterating clears it.
     */
    protected boolean myIsIterating = false;

    /**
     * Percentage by which capacity is multiplied on each growth step.
     */
    protected int myLoadFactor;

    //===========================================================================
    // Constructors
    //===========================================================================

    public SpriteListWithZLinkIteratorVector() {
        this(32);
    }

    public SpriteListWithZLinkIteratorVector(int initialCapacity) {
        // Growth defaults to 150 percent.
        this(initialCapacity, 150);
    }

    public SpriteListWithZLinkIteratorVector(int initialCapacity, int loadFactor) {
        myLoadFactor = loadFactor;
        myArray = new SpriteListWithZLinkIterator[initialCapacity];
        mySize = 0;
    }

    //===========================================================================
    // Private methods
    //===========================================================================

    private final void ensureCapacity(int minCapacity) {
        if (minCapacity > myArray.length) {
            int currentCapacity = myArray.length;
            while(currentCapacity < minCapacity) {
                // Example with factor 150: capacity 4 needing 5 becomes 6, while capacity 2
                // needing 7 steps through 3, 4 and 6 to 9. If the product leaves the value
                // unchanged, as for 0 or 1, capacity is set to minCapacity directly, so the loop
                // ends.
                int newCapacity = myLoadFactor * currentCapacity / 100;
                if (newCapacity == currentCapacity) {
                    currentCapacity = minCapacity;
                }
                else {
                    currentCapacity = newCapacity;
                }

            }
            SpriteListWithZLinkIterator[] newArray = new SpriteListWithZLinkIterator[currentCapacity];
            // Contents move to the new array before the old one goes to MemorySupport.release.
            System.arraycopy(myArray, 0, newArray, 0, myArray.length);
            MemorySupport.release(myArray);
            myArray = newArray;
        }
    }
    //===========================================================================
    // Public methods
    //===========================================================================

    public final void doneIterating(GenericIterator<SpriteListWithZLinkIterator> iterator) {
        // Only iterators owned by this vector end the iterating state.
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

    public final GenericIterator<SpriteListWithZLinkIterator> iterator() {
        assert(!myIsIterating) : "already iterating";
        if (myIterator == null) {
            myIterator = new Itr();
        }
        // Rewinds and returns the one shared Itr, so nested iterations share a position.
        myIterator.reset();
        return myIterator;
    }

    public SpriteListWithZLinkIterator pop() {
        assert (mySize > 0) : "empty vector";
        assert(!myIsIterating) : "concurrent modification";

        // The top slot is nulled while mySize still covers it, which satisfies set's bounds
        // assertion. Nulling also keeps the array from holding the popped iterator.
        SpriteListWithZLinkIterator object = set(mySize - 1, null);
        mySize--;
        return object;
    }

    public int push(SpriteListWithZLinkIterator object) {
        assert(!myIsIterating) : "concurrent modification";
        // Ensures room for one more slot. Returns the index the element was written to, which is
        // the old size.
        ensureCapacity(mySize + 1);
        myArray[mySize] = object;
        return mySize++;
    }

    public SpriteListWithZLinkIterator set(int index, SpriteListWithZLinkIterator object) {
        // Only the upper bound is asserted; a negative index raises the array's own exception.
        // Returns the previous occupant.
        assert(index < mySize) : "index out of bounds";
        assert(!myIsIterating) : "concurrent modification";

        SpriteListWithZLinkIterator current = myArray[index];
        myArray[index] = object;
        return current;
    }

    private final class RevItr implements GenericIterator<SpriteListWithZLinkIterator> {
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

        public final SpriteListWithZLinkIterator next() {
            // Moves toward index 0 without bounds checks; hasNext stops it below 0.
            return myArray[index--];
        }

        public final void remove() {
            assert(false) : "not implemented";
        }
    }

    private final class Itr implements GenericIterator<SpriteListWithZLinkIterator> {
        private int index;

        public final boolean hasNext() {
            boolean result;
            if (index < mySize) {
                result = true;
            } else {
                // Running past the last element notifies the vector that iteration is over.
                doneIterating(this);
                result = false;
            }
            return result;
        }

        public final SpriteListWithZLinkIterator next() {
            // Unchecked read; hasNext must be called before each call.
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
