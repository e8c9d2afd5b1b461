/*
 * A growable array of links that the link pool pushes into. push appends at mySize and reports the
 * slot it used. When the array is full, the capacity grows by myLoadFactor percent. A single
 * reused forward iterator walks the filled slots. push asserts that no walk is active, and the end
 * of a walk clears the flag through doneIterating.
 */
package com.norrolio.runtime;

import com.norrolio.support.MemorySupport;

public class NotificationQueueLinkVector implements GenericIterable<NotificationQueueLink>
{
    protected Itr myIterator;
    protected boolean myIsIterating = false;
    protected int myLoadFactor;
    protected RevItr myReverseIterator;
    
    NotificationQueueLink [] myArray;
    int mySize;
    
    public NotificationQueueLinkVector() {
        this(32);
    }

    public NotificationQueueLinkVector(final int aInitialCapacity) {
        this(aInitialCapacity, 150);
    }

    public NotificationQueueLinkVector(final int aInitialCapacity, final int aGrowthFactor) {
        myLoadFactor = aGrowthFactor;
        myArray = new NotificationQueueLink[aInitialCapacity];
        mySize = 0;
    }

    /**
     * Raises the capacity by myLoadFactor percent per step until it covers aMinCapacity. With the
     * default 32 slots and a factor of 150, the 33rd push grows the array to 48, and the 49th
     * grows it to 72. A step that rounds back to the same value, as at a length of 0 or 1, jumps
     * to aMinCapacity instead.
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

            final NotificationQueueLink [] newArray = new NotificationQueueLink[newCapacity];
            System.arraycopy(myArray, 0, newArray, 0, myArray.length);

            MemorySupport.release(myArray);
            myArray = newArray;
        }
    }

    public final void doneIterating(final GenericIterator<NotificationQueueLink> aIterator) {
        if ((aIterator == myIterator) ||
            (aIterator == myReverseIterator)) {
            myIsIterating = false;
        }
    }

    public int getSize() {
        return mySize;
    }

    /**
     * Rewinds and returns the one shared Itr; this method does not set myIsIterating.
     */
    public final GenericIterator<NotificationQueueLink> iterator() {
        assert !myIsIterating : "already iterating";
        if (myIterator == null) {
            myIterator = new Itr();
        }
        myIterator.reset();
        return myIterator;
    }

    // returns the index of the new added element
    public int push(final NotificationQueueLink aElement) {
        assert !myIsIterating : "concurrent modification";
        ensureCapacity(mySize + 1);
        myArray[mySize] = aElement;
        // Returns the old size, which is the index just written.
        return mySize++;
    }

    private final class RevItr implements GenericIterator<NotificationQueueLink> {

        private int index;

        public boolean hasNext() {
            if (!(index >= 0)) {
                doneIterating(this);
                return false;
            }

            return true;
        }

        public NotificationQueueLink next() {
            return myArray[index--];
        }

        public void remove() {
            assert false : "not implemented";
        }

    }

    private final class Itr implements GenericIterator<NotificationQueueLink> {

        private int index;

        public boolean hasNext() {
            // At the end of the filled slots, this reports to doneIterating so the vector knows
            // the walk is over.
            if (!(index < mySize)) {
                doneIterating(this);
                return false;
            }

            return true;
        }

        public NotificationQueueLink next() {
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
