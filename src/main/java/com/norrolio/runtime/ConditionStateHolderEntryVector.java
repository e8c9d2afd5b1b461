package com.norrolio.runtime;

import com.norrolio.support.MemorySupport;

/**
 * Encapsulation of a dynamically sized array of ConditionStateHolderEntry objects.
 */
public class ConditionStateHolderEntryVector implements GenericIterable<ConditionStateHolderEntry> {
	/**
	 * Checked by the mutating methods' assertions and cleared by doneIterating once one of this
	 * vector's own iterators reports it is exhausted.
	 */
	protected boolean myIsIterating = false;
	/**
	 * Growth percentage applied in integer arithmetic: the new length is length * myLoadFactor /
	 * 100.
	 */
	protected int myLoadFactor;

	/**
	 * Contains all elements used in this vector.
	 */
	ConditionStateHolderEntry[] myArray;

	/**
	 * Contains the number of elements in this vector.
	 */
	int mySize;

	/**
	 * The iterator used for forward iteration of this vector. It is only created once and reset before each iteration.
	 */
	protected Itr myIterator;

	/**
	 * The iterator used for reverse iteration of this vector.
	 */
	protected RevItr myReverseIterator;

	/**
	 * Constructs a new vector with a capacity of 32.
 	 */
	public ConditionStateHolderEntryVector () {
		this(32);
	}

	/**
	 * Constructs a new vector with the given capacity.
	 *
	 * @param initCap
	 *          the capacity.
	 */
	public ConditionStateHolderEntryVector (int initCap) {
		// Default growth is 150 %, so each resize makes the array about half again as large.
		this(initCap, 150);
	}

	/**
	 * Constructs a new vector with the given capacity and load factor.
	 * This creates an empty vector of the given capacity and the given load factor (a percentage which represents how much to grow the array size
	 * each time it needs to grow by).
	 *
	 * @param initCap
	 *          the capacity.
	 * @param loadFactor
	 * 					a percentage (e.g. 150 for 150 %) which represents how much to grow the array size each time it needs to grow by.
	 */
	public ConditionStateHolderEntryVector (int initCap, int loadFactor) {
		myLoadFactor = loadFactor;
		myArray = new ConditionStateHolderEntry[initCap];
		mySize = 0;
	}

	/**
	 * Ensures that the array is big enough to contain, at least, the specified number of elements.
	 *
	 * @param min
	 *          the minimum number of elements in the array.
	 */
	private final void ensureCapacity (int min) {
		// Grows only when needed, by repeated multiplication. For example, length 32 at 150 %
		// needing 50 goes 32 -> 48 -> 72.
		if (min > myArray.length) {
			int newLength = myArray.length;

			while (newLength < min) {
				int tempLength = newLength * myLoadFactor / 100;

				// When multiplying gives no growth (length 0 stays 0, and length 1 at 150 % stays
				// 1), this jumps straight to min so the loop ends.
				if (tempLength == newLength) {
					newLength = min;
				}
				else {
					newLength = tempLength;
				}
			}

			ConditionStateHolderEntry[] temp = new ConditionStateHolderEntry[newLength];

			// Copies the whole old array, not just mySize slots. The old array is released only
			// after the copy.
			System.arraycopy(myArray, 0, temp, 0, myArray.length);
			MemorySupport.release(myArray);

			myArray = temp;
		}
	}

	/**
	 * Called when an iterator is done being used. This gets called automatically only when hasNext() returns false.
	 *
	 * @param iterator
	 * 					the iterator that is done being used.
	 */
	public final void doneIterating(GenericIterator<ConditionStateHolderEntry> iterator) {
		// Only the vector's own iterators clear the flag; any other iterator passed in is ignored.
		if (iterator == myIterator || iterator == myReverseIterator) {
			myIsIterating = false;
		}
	}

	/**
	 * Gets the number of elements in the vector.
	 *
	 * @return the size.
	 */
	public int getSize () {
		return mySize;
	}

	/**
	 * Gets whether or not the vector is empty.
	 *
	 * @return true if there are no elements in the vector, false otherwise.
	 */
	public boolean isEmpty () {
		return mySize == 0;
	}

	/**
	 * Gets an iterator over the elements in this vector. Elements are returned in order by index.
	 *
	 * @return the iterator.
	 */
	@Override
	public final GenericIterator<ConditionStateHolderEntry> iterator () {
		// One iterator is shared by every caller, so starting a second pass resets the first.
		assert !myIsIterating : "already iterating";

		if (myIterator == null) {
			myIterator = new Itr();
		}

		myIterator.reset();

		return myIterator;
	}

	/**
	 * Removes the last element of the vector.
	 *
	 * @return the removed element.
	 */
	public ConditionStateHolderEntry pop () {
		assert !isEmpty () : "empty vector";
		assert !myIsIterating : "concurrent modification";

		// The slot is nulled through set() so the array no longer holds the popped element. This
		// must run before mySize-- because set() asserts index < mySize.
		ConditionStateHolderEntry popped = set(mySize - 1, null);

		mySize--;

		return popped;
	}

	/**
	 * Adds an element to the back of the vector and gives you its new position.
	 *
	 * @param element
	 *          the element.
	 *
	 * @return the position in the internal array of the newly added value.
	 */
	public int push (ConditionStateHolderEntry element) {
		assert !myIsIterating : "concurrent modification";

		ensureCapacity(mySize + 1);

		myArray[mySize] = element;

		// Post-increment returns the slot just filled and then counts it.
		return mySize++;
	}

	/**
	 * Sets a value in the vector without adding an extra element to the vector.
	 *
	 * @param index
	 *          the index at which the value is set.
	 * @param element
	 *          the element.
	 * @return the previous value at the specified index.
	 */
	public ConditionStateHolderEntry set (int index, ConditionStateHolderEntry element) {
		// Only the upper bound is asserted. A negative index fails at the array access itself.
		assert index < mySize : "index out of bounds";
		assert !myIsIterating : "concurrent modification";

		ConditionStateHolderEntry replaced = myArray[index];

		myArray[index] = element;

		return replaced;
	}

	/**
	 * Class that implements forward iteration.
	 *
	 */
	private final class Itr implements GenericIterator<ConditionStateHolderEntry> {
		/**
		 * The index
		 */
		private int index;

		@Override
		public boolean hasNext () {
			// doneIterating runs every time this returns false, not just the first time.
			boolean hasNext = index < mySize;

			if (!hasNext) {
				// we automatically notify the parent class that we're done once hasNext() returns false.
				doneIterating(this);
			}

			return hasNext;
		}

		@Override
		public ConditionStateHolderEntry next () {
			// No bounds check here: callers must ask hasNext() first. Past mySize this reads stale
			// null slots or throws.
			return myArray[index++];
		}

		@Override
		public void remove () {
			assert false : "not implemented";
		}

		public void reset () {
			index = 0;
		}
	}

	/**
	 * Class that implements reverse iteration.
	 *
	 */
	private final class RevItr implements GenericIterator<ConditionStateHolderEntry> {
		/**
		 * The index
		 */
		private int index;

		@Override
		public boolean hasNext () {
			boolean hasNext = index >= 0;

			if (!hasNext) {
				// we automatically notify the parent class that we're done once hasNext() returns false.
				doneIterating(this);
			}

			return hasNext;
		}

		@Override
		public ConditionStateHolderEntry next () {
			return myArray[index--];
		}

		@Override
		public void remove () {
			assert false : "not implemented";
		}
	}
}
