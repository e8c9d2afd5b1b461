/*
 * Holds AnimationEndedEvent references in an array that grows by a percentage load factor and is
 * used as a stack through push and pop. A single Itr is reused for every forward iteration, and
 * mutating methods assert that myIsIterating is false. Only the first mySize slots are live; pop
 * and clear null the slots they vacate so no stale references remain.
 */
package com.norrolio.runtime;

import LorlaTro.events.AnimationEndedEventHandler;

import com.norrolio.support.Deleter;
import com.norrolio.support.MemorySupport;

public class AnimationEndedEventVector implements GenericIterable<AnimationEndedEventHandler.AnimationEndedEvent> {
	protected boolean myIsIterating = false;
	protected Itr myIterator;
	/**
	 * Growth percentage, e.g. 150 makes each step multiply capacity by 1.5.
	 */
	protected int myLoadFactor;
	protected RevItr myReverseIterator;
	// Backing storage;
	// Grows when full
	AnimationEndedEventHandler.AnimationEndedEvent[] myArray;

	// Number of elements in vector;
	// Must increase when elements are added
	int mySize;

	public AnimationEndedEventVector() {
		this(32);
	}

	public AnimationEndedEventVector(int initialSize) {
		this(initialSize, 150);
	}

	public AnimationEndedEventVector(int initialSize, int loadFactor) {
		myLoadFactor = loadFactor;
		myArray = new AnimationEndedEventHandler.AnimationEndedEvent[initialSize];
		mySize = 0;
	}

	/**
	 * Example: capacity 32 at 150 becomes 48; capacity 1 or 0 does not grow by the factor (150 * 1
	 * / 100 is 1), so it jumps straight to minCapacity.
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
			AnimationEndedEventHandler.AnimationEndedEvent[] temp = new AnimationEndedEventHandler.AnimationEndedEvent[newCapacity];
			// Existing entries are copied before the old array is released.
			System.arraycopy(myArray, 0, temp, 0, myArray.length);

			//Free old memory
			MemorySupport.release(myArray);

			myArray = temp;
		}
	}

	public void clear() {
		clear(null);
	}

	/**
	 * The optional deleter sees each live entry before its slot is nulled; capacity is kept.
	 */
	public void clear(Deleter<AnimationEndedEventHandler.AnimationEndedEvent> deleter) {
		assert (!myIsIterating) : "concurrent modification";
		int size = mySize;
		AnimationEndedEventHandler.AnimationEndedEvent[] a = myArray;
		
		for (int i = 0; i < size; i++) {
			if (deleter != null) {
				deleter.delete(a[i]);
			}
			a[i] = null;
		}
		mySize = 0;		
	}

	/**
	 * Only this vector's own iterators can clear the iterating flag.
	 */
	public final void doneIterating(GenericIterator<AnimationEndedEventHandler.AnimationEndedEvent> i) {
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
	 * Each call resets and returns the same iterator, so a loop already running on it loses its
	 * position.
	 */
	public final GenericIterator<AnimationEndedEventHandler.AnimationEndedEvent> iterator() {
		assert (!myIsIterating) : "already iterating";
		if (myIterator == null) {
			myIterator = new Itr();
		}
		myIterator.reset();

		return myIterator;
	}

	public AnimationEndedEventHandler.AnimationEndedEvent pop() {
		assert (!isEmpty()) : "empty vector";
		assert (!myIsIterating) : "concurrent modification";
		// set hands back the top entry and nulls its slot in one step.
		AnimationEndedEventHandler.AnimationEndedEvent result = set(mySize - 1, null);
		mySize--;

		return result;
	}

	// Returns the position the thing is placed
	public int push(AnimationEndedEventHandler.AnimationEndedEvent obj) {
		assert (!myIsIterating) : "concurrent modification";
		ensureCapacity(mySize + 1);
		myArray[mySize] = obj;

		// Returns the index before incrementing, so the first push returns 0.
		return mySize++;
	}

	public AnimationEndedEventHandler.AnimationEndedEvent set(int index, AnimationEndedEventHandler.AnimationEndedEvent obj) {
		// Out-of-range indices are caught only when assertions are enabled.
		assert (index < mySize) : "index out of bounds";
		assert (!myIsIterating) : "concurrent modification";
		AnimationEndedEventHandler.AnimationEndedEvent result = myArray[index];
		myArray[index] = obj;

		return result;
	}

	private final class Itr implements GenericIterator<AnimationEndedEventHandler.AnimationEndedEvent> {
		private int index;

		/**
		 * doneIterating runs only once hasNext reports the end; a loop that stops early does not
		 * reach it.
		 */
		public boolean hasNext() {
			if( index < mySize ) {
				return true;
			} else {
				doneIterating(this);
				return false;
			}			
		}

		public AnimationEndedEventHandler.AnimationEndedEvent next() {
			return myArray[index++];
		}

		public void remove() {
			assert (false) : "not implemented";
		}

		public void reset() {
			index = 0;
		}
	}

	private final class RevItr implements GenericIterator<AnimationEndedEventHandler.AnimationEndedEvent> {
		private int index;

		public boolean hasNext() {
			if( index >= 0 ) {
				return true;
			} else {
				doneIterating(this);
				return false;
			}
		}

		public AnimationEndedEventHandler.AnimationEndedEvent next() {
			return myArray[index--];
		}

		public void remove() {
			assert (false) : "not implemented";
		}
	}
} /* AnimationEndedEventVector */
