/*
 * Growable array stack of PlayRequestLink references. push appends at mySize, pop takes from the
 * end and nulls the slot it vacates, and set swaps one slot in place. When a push would overflow,
 * capacity grows by the load-factor percentage. One forward iterator is reused across calls, and
 * doneIterating clears myIsIterating when one of the vector's own iterators finishes. The mutators
 * assert that this flag is off.
 */
package com.norrolio.runtime;

import com.norrolio.support.MemorySupport;

public class PlayRequestLinkVector implements GenericIterable<PlayRequestLink> {
    int mySize;
    PlayRequestLink[] myArray;
    protected boolean myIsIterating = false;
    /**
     * Growth per step as a percentage of the current capacity, so 150 means each step adds half
     * again.
     */
    protected int myLoadFactor;
    protected Itr myIterator;
    protected RevItr myReverseIterator;
    public PlayRequestLinkVector() { this(32); }
    public PlayRequestLinkVector(int initialCapacity) { this(initialCapacity,150); }
    public PlayRequestLinkVector(int initialCapacity,int loadFactor) {
        this.myLoadFactor = loadFactor;
        this.myArray = new PlayRequestLink[initialCapacity];
        this.mySize = 0;
    }
    /**
     * Multiplies the capacity by myLoadFactor/100 until it reaches newCap, so with the default 150
     * a capacity of 32 becomes 48 and then 72. If integer division leaves the capacity unchanged,
     * as with 0 or 1, it jumps straight to newCap instead of looping forever. The old contents are
     * copied before the old array goes to MemorySupport.release.
     */
    private final void ensureCapacity(int newCap) {
        if (newCap>myArray.length) {
            int oldCap=myArray.length;
            int nextCap=oldCap;
            while (nextCap<newCap) {
                int ncap=(nextCap * myLoadFactor) / 100;
                if (ncap==nextCap) { nextCap=newCap; break; }
                nextCap=ncap;
            }
            PlayRequestLink[] newArr=new PlayRequestLink[nextCap];
            System.arraycopy(myArray, 0, newArr, 0, myArray.length);
            MemorySupport.release(myArray);
            myArray=newArr;
        }
    }
    public final void doneIterating(GenericIterator<PlayRequestLink> iter) {
        if (iter==myIterator  || iter==myReverseIterator) myIsIterating=false;
    }
    public int getSize() {return mySize;}
    public boolean isEmpty() { return mySize==0; }
    public final GenericIterator<PlayRequestLink> iterator() {
        assert !myIsIterating : "already iterating";
        if (myIterator==null) myIterator = new Itr();
        myIterator.reset();
        return myIterator;
    }
    public PlayRequestLink pop() {
        assert mySize>0 : "empty vector";
        assert !myIsIterating : "concurrent modification";
        // Clearing the slot through set drops the vector's reference to the popped element. This
        // must happen before mySize shrinks, because set asserts index<mySize.
        PlayRequestLink obj=set(mySize-1,null);
        mySize--;
        return obj;
    }
    public int push(PlayRequestLink obj) {
        assert !myIsIterating : "concurrent modification";
        ensureCapacity(mySize+1);
        myArray[mySize] = obj;
        // Returns the index the element was stored at, then grows the size.
        return mySize++;
    }
    public PlayRequestLink set(int index,PlayRequestLink val) {
        assert index<mySize : "index out of bounds";
        assert !myIsIterating : "concurrent modification";
        PlayRequestLink retval=myArray[index];
        myArray[index]=val;
        return retval;
    }
    private final class Itr implements GenericIterator<PlayRequestLink> {
        private int position;
        /**
         * Running off the end reports back to the vector so that a later iterator() call passes
         * its assertion.
         */
        public boolean hasNext() {
            if (position<mySize) return true;
            doneIterating(this);
            return false;
        }
        public PlayRequestLink next() {
            return myArray[position++];
        }
        public void reset() { position=0; }
        public void remove() { assert false : "not implemented"; }
    }
    private final class RevItr implements GenericIterator<PlayRequestLink> {
        private int position;
        public boolean hasNext() {
            if (position>=0) return true;
            doneIterating(this);
            return false;
        }
        public PlayRequestLink next() { return myArray[position--]; }
        public void remove() { assert false : "not implemented"; }
    }
}
