/*
 * Keeps Font references in a growable array used as a stack, with indexed get and set. push grows
 * the array through ensureCapacity by myLoadFactor percent, pop clears and drops the top slot, and
 * each change asserts that myIsIterating is false. iterator rewinds and returns one shared forward
 * cursor, which calls doneIterating to clear the flag when hasNext finds nothing left.
 */
package com.norrolio.runtime;

import com.norrolio.render.Font;
import com.norrolio.support.MemorySupport;

public class FontVector implements GenericIterable<Font> {
	/**
	 * Slots from mySize up to the array length are null, since pop clears a slot before the count
	 * shrinks.
	 */
	Font[] myArray;
	int mySize;
	protected Itr myIterator;
	protected RevItr myReverseIterator;
	protected boolean myIsIterating = false;
	protected int myLoadFactor;
	
	
	public FontVector() {
		this(32);
	}
	
	public FontVector(int initialSize) {
		this(initialSize, 150);
	}
	
	public FontVector(int initialSize, int loadFactor) {
		myLoadFactor = loadFactor;
		myArray = new Font[initialSize];
		mySize = 0;
	}

	private final void ensureCapacity(int ensureSize) {
		if (ensureSize > myArray.length) {
			int curSize = myArray.length;
			
			while (true) {
				// At 150 percent a length of 32 becomes 48, then 72. A factor of 100 or less, or a
				// length of 0 or 1, soon stops changing the value, and the next step then jumps
				// straight to ensureSize.
				int newSize = ((curSize * myLoadFactor) / 100);
				
				if (newSize == curSize) 
					curSize = ensureSize;
				else
					curSize = newSize;
				
				if (curSize >= ensureSize)
					break;
			}
			
			Font[] temp = new Font[curSize];
			System.arraycopy(myArray, 0, temp, 0, myArray.length);
			MemorySupport.release(myArray);
			myArray = temp;
		}
	}
	
	public int push(Font item) {
		assert !myIsIterating : "concurrent modification";
		ensureCapacity(mySize + 1);
		myArray[mySize] = item;
		// Returns the index the item was stored at.
		return mySize++;
	}

	public boolean isEmpty() {
		return mySize == 0;
	}

	public Font pop() {
		assert !isEmpty() : "empty vector";
		assert !myIsIterating : "concurrent modification";
		// set runs before mySize shrinks so its index < mySize assertion still holds, and it nulls
		// the vacated slot.
		Font retValue = set(mySize-1, null);
		mySize--;
		return retValue;
	}
	
	public Font set(int index, Font newItem) {
		assert index < mySize : "index out of bounds";
		assert !myIsIterating : "concurrent modification";
		Font currentItem = myArray[index];
		myArray[index] = newItem;
		return currentItem;
	}
	
	public Font get(int index) {
		assert index < mySize : "index out of bounds";
		return myArray[index];
	}

	/**
	 * Iterator
	 */
	private final class Itr implements GenericIterator<Font> {		
		private int index;
		
		@Override
		public boolean hasNext() {
			if (index < mySize)
				return true;
			else
				doneIterating(this);
				
			return false;
		}

		@Override
		public Font next() {
			// No bounds check here; hasNext must be consulted first.
			return myArray[index++];
		}
		
		@Override
		public void remove() {
			assert false : "not implemented";
		}

		public void reset() {
			this.index = 0;
		}
	}

	/**
	 * Reverse iterator
	 */
	private final class RevItr implements GenericIterator<Font> {
		private int index;
		
		@Override
		public boolean hasNext() {
			if (index >= 0)
				return true;
			else
				doneIterating(this);
				
			return false;
		}

		@Override
		public Font next() {
			return myArray[index--];
		}
		
		@Override
		public void remove() {
			assert false : "not implemented";
		}
	}

	@Override
	public final GenericIterator<Font> iterator() {
		assert !myIsIterating : "already iterating";
		
		if (myIterator == null)
			myIterator = new Itr();
		
		myIterator.reset();
		
		// Every call returns the same Itr, so nested loops over one vector share a single
		// position.
		return myIterator;
	}
	
	public final void doneIterating(GenericIterator<Font> iterator) {
		if (iterator == myIterator || iterator == myReverseIterator )		
			myIsIterating = false;
	}

	public int getSize() {
		return mySize;
	}
}
