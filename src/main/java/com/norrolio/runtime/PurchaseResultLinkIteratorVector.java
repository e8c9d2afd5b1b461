/*
 * Growable array stack of PurchaseResultLinkIterator references. push appends at mySize, pop
 * removes from the end and nulls that slot, and set replaces one slot and returns its old value.
 * The backing array grows by myLoadFactor percent per step when a push needs room. The iterator()
 * call reuses a single Itr, and doneIterating clears myIsIterating for this vector's own
 * iterators. That flag is asserted off by push, pop and set.
 */
package com.norrolio.runtime;

import com.norrolio.support.MemorySupport;

public class PurchaseResultLinkIteratorVector implements GenericIterable<PurchaseResultLinkIterator> {
    int mySize;
    PurchaseResultLinkIterator[] myArray;
    protected boolean myIsIterating = false;
    /**
     * Percentage applied to capacity on each growth step; 150 grows it by half.
     */
    protected int myLoadFactor;
    protected Itr myIterator;
    protected RevItr myReverseIterator;
    public PurchaseResultLinkIteratorVector() { this(32); }
    public PurchaseResultLinkIteratorVector(int initialCapacity) { this(initialCapacity,150); }
    public PurchaseResultLinkIteratorVector(int initialCapacity,int loadFactor) {
        this.myLoadFactor = loadFactor;
        this.myArray = new PurchaseResultLinkIterator[initialCapacity];
        this.mySize = 0;
    }
    /**
     * With load factor 150 and capacity 1, 1*150/100 is still 1, so the loop sets the capacity to
     * newCap directly rather than spinning. With capacity 32, a push of the 33rd element gives 48.
     * Existing elements are copied across before the old array is released.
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
            PurchaseResultLinkIterator[] newArr=new PurchaseResultLinkIterator[nextCap];
            System.arraycopy(myArray, 0, newArr, 0, myArray.length);
            MemorySupport.release(myArray);
            myArray=newArr;
        }
    }
    /**
     * Only this vector's own iterators clear the flag; any other iterator passed in is ignored.
     */
    public final void doneIterating(GenericIterator<PurchaseResultLinkIterator> iter) {
        if (iter==myIterator  || iter==myReverseIterator) myIsIterating=false;
    }
    public int getSize() {return mySize;}
    public boolean isEmpty() { return mySize==0; }
    public final GenericIterator<PurchaseResultLinkIterator> iterator() {
        assert !myIsIterating : "already iterating";
        if (myIterator==null) myIterator = new Itr();
        myIterator.reset();
        return myIterator;
    }
    public PurchaseResultLinkIterator pop() {
        assert mySize>0 : "empty vector";
        assert !myIsIterating : "concurrent modification";
        // Nulling the top slot first keeps the vector from holding the popped object. The size
        // drops only afterwards, because set requires index<mySize.
        PurchaseResultLinkIterator obj=set(mySize-1,null);
        mySize--;
        return obj;
    }
    public int push(PurchaseResultLinkIterator obj) {
        assert !myIsIterating : "concurrent modification";
        ensureCapacity(mySize+1);
        myArray[mySize] = obj;
        // The returned value is the new element's index, equal to the size before the push.
        return mySize++;
    }
    public PurchaseResultLinkIterator set(int index,PurchaseResultLinkIterator val) {
        assert index<mySize : "index out of bounds";
        assert !myIsIterating : "concurrent modification";
        PurchaseResultLinkIterator retval=myArray[index];
        myArray[index]=val;
        return retval;
    }
    private final class Itr implements GenericIterator<PurchaseResultLinkIterator> {
        private int position;
        /**
         * Returns false at mySize and notifies the vector so iteration counts as finished.
         */
        public boolean hasNext() {
            if (position<mySize) return true;
            doneIterating(this);
            return false;
        }
        public PurchaseResultLinkIterator next() {
            return myArray[position++];
        }
        /**
         * Rewinds to the first element so the shared Itr can be handed out again.
         */
        public void reset() { position=0; }
        public void remove() { assert false : "not implemented"; }
    }
    private final class RevItr implements GenericIterator<PurchaseResultLinkIterator> {
        private int position;
        public boolean hasNext() {
            if (position>=0) return true;
            doneIterating(this);
            return false;
        }
        public PurchaseResultLinkIterator next() { return myArray[position--]; }
        public void remove() { assert false : "not implemented"; }
    }
}
