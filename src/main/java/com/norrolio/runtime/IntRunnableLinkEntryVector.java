/*
 * Holds IntRunnableLinkEntry references in an array that grows on demand and is used as a stack by
 * the entry pool. push writes at mySize and pop removes from the end, clearing the slot.
 * ensureCapacity enlarges the array by myLoadFactor percent per step and releases the old array
 * through MemorySupport. iterator() hands back the same reset forward iterator each time, and
 * modifications assert that no iteration is marked active.
 */
package com.norrolio.runtime;

import com.norrolio.support.MemorySupport;

public class IntRunnableLinkEntryVector implements GenericIterable<IntRunnableLinkEntry>
{
	IntRunnableLinkEntry[]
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
	 * Percentage applied per growth step; the default of 150 turns a length of 32 into 48, then
	 * 72.
	 */
	protected int
		myLoadFactor
	;
	
	public IntRunnableLinkEntryVector()
	{
		this(32);
	}
	
	public IntRunnableLinkEntryVector(int initialCapacity)
	{
		this(initialCapacity,150);
	}

	public IntRunnableLinkEntryVector(int initialCapacity, int loadFactor)
	{
		myLoadFactor = loadFactor;
		myArray = new IntRunnableLinkEntry[initialCapacity];
		mySize = 0;
	}

	/**
	 * Growth is repeated until the requested capacity fits. When multiplying leaves the length
	 * unchanged, for example at length 0 or 1, the requested capacity is used directly so the loop
	 * still ends. Existing elements are copied across before the old array is released.
	 */
	private final void ensureCapacity(int capacity)
	{
		IntRunnableLinkEntry[] aNewArray;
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
			aNewArray = new IntRunnableLinkEntry[aNewCapacity];
			System.arraycopy(myArray,0,aNewArray,0,myArray.length);
			MemorySupport.release(myArray);
			myArray = aNewArray;
		}
	}
	
	public final void doneIterating(GenericIterator<IntRunnableLinkEntry> theIterator)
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
	public final GenericIterator<IntRunnableLinkEntry> iterator()
	{
		assert !myIsIterating : "already iterating";
		if(myIterator == null)
			myIterator = new Itr();
		myIterator.reset();
		return myIterator;
	}
	
	/**
	 * set runs before the decrement because it asserts the index is below mySize and nulls the
	 * slot, dropping the vector's reference to the popped entry.
	 */
	public IntRunnableLinkEntry pop()
	{
		assert !isEmpty() : "empty vector";
		assert !myIsIterating : "concurrent modification";
		IntRunnableLinkEntry aResult = set(mySize - 1,null);
		--mySize;
		return aResult;
	}

	/**
	 * The returned value is the slot index of the new element, equal to the size before the call.
	 */
	public int push(IntRunnableLinkEntry obj)
	{
		assert !myIsIterating : "concurrent modification";
		ensureCapacity(mySize + 1);
		myArray[mySize] = obj;
		return mySize++;
	}

	public IntRunnableLinkEntry set(int index, IntRunnableLinkEntry obj)
	{
		assert index < mySize : "index out of bounds";
		assert !myIsIterating : "concurrent modification";
		IntRunnableLinkEntry aResult = myArray[index];
		myArray[index] = obj;
		return aResult;
	}

	private final class Itr implements GenericIterator<IntRunnableLinkEntry>
	{
		private int index;

		@Override
		public boolean hasNext()
		{
			// At the end, doneIterating clears the owning vector's iterating flag.
			if(index < mySize)
				return true;
			doneIterating(this);
			return false;
		}

		@Override
		public IntRunnableLinkEntry next()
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

	private final class RevItr implements GenericIterator<IntRunnableLinkEntry>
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
		public IntRunnableLinkEntry next()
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
