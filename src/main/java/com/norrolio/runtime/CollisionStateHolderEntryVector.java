/*
 * Stores CollisionStateHolderEntry references in a growable array used as a stack: push appends at
 * the end, pop takes the last element, and set replaces a slot below the current size. The array
 * grows by the load-factor percentage when a push would overflow it. Iteration reuses one cached
 * forward iterator, and doneIterating lets that iterator clear the shared myIsIterating flag that
 * the mutating methods assert against.
 */
package com.norrolio.runtime;

import com.norrolio.support.MemorySupport;

public class CollisionStateHolderEntryVector implements GenericIterable<CollisionStateHolderEntry> {
	CollisionStateHolderEntry[] myArray ;
	int           mySize ;
	protected Itr myIterator ;
	protected RevItr myReverseIterator ;
	protected boolean myIsIterating = false ;
	/**
	 * Growth percentage; 150 means each growth step multiplies the capacity by 1.5.
	 */
	protected int      myLoadFactor ;
	
	public CollisionStateHolderEntryVector () {
		this (32) ;
	}
	
	public CollisionStateHolderEntryVector (int capacity) {
		this (capacity, 150) ;
	}
	
	public CollisionStateHolderEntryVector (int capacity, int loadFactor) {
		myLoadFactor = loadFactor ;
		myArray = new CollisionStateHolderEntry[capacity] ;	
		mySize = 0 ;
	}
	

	public final void doneIterating (GenericIterator<CollisionStateHolderEntry> iter)
	{
		if ((iter == myIterator) || (iter == myReverseIterator))
		{
			myIsIterating = false ;
		}
	}
	
	/**
	 * Grows in steps of length*myLoadFactor/100 until desiredCapacity fits, e.g. 32 with 150
	 * becomes 48. When a step makes no progress, as with length 0 or 1 at 150, it jumps straight
	 * to desiredCapacity so the loop ends.
	 */
	private final void ensureCapacity (final int desiredCapacity)
	{
		if (desiredCapacity <= myArray.length) return ;
		int newCapacity = myArray.length ;
		while (newCapacity < desiredCapacity)
		{
			int tempCap = newCapacity * myLoadFactor / 100 ;
			if (tempCap == newCapacity){
				newCapacity = desiredCapacity ;
			}else {
				newCapacity = tempCap ;
				}
			
		}
		CollisionStateHolderEntry[] tempArray = new CollisionStateHolderEntry[newCapacity] ;
		System.arraycopy (myArray, 0, tempArray, 0, myArray.length) ;
		MemorySupport.release (myArray) ;
		myArray = tempArray ;
	}

	public int getSize ()
	{
		return mySize ;
	}

	public boolean isEmpty ()
	{
		return mySize == 0 ;
	}

	public final GenericIterator<CollisionStateHolderEntry> iterator ()
	{
		assert !myIsIterating : "already iterating" ;
		if (myIterator == null)
		{
			myIterator = new Itr () ;
		}
		myIterator.reset () ;
		return myIterator ;
	}

	public CollisionStateHolderEntry pop ()
	{
		assert !isEmpty () :"empty vector" ;
		assert !myIsIterating : "concurrent modification" ;
		// Nulls the top slot through set before shrinking mySize, so set's index assertion still
		// sees the slot as in range and the array drops its reference.
		CollisionStateHolderEntry tempObj = set (mySize-1, null) ;
		mySize-- ;
		return tempObj;
	}

	public int push (CollisionStateHolderEntry element)
	{
		assert !myIsIterating : "concurrent modification" ;
		ensureCapacity (mySize + 1) ;
		myArray[mySize] = element ;
		// Returns the index the element was stored at, then counts it.
		return mySize++ ;
	}

	public CollisionStateHolderEntry set (int index, CollisionStateHolderEntry newElement)
	{
		assert index < mySize : "index out of bounds" ;
		assert !myIsIterating : "concurrent modification" ;
		CollisionStateHolderEntry currElement = myArray[index] ;
		myArray[index] = newElement ;
		return currElement ;
	}

	private final class Itr implements GenericIterator<CollisionStateHolderEntry> {
		private int index = 0 ;

		public boolean hasNext () {
			if (index < mySize)
			{
				return true ;
			}
			else
			{
				// Running off the end hands the iterating flag back through doneIterating.
				doneIterating (this) ;
				return false ;
			}
		}

		public CollisionStateHolderEntry next () {
			return myArray[index++] ;
		}

		public void remove () {
			assert false : "not implemented" ;
		}
		
		public void reset () {
			index = 0 ;
		}
	}

	private final class RevItr implements GenericIterator<CollisionStateHolderEntry> {
		private int index ;

		public boolean hasNext () {
			if (index >=0)
			{
				return true ;
			}
			else
			{
				doneIterating (this) ;
				return false ;
			}
		}

		public CollisionStateHolderEntry next () {
			return myArray[index--] ;
		}

		public void remove () {
			assert false : "not implemented" ;
		}
	}

}
