/*
 * A growable array of iterators that the iterator pool uses as a stack: push appends at mySize,
 * pop removes the last element, and set swaps a slot and returns the old value. When a push would
 * overflow, the capacity grows by myLoadFactor percent. A single forward Itr is reused for walks,
 * and myIsIterating guards push, pop and set through assertions. doneIterating clears that flag
 * when a walk ends.
 */
package com.norrolio.runtime;

import com.norrolio.support.MemorySupport;

public class NotificationQueueLinkIteratorVector implements GenericIterable<NotificationQueueLinkIterator>
{
    protected Itr myIterator;
    protected boolean myIsIterating = false;
    protected int myLoadFactor;
    protected RevItr myReverseIterator;
    
    NotificationQueueLinkIterator [] myArray;
    int mySize;
    
    public NotificationQueueLinkIteratorVector() {
        this(32);
    }

    public NotificationQueueLinkIteratorVector(final int aInitialCapacity) {
        this(aInitialCapacity, 150);
    }

    public NotificationQueueLinkIteratorVector(final int aInitialCapacity, final int aGrowthFactor) {
        myLoadFactor = aGrowthFactor;
        myArray = new NotificationQueueLinkIterator[aInitialCapacity];
        mySize = 0;
    }

    /**
     * Steps the capacity up by myLoadFactor percent until it reaches aMinCapacity. From the pool's
     * initial capacity of 1, the step 1*150/100 = 1 makes no progress, so the capacity jumps to
     * aMinCapacity, which is 2. From 10, the next step is 15. The old contents are copied before
     * the new array replaces the old one.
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

            final NotificationQueueLinkIterator [] newArray = new NotificationQueueLinkIterator[newCapacity];
            System.arraycopy(myArray, 0, newArray, 0, myArray.length);

            MemorySupport.release(myArray);
            myArray = newArray;
        }
    }

    public final void doneIterating(final GenericIterator<NotificationQueueLinkIterator> aIterator) {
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
     * Rewinds and returns the shared Itr without setting myIsIterating, so here the flag changes
     * only through doneIterating.
     */
    public final GenericIterator<NotificationQueueLinkIterator> iterator() {
        assert !myIsIterating : "already iterating";
        if (myIterator == null) {
            myIterator = new Itr();
        }
        myIterator.reset();
        return myIterator;
    }

    public NotificationQueueLinkIterator pop() {
        assert !isEmpty() : "empty vector";
        assert !myIsIterating : "concurrent modification";
        // set runs while mySize still counts the top slot, which satisfies its bounds assertion,
        // and it nulls that slot so the vector no longer references the iterator.
        final NotificationQueueLinkIterator ret = set(mySize - 1, null);
        mySize--;
        return ret;
    }

    // returns the index of the new added element
    public int push(final NotificationQueueLinkIterator aElement) {
        assert !myIsIterating : "concurrent modification";
        ensureCapacity(mySize + 1);
        myArray[mySize] = aElement;
        // The post-increment returns the slot just filled; a push into an empty vector returns 0.
        return mySize++;
    }

    public NotificationQueueLinkIterator set(final int aIndex, final NotificationQueueLinkIterator aValue) {
        assert aIndex < mySize : "index out of bounds";
        assert !myIsIterating : "concurrent modification";
        final NotificationQueueLinkIterator ret = myArray[aIndex];
        myArray[aIndex] = aValue;
        return ret;
    }

    private final class RevItr implements GenericIterator<NotificationQueueLinkIterator> {

        private int index;

        public boolean hasNext() {
            if (!(index >= 0)) {
                doneIterating(this);
                return false;
            }

            return true;
        }

        public NotificationQueueLinkIterator next() {
            return myArray[index--];
        }

        public void remove() {
            assert false : "not implemented";
        }

    }

    private final class Itr implements GenericIterator<NotificationQueueLinkIterator> {

        private int index;

        public boolean hasNext() {
            // Past the last filled slot, this hands the iterator back through doneIterating before
            // reporting the end.
            if (!(index < mySize)) {
                doneIterating(this);
                return false;
            }

            return true;
        }

        public NotificationQueueLinkIterator next() {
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
