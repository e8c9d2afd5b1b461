/*
 * A resizable array stack of IntSpriteListWithZEntry objects offering push, pop, set and a single
 * shared forward iterator. Capacity expands by a percentage factor. Assert statements use
 * myIsIterating to reject structural changes while that flag is set.
 */
package com.norrolio.runtime;

import com.norrolio.support.MemorySupport;

public class IntSpriteListWithZEntryVector implements
		GenericIterable<IntSpriteListWithZEntry> {

	IntSpriteListWithZEntry myArray[];
	/**
	 * Number of elements in use; valid indexes are 0 to mySize - 1.
	 */
	int mySize;

	/**
	 * A value of 150 grows the capacity by half per step.
	 */
	protected int myLoadFactor;
	protected boolean myIsIterating = false;
	protected Itr myIterator;
	protected RevItr myReverseIterator;

	public IntSpriteListWithZEntryVector() {
		this(32);
	}

	public IntSpriteListWithZEntryVector(int initialCapacity) {
		this(initialCapacity, 150);
	}

	public IntSpriteListWithZEntryVector(int initialCapacity, int loadFactor) {
		myLoadFactor = loadFactor;
		myArray = new IntSpriteListWithZEntry[initialCapacity];
		mySize = 0;
	}

	/**
	 * Repeats the percentage growth until newSize fits. For example, 4 needing 5 becomes 6. When
	 * the product does not grow, as with capacity 0 or 1, the loop sets the capacity to newSize
	 * directly to avoid spinning forever.
	 */
	private final void ensureCapacity(int newSize) {
		if (newSize > myArray.length) {
			int newCapacity = myArray.length;
			while (newCapacity < newSize) {
				int c = newCapacity * myLoadFactor / 100;
				if (c == newCapacity) {
					// growth stalls for very small capacities
					newCapacity = newSize;
				} else {
					newCapacity = c;
				}
			}

			IntSpriteListWithZEntry newInt[] = new IntSpriteListWithZEntry[newCapacity];
			System.arraycopy(myArray, 0, newInt, 0, myArray.length);
			// The old array is released only after its elements are copied over.
			MemorySupport.release(myArray);
			myArray = newInt;
		}
	}

	public final void doneIterating(GenericIterator<IntSpriteListWithZEntry> iter) {
		if ((iter == myIterator) || (iter == myReverseIterator)) {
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
	 * Hands back the single shared Itr after resetting it to the first element.
	 */
	public final GenericIterator<IntSpriteListWithZEntry> iterator() {
		assert !myIsIterating : "already iterating";
		if (myIterator == null) {
			myIterator = new Itr();
		}
		myIterator.reset();
		return myIterator;
	}

	public IntSpriteListWithZEntry pop() {
		assert !isEmpty() : "empty vector";
		assert !myIsIterating : "concurrent modification";

		// Going through set nulls the vacated slot before mySize shrinks.
		IntSpriteListWithZEntry old = set(mySize - 1, null);
		mySize--;
		return old;
	}

	public int push(IntSpriteListWithZEntry el) {
		assert !myIsIterating : "concurrent modification";
		ensureCapacity(mySize + 1);
		myArray[mySize] = el;
		// Post-increment returns the slot the element went into.
		return mySize++;
	}

	public IntSpriteListWithZEntry set(int index, IntSpriteListWithZEntry o) {
		assert index < mySize : "index out of bounds";
		assert !myIsIterating : "concurrent modification";
		IntSpriteListWithZEntry old = myArray[index];
		myArray[index] = o;
		return old;
	}

	private final class Itr implements
			GenericIterator<IntSpriteListWithZEntry> {
		private int index;

		public boolean hasNext() {
			if (index < mySize) {
				return true;
			}
			// An exhausted forward walk clears the vector's iterating flag.
			doneIterating(this);
			return false;
		}

		public IntSpriteListWithZEntry next() {
			return myArray[index++];
		}

		public void remove() {
			assert false : "not implemented";
		}

		public void reset() {
			index = 0;
		}
	}

	private final class RevItr implements
			GenericIterator<IntSpriteListWithZEntry> {
		private int index;

		/**
		 * Walks from index down to 0 and clears the flag once it passes below zero.
		 */
		public boolean hasNext() {
			if (index >= 0) {
				return true;
			}
			doneIterating(this);
			return false;
		}

		public IntSpriteListWithZEntry next() {
			return myArray[index--];
		}

		public void remove() {
			assert false : "not implemented";
		}
	}

}
