/*
 * Stores SocialLoginDoneResultLinkIterator references in a growable array used as a stack.
 * SocialLoginDoneResultLinkIteratorPool keeps its spare iterators here. push and pop act on the
 * end, set replaces a live slot, and iterator() hands back one reused forward cursor. Live entries
 * are indices 0 to mySize - 1, and pop nulls the vacated slot so no stale reference stays.
 * ensureCapacity enlarges the array by the load-factor percentage and passes the old array to
 * MemorySupport.release. Mutators assert myIsIterating is false, and doneIterating resets it when
 * one of this vector's own cursors reports the end.
 */
package com.norrolio.runtime;

import com.norrolio.support.MemorySupport;

public class SocialLoginDoneResultLinkIteratorVector implements GenericIterable<SocialLoginDoneResultLinkIterator>
{
    protected boolean                  myIsIterating = false;
    /**
     * Growth percentage per step: 150 turns capacity 32 into 48.
     */
    protected int                      myLoadFactor;
    SocialLoginDoneResultLinkIterator[] myArray;
    int                                mySize;
    /**
     * Built lazily by iterator() and shared by all later loops.
     */
    protected Itr                      myIterator;
    protected RevItr                   myReverseIterator;

    public SocialLoginDoneResultLinkIteratorVector()
    {
        this( 32 );
    }

    public SocialLoginDoneResultLinkIteratorVector( final int initialCapacity )
    {
        this( initialCapacity, 150 );
    }

    public SocialLoginDoneResultLinkIteratorVector( final int initialCapacity, final int loadFactor )
    {
        myLoadFactor = loadFactor;
        myArray = new SocialLoginDoneResultLinkIterator[initialCapacity];
        mySize = 0;
    }

    private final void ensureCapacity( final int minCapacity )
    {
        if ( minCapacity > myArray.length )
        {
            int newCapacity = myArray.length;
            // Growth repeats until the array holds minCapacity. For example, capacity 4 with
            // factor 150 steps to 6, then 9, for minCapacity 7.
            while ( newCapacity < minCapacity )
            {
                final int next = myLoadFactor * newCapacity / 100;
                // Integer division stalls at capacity 1 or 0 (150 * 1 / 100 = 1), so the target is
                // set to minCapacity to guarantee the loop ends.
                if ( next == newCapacity )
                {
                    newCapacity = minCapacity;
                }
                else
                {
                    newCapacity = next;
                }
            }
            final SocialLoginDoneResultLinkIterator[] newArray = new SocialLoginDoneResultLinkIterator[newCapacity];
            // Copies the full old array, including slots beyond mySize.
            System.arraycopy( myArray, 0, newArray, 0, myArray.length );
            MemorySupport.release( myArray );
            myArray = newArray;
        }
    }

    public final void doneIterating( final GenericIterator<SocialLoginDoneResultLinkIterator> it )
    {
        // Cursors from other containers leave the flag as it is.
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
    public final GenericIterator<SocialLoginDoneResultLinkIterator> iterator()
    {
        assert ( !myIsIterating ) : "already iterating";
        if ( myIterator == null )
        {
            myIterator = new Itr();
        }
        // Rewinds the single shared cursor, so a second call restarts any loop still using it.
        myIterator.reset();
        return myIterator;
    }

    public SocialLoginDoneResultLinkIterator pop()
    {
        assert ( !isEmpty() ) : "empty vector";
        assert ( !myIsIterating ) : "concurrent modification";
        // set asserts index < mySize, so the top slot is nulled while the size still covers it.
        final SocialLoginDoneResultLinkIterator retVal = set( mySize - 1, null );
        --mySize;
        return retVal;
    }

    public int push( final SocialLoginDoneResultLinkIterator object )
    {
        assert ( !myIsIterating ) : "concurrent modification";
        ensureCapacity( mySize + 1 );
        myArray[mySize] = object;
        // Returns the index written, which equals the size before the push.
        return mySize++;
    }

    public SocialLoginDoneResultLinkIterator set( final int index, final SocialLoginDoneResultLinkIterator object )
    {
        assert ( index < mySize ) : "index out of bounds";
        assert ( !myIsIterating ) : "concurrent modification";
        final SocialLoginDoneResultLinkIterator retVal = myArray[index];
        myArray[index] = object;
        return retVal;
    }

    private final class Itr implements GenericIterator<SocialLoginDoneResultLinkIterator>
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
                // Exhaustion is reported to the owning vector when index reaches mySize.
                doneIterating( this );
                return false;
            }
        }

        @Override
        public SocialLoginDoneResultLinkIterator next()
        {
            // No bounds check here; hasNext guards the loop.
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

    private final class RevItr implements GenericIterator<SocialLoginDoneResultLinkIterator>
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
                // Reports exhaustion after index has gone below zero.
                doneIterating( this );
                return false;
            }
        }

        @Override
        public SocialLoginDoneResultLinkIterator next()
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
