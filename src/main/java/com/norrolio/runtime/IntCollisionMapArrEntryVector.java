/*
 * A growable array of IntCollisionMapArrEntry used as a stack through push and pop. When a push
 * needs more room, capacity grows by the myLoadFactor percentage. Every iterator() call reuses one
 * forward iterator. push, pop, set and iterator assert that myIsIterating is false, so those
 * checks run only with assertions enabled.
 */
package com.norrolio.runtime;

import com.norrolio.support.MemorySupport;

public class IntCollisionMapArrEntryVector implements GenericIterable<IntCollisionMapArrEntry>
{
    /**
     * Walks indices 0 to mySize - 1. Once it runs out, it calls doneIterating to clear the
     * vector's iterating flag.
     */
    private final class Itr implements GenericIterator<IntCollisionMapArrEntry>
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

        public IntCollisionMapArrEntry next()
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

    private final class RevItr implements GenericIterator<IntCollisionMapArrEntry>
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

        public IntCollisionMapArrEntry next()
        {
            return (myArray[index--]);
        }

        public void remove()
        {
            assert false : "not implemented";
        }
    }

    /**
     * Slots 0 to mySize - 1 hold elements, and later slots are unused.
     */
    IntCollisionMapArrEntry[] myArray;
    int mySize;
    /**
     * A growth percentage: 150 multiplies capacity by 1.5 per step, using integer division.
     */
    protected int myLoadFactor;
    protected Itr myIterator;
    protected RevItr myReverseIterator;
    protected boolean myIsIterating = false;

    public IntCollisionMapArrEntryVector()
    {
        this(32);
    }

    public IntCollisionMapArrEntryVector(int initialCapacity)
    {
        this(initialCapacity, 150);
    }

    public IntCollisionMapArrEntryVector(int initialCapacity, int theLoadFactor)
    {
        this.myLoadFactor = theLoadFactor;
        this.myArray = new IntCollisionMapArrEntry[initialCapacity];
        this.mySize = 0;
    }

    /**
     * Grows step by step until the length fits; from 32, one step gives 48 and the next 72. When a
     * step gives no increase, as with capacity 0 or 1 (150 * 1 / 100 = 1), capacity jumps straight
     * to the requested length.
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

        IntCollisionMapArrEntry[] newArray = new IntCollisionMapArrEntry[capacity];
        // Copies the whole old array, though only the first mySize slots carry elements.
        System.arraycopy(myArray, 0, newArray, 0, myArray.length);

        // enable scrapping of myArray
        MemorySupport.release(myArray);
        myArray = newArray;

        return;
    }

    public final void doneIterating(GenericIterator<IntCollisionMapArrEntry> theIterator)
    {
        // Only this vector's own iterators clear the flag; any other iterator argument is ignored.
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

    public final GenericIterator<IntCollisionMapArrEntry> iterator()
    {
        assert !myIsIterating : "already iterating";

        if (myIterator == null)
        {
            myIterator = new Itr();
        }

        myIterator.reset();

        return myIterator;
    }

    public IntCollisionMapArrEntry pop()
    {
        assert !isEmpty() : "empty vector";
        assert !myIsIterating : "concurrent modification";

        // set runs before the size drops because it asserts the index is below mySize. Writing
        // null also removes the vector's reference to the popped element. With assertions off,
        // popping an empty vector calls set(-1), and the array access throws
        // ArrayIndexOutOfBoundsException.
        IntCollisionMapArrEntry result = set(mySize - 1, null);
        mySize--;

        return result;
    }

    public int push(IntCollisionMapArrEntry value)
    {
        assert !myIsIterating : "concurrent modification";

        ensureCapacity(mySize + 1);
        myArray[mySize] = value;

        // Returns the index where the value was stored, then counts it.
        return mySize++;
    }

    public IntCollisionMapArrEntry set(int i, IntCollisionMapArrEntry value)
    {
        assert (i < mySize) : "index out of bounds";
        assert !myIsIterating : "concurrent modification";

        IntCollisionMapArrEntry oldValue = myArray[i];
        myArray[i] = value;

        return oldValue;
    }
}
