/*
 * Holds LineBreaksCacheEntry objects in a growable array used as a stack; LineBreaksCacheEntryPool
 * keeps its spare entries in it. push grows the array through ensureCapacity when it is full, pop
 * takes the top element through set, which nulls the vacated slot, and getSize and isEmpty read
 * the element count. Iteration uses one lazily created forward iterator that iterator() resets,
 * and doneIterating clears the myIsIterating flag checked by assertions in push, pop and set.
 */
package com.norrolio.runtime;

import com.norrolio.support.MemorySupport;

public class LineBreaksCacheEntryVector implements GenericIterable<LineBreaksCacheEntry>
{
    //--------------------------------------------------------------------------
    public int push (LineBreaksCacheEntry in)
    {
        assert (!myIsIterating) : "concurrent modification";
        // Capacity is ensured before the write so index mySize always exists. The returned value
        // is the new element's index.
        ensureCapacity(mySize + 1);
        myArray[mySize] = in;
        return mySize++;
    }
    //--------------------------------------------------------------------------
    public LineBreaksCacheEntry pop ()
    {
        // Enforced only with assertions enabled; otherwise an empty pop reaches set(-1, null) and
        // the array access throws ArrayIndexOutOfBoundsException.
        assert (!isEmpty()) : "empty vector";
        assert (!myIsIterating) : "concurrent modification";
        // Nulling the old top slot stops the vector from holding an entry that has been handed
        // back to a caller.
        LineBreaksCacheEntry ret = set(mySize - 1, null);
        --mySize;
        return ret;
    }
    //--------------------------------------------------------------------------
    public LineBreaksCacheEntry set (int index, LineBreaksCacheEntry in)
    {
        // Indexes between mySize and the array length are valid in the array but rejected here;
        // negative indexes are not asserted.
        assert (index < mySize) : "index out of bounds";
        assert (!myIsIterating) : "concurrent modification";
        LineBreaksCacheEntry ret = myArray[index];
        myArray[index] = in;
        return ret;
    }
    //--------------------------------------------------------------------------
    public int getSize ()
    {
        return mySize;
    }
    //--------------------------------------------------------------------------
    public boolean isEmpty ()
    {
        return mySize == 0;
    }
    //--------------------------------------------------------------------------
    @Override
    final public GenericIterator<LineBreaksCacheEntry> iterator ()
    {
        assert (!myIsIterating) : "already iterating";
        // The iterator object is shared across calls, so overlapping loops on one vector share a
        // position.
        if (myIterator == null)
            myIterator = new Itr();
        myIterator.reset();
        return myIterator;
    }
    //--------------------------------------------------------------------------
    final public void doneIterating (GenericIterator<LineBreaksCacheEntry> iterator)
    {
        // Only this vector's own iterator instances, matched by identity, reset the flag.
        if (iterator == myIterator || iterator == myReverseIterator)
            myIsIterating = false;
    }
    //--------------------------------------------------------------------------
    public LineBreaksCacheEntryVector ()
    {
        // Starts with 32 slots; at 150% growth the first resize gives 48.
        this(32);
    }
    //--------------------------------------------------------------------------
    public LineBreaksCacheEntryVector (int initialSize)
    {
        this(initialSize, 150);
    }
    //--------------------------------------------------------------------------
    /**
     * @param load_factor how quickly the vector grows when resize is needed, in %
     */
    public LineBreaksCacheEntryVector (int initialSize, int load_factor)
    {
        myLoadFactor = load_factor;
        myArray = new LineBreaksCacheEntry[initialSize];
        mySize = 0;
    }
    //--------------------------------------------------------------------------
    private final void ensureCapacity (int minCapacity)
    {
        if (minCapacity <= myArray.length)
            return;
        int newCapacity = myArray.length;
        while (newCapacity < minCapacity) {
            // Example with 150%: 32 * 150 / 100 = 48, then 72, then 108, until minCapacity fits.
            int tmpCapacity = newCapacity * myLoadFactor / 100;
            // Integer division can leave capacity unchanged, e.g. 1 * 150 / 100 = 1 or 0 * 150 /
            // 100 = 0. Jumping straight to minCapacity ends the loop.
            if (tmpCapacity == newCapacity) {
                newCapacity = minCapacity;
            } else {
                newCapacity = tmpCapacity;
            }
        }
        LineBreaksCacheEntry[] newArray = new LineBreaksCacheEntry[newCapacity];
        // Copies the whole old array into the front of the larger one; the extra slots start null.
        System.arraycopy(myArray, 0, newArray, 0, myArray.length);
        MemorySupport.release(myArray);
        myArray = newArray;
    }
    //--------------------------------------------------------------------------

    //--------------------------------------------------------------------------
    private final class Itr implements GenericIterator<LineBreaksCacheEntry> 
    {
        private int index;
        public Itr ()
        {
        }
        public void reset ()
        {
            index = 0;
        }
        public boolean hasNext ()
        {
            // Reads mySize on each call. At the end, the iterator reports itself through
            // doneIterating before returning false.
            if (index < mySize)
                return true;
            doneIterating(this);
            return false;
        }
        public LineBreaksCacheEntry next ()
        {
            // Reads and then advances without a bounds check, so a hasNext call must come first.
            return myArray[index++];
        }
        public void remove ()
        {
            assert (false) : "not implemented";
        }
    }
    //--------------------------------------------------------------------------
    private final class RevItr implements GenericIterator<LineBreaksCacheEntry> 
    {
        private int index;
        public RevItr ()
        {
        }
        public boolean hasNext ()
        {
            // True down to and including index 0, after which the iterator marks iteration done.
            if (index >= 0)
                return true;
            doneIterating(this);
            return false;
        }
        public LineBreaksCacheEntry next ()
        {
            // Returns the current slot and then steps one position toward the start.
            return myArray[index--];
        }
        public void remove ()
        {
            assert (false) : "not implemented";
        }
    }
    //--------------------------------------------------------------------------
    protected Itr myIterator;
    protected RevItr myReverseIterator;
    protected boolean myIsIterating = false;
    /**
     * Growth percentage used by ensureCapacity; 150 multiplies capacity by 1.5 per step.
     */
    protected int myLoadFactor;
    //--------------------------------------------------------------------------
    LineBreaksCacheEntry[] myArray;
    /**
     * Number of live elements; slots at and beyond it are unused capacity.
     */
    int mySize;
    //--------------------------------------------------------------------------
}
