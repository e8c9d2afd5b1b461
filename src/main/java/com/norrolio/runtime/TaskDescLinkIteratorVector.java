/*
 * Holds TaskDescLinkIterator references in a growable array used as a stack: push stores at index
 * mySize, pop clears and drops the last slot, and set overwrites a slot below mySize. When push
 * needs room, ensureCapacity scales the length by myLoadFactor percent until it fits. Forward
 * iteration shares one Itr per vector. Its hasNext calls doneIterating once it runs past mySize,
 * clearing myIsIterating, the flag that push, pop, set and iterator assert against.
 */
package com.norrolio.runtime;

public class TaskDescLinkIteratorVector implements GenericIterable<TaskDescLinkIterator> {
	private final class RevItr implements GenericIterator<TaskDescLinkIterator> {
		private int index;

		@Override
		public boolean hasNext() {
			if(index>=0) return true;
			else {
				doneIterating(this);
				return false;
			}
		}

		@Override
		public TaskDescLinkIterator next() {
			return myArray[index--];
		}

		@Override
		public void remove() {
			assert false : "not implemented";
		}

	}

	private final class Itr implements GenericIterator<TaskDescLinkIterator> {
		private int index;

		@Override
		public boolean hasNext() {
			if(index<mySize) return true;
			else {
				doneIterating(this);
				return false;
			}
		}

		@Override
		public TaskDescLinkIterator next() {
			return myArray[index++];
		}

		@Override
		public void remove() {
			assert false : "not implemented";
		}

		public void reset() {
			index = 0;
		}

	}

	protected Itr myIterator;
	protected RevItr myReverseIterator;
	protected boolean myIsIterating = false;

	/**
	 * Growth multiplier in percent; the default 150 turns a 32-slot array into 48, then 72.
	 */
	protected int myLoadFactor;//in percents
	TaskDescLinkIterator[] myArray; 
	int mySize;
	
	public TaskDescLinkIteratorVector()  {
		this(32);
	}

	public TaskDescLinkIteratorVector(int pInitialCapacity)  {
		this(pInitialCapacity, 150);
	}

	public TaskDescLinkIteratorVector(int pInitialCapacity, int pLoadFactor)  {
		myLoadFactor = pLoadFactor;
		myArray = new TaskDescLinkIterator[pInitialCapacity];
		mySize = 0;
	}


	/**
	 * A step that makes no progress jumps straight to pCapacity, such as length 0 (0*150/100 = 0)
	 * or length 1 (150/100 rounds to 1).
	 */
	private final void ensureCapacity(int pCapacity) {
		if (pCapacity > myArray.length) {
			int newCapacity = myArray.length;
			while(newCapacity< pCapacity) {
				int tmp = (newCapacity * myLoadFactor) / 100;
				if(tmp==newCapacity) {
					newCapacity = pCapacity;
				}
				else newCapacity = tmp;
			}
			TaskDescLinkIterator newArray[] = new TaskDescLinkIterator[newCapacity];
			System.arraycopy(myArray, 0, newArray, 0, myArray.length);
			com.norrolio.support.MemorySupport.release(myArray);
			myArray = newArray;
		}    	
	}
	
    public final void doneIterating(GenericIterator<TaskDescLinkIterator> pIterator) {
    	if ((pIterator == myIterator) || (pIterator == myReverseIterator))
    		myIsIterating = false;
	}

	public int getSize() {
		return mySize;
	}
	
    public boolean isEmpty() {
    	return (0 == mySize);
    }
    
	public final GenericIterator<TaskDescLinkIterator> iterator() {
		 String msg = "already iterating";
		 assert !myIsIterating : msg;
	     if (null == myIterator)
	    	 myIterator = new Itr();
	     // Reusing one lazily created Itr means a second call restarts any forward walk still in
	     // progress at index 0.
	     myIterator.reset();
	     return myIterator;
    }	 	
	
	public TaskDescLinkIterator pop() {
		String msg = "empty vector";
		assert !isEmpty() : msg;

		msg = "concurrent modification";
		assert !myIsIterating : msg;

		// Going through set nulls the vacated slot, so the array keeps no reference to the popped
		// item.
		TaskDescLinkIterator res = set(mySize - 1, null);
		mySize--;
		return res;
	}
	
    public int push(TaskDescLinkIterator pItem) {
		String msg = "concurrent modification";
		assert !myIsIterating : msg;

    	ensureCapacity(mySize+1);
		myArray[mySize] = pItem;
		return mySize++;
    }

 	public TaskDescLinkIterator set(int pIndex, TaskDescLinkIterator pItem) {
		String msg = "index out of bounds";
		assert pIndex < mySize : msg;
		msg = "concurrent modification";
		assert !myIsIterating : msg;
		
		TaskDescLinkIterator oldItem = myArray[pIndex];
		myArray[pIndex] = pItem;
		return oldItem;
    }

	
}
