/*
 * A growable array of MutableString values that the string pool uses as a stack: it pushes at
 * mySize and pops from the end. When a push needs more room, the capacity grows by myLoadFactor
 * percent. A single forward iterator is reused for every walk. push, pop and set assert that no
 * walk is in progress, and a walk ends, clearing the flag, when hasNext first returns false.
 */
package com.norrolio.runtime;

import com.norrolio.support.MemorySupport;
import com.norrolio.support.MutableString;

public class MutableStringVector implements GenericIterable<MutableString>
{
    protected Itr myIterator;
    protected boolean myIsIterating = false;
    protected int myLoadFactor;
    protected RevItr myReverseIterator;
    
    MutableString [] myArray;
    int mySize;
    
    public MutableStringVector() {
        this(32);
    }

    public MutableStringVector(final int aInitialCapacity) {
        this(aInitialCapacity, 150);
    }

    public MutableStringVector(final int aInitialCapacity, final int aGrowthFactor) {
        myLoadFactor = aGrowthFactor;
        myArray = new MutableString[aInitialCapacity];
        mySize = 0;
    }

    /**
     * Multiplies the capacity by myLoadFactor/100 until it covers aMinCapacity; if integer
     * rounding leaves the value unchanged, it uses aMinCapacity directly. For example, pushing a
     * third element into a length of 2 gives 2*150/100 = 3, while a length of 0 yields 0 and falls
     * back to aMinCapacity.
     */
    private final void ensureCapacity(final int aMinCapacity) {
        if (aMinCapacity > myArray.length) {
            int newCapacity = myArray.length;
            while (newCapacity < aMinCapacity) {
                final int result = (myLoadFactor * newCapacity) / 100;
                if (result == newCapacity) {
                    newCapacity = aMinCapacity;
                } else {
                    newCapacity = result;
                }
            }

            final MutableString [] newArray = new MutableString[newCapacity];
            System.arraycopy(myArray, 0, newArray, 0, myArray.length);

            MemorySupport.release(myArray);
            myArray = newArray;
        }
    }

    public final void doneIterating(final GenericIterator<MutableString> aIterator) {
        if ((aIterator == myIterator) ||
            (aIterator == myReverseIterator)) {
            myIsIterating = false;
        }
    }

    public int getSize() {
        return mySize;
    }

    public boolean isEmpty() {
        return (mySize == 0);
    }

    public final GenericIterator<MutableString> iterator() {
        assert !myIsIterating : "already iterating";
        // The flag is raised here and cleared by doneIterating once Itr.hasNext runs past mySize.
        // If a walk is abandoned before that, later pushes and pops keep failing their assertions.
        myIsIterating = true;
        if (myIterator == null) {
            myIterator = new Itr();
        }
        myIterator.reset();
        return myIterator;
    }

    public MutableString pop() {
        assert !isEmpty() : "empty vector";
        assert !myIsIterating : "concurrent modification";
        // Clearing the slot through set before decrementing keeps the index inside set's bounds
        // assertion and drops the vector's reference to the popped string.
        final MutableString ret = set(mySize - 1, null);
        mySize--;
        return ret;
    }

    // returns the index of the new added element
    public int push(final MutableString aElement) {
        assert !myIsIterating : "concurrent modification";
        ensureCapacity(mySize + 1);
        myArray[mySize] = aElement;
        // mySize++ yields the old size, which is the slot just written; the first push into an
        // empty vector returns 0.
        return mySize++;
    }

    public MutableString set(final int aIndex, final MutableString aValue) {
        assert aIndex < mySize : "index out of bounds";
        assert !myIsIterating : "concurrent modification";
        final MutableString ret = myArray[aIndex];
        myArray[aIndex] = aValue;
        return ret;
    }

    private final class RevItr implements GenericIterator<MutableString> {

        private int index;

        public boolean hasNext() {
            if (!(index >= 0)) {
                doneIterating(this);
                return false;
            }

            return true;
        }

        public MutableString next() {
            return myArray[index--];
        }

        public void remove() {
            assert false : "not implemented";
        }

    }

    private final class Itr implements GenericIterator<MutableString> {

        private int index;

        public boolean hasNext() {
            // Reaching the end notifies the owning vector through doneIterating, so a new walk or
            // a modification may follow.
            if (!(index < mySize)) {
                doneIterating(this);
                return false;
            }

            return true;
        }

        public MutableString next() {
            return myArray[index++];
        }

        public void remove() {
            assert false : "not implemented";
        }

        public void reset() {
            index = 0;
        }

    }
}
