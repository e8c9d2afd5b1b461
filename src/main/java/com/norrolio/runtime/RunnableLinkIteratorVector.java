/*
 * Stores RunnableLinkIterator references in a growable array used as a stack.
 * RunnableLinkIteratorPool keeps its spare iterators here. push and pop work at the end, set
 * replaces a live slot, and iterator() hands out one reused forward cursor. Live entries occupy
 * indices 0 to mySize - 1, and pop nulls the slot it vacates so the vector drops its reference.
 * ensureCapacity grows the array by the load-factor percentage and passes the replaced array to
 * MemorySupport.release. Mutators assert that myIsIterating is false, and doneIterating clears
 * that flag when one of this vector's own cursors finishes.
 */
package com.norrolio.runtime;

import com.norrolio.support.MemorySupport;

public class RunnableLinkIteratorVector implements GenericIterable<RunnableLinkIterator>
{
    protected boolean                   myIsIterating = false;
    /**
     * Percentage applied per growth step: with 150, capacity 32 grows to 150 * 32 / 100 = 48.
     */
    protected int                       myLoadFactor;
    RunnableLinkIterator[] myArray;
    int                                 mySize;
    /**
     * Built lazily by iterator() and reused on every later call.
     */
    protected Itr                       myIterator;
    protected RevItr                    myReverseIterator;

    public RunnableLinkIteratorVector()
    {
        this( 32 );
    }

    public RunnableLinkIteratorVector( final int initialCapacity )
    {
        this( initialCapacity, 150 );
    }

    public RunnableLinkIteratorVector( final int initialCapacity, final int loadFactor )
    {
        myLoadFactor = loadFactor;
        myArray = new RunnableLinkIterator[initialCapacity];
        mySize = 0;
    }

    private final void ensureCapacity( final int minCapacity )
    {
        if ( minCapacity > myArray.length )
        {
            int newCapacity = myArray.length;
            // The loop repeats until capacity covers minCapacity. For example, capacity 2 with
            // factor 150 steps 2, 3, 4, 6 to reach minCapacity 5.
            while ( newCapacity < minCapacity )
            {
                final int next = myLoadFactor * newCapacity / 100;
                // When integer division yields no growth, for example capacity 1 with factor 150
                // gives 1, the target jumps to minCapacity so the loop cannot spin.
                if ( next == newCapacity )
                {
                    newCapacity = minCapacity;
                }
                else
                {
                    newCapacity = next;
                }
            }
            final RunnableLinkIterator[] newArray = new RunnableLinkIterator[newCapacity];
            // Copies every slot of the old array, not only the live ones.
            System.arraycopy( myArray, 0, newArray, 0, myArray.length );
            MemorySupport.release( myArray );
            myArray = newArray;
        }
    }

    public final void doneIterating( final GenericIterator<RunnableLinkIterator> it )
    {
        // Cursors belonging to other containers leave the flag untouched.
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
    public final GenericIterator<RunnableLinkIterator> iterator()
    {
        assert ( !myIsIterating ) : "already iterating";
        if ( myIterator == null )
        {
            myIterator = new Itr();
        }
        // Reset to index 0 on each call, so a second caller restarts the same cursor.
        myIterator.reset();
        return myIterator;
    }

    public RunnableLinkIterator pop()
    {
        assert ( !isEmpty() ) : "empty vector";
        assert ( !myIsIterating ) : "concurrent modification";
        // The slot is nulled through set before the size shrinks, because set asserts index <
        // mySize.
        final RunnableLinkIterator retVal = set( mySize - 1, null );
        --mySize;
        return retVal;
    }

    public int push( final RunnableLinkIterator object )
    {
        assert ( !myIsIterating ) : "concurrent modification";
        ensureCapacity( mySize + 1 );
        myArray[mySize] = object;
        // Returns the index used, which equals the size before the push.
        return mySize++;
    }

    public RunnableLinkIterator set( final int index, final RunnableLinkIterator object )
    {
        assert ( index < mySize ) : "index out of bounds";
        assert ( !myIsIterating ) : "concurrent modification";
        final RunnableLinkIterator retVal = myArray[index];
        myArray[index] = object;
        return retVal;
    }

    private final class Itr implements GenericIterator<RunnableLinkIterator>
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
                // Reports exhaustion to the owning vector once index reaches mySize.
                doneIterating( this );
                return false;
            }
        }

        @Override
        public RunnableLinkIterator next()
        {
            // No bounds check; hasNext must be consulted first.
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

    private final class RevItr implements GenericIterator<RunnableLinkIterator>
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
                // Reports exhaustion once index has passed below zero.
                doneIterating( this );
                return false;
            }
        }

        @Override
        public RunnableLinkIterator next()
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
