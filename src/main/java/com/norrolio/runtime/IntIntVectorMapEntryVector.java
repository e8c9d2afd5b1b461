/*
 * Stores IntIntVectorMapEntry references in a growable array used as a stack. push appends at
 * mySize, pop takes from the end and nulls that slot, and set overwrites any slot below mySize.
 * Growth runs through ensureCapacity, which hands the old array to MemorySupport.release. One
 * forward iterator object is reused across iterator() calls, and the mutating methods assert that
 * myIsIterating is false.
 */
package com.norrolio.runtime;

import com.norrolio.support.MemorySupport;

public class IntIntVectorMapEntryVector implements GenericIterable<IntIntVectorMapEntry>
{
	IntIntVectorMapEntry[]
		myArray
	;
	int
		mySize
	;
	protected Itr
		myIterator
	;
	protected RevItr
		myReverseIterator
	;
	protected boolean
		myIsIterating = false
	;
	/**
	 * This is a growth percentage, not a fill ratio: 150 makes each growth step one and a half
	 * times the current length.
	 */
	protected int
		myLoadFactor
	;
	
	public IntIntVectorMapEntryVector()
	{
		this(32);
	}
	
	public IntIntVectorMapEntryVector(int initialCapacity)
	{
		this(initialCapacity,150);
	}

	public IntIntVectorMapEntryVector(int initialCapacity, int loadFactor)
	{
		myLoadFactor = loadFactor;
		myArray = new IntIntVectorMapEntry[initialCapacity];
		mySize = 0;
	}

	/**
	 * Grows in steps until the length reaches the requested capacity, so from 32 with factor 150 a
	 * request for 33 gives 48. If a step would not change the length, as with length 0, or length
	 * 1 where 1*150/100 is 1, it jumps straight to the requested capacity.
	 */
	private final void ensureCapacity(int capacity)
	{
		IntIntVectorMapEntry[] aNewArray;
		int aNewCapacity;
		int aV;
		if(capacity > myArray.length)
		{
			aNewCapacity = myArray.length;
			for(;;)
			{
				if(aNewCapacity >= capacity)
					break;
				aV = (aNewCapacity*myLoadFactor)/100;
				if(aV == aNewCapacity)
				{
					aNewCapacity = capacity;
					continue;
				}
				aNewCapacity = aV;
			}
			aNewArray = new IntIntVectorMapEntry[aNewCapacity];
			System.arraycopy(myArray,0,aNewArray,0,myArray.length);
			MemorySupport.release(myArray);
			myArray = aNewArray;
		}
	}
	
	/**
	 * Only this vector's own iterator objects clear the flag; any other iterator passed in is
	 * ignored.
	 */
	public final void doneIterating(GenericIterator<IntIntVectorMapEntry> theIterator)
	{
		if(theIterator == myIterator || theIterator == myReverseIterator)
			myIsIterating = false;
	}

	public int getSize()
	{
		return mySize;
	}
	
	public boolean isEmpty()
	{
		return mySize == 0;
	}
	
	@Override
	public final GenericIterator<IntIntVectorMapEntry> iterator()
	{
		assert !myIsIterating : "already iterating";
		if(myIterator == null)
			myIterator = new Itr();
		myIterator.reset();
		return myIterator;
	}
	
	public IntIntVectorMapEntry pop()
	{
		assert !isEmpty() : "empty vector";
		assert !myIsIterating : "concurrent modification";
		// Clears the top slot through set before mySize shrinks, because set asserts that the
		// index is below mySize.
		IntIntVectorMapEntry aResult = set(mySize - 1,null);
		--mySize;
		return aResult;
	}

	/**
	 * Returns the index the object was stored at, which is the size before the push.
	 */
	public int push(IntIntVectorMapEntry obj)
	{
		assert !myIsIterating : "concurrent modification";
		ensureCapacity(mySize + 1);
		myArray[mySize] = obj;
		return mySize++;
	}

	public IntIntVectorMapEntry set(int index, IntIntVectorMapEntry obj)
	{
		assert index < mySize : "index out of bounds";
		assert !myIsIterating : "concurrent modification";
		IntIntVectorMapEntry aResult = myArray[index];
		myArray[index] = obj;
		return aResult;
	}

	private final class Itr implements GenericIterator<IntIntVectorMapEntry>
	{
		private int index;

		@Override
		public boolean hasNext()
		{
			// Once the walk is exhausted, it tells the owning vector so the vector no longer
			// counts as being iterated.
			if(index < mySize)
				return true;
			doneIterating(this);
			return false;
		}

		@Override
		public IntIntVectorMapEntry next()
		{
			return myArray[index++];
		}

		@Override
		public void remove()
		{
			assert false : "not implemented";
		}
		
		public void reset()
		{
			index = 0;
		}
	}

	private final class RevItr implements GenericIterator<IntIntVectorMapEntry>
	{
		private int index;

		@Override
		public boolean hasNext()
		{
			if(index >=0)
				return true;
			doneIterating(this);
			return false;
		}

		@Override
		public IntIntVectorMapEntry next()
		{
			return myArray[index--];
		}

		@Override
		public void remove()
		{
			assert false : "not implemented";
		}
	}

}
