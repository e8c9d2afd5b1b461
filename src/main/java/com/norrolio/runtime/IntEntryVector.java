/*
 * A growable IntEntry array, used by IntEntryPool as a stack via push and pop, that enlarges its
 * storage by the myLoadFactor percentage when a push overflows it. iterator() hands out one reused
 * forward Itr. The myIsIterating checks are assert statements, so they run only with assertions
 * enabled.
 */
package com.norrolio.runtime;

import com.norrolio.support.MemorySupport;

public class IntEntryVector implements GenericIterable<IntEntry>
{
    /**
     * Covers indices 0 to mySize - 1, and calls doneIterating once exhausted so the vector's flag
     * is cleared.
     */
    private final class Itr implements GenericIterator<IntEntry>
    {
        private int index;

        public boolean hasNext()
        {
            boolean result;

            if (index < mySize)
            {
                result = true;
            }
            else
            {
                doneIterating(this);

                result = false;
            }

            return result;
        }

        public IntEntry next()
        {
            return (myArray[index++]);
        }

        public void remove()
        {
            assert false : "not implemented";
        }

        public void reset()
        {
            index = 0;
        }
    }

    private final class RevItr implements GenericIterator<IntEntry>
    {
        private int index;

        public boolean hasNext()
        {
            boolean result;

            if (index >= 0)
            {
                result = true;
            }
            else
            {
                doneIterating(this);

                result = false;
            }

            return result;
        }

        public IntEntry next()
        {
            return (myArray[index--]);
        }

        public void remove()
        {
            assert false : "not implemented";
        }
    }

    /**
     * Elements live in slots 0 to mySize - 1.
     */
    IntEntry[] myArray;
    int mySize;
    /**
     * Percentage applied per growth step: the default 150 turns 10 into 15, then 22.
     */
    protected int myLoadFactor;
    protected Itr myIterator;
    protected RevItr myReverseIterator;
    protected boolean myIsIterating = false;

    public IntEntryVector()
    {
        this(32);
    }

    public IntEntryVector(int initialCapacity)
    {
        this(initialCapacity, 150);
    }

    public IntEntryVector(int initialCapacity, int theLoadFactor)
    {
        this.myLoadFactor = theLoadFactor;
        this.myArray = new IntEntry[initialCapacity];
        this.mySize = 0;
    }

    /**
     * Multiplies capacity by myLoadFactor / 100 until it reaches length. If a step cannot increase
     * it, for example from 0, or from 1 since 150 * 1 / 100 = 1, capacity becomes length directly.
     */
    private final void ensureCapacity(int length)
    {
        if (length <= myArray.length)
        {
            return; // we're good
        }

        int capacity = myArray.length;

        while (capacity < length)
        {
            int newCapacity = myLoadFactor * capacity / 100;

            if (newCapacity == capacity)
            {
                capacity = length;
            }
            else
            {
                capacity = newCapacity;
            }
        }

        IntEntry[] newArray = new IntEntry[capacity];
        // All old slots are copied, including unused ones past mySize.
        System.arraycopy(myArray, 0, newArray, 0, myArray.length);

        // enable scrapping of myArray
        MemorySupport.release(myArray);
        myArray = newArray;

        return;
    }

    public final void doneIterating(GenericIterator<IntEntry> theIterator)
    {
        // Only the vector's own iterator objects clear the flag.
        if ((theIterator == myIterator) || (theIterator == myReverseIterator))
        {
            myIsIterating = false;
        }
    }

    public int getSize()
    {
        return mySize;
    }

    public boolean isEmpty()
    {
        return mySize == 0;
    }

    /**
     * Returns the single shared Itr reset to 0, so a second call restarts the first caller's walk.
     */
    public final GenericIterator<IntEntry> iterator()
    {
        assert !myIsIterating : "already iterating";

        if (myIterator == null)
        {
            myIterator = new Itr();
        }

        myIterator.reset();

        return myIterator;
    }

    public IntEntry pop()
    {
        assert !isEmpty() : "empty vector";
        assert !myIsIterating : "concurrent modification";

        // The slot is nulled through set while mySize still covers it, since set asserts i <
        // mySize. The vector then no longer references the popped entry.
        IntEntry result = set(mySize - 1, null);
        mySize--;

        return result;
    }

    public int push(IntEntry value)
    {
        assert !myIsIterating : "concurrent modification";

        ensureCapacity(mySize + 1);
        myArray[mySize] = value;

        // The returned value is the slot index used, before the size increases.
        return mySize++;
    }

    public IntEntry set(int i, IntEntry value)
    {
        assert (i < mySize) : "index out of bounds";
        assert !myIsIterating : "concurrent modification";

        IntEntry oldValue = myArray[i];
        myArray[i] = value;

        return oldValue;
    }
}
