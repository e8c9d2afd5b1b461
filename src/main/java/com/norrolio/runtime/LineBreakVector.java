/*
 * Keeps TextUtils.LineBreak values in a growable array that works as a stack and an indexed list.
 * push appends and grows the backing array through ensureCapacity, while pop and set overwrite a
 * slot and return its previous value. clear empties the vector and can pass each element to a
 * Deleter first. Iteration uses one reusable forward iterator per vector: iterator() resets it,
 * and doneIterating clears the myIsIterating flag that push, pop, set and clear check in
 * assertions. Only the first mySize slots of myArray hold live elements.
 */
package com.norrolio.runtime;

import LorlaTro.tools.TextUtils;

import com.norrolio.support.Deleter;
import com.norrolio.support.MemorySupport;

public class LineBreakVector implements GenericIterable<TextUtils.LineBreak>
{
    //--------------------------------------------------------------------------
    public int push (TextUtils.LineBreak in)
    {
        // This check runs only when assertions are enabled; without them push proceeds whatever
        // the flag holds.
        assert (!myIsIterating) : "concurrent modification";
        // Growing first guarantees myArray[mySize] is a valid slot. The return value is the index
        // the element landed at, e.g. 0 for the first push.
        ensureCapacity(mySize + 1);
        myArray[mySize] = in;
        return mySize++;
    }
    //--------------------------------------------------------------------------
    public TextUtils.LineBreak pop ()
    {
        assert (!isEmpty()) : "empty vector";
        assert (!myIsIterating) : "concurrent modification";
        // Going through set nulls the top slot, so the array stops referencing the popped element.
        // With assertions off, popping an empty vector passes -1 to set, and the array access
        // throws ArrayIndexOutOfBoundsException.
        TextUtils.LineBreak ret = set(mySize - 1, null);
        --mySize;
        return ret;
    }
    //--------------------------------------------------------------------------
    public TextUtils.LineBreak set (int index, TextUtils.LineBreak in)
    {
        // Only the upper bound is asserted; a negative index fails at the array access instead.
        assert (index < mySize) : "index out of bounds";
        assert (!myIsIterating) : "concurrent modification";
        // The displaced element is returned so the caller can dispose of it.
        TextUtils.LineBreak ret = myArray[index];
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
    public TextUtils.LineBreak get (int index)
    {
        assert (index < mySize) : "index out of bounds";
        return myArray[index];
    }
    //--------------------------------------------------------------------------
    @Override
    final public GenericIterator<TextUtils.LineBreak> iterator ()
    {
        // One Itr is created lazily and then reused, so two loops over the same vector at once
        // share a single position.
        assert (!myIsIterating) : "already iterating";
        if (myIterator == null)
            myIterator = new Itr();
        myIterator.reset();
        return myIterator;
    }
    //--------------------------------------------------------------------------
    final public void doneIterating (GenericIterator<TextUtils.LineBreak> iterator)
    {
        // Compared by identity: only this vector's own iterators clear the flag, and any other
        // iterator is ignored.
        if (iterator == myIterator || iterator == myReverseIterator)
            myIsIterating = false;
    }
    //--------------------------------------------------------------------------
    public LineBreakVector ()
    {
        // Default capacity 32 with 150% growth, so the first resize goes from 32 to 48 slots.
        this(32);
    }
    //--------------------------------------------------------------------------
    public LineBreakVector (int initialSize)
    {
        this(initialSize, 150);
    }
    //--------------------------------------------------------------------------
    /**
     * @param load_factor how quickly the vector grows when resize is needed, in %
     */
    public LineBreakVector (int initialSize, int load_factor)
    {
        myLoadFactor = load_factor;
        myArray = new TextUtils.LineBreak[initialSize];
        mySize = 0;
    }
    //--------------------------------------------------------------------------
    private final void ensureCapacity (int minCapacity)
    {
        if (minCapacity <= myArray.length)
            return;
        int newCapacity = myArray.length;
        while (newCapacity < minCapacity) {
            // Multiplying before dividing keeps integer precision: 32 * 150 / 100 = 48, then 72,
            // then 108.
            int tmpCapacity = newCapacity * myLoadFactor / 100;
            // Small arrays do not grow under integer division, e.g. 1 * 150 / 100 = 1 and 0 * 150
            // / 100 = 0. Jumping straight to minCapacity keeps the loop from repeating forever.
            if (tmpCapacity == newCapacity) {
                newCapacity = minCapacity;
            } else {
                newCapacity = tmpCapacity;
            }
        }
        TextUtils.LineBreak[] newArray = new TextUtils.LineBreak[newCapacity];
        // The whole old length is copied; the slots past it start out null.
        System.arraycopy(myArray, 0, newArray, 0, myArray.length);
        MemorySupport.release(myArray);
        myArray = newArray;
    }
    //--------------------------------------------------------------------------
    public void clear ()
    {
        clear(null);
    }
    //--------------------------------------------------------------------------
    public void clear (Deleter<TextUtils.LineBreak> deleter)
    {
        assert !myIsIterating : "concurrent modification";
        int size = mySize;
        TextUtils.LineBreak[] arr = myArray;
        for (int i = 0; i < size; ++i) {
            // The deleter is called for every live slot, including any null element that was
            // pushed.
            if (deleter != null)
                deleter.delete(arr[i]);
            // Nulling each slot drops the references while the array keeps its capacity for reuse.
            arr[i] = null;
        }
        mySize = 0;
    }
    //--------------------------------------------------------------------------

    //--------------------------------------------------------------------------
    private final class Itr implements GenericIterator<TextUtils.LineBreak> 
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
            // When the end is reached, the iterator reports itself through doneIterating before
            // returning false.
            if (index < mySize)
                return true;
            doneIterating(this);
            return false;
        }
        public TextUtils.LineBreak next ()
        {
            // No bounds check here, so hasNext must be called first.
            return myArray[index++];
        }
        public void remove ()
        {
            assert (false) : "not implemented";
        }
    }
    //--------------------------------------------------------------------------
    private final class RevItr implements GenericIterator<TextUtils.LineBreak> 
    {
        private int index;
        public RevItr ()
        {
        }
        public boolean hasNext ()
        {
            // Stays true down to index 0 inclusive; below that, the iterator reports itself
            // finished.
            if (index >= 0)
                return true;
            doneIterating(this);
            return false;
        }
        public TextUtils.LineBreak next ()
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
     * Growth percentage used by ensureCapacity; 150 multiplies capacity by 1.5 per step.
     */
    protected int myLoadFactor;
    //--------------------------------------------------------------------------
    TextUtils.LineBreak[] myArray;
    /**
     * Count of live elements, which is also the index of the next free slot.
     */
    int mySize;
    //--------------------------------------------------------------------------
}
