/*
 * Holds entries in a growable array used as a stack through push, pop and set, with forward and
 * backward iterators over the filled slots. Elements occupy myArray from 0 up to mySize, and
 * growth multiplies the capacity by myLoadFactor percent. The assertions on myIsIterating reject
 * changes while an iterator is marked active, and doneIterating clears that mark once one of the
 * vector's own iterators runs out.
 */
package com.norrolio.runtime;

import com.norrolio.support.MemorySupport;

public class IntIntArrMapEntryVector implements GenericIterable<IntIntArrMapEntry>
{
    /**
     * Only slots below mySize hold elements; slots from mySize upward are spare capacity.
     */
    IntIntArrMapEntry[] myArray;
    int mySize;
    
    protected Itr myIterator;
    protected RevItr myReverseIterator;
    protected boolean myIsIterating = false;
    /**
     * Growth factor as a percentage; the default 150 grows capacity by half at each step.
     */
    protected int myLoadFactor;
    
    public IntIntArrMapEntryVector()
    {
        this(32);
    }
    
    public IntIntArrMapEntryVector(int initialCapacity)
    {
        this(initialCapacity, 150);
    }
    
    public IntIntArrMapEntryVector(int initialCapacity, int loadFactor)
    {
        myLoadFactor = loadFactor;
        myArray = new IntIntArrMapEntry[initialCapacity];
        mySize = 0;
    }
    
    /**
     * Grows in steps, e.g. length 8 at factor 150 becomes 12. When a step makes no progress, as
     * with length 0, or length 1 where 150 * 1 / 100 is 1, it jumps straight to the requested
     * capacity, so pushing onto a zero-length array yields length 1.
     */
    private final void ensureCapacity(int capacity)
    {
        if (capacity > myArray.length)
        {
            int newCapacity = myArray.length;
            while (newCapacity < capacity)
            {
                int tmp = myLoadFactor * newCapacity / 100;
                if (tmp == newCapacity)
                {
                    newCapacity = capacity;
                }
                else
                {
                    newCapacity = tmp;
                }
            }
            IntIntArrMapEntry[] replace = new IntIntArrMapEntry[newCapacity];
            System.arraycopy(myArray, 0, replace, 0, myArray.length);
            MemorySupport.release(myArray);
            myArray = replace;
        }
    }
    
    public final void doneIterating(GenericIterator<IntIntArrMapEntry> iter)
    {
        // Iterators that are not this vector's own are ignored, so they cannot clear the mark.
        if ((iter == myIterator) || (iter == myReverseIterator))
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
    
    public final GenericIterator<IntIntArrMapEntry> iterator()
    {
        assert !myIsIterating : "already iterating";
        if (myIterator == null)
        {
            myIterator = new Itr();
        }
        myIterator.reset();
        return myIterator;
    }
    
    public IntIntArrMapEntry pop()
    {
        assert !isEmpty() : "empty vector";
        assert !myIsIterating : "concurrent modification";
        // Nulls the top slot before shrinking so the array keeps no reference to the returned
        // entry.
        IntIntArrMapEntry entry = set(mySize - 1, null);
        --mySize;
        return entry;
    }
    
    public int push(IntIntArrMapEntry entry)
    {
        assert !myIsIterating : "concurrent modification";
        ensureCapacity(mySize + 1);
        myArray[mySize] = entry;
        // Returns the index the entry was stored at, then counts it.
        return mySize++;
    }
    
    public IntIntArrMapEntry set(int index, IntIntArrMapEntry entry)
    {
        assert index < mySize : "index out of bounds";
        assert !myIsIterating : "concurrent modification";
        IntIntArrMapEntry result = myArray[index];
        myArray[index] = entry;
        return result;
    }
    
    private final class RevItr implements GenericIterator<IntIntArrMapEntry>
    {
        private int index;
        
        public boolean hasNext()
        {
            if (index >= 0)
            {
                return true;
            }
            doneIterating(this);
            return false;
        }
        
        public IntIntArrMapEntry next()
        {
            // Walks toward index 0, returning the current slot before stepping down.
            return myArray[index--];
        }
        
        public void remove()
        {
            assert false : "not implemented";
        }
    }
    
    private final class Itr implements GenericIterator<IntIntArrMapEntry>
    {
        private int index;

        public boolean hasNext()
        {
            if (index < mySize)
            {
                return true;
            }
            // Running out ends the iteration, so the vector accepts changes again.
            doneIterating(this);
            return false;
        }
        
        public IntIntArrMapEntry next()
        {
            // No bounds check here; callers test hasNext first.
            return myArray[index++];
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
    
}
