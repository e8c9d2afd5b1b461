/*
 * Holds ConditionEventKey references in an array-backed stack whose capacity grows by a percentage
 * when push needs room, with pop removing from the top and set overwriting an occupied slot. One
 * forward iterator is created lazily and reused on every iterator call, after being rewound to the
 * start. Mutating methods assert that no iteration is active, and doneIterating clears that flag
 * only for this vector's own iterators.
 */
package com.norrolio.runtime;

import LorlaTro.events.ConditionsEventHandler;

import com.norrolio.support.MemorySupport;

public class ConditionEventKeyVector implements GenericIterable<ConditionsEventHandler.ConditionEventKey> {
	ConditionsEventHandler.ConditionEventKey[] myArray ;
	int           mySize ;
	protected Itr myIterator ;
	protected RevItr myReverseIterator ;
	protected boolean myIsIterating = false ;
	/**
	 * Growth percentage applied per step; the default 150 grows capacity by half.
	 */
	protected int      myLoadFactor ;
	
	public ConditionEventKeyVector () {
		this (32) ;
	}
	
	public ConditionEventKeyVector (int capacity) {
		this (capacity, 150) ;
	}
	
	public ConditionEventKeyVector (int capacity, int loadFactor) {
		myLoadFactor = loadFactor ;
		myArray = new ConditionsEventHandler.ConditionEventKey[capacity] ;	
		mySize = 0 ;
	}
	

	public final void doneIterating (GenericIterator<ConditionsEventHandler.ConditionEventKey> iter)
	{
		if ((iter == myIterator) || (iter == myReverseIterator))
		{
			myIsIterating = false ;
		}
	}
	
	/**
	 * Multiplies the length by myLoadFactor/100 repeatedly until desiredCapacity fits, so from 32
	 * one push past the end gives 48. If a step leaves the value unchanged, for instance 1*150/100
	 * = 1, it sets desiredCapacity directly to avoid looping forever.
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
		ConditionsEventHandler.ConditionEventKey[] tempArray = new ConditionsEventHandler.ConditionEventKey[newCapacity] ;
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

	public final GenericIterator<ConditionsEventHandler.ConditionEventKey> iterator ()
	{
		assert !myIsIterating : "already iterating" ;
		if (myIterator == null)
		{
			myIterator = new Itr () ;
		}
		myIterator.reset () ;
		return myIterator ;
	}

	public ConditionsEventHandler.ConditionEventKey pop ()
	{
		assert !isEmpty () :"empty vector" ;
		assert !myIsIterating : "concurrent modification" ;
		// Clears the top slot via set while mySize still covers it, then shrinks, so the popped
		// key is not kept alive by the array.
		ConditionsEventHandler.ConditionEventKey tempObj = set (mySize-1, null) ;
		mySize-- ;
		return tempObj;
	}

	public int push (ConditionsEventHandler.ConditionEventKey conditionEventKey)
	{
		assert !myIsIterating : "concurrent modification" ;
		ensureCapacity (mySize + 1) ;
		myArray[mySize] = conditionEventKey ;
		// Yields the new element's index; mySize is then one larger.
		return mySize++ ;
	}

	public ConditionsEventHandler.ConditionEventKey set (int index, ConditionsEventHandler.ConditionEventKey newElement)
	{
		assert index < mySize : "index out of bounds" ;
		assert !myIsIterating : "concurrent modification" ;
		ConditionsEventHandler.ConditionEventKey currElement = myArray[index] ;
		myArray[index] = newElement ;
		return currElement ;
	}

	private final class Itr implements GenericIterator<ConditionsEventHandler.ConditionEventKey> {
		private int index = 0 ;

		public boolean hasNext () {
			if (index < mySize)
			{
				return true ;
			}
			else
			{
				// Reaching the end releases the iterating flag through doneIterating.
				doneIterating (this) ;
				return false ;
			}
		}

		public ConditionsEventHandler.ConditionEventKey next () {
			return myArray[index++] ;
		}

		public void remove () {
			assert false : "not implemented" ;
		}
		
		public void reset () {
			index = 0 ;
		}
	}

	private final class RevItr implements GenericIterator<ConditionsEventHandler.ConditionEventKey> {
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

		public ConditionsEventHandler.ConditionEventKey next () {
			return myArray[index--] ;
		}

		public void remove () {
			assert false : "not implemented" ;
		}
	}

}
