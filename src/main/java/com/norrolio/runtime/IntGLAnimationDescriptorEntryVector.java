/*
 * Keeps a growable array of IntGLAnimationDescriptorEntry objects and uses it as a stack. push
 * appends at mySize, and pop clears and returns the top slot through set. ensureCapacity grows the
 * array by myLoadFactor percent whenever a push would not fit. One forward iterator is reused:
 * iterator() rewinds it, and its hasNext reports the end through doneIterating, which clears
 * myIsIterating. The mutating calls assert that no iteration is running.
 */
package com.norrolio.runtime;

import com.norrolio.support.MemorySupport;

public class IntGLAnimationDescriptorEntryVector implements GenericIterable<IntGLAnimationDescriptorEntry> {
	protected Itr myIterator;
	protected RevItr myReverseIterator;
	protected boolean myIsIterating = false;
	/**
	 * Growth percentage applied to the array length. 150 multiplies the capacity by 1.5, rounded
	 * down.
	 */
	protected int myLoadFactor;

	IntGLAnimationDescriptorEntry[] myArray;
	/**
	 * Count of live elements. Slots from mySize up to myArray.length are unused.
	 */
	int mySize;

	public IntGLAnimationDescriptorEntryVector() {
		this(32);
	}

	public IntGLAnimationDescriptorEntryVector(int initialCapacity) {
		this(initialCapacity, 150);
	}

	public IntGLAnimationDescriptorEntryVector(int initialCapacity, int loadFactor) {
		myLoadFactor = loadFactor;
		myArray = new IntGLAnimationDescriptorEntry[initialCapacity];
		mySize = 0;
	}

	/**
	 * Grows in repeated percentage steps until the request fits: a length of 32 with factor 150
	 * becomes 48 for a request of 33. If a step makes no progress, as for length 0 or length 1 (1
	 * * 150 / 100 = 1), the requested capacity is used directly so the loop ends.
	 */
	private final void ensureCapacity(int capacity) {
		if (capacity > myArray.length) {
			int newCapacity = myArray.length;
			while (newCapacity < capacity) {
				int nc = (newCapacity * myLoadFactor) / 100;
				if (nc == newCapacity) {
					newCapacity = capacity;
				} else {
					newCapacity = nc;
				}
			}
			IntGLAnimationDescriptorEntry[] newArray = new IntGLAnimationDescriptorEntry[newCapacity];
			// Copies the whole old array, not only the first mySize slots.
			System.arraycopy(myArray, 0, newArray, 0, myArray.length);
			MemorySupport.release(myArray);
			myArray = newArray;
		}
	}

	/**
	 * Clears the iterating flag only when the argument is one of this vector's own iterator
	 * instances. Any other iterator leaves the flag as it is.
	 */
	public final void doneIterating(GenericIterator<IntGLAnimationDescriptorEntry> it) {
		if (it == myIterator || it == myReverseIterator) {
			myIsIterating = false;
		}
	}

	public int getSize() {
		return mySize;
	}

	public boolean isEmpty() {
		return (mySize == 0);
	}

	/**
	 * Returns the same Itr object on every call, rewound to index 0, so a new call restarts any
	 * earlier walk over it.
	 */
	public final GenericIterator<IntGLAnimationDescriptorEntry> iterator() {
		assert !myIsIterating : "already iterating";
		if (myIterator == null) {
			myIterator = new Itr();
		}
		myIterator.reset();
		return myIterator;
	}

	public IntGLAnimationDescriptorEntry pop() {
		assert !isEmpty() : "empty vector";
		assert !myIsIterating : "concurrent modification";
		// Nulls the top slot through set so the vector holds no reference to the popped entry,
		// then shrinks the size.
		IntGLAnimationDescriptorEntry old = set(mySize - 1, null);
		--mySize;
		return old;
	}

	public int push(IntGLAnimationDescriptorEntry item) {
		assert !myIsIterating : "concurrent modification";
		// Returns the index the item was stored at, which equals the size before the push.
		ensureCapacity(mySize + 1);
		myArray[mySize] = item;
		return mySize++;
	}

	public IntGLAnimationDescriptorEntry set(int index, IntGLAnimationDescriptorEntry item) {
		// Only the upper bound is asserted. A negative index reaches the array access and throws
		// ArrayIndexOutOfBoundsException.
		assert index < mySize : "index out of bounds";
		assert !myIsIterating : "concurrent modification";
		IntGLAnimationDescriptorEntry old = myArray[index];
		myArray[index] = item;
		return old;
	}

	/**
	 * Walks downward toward 0 and calls doneIterating once the index goes negative.
	 */
	private final class RevItr implements GenericIterator<IntGLAnimationDescriptorEntry> {
		private int index;

		public boolean hasNext() {
			if (index >= 0) {
				return true;
			} else {
				doneIterating(this);
				return false;
			}
		}

		public IntGLAnimationDescriptorEntry next() {
			return myArray[index--];
		}

		public void remove() {
			assert false : "not implemented";
		}
	}

	private final class Itr  implements GenericIterator<IntGLAnimationDescriptorEntry> {
		private int index;

		/**
		 * Compares against the live mySize and, once that is reached, clears the vector's
		 * iterating flag through doneIterating.
		 */
		public boolean hasNext() {
			if (index < mySize) {
				return true;
			} else {
				doneIterating(this);
				return false;
			}
		}

		/**
		 * Does no bounds check, so callers must check hasNext first.
		 */
		public IntGLAnimationDescriptorEntry next() {
			return myArray[index++];
		}

		public void remove() {
			assert false : "not implemented";
		}

		public void reset() {
			index = 0;
		}
	}
}
