/*
 * Holds HitboxStateEntry references in a growable array, which HitboxStateEntryPool uses as its
 * stack of spare entries. push and pop work at index mySize, set replaces a live slot, and
 * iterator walks slots 0 to mySize-1 with one reused iterator object. When space runs out,
 * ensureCapacity enlarges the array by myLoadFactor percent per step and copies the old contents
 * across. The myIsIterating flag, cleared through doneIterating, backs the assertions that reject
 * changes during a walk.
 */
package com.norrolio.runtime;

import com.norrolio.support.MemorySupport;

public class HitboxStateEntryVector implements GenericIterable<HitboxStateEntry>
{
	
    /**
     * Slots below mySize are live; the rest of the array is unused capacity.
     */
    HitboxStateEntry[] myArray;
    int mySize;
    
    protected int myLoadFactor;

    /**
     * Each step multiplies the length by myLoadFactor/100, so 48 slots needing 49 grow to 72 at
     * 150 percent. If integer rounding leaves the length unchanged, as with 1 or 0 slots, the loop
     * sets it to size directly so it cannot spin forever.
     */
    private final void ensureCapacity(int size)
    {
        if (size > myArray.length)
        {
            int newSize = myArray.length;
            while (newSize < size)
            {
                int tmp = newSize*myLoadFactor/100;
                if (tmp!=newSize)
                {
                    newSize = tmp;
                }
                else
                {
                    newSize = size;
                }
            }

            HitboxStateEntry[] newArray = new HitboxStateEntry[newSize];
            System.arraycopy(myArray,0,newArray,0,myArray.length);
            MemorySupport.release(myArray);
            myArray = newArray;
        }
    }

    public final void doneIterating(GenericIterator<HitboxStateEntry> iter)
    {
        if ( iter==myIterator || iter==myReverseIterator )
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
        return mySize==0;
    }

    public final GenericIterator<HitboxStateEntry> iterator()
    {
        assert( !myIsIterating ) : "already iterating";
        if ( myIterator==null )
        {
            myIterator = new Itr();
        }
        myIterator.reset();
        return myIterator;
    }

    /** Removes the last element from array and remove a reference from array as well */
    public HitboxStateEntry pop()
    {
        assert( !isEmpty() ) : "empty vector";
        assert( !myIsIterating ) : "concurrent modification";
        // Nulling the top slot through set keeps the array from holding on to an entry that has
        // left the vector.
        HitboxStateEntry tmp = set(mySize-1,null);
        mySize--;
        return tmp;
    }

    public int push(HitboxStateEntry o)
    {
        assert( !myIsIterating ) : "concurrent modification";
        ensureCapacity(mySize+1);
        myArray[mySize] = o;
        mySize++;
        // Returns the slot the entry was written to, equal to the old size.
        return mySize-1;
    }

    public HitboxStateEntry set(int i, HitboxStateEntry o)
    {
        // Only indexes below mySize are live, and this check is active only with assertions
        // enabled.
        assert( i<mySize ) : "index out of bounds";
        assert( !myIsIterating ) : "concurrent modification";
        HitboxStateEntry tmp = myArray[i];
        myArray[i] = o;
        return tmp;
    }

    public HitboxStateEntryVector()
    {
        this(32);
    }

    public HitboxStateEntryVector(int size)
    {
        // A growth percentage of 150 means each enlargement step adds half the current length.
        this(size,150);
    }

    public HitboxStateEntryVector(int size, int loadFactor)
    {
        myLoadFactor = loadFactor;
        myArray = new HitboxStateEntry[size];
        mySize = 0;
    }

    protected boolean myIsIterating = false;
    protected Itr myIterator;
    protected RevItr myReverseIterator;

    private final class Itr implements GenericIterator<HitboxStateEntry>
    {

        private int index;

        public final boolean hasNext()
        {
            boolean ret = index < mySize;
            // Reaching the end reports back through doneIterating so the vector treats this walk
            // as over.
            if (!ret) doneIterating(this);
            return ret;
        }

        public final HitboxStateEntry next()
        {
            return myArray[index++];
        }

        public void remove()
        {
            assert(false) : "not implemented";
        }

        public void reset()
        {
            index = 0;
        }

        Itr()
        {
            // inner class
        }
    }

    private final class RevItr implements GenericIterator<HitboxStateEntry>
    {

        private int index;

        public final boolean hasNext()
        {
            boolean ret = index >= 0;
            if (!ret) doneIterating(this);
            return ret;
        }

        public final HitboxStateEntry next()
        {
            // Moves downward from index, returning the slot before stepping; hasNext turns false
            // once index goes below 0.
            return myArray[index--];
        }

        public void remove()
        {
            assert(false) : "not implemented";
        }

        RevItr()
        {
            // inner class
        }
    }
	
}
