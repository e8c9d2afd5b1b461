package com.norrolio.runtime;

import LorlaTro.tools.CanvasManager;

import com.norrolio.support.MemorySupport;

/**
 * Growable array with one shared forward iterator. It must not be modified while an iteration is
 * open.
 */
public class CanvasManagerVector implements GenericIterable<CanvasManager> {
	protected Itr myIterator;

	protected boolean myIsIterating = false;

	protected int myLoadFactor;

	protected RevItr myReverseIterator;

	/**
	 * The elements of the array. This array may not be completely filled
	 * (index mySize and above are undefined).
	 */
	CanvasManager[] myArray;

	/**
	 * Current number of elements (valid not used elements of myArray).
	 */
	int mySize;

	/**
	 * Constructs an empty array. Sets myLoadFactor to 150.
	 */
	public CanvasManagerVector() {
		this(32);
	}

	/**
	 * Constructs an empty array with a given capacity. Sets myLoadFactor to
	 * 150.
	 * 
	 * @param initialCapacity
	 *            (in elements)
	 */
	public CanvasManagerVector(int initialCapacity) {
		this(initialCapacity, 150);
	}

	/**
	 * Constructs an empty array with a given capacity.
	 * 
	 * @param initialCapacity
	 *            (in elements)
	 * @param myLoadFactor
	 */
	public CanvasManagerVector(int initialCapacity, int myLoadFactor) {
		this.myLoadFactor = myLoadFactor;
		myArray = new CanvasManager[initialCapacity];
		mySize = 0;
	}

	/**
	 * Increases the capacity of this vector, if necessary, to ensure that it
	 * can hold at least the number of elements specified by the minimum
	 * capacity argument.
	 */
	private final void ensureCapacity(int minCapacity) {
		// Capacity grows by myLoadFactor/100 per step. For example, at 150 a length of 32 grows to
		// 48, then 72.
		if (minCapacity > myArray.length) {
			int newCapacity = myArray.length;
			while (newCapacity < minCapacity) {
				int lastNewCapacity = newCapacity;
				newCapacity = myLoadFactor * newCapacity / 100;
				// When integer division makes no progress, as with length 0 or 1 at 150, the
				// capacity jumps to minCapacity so the loop ends.
				if (lastNewCapacity == newCapacity) {
					newCapacity = minCapacity;
				}
			}
			CanvasManager[] temp = new CanvasManager[newCapacity];
			System.arraycopy(myArray, 0, temp, 0, myArray.length);
			// The old array is released only after its contents are copied.
			MemorySupport.release(myArray);
			myArray = temp;
		}
	}

	/**
	 * Making an iterator called doneIterating() will remove it's iterating
	 * throw-lock.
	 * 
	 * @param it
	 */
	public final void doneIterating(GenericIterator<CanvasManager> it) {
		// Only this vector's own iterators clear the flag.
		if (it == myIterator || it == myReverseIterator) {
			myIsIterating = false;
		}
	}

	/**
	 * Returns the number of valid elements in the array.
	 * 
	 * @return size
	 */
	public int getSize() {
		return mySize;
	}

	/**
	 * Returns true iff size equals 0.
	 */
	public boolean isEmpty() {
		return mySize == 0;
	}

	/**
	 * Iterating over the vector. You cannot do this twice...
	 */
	public final GenericIterator<CanvasManager> iterator() {
		assert (!myIsIterating) : "already iterating";

		// Created once and reused. A new iterator() call restarts the same object.
		if (myIterator == null) {
			myIterator = new Itr();
		}
		myIterator.reset();
		myIsIterating = true;
		return myIterator;
	}

	/**
	 * Pops the last element off the vector.
	 */
	public CanvasManager pop() {
		assert (!isEmpty()) : "empty vector";
		assert (!myIsIterating) : "concurrent modification";

		// Setting the slot to null drops the vector's reference. The bounds check runs before
		// mySize is decremented.
		CanvasManager element = set(mySize - 1, null);
		--mySize;
		return element;
	}

	/**
	 * Add the new element to the end of the myArray (index will match the size
	 * returned).
	 */
	public int push(CanvasManager element) {
		assert (!myIsIterating) : "concurrent modification";

		ensureCapacity(mySize + 1);
		myArray[mySize] = element;
		// Returns the index just filled, which is the size before the push.
		return mySize++;
	}

	/**
	 * Replace one element with another
	 */
	public CanvasManager set(int index, CanvasManager element) {
		// Only the upper bound is asserted. Negative indexes fail with Java's array bounds
		// exception.
		assert (index < mySize) : "index out of bounds";
		assert (!myIsIterating) : "concurrent modification";

		CanvasManager oldValue = myArray[index];
		myArray[index] = element;
		return oldValue;
	}

	/**
	 * A simple Iterator interface, that allows "thread-locking" this array for
	 * iterations.
	 */
	private final class Itr implements GenericIterator<CanvasManager> {
		/**
		 * Index of element to be returned by subsequent call to next.
		 */
		private int index;

		public boolean hasNext() {
			if (index < mySize) {
				return true;
			} else {
				// The lock is released only when hasNext returns false. Callers who stop early
				// must call doneIterating.
				doneIterating(this); // Trigger call-back done iterating!
				return false;
			}
		}

		public CanvasManager next() {
			return myArray[index++];
		}

		public void remove() {
			assert (false) : "not implemented";
		}

		/**
		 * Reset the iterator index to 0.
		 */
		public void reset() {
			index = 0;
		}
	}

	/**
	 * A simple Iterator interface, that allows "thread-locking" this array for
	 * iterations. Iterates from the end to the beginning.
	 */
	private final class RevItr implements GenericIterator<CanvasManager> {
		/**
		 * Index of element to be returned by subsequent call to next.
		 */
		private int index;

		public boolean hasNext() {
			if (index >= 0) {
				return true;
			} else {
				doneIterating(this); // Trigger call-back done iterating!
				return false;
			}
		}

		public CanvasManager next() {
			return myArray[index--];
		}

		public void remove() {
			assert (false) : "not implemented";
		}
	}
}
