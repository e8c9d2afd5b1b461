/*
 * Keeps IntSpriteCollectionEntry references in a growable array that serves as the stack behind
 * the sprite entry pool. push stores at mySize and pop takes the last element, nulling its slot.
 * ensureCapacity grows the array by a percentage per step and releases the replaced array through
 * MemorySupport. A single forward iterator is created lazily and reset on each iterator() call,
 * and set, push and pop assert that myIsIterating is false.
 */
package com.norrolio.runtime;

import com.norrolio.support.MemorySupport;

public class IntSpriteCollectionEntryVector implements GenericIterable<IntSpriteCollectionEntry>
{
	IntSpriteCollectionEntry[]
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
	 * Applied as a percentage each time the array grows, so 150 lengthens 32 to 48 in one step.
	 */
	protected int
		myLoadFactor
	;
	
	public IntSpriteCollectionEntryVector()
	{
		this(32);
	}
	
	public IntSpriteCollectionEntryVector(int initialCapacity)
	{
		this(initialCapacity,150);
	}

	public IntSpriteCollectionEntryVector(int initialCapacity, int loadFactor)
	{
		myLoadFactor = loadFactor;
		myArray = new IntSpriteCollectionEntry[initialCapacity];
		mySize = 0;
	}

	/**
	 * Steps repeat until the length covers the request: a length of 48 asked for 49 becomes 72. If
	 * integer division leaves the length unchanged, as at length 0 or 1, the loop takes the
	 * requested capacity directly instead of stepping forever.
	 */
	private final void ensureCapacity(int capacity)
	{
		IntSpriteCollectionEntry[] aNewArray;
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
			aNewArray = new IntSpriteCollectionEntry[aNewCapacity];
			System.arraycopy(myArray,0,aNewArray,0,myArray.length);
			MemorySupport.release(myArray);
			myArray = aNewArray;
		}
	}
	
	public final void doneIterating(GenericIterator<IntSpriteCollectionEntry> theIterator)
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
	public final GenericIterator<IntSpriteCollectionEntry> iterator()
	{
		assert !myIsIterating : "already iterating";
		if(myIterator == null)
			myIterator = new Itr();
		myIterator.reset();
		return myIterator;
	}
	
	/**
	 * The top slot is nulled through set while mySize still covers it, since set asserts index <
	 * mySize.
	 */
	public IntSpriteCollectionEntry pop()
	{
		assert !isEmpty() : "empty vector";
		assert !myIsIterating : "concurrent modification";
		IntSpriteCollectionEntry aResult = set(mySize - 1,null);
		--mySize;
		return aResult;
	}

	/**
	 * Returns the stored element's index, the size before this push.
	 */
	public int push(IntSpriteCollectionEntry obj)
	{
		assert !myIsIterating : "concurrent modification";
		ensureCapacity(mySize + 1);
		myArray[mySize] = obj;
		return mySize++;
	}

	public IntSpriteCollectionEntry set(int index, IntSpriteCollectionEntry obj)
	{
		assert index < mySize : "index out of bounds";
		assert !myIsIterating : "concurrent modification";
		IntSpriteCollectionEntry aResult = myArray[index];
		myArray[index] = obj;
		return aResult;
	}

	private final class Itr implements GenericIterator<IntSpriteCollectionEntry>
	{
		private int index;

		@Override
		public boolean hasNext()
		{
			// When no elements remain, doneIterating resets the owner's iterating flag.
			if(index < mySize)
				return true;
			doneIterating(this);
			return false;
		}

		@Override
		public IntSpriteCollectionEntry next()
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

	private final class RevItr implements GenericIterator<IntSpriteCollectionEntry>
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
		public IntSpriteCollectionEntry next()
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
