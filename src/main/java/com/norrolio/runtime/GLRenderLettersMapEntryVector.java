/*
 * Stores GLRenderLettersMapEntry references in a growable stack that backs
 * GLRenderLettersMapEntryPool. push grows the array through ensureCapacity, pop clears and removes
 * the top slot, and both assert that no iteration is running. Here iterator sets myIsIterating.
 * Only an Itr whose hasNext returns false, or an explicit doneIterating call, clears it again.
 */
package com.norrolio.runtime;

import com.norrolio.support.MemorySupport;

public class GLRenderLettersMapEntryVector implements GenericIterable<GLRenderLettersMapEntry> {
	GLRenderLettersMapEntry[] myArray;
	int mySize;
	protected Itr myIterator;
	protected RevItr myReverseIterator;
	protected boolean myIsIterating = false;
	protected int myLoadFactor;
	
	
	public GLRenderLettersMapEntryVector() {
		this(32);
	}
	
	public GLRenderLettersMapEntryVector(int initialSize) {
		this(initialSize, 150);
	}
	
	public GLRenderLettersMapEntryVector(int initialSize, int loadFactor) {
		myLoadFactor = loadFactor;
		myArray = new GLRenderLettersMapEntry[initialSize];
		mySize = 0;
	}

	private final void ensureCapacity(int ensureSize) {
		if (ensureSize > myArray.length) {
			int curSize = myArray.length;
			
			while (true) {
				// Each round scales by myLoadFactor percent, e.g. 32, 48, 72 at 150; once scaling
				// stops changing the value, as with a length of 0 or 1, ensureSize is used
				// directly.
				int newSize = ((curSize * myLoadFactor) / 100);
				
				if (newSize == curSize) 
					curSize = ensureSize;
				else
					curSize = newSize;
				
				if (curSize >= ensureSize)
					break;
			}
			
			GLRenderLettersMapEntry[] temp = new GLRenderLettersMapEntry[curSize];
			// Copies the whole old array, not just mySize items; the slots past mySize are null
			// anyway.
			System.arraycopy(myArray, 0, temp, 0, myArray.length);
			MemorySupport.release(myArray);
			myArray = temp;
		}
	}
	
	public int push(GLRenderLettersMapEntry item) {
		assert !myIsIterating : "concurrent modification";
		ensureCapacity(mySize + 1);
		myArray[mySize] = item;
		return mySize++;
	}

	public boolean isEmpty() {
		return mySize == 0;
	}

	public GLRenderLettersMapEntry pop() {
		assert !isEmpty() : "empty vector";
		assert !myIsIterating : "concurrent modification";
		// set runs first so its index < mySize assertion still holds and the popped slot is
		// cleared.
		GLRenderLettersMapEntry retValue = set(mySize-1, null);
		mySize--;
		return retValue;
	}
	
	public GLRenderLettersMapEntry set(int index, GLRenderLettersMapEntry newItem) {
		assert index < mySize : "index out of bounds";
		assert !myIsIterating : "concurrent modification";
		GLRenderLettersMapEntry currentItem = myArray[index];
		myArray[index] = newItem;
		return currentItem;
	}

	/**
	 * Iterator
	 */
	private final class Itr implements GenericIterator<GLRenderLettersMapEntry> {		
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
		public GLRenderLettersMapEntry next() {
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
	private final class RevItr implements GenericIterator<GLRenderLettersMapEntry> {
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
		public GLRenderLettersMapEntry next() {
			return myArray[index--];
		}
		
		@Override
		public void remove() {
			assert false : "not implemented";
		}
	}

	@Override
	public final GenericIterator<GLRenderLettersMapEntry> iterator() {
		assert !myIsIterating : "already iterating";
		
		if (myIterator == null)
			myIterator = new Itr();
		
		myIterator.reset();
		// From here push, pop and set trip their assertions until this iterator is exhausted or
		// doneIterating is called, so a loop that stops early must call doneIterating itself.
		myIsIterating = true;
		
		return myIterator;
	}
	
	public final void doneIterating(GenericIterator<GLRenderLettersMapEntry> iterator) {
		// Identity check: only this vector's own iterators clear the flag.
		if (iterator == myIterator || iterator == myReverseIterator )		
			myIsIterating = false;
	}

	public int getSize() {
		return mySize;
	}
}
