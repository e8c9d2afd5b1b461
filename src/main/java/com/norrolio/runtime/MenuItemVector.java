/*
 * Collects MenuItem objects in an array that grows on demand, with indexed reads and bulk
 * clearing. push appends and grows the array through ensureCapacity, get reads a slot below
 * mySize, and clear nulls every live slot, optionally handing each item to a Deleter first, while
 * keeping the capacity. One reusable forward iterator is handed out by iterator(), and
 * doneIterating resets the myIsIterating flag that push, clear and iterator assert against.
 */
package com.norrolio.runtime;

import LorlaTro.menus.MenuItem;

import com.norrolio.support.Deleter;
import com.norrolio.support.MemorySupport;

public class MenuItemVector implements GenericIterable<MenuItem>
{
    //--------------------------------------------------------------------------
    public int push (MenuItem in)
    {
        assert (!myIsIterating) : "concurrent modification";
        // The array is grown before the write so slot mySize exists. The return value is the
        // item's index, which get accepts afterwards.
        ensureCapacity(mySize + 1);
        myArray[mySize] = in;
        return mySize++;
    }
    //--------------------------------------------------------------------------
    public MenuItem get (int index)
    {
        // Only the upper bound is asserted and only with -ea; a negative index fails at the array
        // access.
        assert (index < mySize) : "index out of bounds";
        return myArray[index];
    }
    //--------------------------------------------------------------------------
    public int getSize ()
    {
        return mySize;
    }
    //--------------------------------------------------------------------------
    @Override
    final public GenericIterator<MenuItem> iterator ()
    {
        assert (!myIsIterating) : "already iterating";
        // A single Itr is kept and reset on every call, so overlapping loops on one vector share a
        // cursor.
        if (myIterator == null)
            myIterator = new Itr();
        myIterator.reset();
        return myIterator;
    }
    //--------------------------------------------------------------------------
    final public void doneIterating (GenericIterator<MenuItem> iterator)
    {
        // Compared by identity: only this vector's own iterators clear the flag.
        if (iterator == myIterator || iterator == myReverseIterator)
            myIsIterating = false;
    }
    //--------------------------------------------------------------------------
    public MenuItemVector ()
    {
        // 32 slots to start; 150% growth gives 48 at the first resize.
        this(32);
    }
    //--------------------------------------------------------------------------
    public MenuItemVector (int initialSize)
    {
        this(initialSize, 150);
    }
    //--------------------------------------------------------------------------
    /**
     * @param load_factor how quickly the vector grows when resize is needed, in %
     */
    public MenuItemVector (int initialSize, int load_factor)
    {
        myLoadFactor = load_factor;
        myArray = new MenuItem[initialSize];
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
            // For very small arrays, integer division leaves the size unchanged (1 * 150 / 100 =
            // 1, 0 * 150 / 100 = 0), so the target jumps to minCapacity to end the loop.
            if (tmpCapacity == newCapacity) {
                newCapacity = minCapacity;
            } else {
                newCapacity = tmpCapacity;
            }
        }
        MenuItem[] newArray = new MenuItem[newCapacity];
        // Copies the full old length; the added slots start null.
        System.arraycopy(myArray, 0, newArray, 0, myArray.length);
        MemorySupport.release(myArray);
        myArray = newArray;
    }
    //--------------------------------------------------------------------------
    public void clear ()
    {
        // Empties the vector without passing items to any deleter.
        clear(null);
    }
    //--------------------------------------------------------------------------
    public void clear (Deleter<MenuItem> deleter)
    {
        assert !myIsIterating : "concurrent modification";
        // The live count is captured before the loop, so the deleter sees exactly the items
        // present at entry.
        int size = mySize;
        MenuItem[] arr = myArray;
        for (int i = 0; i < size; ++i) {
            // The deleter is called for every live slot, even one holding a null item.
            if (deleter != null)
                deleter.delete(arr[i]);
            arr[i] = null;
        }
        // Capacity is kept; only the count drops to zero, so later pushes reuse the same array.
        mySize = 0;
    }
    //--------------------------------------------------------------------------

    //--------------------------------------------------------------------------
    private final class Itr implements GenericIterator<MenuItem> 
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
            // Once the cursor reaches mySize, the iterator reports itself through doneIterating
            // and returns false.
            if (index < mySize)
                return true;
            doneIterating(this);
            return false;
        }
        public MenuItem next ()
        {
            // Returns the current slot and advances; nothing checks the bound, so hasNext must
            // come first.
            return myArray[index++];
        }
        public void remove ()
        {
            assert (false) : "not implemented";
        }
    }
    //--------------------------------------------------------------------------
    private final class RevItr implements GenericIterator<MenuItem> 
    {
        private int index;
        public RevItr ()
        {
        }
        public boolean hasNext ()
        {
            // Remains true through index 0; past it, the iterator marks iteration as done.
            if (index >= 0)
                return true;
            doneIterating(this);
            return false;
        }
        public MenuItem next ()
        {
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
     * Growth percentage for ensureCapacity; 150 makes each step 1.5 times larger.
     */
    protected int myLoadFactor;
    //--------------------------------------------------------------------------
    MenuItem[] myArray;
    /**
     * Live item count; slots from it to the array's end are spare capacity.
     */
    int mySize;
    //--------------------------------------------------------------------------
}
