package com.norrolio.runtime;

import LorlaTro.tools.BasicSprite;

import com.norrolio.support.Deleter;
import com.norrolio.support.MemorySupport;

/**
 * Growable array with one reusable forward iterator. It is not safe to change the vector while
 * iterating.
 */
public class BasicSpriteVector implements GenericIterable<BasicSprite> {
	protected Itr myIterator;

	protected boolean myIsIterating = false;

	protected int myLoadFactor;

	protected RevItr myReverseIterator;

	/**
	 * The elements of the array. This array may not be completely filled
	 * (index mySize and above are undefined).
	 */
	BasicSprite[] myArray;

	/**
	 * Current number of elements (valid not used elements of myArray).
	 */
	int mySize;

	/**
	 * Constructs an empty array. Sets myLoadFactor to 150.
	 */
	public BasicSpriteVector() {
		this(32);
	}

	/**
	 * Constructs an empty array with a given capacity. Sets myLoadFactor to
	 * 150.
	 * 
	 * @param initialCapacity
	 *            (in elements)
	 */
	public BasicSpriteVector(int initialCapacity) {
		this(initialCapacity, 150);
	}

	/**
	 * Constructs an empty array with a given capacity.
	 * 
	 * @param initialCapacity
	 *            (in elements)
	 * @param myLoadFactor
	 */
	public BasicSpriteVector(int initialCapacity, int myLoadFactor) {
		this.myLoadFactor = myLoadFactor;
		myArray = new BasicSprite[initialCapacity];
		mySize = 0;
	}

	/**
	 * Increases the capacity of this vector, if necessary, to ensure that it
	 * can hold at least the number of elements specified by the minimum
	 * capacity argument.
	 */
	private final void ensureCapacity(int minCapacity) {
		// Each step multiplies the capacity by myLoadFactor/100. For example, at 150 a length of
		// 32 grows to 48, then 72.
		if (minCapacity > myArray.length) {
			int newCapacity = myArray.length;
			while (newCapacity < minCapacity) {
				int lastNewCapacity = newCapacity;
				newCapacity = myLoadFactor * newCapacity / 100;
				// Integer division can leave the capacity unchanged, as with length 0 or 1 at
				// factor 150 (150*1/100 = 1). Jumping straight to minCapacity keeps the loop from
				// spinning forever.
				if (lastNewCapacity == newCapacity) {
					newCapacity = minCapacity;
				}
			}
			BasicSprite[] temp = new BasicSprite[newCapacity];
			System.arraycopy(myArray, 0, temp, 0, myArray.length);
			// The old array is released only after its contents are copied.
			MemorySupport.release(myArray);
			myArray = temp;
		}
	}

	/**
	 * Removes all of the elements from this array.
	 */
	public void clear() {
		clear(null);
	}

	/**
	 * Removes all of the elements from this array. Also passes every element
	 * to the deleter, if one is given.
	 */
	public void clear(Deleter<BasicSprite> deleter) {
		assert (!myIsIterating) : "concurrent modification";

		int size = mySize;
		BasicSprite[] array = myArray;

		// The deleter sees each element before its slot is nulled. Nulling means the array no
		// longer holds references to cleared elements.
		for (int tt = 0; tt < size; tt++) {
			if (deleter != null) {
				deleter.delete(array[tt]);
			}
			array[tt] = null;
		}

		mySize = 0;
	}

	/**
	 * Making an iterator called doneIterating() will remove it's iterating
	 * throw-lock.
	 * 
	 * @param it
	 */
	public final void doneIterating(GenericIterator<BasicSprite> it) {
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
	public final GenericIterator<BasicSprite> iterator() {
		assert (!myIsIterating) : "already iterating";

		// The iterator object is created once and shared. Calling iterator() again restarts the
		// same instance.
		if (myIterator == null) {
			myIterator = new Itr();
		}
		myIterator.reset();
		return myIterator;
	}

	/**
	 * Pops the last element off the vector.
	 */
	public BasicSprite pop() {
		assert (!isEmpty()) : "empty vector";
		assert (!myIsIterating) : "concurrent modification";

		// Goes through set so the vacated slot is nulled. The index check runs before mySize
		// shrinks.
		BasicSprite element = set(mySize - 1, null);
		--mySize;
		return element;
	}

	/**
	 * Add the new element to the end of the myArray (index will match the size
	 * returned).
	 */
	public int push(BasicSprite element) {
		assert (!myIsIterating) : "concurrent modification";

		ensureCapacity(mySize + 1);
		myArray[mySize] = element;
		// Returns the new element's index, which equals the size before the push.
		return mySize++;
	}

	/**
	 * Replace one element with another
	 */
	public BasicSprite set(int index, BasicSprite element) {
		// Only the upper bound is asserted. A negative index fails with the usual array bounds
		// exception.
		assert (index < mySize) : "index out of bounds";
		assert (!myIsIterating) : "concurrent modification";

		BasicSprite oldValue = myArray[index];
		myArray[index] = element;
		return oldValue;
	}

	/**
	 * A simple Iterator interface, that allows "thread-locking" this array for
	 * iterations.
	 */
	private final class Itr implements GenericIterator<BasicSprite> {
		/**
		 * Index of element to be returned by subsequent call to next.
		 */
		private int index;

		public boolean hasNext() {
			if (index < mySize) {
				return true;
			} else {
				// The lock is released only when hasNext returns false. Loops that stop early must
				// call doneIterating themselves.
				doneIterating(this); // Trigger call-back done iterating!
				return false;
			}
		}

		public BasicSprite next() {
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
	private final class RevItr implements GenericIterator<BasicSprite> {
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

		public BasicSprite next() {
			return myArray[index--];
		}

		public void remove() {
			assert (false) : "not implemented";
		}
	}
}
