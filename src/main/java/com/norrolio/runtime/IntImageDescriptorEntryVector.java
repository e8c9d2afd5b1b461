/*
 * Keeps a growable array of IntImageDescriptorEntry objects, used by the pool as a stack. push
 * stores at mySize after ensureCapacity makes room. pop empties the top slot through set. A single
 * Itr is rewound by iterator(), and reaching its end calls doneIterating to clear myIsIterating.
 * push, pop and set assert that this flag is false.
 */
package com.norrolio.runtime;

import com.norrolio.support.MemorySupport;

public class IntImageDescriptorEntryVector implements GenericIterable<IntImageDescriptorEntry> {
	protected Itr myIterator;
	protected RevItr myReverseIterator;
	protected boolean myIsIterating = false;
	/**
	 * Growth percentage: at 150 each step multiplies the length by 1.5, rounded down.
	 */
	protected int myLoadFactor;

	IntImageDescriptorEntry[] myArray;
	/**
	 * Number of live elements, always at most myArray.length.
	 */
	int mySize;

	public IntImageDescriptorEntryVector() {
		this(32);
	}

	public IntImageDescriptorEntryVector(int initialCapacity) {
		this(initialCapacity, 150);
	}

	public IntImageDescriptorEntryVector(int initialCapacity, int loadFactor) {
		myLoadFactor = loadFactor;
		myArray = new IntImageDescriptorEntry[initialCapacity];
		mySize = 0;
	}

	/**
	 * Steps the length up by myLoadFactor percent until it covers the request: 32 becomes 48, and
	 * 48 becomes 72. When a step gives the same length, as for 0 or 1 at factor 150, the requested
	 * capacity is taken as is, ending the loop.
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
			IntImageDescriptorEntry[] newArray = new IntImageDescriptorEntry[newCapacity];
			// The whole old array is copied before it goes to MemorySupport.release.
			System.arraycopy(myArray, 0, newArray, 0, myArray.length);
			MemorySupport.release(myArray);
			myArray = newArray;
		}
	}

	/**
	 * Only an iterator owned by this vector clears the flag.
	 */
	public final void doneIterating(GenericIterator<IntImageDescriptorEntry> it) {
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
	 * Hands back the shared Itr rewound to 0, so a second call restarts a walk already in
	 * progress.
	 */
	public final GenericIterator<IntImageDescriptorEntry> iterator() {
		assert !myIsIterating : "already iterating";
		if (myIterator == null) {
			myIterator = new Itr();
		}
		myIterator.reset();
		return myIterator;
	}

	public IntImageDescriptorEntry pop() {
		assert !isEmpty() : "empty vector";
		assert !myIsIterating : "concurrent modification";
		// Clearing the slot drops the vector's reference to the returned entry before the size
		// shrinks.
		IntImageDescriptorEntry old = set(mySize - 1, null);
		--mySize;
		return old;
	}

	public int push(IntImageDescriptorEntry item) {
		assert !myIsIterating : "concurrent modification";
		ensureCapacity(mySize + 1);
		myArray[mySize] = item;
		// The returned index is the pre-push size.
		return mySize++;
	}

	public IntImageDescriptorEntry set(int index, IntImageDescriptorEntry item) {
		// Only the upper bound is asserted. Negative indexes fail at the array access instead.
		assert index < mySize : "index out of bounds";
		assert !myIsIterating : "concurrent modification";
		IntImageDescriptorEntry old = myArray[index];
		myArray[index] = item;
		return old;
	}

	private final class RevItr implements GenericIterator<IntImageDescriptorEntry> {
		private int index;

		public boolean hasNext() {
			// Runs down to index 0 inclusive, then reports the end through doneIterating.
			if (index >= 0) {
				return true;
			} else {
				doneIterating(this);
				return false;
			}
		}

		public IntImageDescriptorEntry next() {
			return myArray[index--];
		}

		public void remove() {
			assert false : "not implemented";
		}
	}

	private final class Itr  implements GenericIterator<IntImageDescriptorEntry> {
		private int index;

		public boolean hasNext() {
			// Checks the current mySize on each call and clears the iterating flag once it is
			// reached.
			if (index < mySize) {
				return true;
			} else {
				doneIterating(this);
				return false;
			}
		}

		public IntImageDescriptorEntry next() {
			// Does no bounds check, so callers must check hasNext first.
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
