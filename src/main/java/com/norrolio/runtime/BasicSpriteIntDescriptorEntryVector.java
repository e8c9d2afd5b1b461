/*
 * Stores BasicSpriteIntDescriptorEntry references in a growable array used as a stack: push
 * appends, pop removes the last element, and set overwrites a slot below the current size. One Itr
 * is created lazily and reused for every forward walk. iterator() resets it and raises
 * myIsIterating, and the walk lowers the flag again through doneIterating once hasNext finds no
 * more elements. While the flag is up, the assertions in push, pop and set reject changes, so a
 * walk must run to its end before the vector is modified.
 */
package com.norrolio.runtime;

import com.norrolio.support.MemorySupport;

public class BasicSpriteIntDescriptorEntryVector implements GenericIterable<BasicSpriteIntDescriptorEntry> {

    protected Itr myIterator;

    protected RevItr myReverseIterator;

    protected boolean myIsIterating = false;

    /**
     * Growth percentage applied at each step in ensureCapacity; the default 150 grows a 32-slot
     * array to 48.
     */
    protected int myLoadFactor;

    BasicSpriteIntDescriptorEntry[] myArray;

    /**
     * Number of slots in use; slots from mySize up to myArray.length hold no live element.
     */
    int mySize;

    public BasicSpriteIntDescriptorEntryVector() {
        this(32);
    }

    public BasicSpriteIntDescriptorEntryVector(int initialCapacity) {
        this(initialCapacity, 150);
    }

    public BasicSpriteIntDescriptorEntryVector(int initialCapacity, int loadFactor) {
        myLoadFactor = loadFactor;
        myArray = new BasicSpriteIntDescriptorEntry[initialCapacity];
        mySize = 0;
    }

    /**
     * Grows only when minCapacity exceeds the current length, multiplying the length by
     * myLoadFactor percent until it is large enough, then copying the old slots into the new
     * array.
     */
    private final void ensureCapacity(int minCapacity) {

        if (minCapacity > myArray.length) {

            // Calculare new size
            int newSize = myArray.length;

            while (newSize < minCapacity) {
                int tmpSize = (newSize * myLoadFactor) / 100;
                // Integer division can leave the size unchanged (a length of 0 or 1 at 150 stays
                // the same), which would loop forever, so the size jumps straight to minCapacity.
                if (tmpSize == newSize) {
                    newSize = minCapacity;
                } else {
                    newSize = tmpSize;
                }
            }

            BasicSpriteIntDescriptorEntry[] variable = new BasicSpriteIntDescriptorEntry[newSize];
            System.arraycopy(myArray, 0, variable, 0, myArray.length);
            MemorySupport.release(myArray);
            myArray = variable;
        }

    }

    /**
     * Only the vector's own iterators clear the flag; any other iterator passed in is ignored.
     */
    public final void doneIterating(GenericIterator<BasicSpriteIntDescriptorEntry> i) {
        if ((i == myIterator) || (i == myReverseIterator)) {
            myIsIterating = false;
        }
    }

    public int getSize() {
        return mySize;
    }

    public boolean isEmpty() {
        return (mySize == 0);
    }

    @Override
    final public GenericIterator<BasicSpriteIntDescriptorEntry> iterator() {
        assert !myIsIterating : "already iterating";

        if (myIterator == null) {
            myIterator = new Itr();
        }

        myIterator.reset();
        myIsIterating = true;
        return myIterator;
    }

    public BasicSpriteIntDescriptorEntry pop() {
        assert !isEmpty() : "empty vector";
        assert !myIsIterating : "concurrent modification";

        // Nulling the top slot drops the vector's reference. This must happen before mySize
        // shrinks, because set asserts index < mySize.
        BasicSpriteIntDescriptorEntry removed = set(mySize - 1, null);

        mySize--;

        return removed;
    }

    public int push(BasicSpriteIntDescriptorEntry o) {
        assert !myIsIterating : "concurrent modification";

        ensureCapacity(mySize + 1);
        myArray[mySize] = o;

        // Returns the index the element was stored at, then increments the size.
        return mySize++;
    }

    public BasicSpriteIntDescriptorEntry set(int index, BasicSpriteIntDescriptorEntry o) {
        assert index < mySize : "index out of bounds";
        assert !myIsIterating : "concurrent modification";

        BasicSpriteIntDescriptorEntry lastValue = myArray[index];
        myArray[index] = o;

        return lastValue;
    }

    final private class Itr implements GenericIterator<BasicSpriteIntDescriptorEntry> {

        private int index;

        public boolean hasNext() {
            // Reaching mySize ends the walk and releases the iterating flag, so modifications pass
            // their assertions again.
            if (index < mySize) {
                return true;
            } else {
                doneIterating(this);
                return false;
            }
        }

        public BasicSpriteIntDescriptorEntry next() {
            // Post increment
            return myArray[index++];
        }

        public void remove() {
            assert false : "not implemented";
        }

        public void reset() {
            index = 0;
            return;
        }
    }

    final private class RevItr implements GenericIterator<BasicSpriteIntDescriptorEntry> {

        private int index;

        public boolean hasNext() {
            if (index >= 0) {
                return true;
            } else {
                doneIterating(this);
                return false;
            }
        }

        public BasicSpriteIntDescriptorEntry next() {
            // Post decrement
            return myArray[index--];
        }

        public void remove() {
            assert false : "not implemented";
        }
    }
}
