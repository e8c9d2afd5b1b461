/*
 * Growable array stack of PurchaseResultLink references. Pushes go to index mySize and pops come
 * off the end with the slot nulled. Growth multiplies capacity by myLoadFactor percent until it
 * fits. A single reusable forward iterator is handed out by iterator(). myIsIterating is cleared
 * through doneIterating, and push, pop and set assert that it is off.
 */
package com.norrolio.runtime;

import com.norrolio.support.MemorySupport;

public class PurchaseResultLinkVector implements GenericIterable<PurchaseResultLink> {
    int mySize;
    PurchaseResultLink[] myArray;
    protected boolean myIsIterating = false;
    /**
     * Growth percentage; the default 150 makes each step one and a half times the previous
     * capacity.
     */
    protected int myLoadFactor;
    protected Itr myIterator;
    protected RevItr myReverseIterator;
    public PurchaseResultLinkVector() { this(32); }
    public PurchaseResultLinkVector(int initialCapacity) { this(initialCapacity,150); }
    public PurchaseResultLinkVector(int initialCapacity,int loadFactor) {
        this.myLoadFactor = loadFactor;
        this.myArray = new PurchaseResultLink[initialCapacity];
        this.mySize = 0;
    }
    /**
     * Example with the default: capacity 32 grows to 48, then 72 if still short. When the product
     * rounds back to the same value, as for capacity 0, the capacity becomes newCap outright. The
     * copy runs before the old array is released.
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
            PurchaseResultLink[] newArr=new PurchaseResultLink[nextCap];
            System.arraycopy(myArray, 0, newArr, 0, myArray.length);
            MemorySupport.release(myArray);
            myArray=newArr;
        }
    }
    /**
     * Ignores iterators that did not come from this vector.
     */
    public final void doneIterating(GenericIterator<PurchaseResultLink> iter) {
        if (iter==myIterator  || iter==myReverseIterator) myIsIterating=false;
    }
    public int getSize() {return mySize;}
    public boolean isEmpty() { return mySize==0; }
    public final GenericIterator<PurchaseResultLink> iterator() {
        assert !myIsIterating : "already iterating";
        if (myIterator==null) myIterator = new Itr();
        myIterator.reset();
        return myIterator;
    }
    public PurchaseResultLink pop() {
        assert mySize>0 : "empty vector";
        assert !myIsIterating : "concurrent modification";
        // The popped slot is nulled via set while mySize still covers it, so set's bounds
        // assertion holds.
        PurchaseResultLink obj=set(mySize-1,null);
        mySize--;
        return obj;
    }
    public int push(PurchaseResultLink obj) {
        assert !myIsIterating : "concurrent modification";
        ensureCapacity(mySize+1);
        myArray[mySize] = obj;
        // Returns the slot index used, then increments the size.
        return mySize++;
    }
    public PurchaseResultLink set(int index,PurchaseResultLink val) {
        assert index<mySize : "index out of bounds";
        assert !myIsIterating : "concurrent modification";
        PurchaseResultLink retval=myArray[index];
        myArray[index]=val;
        return retval;
    }
    private final class Itr implements GenericIterator<PurchaseResultLink> {
        private int position;
        public boolean hasNext() {
            // Reaching mySize tells the vector the walk is over, then returns false.
            if (position<mySize) return true;
            doneIterating(this);
            return false;
        }
        public PurchaseResultLink next() {
            return myArray[position++];
        }
        /**
         * Restarts the shared iterator at index 0.
         */
        public void reset() { position=0; }
        public void remove() { assert false : "not implemented"; }
    }
    private final class RevItr implements GenericIterator<PurchaseResultLink> {
        private int position;
        public boolean hasNext() {
            if (position>=0) return true;
            doneIterating(this);
            return false;
        }
        public PurchaseResultLink next() { return myArray[position--]; }
        public void remove() { assert false : "not implemented"; }
    }
}
