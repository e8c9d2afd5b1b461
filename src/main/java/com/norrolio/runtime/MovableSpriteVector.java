/*
 * A growable array of sprites that the sprite pool uses as a stack: push writes at mySize, pop
 * takes the last element, and set overwrites a slot. When a push would overflow the array, the
 * capacity grows by myLoadFactor percent. One reusable forward iterator walks indices 0 to
 * mySize-1. While it is active, myIsIterating makes push, pop and set fail their assertions, and
 * the flag is cleared when hasNext reports the end.
 */
package com.norrolio.runtime;

import com.norrolio.render.MovableSprite;
import com.norrolio.support.MemorySupport;

public class MovableSpriteVector implements GenericIterable<MovableSprite>
{
    protected Itr myIterator;
    protected boolean myIsIterating = false;
    /**
     * The growth percentage applied at each step in ensureCapacity; 150 makes each step one and a
     * half times the current capacity.
     */
    protected int myLoadFactor;
    protected RevItr myReverseIterator;
    
    MovableSprite [] myArray;
    int mySize;
    
    public MovableSpriteVector() {
        this(32);
    }

    public MovableSpriteVector(final int aInitialCapacity) {
        this(aInitialCapacity, 150);
    }

    public MovableSpriteVector(final int aInitialCapacity, final int aGrowthFactor) {
        myLoadFactor = aGrowthFactor;
        myArray = new MovableSprite[aInitialCapacity];
        mySize = 0;
    }

    /**
     * Grows the capacity in steps until it covers aMinCapacity, then copies the old slots into the
     * new array. For a length of 32 and a factor of 150, one step gives 32*150/100 = 48. If a step
     * makes no progress, as with a length of 0 or 1 (1*150/100 = 1), it jumps straight to
     * aMinCapacity, so even an empty-capacity vector can grow.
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

            final MovableSprite [] newArray = new MovableSprite[newCapacity];
            System.arraycopy(myArray, 0, newArray, 0, myArray.length);

            MemorySupport.release(myArray);
            myArray = newArray;
        }
    }

    public final void doneIterating(final GenericIterator<MovableSprite> aIterator) {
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

    /**
     * Returns the same Itr every time, rewound to index 0, so only one forward walk can be active
     * at once.
     */
    public final GenericIterator<MovableSprite> iterator() {
        assert !myIsIterating : "already iterating";
        if (myIterator == null) {
            myIterator = new Itr();
        }
        myIterator.reset();
        myIsIterating = true;
        return myIterator;
    }

    public MovableSprite pop() {
        assert !isEmpty() : "empty vector";
        assert !myIsIterating : "concurrent modification";
        // Clears the top slot through set before mySize drops, because set asserts that the index
        // is below mySize; afterwards the array keeps no reference to the removed sprite.
        final MovableSprite ret = set(mySize - 1, null);
        mySize--;
        return ret;
    }

    // returns the index of the new added element
    public int push(final MovableSprite aElement) {
        assert !myIsIterating : "concurrent modification";
        ensureCapacity(mySize + 1);
        myArray[mySize] = aElement;
        return mySize++;
    }

    public MovableSprite set(final int aIndex, final MovableSprite aValue) {
        assert aIndex < mySize : "index out of bounds";
        assert !myIsIterating : "concurrent modification";
        final MovableSprite ret = myArray[aIndex];
        myArray[aIndex] = aValue;
        return ret;
    }

    private final class RevItr implements GenericIterator<MovableSprite> {

        private int index;

        public boolean hasNext() {
            if (!(index >= 0)) {
                doneIterating(this);
                return false;
            }

            return true;
        }

        public MovableSprite next() {
            return myArray[index--];
        }

        public void remove() {
            assert false : "not implemented";
        }

    }

    private final class Itr implements GenericIterator<MovableSprite> {

        private int index;

        public boolean hasNext() {
            // Running past the last element reports back through doneIterating, which clears the
            // flag so the vector can be modified or walked again.
            if (!(index < mySize)) {
                doneIterating(this);
                return false;
            }

            return true;
        }

        public MovableSprite next() {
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
