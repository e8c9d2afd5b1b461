/*
 * Growable array-backed stack of SocialLoginDoneResultLink references with an index-based forward
 * iterator. push grows storage through ensureCapacity, which scales capacity by myLoadFactor
 * percent. Iteration reuses one Itr instance. Assertions check the myIsIterating flag, and
 * doneIterating clears it when this vector's iterator runs off the end.
 */
package com.norrolio.runtime;

import com.norrolio.support.MemorySupport;

public class SocialLoginDoneResultLinkVector implements GenericIterable<SocialLoginDoneResultLink> {

    //===========================================================================
    // Members
    //===========================================================================

    // Common vector stuff
    SocialLoginDoneResultLink[] myArray;
    /**
     * Number of used slots; array entries at index mySize and above are unused.
     */
    int mySize;

    // Iteration stuff
    protected Itr myIterator;
    protected RevItr myReverseIterator;
    /**
     * Checked by assertions in iterator and push, which run only when assertions are enabled;
     * doneIterating clears it.
     */
    protected boolean myIsIterating = false;

    /**
     * Growth percentage; 150 multiplies capacity by 1.5 at each step.
     */
    protected int myLoadFactor;

    //===========================================================================
    // Constructors
    //===========================================================================

    public SocialLoginDoneResultLinkVector() {
        this(32);
    }

    public SocialLoginDoneResultLinkVector(int initialCapacity) {
        // Default growth factor of 150 percent.
        this(initialCapacity, 150);
    }

    public SocialLoginDoneResultLinkVector(int initialCapacity, int loadFactor) {
        myLoadFactor = loadFactor;
        myArray = new SocialLoginDoneResultLink[initialCapacity];
        mySize = 0;
    }

    //===========================================================================
    // Private methods
    //===========================================================================

    private final void ensureCapacity(int minCapacity) {
        if (minCapacity > myArray.length) {
            int currentCapacity = myArray.length;
            while(currentCapacity < minCapacity) {
                // With factor 150, a length of 25 that needs 26 becomes 37. Small capacities do
                // not grow this way, since 0 stays 0 and 1 stays 1. When the product equals the
                // current value, the loop jumps straight to minCapacity, which also ends it.
                int newCapacity = myLoadFactor * currentCapacity / 100;
                if (newCapacity == currentCapacity) {
                    currentCapacity = minCapacity;
                }
                else {
                    currentCapacity = newCapacity;
                }

            }
            SocialLoginDoneResultLink[] newArray = new SocialLoginDoneResultLink[currentCapacity];
            // Copies every old slot, then passes the old array to MemorySupport.release before
            // replacing it.
            System.arraycopy(myArray, 0, newArray, 0, myArray.length);
            MemorySupport.release(myArray);
            myArray = newArray;
        }
    }
    //===========================================================================
    // Public methods
    //===========================================================================

    public final void doneIterating(GenericIterator<SocialLoginDoneResultLink> iterator) {
        // Only this vector's own iterators clear the flag; any other iterator is ignored.
        if (iterator == myIterator || iterator == myReverseIterator) {
            myIsIterating = false;
        }
    }

    public int getSize() {
        return mySize;
    }

    public final GenericIterator<SocialLoginDoneResultLink> iterator() {
        // Returns the single shared Itr rewound to 0, so a second call restarts the same object
        // rather than giving an independent cursor.
        assert(!myIsIterating) : "already iterating";
        if (myIterator == null) {
            myIterator = new Itr();
        }
        myIterator.reset();
        return myIterator;
    }

    public int push(SocialLoginDoneResultLink object) {
        assert(!myIsIterating) : "concurrent modification";
        // Makes room for one more slot first. Returns the index the object was stored at, which is
        // the size before the push.
        ensureCapacity(mySize + 1);
        myArray[mySize] = object;
        return mySize++;
    }

    private final class RevItr implements GenericIterator<SocialLoginDoneResultLink> {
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

        public final SocialLoginDoneResultLink next() {
            // Walks downward and ends after index 0. Like Itr.next it has no bounds check of its
            // own, so callers rely on hasNext.
            return myArray[index--];
        }

        public final void remove() {
            assert(false) : "not implemented";
        }
    }

    private final class Itr implements GenericIterator<SocialLoginDoneResultLink> {
        private int index;

        public final boolean hasNext() {
            boolean result;
            if (index < mySize) {
                result = true;
            } else {
                // Reaching the end also tells the vector that iteration is over.
                doneIterating(this);
                result = false;
            }
            return result;
        }

        public final SocialLoginDoneResultLink next() {
            // Reads past mySize are not guarded here, so hasNext must be called first.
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
