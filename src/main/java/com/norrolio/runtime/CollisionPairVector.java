package com.norrolio.runtime;

import LorlaTro.events.CollisionEventHandler;

import com.norrolio.support.MemorySupport;

/**
 * Growable array with one shared forward iterator. Pushing, popping or setting while iterating
 * trips the concurrent-modification assertions.
 */
public class CollisionPairVector implements
		GenericIterable<CollisionEventHandler.CollisionPair> {
	protected Itr myIterator;

	protected boolean myIsIterating = false;

	protected int myLoadFactor;

	protected RevItr myReverseIterator;

	/**
	 * The elements of the array. This array may not be completely filled
	 * (index mySize and above are undefined).
	 */
	CollisionEventHandler.CollisionPair[] myArray;

	/**
	 * Current number of elements (valid not used elements of myArray).
	 */
	int mySize;

	/**
	 * Constructs an empty array. Sets myLoadFactor to 150.
	 */
	public CollisionPairVector() {
		this(32);
	}

	/**
	 * Constructs an empty array with a given capacity. Sets myLoadFactor to
	 * 150.
	 * 
	 * @param initialCapacity
	 *            (in elements)
	 */
	public CollisionPairVector(int initialCapacity) {
		this(initialCapacity, 150);
	}

	/**
	 * Constructs an empty array with a given capacity.
	 * 
	 * @param initialCapacity
	 *            (in elements)
	 * @param myLoadFactor
	 */
	public CollisionPairVector(int initialCapacity, int myLoadFactor) {
		this.myLoadFactor = myLoadFactor;
		myArray = new CollisionEventHandler.CollisionPair[initialCapacity];
		mySize = 0;
	}

	/**
	 * Increases the capacity of this vector, if necessary, to ensure that it
	 * can hold at least the number of elements specified by the minimum
	 * capacity argument.
	 */
	private final void ensureCapacity(int minCapacity) {
		// Capacity grows by myLoadFactor/100 each step. For example, at 150 a length of 32 grows
		// to 48, then 72.
		if (minCapacity > myArray.length) {
			int newCapacity = myArray.length;
			while (newCapacity < minCapacity) {
				int lastNewCapacity = newCapacity;
				newCapacity = myLoadFactor * newCapacity / 100;
				// Integer division can stall growth, as with length 0 or 1 at factor 150. In that
				// case the capacity jumps to minCapacity so the loop terminates.
				if (lastNewCapacity == newCapacity) {
					newCapacity = minCapacity;
				}
			}
			CollisionEventHandler.CollisionPair[] temp = new CollisionEventHandler.CollisionPair[newCapacity];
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
	public final void doneIterating(GenericIterator<CollisionEventHandler.CollisionPair> it) {
		// Only this vector's own iterators clear the flag. Any other iterator is ignored.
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
	public final GenericIterator<CollisionEventHandler.CollisionPair> iterator() {
		assert (!myIsIterating) : "already iterating";

		// Created once and reused. Calling iterator() again restarts the same instance.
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
	public CollisionEventHandler.CollisionPair pop() {
		assert (!isEmpty()) : "empty vector";
		assert (!myIsIterating) : "concurrent modification";

		// Nulling the slot through set drops the reference. The bounds check runs before mySize
		// shrinks.
		CollisionEventHandler.CollisionPair element = set(mySize - 1, null);
		--mySize;
		return element;
	}

	/**
	 * Add the new element to the end of the myArray (index will match the size
	 * returned).
	 */
	public int push(CollisionEventHandler.CollisionPair element) {
		assert (!myIsIterating) : "concurrent modification";

		ensureCapacity(mySize + 1);
		myArray[mySize] = element;
		// Returns the index just written, equal to the size before the push.
		return mySize++;
	}

	/**
	 * Replace one element with another
	 */
	public CollisionEventHandler.CollisionPair set(int index, CollisionEventHandler.CollisionPair element) {
		// Only the upper bound is asserted. A negative index fails with Java's array bounds
		// exception.
		assert (index < mySize) : "index out of bounds";
		assert (!myIsIterating) : "concurrent modification";

		CollisionEventHandler.CollisionPair oldValue = myArray[index];
		myArray[index] = element;
		return oldValue;
	}

	/**
	 * A simple Iterator interface, that allows "thread-locking" this array for
	 * iterations.
	 */
	private final class Itr implements
			GenericIterator<CollisionEventHandler.CollisionPair> {
		/**
		 * Index of element to be returned by subsequent call to next.
		 */
		private int index;

		public boolean hasNext() {
			if (index < mySize) {
				return true;
			} else {
				// Only a false result from hasNext releases the lock. Callers who stop early must
				// call doneIterating themselves.
				doneIterating(this); // Trigger call-back done iterating!
				return false;
			}
		}

		public CollisionEventHandler.CollisionPair next() {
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
	private final class RevItr implements
			GenericIterator<CollisionEventHandler.CollisionPair> {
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

		public CollisionEventHandler.CollisionPair next() {
			return myArray[index--];
		}

		public void remove() {
			assert (false) : "not implemented";
		}
	}
}
