/*
 * Growable array-backed stack of SpriteLinksMapEntry references with index access and a reusable
 * forward iterator. push and pop work at the top, at index mySize - 1, and push grows storage
 * through ensureCapacity by myLoadFactor percent. A single Itr instance is rewound on each
 * iterator call. Assertions guard the myIsIterating flag, which doneIterating clears.
 */
package com.norrolio.runtime;

import com.norrolio.support.MemorySupport;

public class SpriteLinksMapEntryVector implements GenericIterable<SpriteLinksMapEntry> {

    //===========================================================================
    // Members
    //===========================================================================

    // Common vector stuff
    SpriteLinksMapEntry[] myArray;
    /**
     * Count of used slots; entries from mySize upward are unused.
     */
    int mySize;

    // Iteration stuff
    protected Itr myIterator;
    protected RevItr myReverseIterator;
    /**
     * Assertions in iterator, push, pop and set read it, and doneIterating clears it.
     */
    protected boolean myIsIterating = false;

    /**
     * Growth percentage applied on each enlargement step.
     */
    protected int myLoadFactor;

    //===========================================================================
    // Constructors
    //===========================================================================

    public SpriteLinksMapEntryVector() {
        this(32);
    }

    public SpriteLinksMapEntryVector(int initialCapacity) {
        // Growth defaults to 150 percent.
        this(initialCapacity, 150);
    }

    public SpriteLinksMapEntryVector(int initialCapacity, int loadFactor) {
        myLoadFactor = loadFactor;
        myArray = new SpriteLinksMapEntry[initialCapacity];
        mySize = 0;
    }

    //===========================================================================
    // Private methods
    //===========================================================================

    private final void ensureCapacity(int minCapacity) {
        if (minCapacity > myArray.length) {
            int currentCapacity = myArray.length;
            while(currentCapacity < minCapacity) {
                // Example with factor 150: a capacity of 8 that needs 9 becomes 12. For capacities
                // where the product does not change the value, such as 0 or 1, the loop sets
                // capacity to minCapacity directly, so it always ends.
                int newCapacity = myLoadFactor * currentCapacity / 100;
                if (newCapacity == currentCapacity) {
                    currentCapacity = minCapacity;
                }
                else {
                    currentCapacity = newCapacity;
                }

            }
            SpriteLinksMapEntry[] newArray = new SpriteLinksMapEntry[currentCapacity];
            // Old contents are copied over before the old array goes to MemorySupport.release.
            System.arraycopy(myArray, 0, newArray, 0, myArray.length);
            MemorySupport.release(myArray);
            myArray = newArray;
        }
    }
    //===========================================================================
    // Public methods
    //===========================================================================

    public final void doneIterating(GenericIterator<SpriteLinksMapEntry> iterator) {
        // Ignores iterators that this vector did not create.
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

    public final GenericIterator<SpriteLinksMapEntry> iterator() {
        assert(!myIsIterating) : "already iterating";
        if (myIterator == null) {
            myIterator = new Itr();
        }
        // The same Itr object comes back each time, rewound to the first slot.
        myIterator.reset();
        return myIterator;
    }

    public SpriteLinksMapEntry pop() {
        assert (mySize > 0) : "empty vector";
        assert(!myIsIterating) : "concurrent modification";

        // set asserts index < mySize, so the top slot is cleared before the size shrinks. Clearing
        // it also drops the array's reference to the popped entry.
        SpriteLinksMapEntry object = set(mySize - 1, null);
        mySize--;
        return object;
    }

    public int push(SpriteLinksMapEntry object) {
        assert(!myIsIterating) : "concurrent modification";
        // Grows by at least one slot first. The return value is the new element's index, which is
        // the old size.
        ensureCapacity(mySize + 1);
        myArray[mySize] = object;
        return mySize++;
    }

    public SpriteLinksMapEntry set(int index, SpriteLinksMapEntry object) {
        // Only the upper bound is asserted; a negative index fails with the array's own exception.
        // Returns the value that was replaced.
        assert(index < mySize) : "index out of bounds";
        assert(!myIsIterating) : "concurrent modification";

        SpriteLinksMapEntry current = myArray[index];
        myArray[index] = object;
        return current;
    }

    private final class RevItr implements GenericIterator<SpriteLinksMapEntry> {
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

        public final SpriteLinksMapEntry next() {
            // Counts down to 0 with no bounds check of its own; hasNext guards it.
            return myArray[index--];
        }

        public final void remove() {
            assert(false) : "not implemented";
        }
    }

    private final class Itr implements GenericIterator<SpriteLinksMapEntry> {
        private int index;

        public final boolean hasNext() {
            boolean result;
            if (index < mySize) {
                result = true;
            } else {
                // Going off the end releases the vector's iterating flag.
                doneIterating(this);
                result = false;
            }
            return result;
        }

        public final SpriteLinksMapEntry next() {
            // Unchecked read; hasNext must confirm index < mySize first.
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
