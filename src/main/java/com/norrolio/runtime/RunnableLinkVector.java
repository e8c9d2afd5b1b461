/*
 * Stores RunnableLink references in a growable array used as a stack. RunnableLinkPool keeps its
 * spare nodes here. push and pop act on the end, set swaps a live slot, and iterator() returns one
 * reused forward cursor. Live entries are indices 0 to mySize - 1, and pop nulls the vacated slot.
 * ensureCapacity grows the array by the load-factor percentage and hands the old array to
 * MemorySupport.release. Mutators assert myIsIterating is false, and doneIterating resets it when
 * one of this vector's own cursors is exhausted.
 */
package com.norrolio.runtime;

import com.norrolio.support.MemorySupport;

public class RunnableLinkVector implements GenericIterable<RunnableLink>
{
    protected boolean          myIsIterating = false;
    /**
     * Growth percentage per step; the default 150 multiplies capacity by 1.5 with integer rounding
     * down.
     */
    protected int              myLoadFactor;
    RunnableLink[] myArray;
    int                        mySize;
    /**
     * Allocated once on demand, then reused for every iteration.
     */
    protected Itr              myIterator;
    protected RevItr           myReverseIterator;

    public RunnableLinkVector()
    {
        this( 32 );
    }

    public RunnableLinkVector( final int initialCapacity )
    {
        this( initialCapacity, 150 );
    }

    public RunnableLinkVector( final int initialCapacity, final int loadFactor )
    {
        myLoadFactor = loadFactor;
        myArray = new RunnableLink[initialCapacity];
        mySize = 0;
    }

    private final void ensureCapacity( final int minCapacity )
    {
        if ( minCapacity > myArray.length )
        {
            int newCapacity = myArray.length;
            // Steps repeat until minCapacity fits, for example 32 becomes 48 with factor 150.
            while ( newCapacity < minCapacity )
            {
                final int next = myLoadFactor * newCapacity / 100;
                // Small capacities such as 1 or 0 do not grow under integer division, so the
                // target is set to minCapacity directly to end the loop.
                if ( next == newCapacity )
                {
                    newCapacity = minCapacity;
                }
                else
                {
                    newCapacity = next;
                }
            }
            final RunnableLink[] newArray = new RunnableLink[newCapacity];
            // The whole old array is copied, including unused slots.
            System.arraycopy( myArray, 0, newArray, 0, myArray.length );
            MemorySupport.release( myArray );
            myArray = newArray;
        }
    }

    public final void doneIterating( final GenericIterator<RunnableLink> it )
    {
        // Only this vector's own cursors reset the flag.
        if ( ( it == myIterator ) || ( it == myReverseIterator ) )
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
        return ( mySize == 0 );
    }

    @Override
    public final GenericIterator<RunnableLink> iterator()
    {
        assert ( !myIsIterating ) : "already iterating";
        if ( myIterator == null )
        {
            myIterator = new Itr();
        }
        // Each call rewinds the shared cursor to index 0.
        myIterator.reset();
        return myIterator;
    }

    public RunnableLink pop()
    {
        assert ( !isEmpty() ) : "empty vector";
        assert ( !myIsIterating ) : "concurrent modification";
        // set asserts index < mySize, so the top is nulled before the size is decremented.
        final RunnableLink retVal = set( mySize - 1, null );
        --mySize;
        return retVal;
    }

    public int push( final RunnableLink object )
    {
        assert ( !myIsIterating ) : "concurrent modification";
        ensureCapacity( mySize + 1 );
        myArray[mySize] = object;
        // Returns the slot index, which is the previous size.
        return mySize++;
    }

    public RunnableLink set( final int index, final RunnableLink object )
    {
        assert ( index < mySize ) : "index out of bounds";
        assert ( !myIsIterating ) : "concurrent modification";
        final RunnableLink retVal = myArray[index];
        myArray[index] = object;
        return retVal;
    }

    private final class Itr implements GenericIterator<RunnableLink>
    {
        private int index;

        @Override
        public boolean hasNext()
        {
            if ( index < mySize )
            {
                return true;
            }
            else
            {
                // Hitting mySize reports the end to the owning vector.
                doneIterating( this );
                return false;
            }
        }

        @Override
        public RunnableLink next()
        {
            // Unchecked access; call hasNext first.
            return myArray[index++];
        }

        @Override
        public void remove()
        {
            assert ( false ) : "not implemented";
        }

        public void reset()
        {
            index = 0;
        }
    }

    private final class RevItr implements GenericIterator<RunnableLink>
    {
        private int index;

        @Override
        public boolean hasNext()
        {
            if ( index >= 0 )
            {
                return true;
            }
            else
            {
                doneIterating( this );
                return false;
            }
        }

        @Override
        public RunnableLink next()
        {
            return myArray[index--];
        }

        @Override
        public void remove()
        {
            assert ( false ) : "not implemented";
        }
    }
}
