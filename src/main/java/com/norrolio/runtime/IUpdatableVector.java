/*
 * Collects IUpdatable objects in an array that only grows. push appends and returns the slot
 * index, and iterator walks slots 0 to mySize-1. When the array is full, ensureCapacity enlarges
 * it by myLoadFactor percent per step and copies the old contents across. The iterator object is
 * created on first request and rewound on each later one. The myIsIterating flag, cleared through
 * doneIterating, backs the assertions against pushing during a walk.
 */
package com.norrolio.runtime;

import LorlaTro.tools.IUpdatable;

import com.norrolio.support.MemorySupport;

public class IUpdatableVector implements GenericIterable<IUpdatable>
{
	
    IUpdatable[] myArray;
    int mySize;
    
    protected int myLoadFactor;

    /**
     * At the default 150 percent, 64 slots needing 65 grow to 96; when rounding leaves the length
     * unchanged, as with 0 or 1 slots, the new length is set to size outright.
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

            IUpdatable[] newArray = new IUpdatable[newSize];
            System.arraycopy(myArray,0,newArray,0,myArray.length);
            MemorySupport.release(myArray);
            myArray = newArray;
        }
    }

    public final void doneIterating(GenericIterator<IUpdatable> iter)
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

    public final GenericIterator<IUpdatable> iterator()
    {
        assert( !myIsIterating ) : "already iterating";
        if ( myIterator==null )
        {
            myIterator = new Itr();
        }
        myIterator.reset();
        return myIterator;
    }

    public int push(IUpdatable o)
    {
        assert( !myIsIterating ) : "concurrent modification";
        ensureCapacity(mySize+1);
        myArray[mySize] = o;
        mySize++;
        // The returned value is the index of the pushed object, equal to the size before the push.
        return mySize-1;
    }

    public IUpdatableVector()
    {
        this(32);
    }

    public IUpdatableVector(int size)
    {
        // Defaults to growing by half of the current length per step.
        this(size,150);
    }

    public IUpdatableVector(int size, int loadFactor)
    {
        myLoadFactor = loadFactor;
        myArray = new IUpdatable[size];
        mySize = 0;
    }

    protected boolean myIsIterating = false;
    protected Itr myIterator;
    protected RevItr myReverseIterator;

    private final class Itr implements GenericIterator<IUpdatable>
    {

        private int index;

        public final boolean hasNext()
        {
            boolean ret = index < mySize;
            // At the end it calls doneIterating, letting the vector consider the walk finished.
            if (!ret) doneIterating(this);
            return ret;
        }

        public final IUpdatable next()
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

    private final class RevItr implements GenericIterator<IUpdatable>
    {

        private int index;

        public final boolean hasNext()
        {
            boolean ret = index >= 0;
            if (!ret) doneIterating(this);
            return ret;
        }

        public final IUpdatable next()
        {
            // Returns the slot at index, then moves toward 0; hasNext ends the walk below 0.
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
