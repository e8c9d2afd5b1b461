/*
 * Holds BasicScreen references in a stack-like array vector that grows by a percentage load
 * factor. Entries are added and removed only at the back, through push, pop and back, and a single
 * reused Itr walks them from index 0. Slots at or beyond mySize are kept null by pop and clear.
 */
package com.norrolio.runtime;

import LorlaTro.menus.BasicScreen;

import com.norrolio.support.Deleter;
import com.norrolio.support.MemorySupport;

public class BasicScreenVector implements GenericIterable<BasicScreen> {
	protected boolean myIsIterating = false;
	protected Itr myIterator;
	/**
	 * Growth percentage; the default 150 multiplies capacity by 1.5 per step.
	 */
	protected int myLoadFactor;
	protected RevItr myReverseIterator;
	// Backing storage;
	// Grows when full
	BasicScreen[] myArray;

	// Number of elements in vector;
	// Must increase when elements are added
	int mySize;

	public BasicScreenVector() {
		this(32);
	}

	public BasicScreenVector(int initialSize) {
		this(initialSize, 150);
	}

	public BasicScreenVector(int initialSize, int loadFactor) {
		myLoadFactor = loadFactor;
		myArray = new BasicScreen[initialSize];
		mySize = 0;
	}

	/**
	 * Example: capacity 32 grows to 48; capacity 1 would stay 1 under the factor, so it goes
	 * straight to minCapacity.
	 */
	private final void ensureCapacity(int minCapacity) {
		int oldCapacity = myArray.length;
		if (minCapacity > oldCapacity) {
			int newCapacity = oldCapacity;
			while (newCapacity < minCapacity) {
				int temp = (myLoadFactor * newCapacity) / 100;
				if (temp == newCapacity) {
					newCapacity = minCapacity;
				} else {
					newCapacity = temp;
				}
			}
			BasicScreen[] temp = new BasicScreen[newCapacity];
			System.arraycopy(myArray, 0, temp, 0, myArray.length);

			//Free old memory
			MemorySupport.release(myArray);

			myArray = temp;
		}
	}

	/**
	 * Returns the top screen without removing it; an empty vector is checked only by assertion.
	 */
	public BasicScreen back() {
	    assert (!isEmpty()) : "empty vector";
	    return myArray[mySize - 1];    
	}

	public void clear() {
		clear(null);
	}

	/**
	 * Each live entry goes to the deleter, if given, before its slot is cleared; the array keeps
	 * its size.
	 */
	public void clear(Deleter<BasicScreen> deleter) {
		assert (!myIsIterating) : "concurrent modification";
		int size = mySize;
		BasicScreen[] a = myArray;
		
		for (int i = 0; i < size; i++) {
			if (deleter != null) {
				deleter.delete(a[i]);
			}
			a[i] = null;
		}
		mySize = 0;		
	}

	public final void doneIterating(GenericIterator<BasicScreen> i) {
		if ((i == myIterator) || (i == myReverseIterator)) {
			myIsIterating = false;
		}
	}

	public int getSize() {
		return mySize;
	}

	public boolean isEmpty() {
		return mySize == 0;
	}

	/**
	 * Hands out the same Itr each time after resetting it to the first entry.
	 */
	public final GenericIterator<BasicScreen> iterator() {
		assert (!myIsIterating) : "already iterating";
		if (myIterator == null) {
			myIterator = new Itr();
		}
		myIterator.reset();

		return myIterator;
	}

	public BasicScreen pop() {
		assert (!isEmpty()) : "empty vector";
		assert (!myIsIterating) : "concurrent modification";
		// Reads the top entry and nulls its slot before the size shrinks.
		BasicScreen result = set(mySize - 1, null);
		mySize--;

		return result;
	}

	// Returns the position the thing is placed
	public int push(BasicScreen obj) {
		assert (!myIsIterating) : "concurrent modification";
		// Grows the array if needed before writing; the returned index is the new entry's slot.
		ensureCapacity(mySize + 1);
		myArray[mySize] = obj;

		return mySize++;
	}

	public BasicScreen set(int index, BasicScreen obj) {
		assert (index < mySize) : "index out of bounds";
		assert (!myIsIterating) : "concurrent modification";
		BasicScreen result = myArray[index];
		myArray[index] = obj;

		return result;
	}

	private final class Itr implements GenericIterator<BasicScreen> {
		private int index;

		/**
		 * Reaching the end calls doneIterating, which is what clears the iterating flag.
		 */
		public boolean hasNext() {
			if( index < mySize ) {
				return true;
			} else {
				doneIterating(this);
				return false;
			}			
		}

		public BasicScreen next() {
			return myArray[index++];
		}

		public void remove() {
			assert (false) : "not implemented";
		}

		public void reset() {
			index = 0;
		}
	}

	private final class RevItr implements GenericIterator<BasicScreen> {
		private int index;

		public boolean hasNext() {
			if( index >= 0 ) {
				return true;
			} else {
				doneIterating(this);
				return false;
			}
		}

		public BasicScreen next() {
			return myArray[index--];
		}

		public void remove() {
			assert (false) : "not implemented";
		}
	}
} /* BasicScreenVector */
