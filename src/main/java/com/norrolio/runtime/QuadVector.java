/*
 * Stores Quad references in a growable array used as a stack, with indexed get and set and one
 * reused forward cursor. Live elements sit at indices 0 to mySize - 1, and pop and clear null the
 * slots they vacate. When push needs room, ensureCapacity grows the array by the load-factor
 * percentage and passes the old array to MemorySupport.release. Mutators assert that myIsIterating
 * is false, and doneIterating clears that flag when one of this vector's own cursors runs off the
 * end.
 */
package com.norrolio.runtime;

import com.norrolio.render.gl.Quad;
import com.norrolio.support.Deleter;
import com.norrolio.support.MemorySupport;

public class QuadVector implements GenericIterable< Quad>
{
    protected boolean        myIsIterating = false;
    /**
     * Growth percentage: each resize step sets capacity to myLoadFactor * capacity / 100, so the
     * default 150 adds half again.
     */
    protected int            myLoadFactor;
    Quad[]  myArray;
    int      mySize;
    /**
     * Created on the first iterator() call and reused after that, so no cursor is allocated per
     * loop.
     */
    protected Itr    myIterator;
    protected RevItr myReverseIterator;

    public QuadVector()
    {
        this( 32 );
    }

    public QuadVector( final int  initialCapacity )
    {
        this( initialCapacity, 150 );
    }

    public QuadVector( final int  initialCapacity, final int  loadFactor )
    {
        myLoadFactor = loadFactor;
        myArray = new Quad[ initialCapacity ];
        mySize = 0;
    }


    private final void ensureCapacity( final int  minCapacity )
    {
        // Example with factor 150: capacity 32 and minCapacity 33 give 150 * 32 / 100 = 48 in one
        // step, while capacity 2 steps to 3, then 4, until minCapacity is reached.
        if ( minCapacity > myArray.length )
        {
            int  newCapacity = myArray.length;
            while ( newCapacity < minCapacity )
            {
                final int  next = myLoadFactor * newCapacity / 100;

                // Integer division can stall, for example capacity 1 gives 150 * 1 / 100 = 1 and
                // capacity 0 gives 0, so the loop jumps straight to minCapacity and ends.
                if ( next == newCapacity )
                    newCapacity = minCapacity;
                else
                    newCapacity = next;
            }
            final Quad[] newArray = new Quad[ newCapacity ];
            System.arraycopy( myArray, 0, newArray, 0, myArray.length );
            MemorySupport.release( myArray );
            myArray = newArray;
        }
    }

    public void clear()
    {
        clear( null );
    }

    /**
     * Passes each live element to the deleter in index order when one is given, then nulls its
     * slot. A null deleter just drops the references, and capacity is kept.
     */
    public void clear( final Deleter< Quad>deleter )
    {
        assert ( !myIsIterating ) : "concurrent modification";
        final int  currentSize = mySize;
        final Quad[] currentArray = myArray;
        for ( int  i = 0; i < currentSize; ++i )
        {
            if ( deleter != null )
                deleter.delete( currentArray[ i ] );
            currentArray[ i ] = null;
        }
        mySize = 0;
    }

    public final void doneIterating( final GenericIterator< Quad>it )
    {
        if ( ( it == myIterator ) || ( it == myReverseIterator ) )
            myIsIterating = false;
    }

    public Quad get( final int  i )
    {
        assert ( i < mySize ) : "index out of bounds";
        return myArray[ i ];
    }

    public int  getSize()
    {
        return mySize;
    }

    public boolean isEmpty()
    {
        return ( mySize == 0 );
    }

    public final GenericIterator< Quad> iterator()
    {
        // The same Itr comes back each time, reset to index 0, so a second call restarts any loop
        // still holding it.
        assert ( !myIsIterating ) : "already iterating";
        if ( myIterator == null )
            myIterator = new Itr();
        myIterator.reset();
        return myIterator;
    }

    public Quad pop()
    {
        assert ( !isEmpty() ) : "empty vector";
        assert ( !myIsIterating ) : "concurrent modification";
        // set must run before the size drops because it asserts index < mySize. It returns the old
        // top and nulls that slot.
        final Quad retVal = set( mySize - 1, null );
        --mySize;
        return retVal;
    }

    public int  push( final Quad object )
    {
        assert ( !myIsIterating ) : "concurrent modification";
        ensureCapacity( mySize + 1 );
        myArray[ mySize ] = object;
        // Returns the index the object was stored at, which is the size before the push.
        return mySize++;
    }

    public Quad set( final int  index, final Quad object )
    {
        assert ( index < mySize ) : "index out of bounds";
        assert ( !myIsIterating ) : "concurrent modification";
        final Quad retVal = myArray[ index ];
        myArray[ index ] = object;
        return retVal;
    }

    private final class Itr implements GenericIterator< Quad>
    {
        private int  index;

        public boolean hasNext()
        {
            if ( index < mySize ) return true;
            // Reaching mySize reports the end to the owning vector so its iterating flag is
            // cleared.
            doneIterating( this );
            return false;
        }

        public Quad next()
        {
            return myArray[ index++ ];
        }

        public void remove()
        {
            assert ( false ) : "not implemented";
        }

        public void reset()
        {
            index = 0;
        }
    }

    private final class RevItr implements GenericIterator< Quad>
    {
        private int  index;

        public boolean hasNext()
        {
            if ( index >= 0 ) return true;
            doneIterating( this );
            return false;
        }

        public Quad next()
        {
            return myArray[ index-- ];
        }

        public void remove()
        {
            assert ( false ) : "not implemented";
        }
    }
}
