/*
 * Keeps HitboxPair references in a growable array, used as a stack and as an indexed list. push
 * appends at index mySize, pop takes from the end, set overwrites a live slot, and iterator walks
 * slots 0 to mySize-1. Growth goes through ensureCapacity, which scales the array length by
 * myLoadFactor percent and copies the old slots across. One forward iterator is created on first
 * use and then reused, so iterator() rewinds it instead of allocating. The myIsIterating flag,
 * cleared through doneIterating, backs the assertions that reject changes during a walk.
 */
package com.norrolio.runtime;

import LorlaTro.events.CollisionEventHandler.HitboxPair;

import com.norrolio.support.MemorySupport;

public class HitboxPairVector implements GenericIterable<HitboxPair>
{
	
    /**
     * Only the first mySize entries are live; slots from mySize up to myArray.length are spare
     * capacity.
     */
    HitboxPair[] myArray;
    int mySize;
    
    protected int myLoadFactor;

    /**
     * Grows in repeated percentage steps until the length reaches size: with the default 150, a
     * 32-slot array that needs 33 becomes 48. When a step cannot grow the length, as with
     * 1*150/100 = 1 or a zero-length array, the loop jumps straight to size so it still ends.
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

            HitboxPair[] newArray = new HitboxPair[newSize];
            System.arraycopy(myArray,0,newArray,0,myArray.length);
            MemorySupport.release(myArray);
            myArray = newArray;
        }
    }

    public final void doneIterating(GenericIterator<HitboxPair> iter)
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

    public final GenericIterator<HitboxPair> iterator()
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
    public HitboxPair pop()
    {
        assert( !isEmpty() ) : "empty vector";
        assert( !myIsIterating ) : "concurrent modification";
        // Goes through set so the vacated slot is nulled and the array no longer holds the popped
        // pair.
        HitboxPair tmp = set(mySize-1,null);
        mySize--;
        return tmp;
    }

    public int push(HitboxPair o)
    {
        assert( !myIsIterating ) : "concurrent modification";
        ensureCapacity(mySize+1);
        myArray[mySize] = o;
        mySize++;
        // The returned index is the size before the push, which is where o now sits.
        return mySize-1;
    }

    public HitboxPair set(int i, HitboxPair o)
    {
        // Valid indexes run from 0 to mySize-1; this check runs only when assertions are enabled.
        assert( i<mySize ) : "index out of bounds";
        assert( !myIsIterating ) : "concurrent modification";
        HitboxPair tmp = myArray[i];
        myArray[i] = o;
        return tmp;
    }

    public HitboxPairVector()
    {
        this(32);
    }

    public HitboxPairVector(int size)
    {
        // Default growth percentage of 150 makes each step enlarge the array by half.
        this(size,150);
    }

    public HitboxPairVector(int size, int loadFactor)
    {
        myLoadFactor = loadFactor;
        myArray = new HitboxPair[size];
        mySize = 0;
    }

    protected boolean myIsIterating = false;
    protected Itr myIterator;
    protected RevItr myReverseIterator;

    private final class Itr implements GenericIterator<HitboxPair>
    {

        private int index;

        public final boolean hasNext()
        {
            boolean ret = index < mySize;
            // Running off the end reports back through doneIterating, so the vector counts this
            // walk as finished.
            if (!ret) doneIterating(this);
            return ret;
        }

        public final HitboxPair next()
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

    private final class RevItr implements GenericIterator<HitboxPair>
    {

        private int index;

        public final boolean hasNext()
        {
            boolean ret = index >= 0;
            if (!ret) doneIterating(this);
            return ret;
        }

        public final HitboxPair next()
        {
            // Reads the slot at index and then steps toward 0; hasNext stops once index drops
            // below 0.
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
