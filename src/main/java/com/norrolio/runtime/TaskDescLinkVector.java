/*
 * Backs a stack of TaskDescLink objects with an array that grows on demand: push writes at slot
 * mySize and returns that index, pop takes the top through set so the slot is nulled, and set
 * replaces any slot below mySize. ensureCapacity enlarges the array by myLoadFactor percent per
 * step. iterator hands out a single shared Itr, whose exhausted hasNext reports back through
 * doneIterating to clear myIsIterating, which push, pop and set assert is false.
 */
package com.norrolio.runtime;

public class TaskDescLinkVector implements GenericIterable<TaskDescLink> {
	private final class RevItr implements GenericIterator<TaskDescLink> {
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
		public TaskDescLink next() {
			return myArray[index--];
		}

		@Override
		public void remove() {
			assert false : "not implemented";
		}

	}

	private final class Itr implements GenericIterator<TaskDescLink> {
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
		public TaskDescLink next() {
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
	 * With the default 150, each growth step is 1.5 times the old length: 32 slots become 48.
	 */
	protected int myLoadFactor;//in percents
	TaskDescLink[] myArray; 
	int mySize;
	
	public TaskDescLinkVector()  {
		this(32);
	}

	public TaskDescLinkVector(int pInitialCapacity)  {
		this(pInitialCapacity, 150);
	}

	public TaskDescLinkVector(int pInitialCapacity, int pLoadFactor)  {
		myLoadFactor = pLoadFactor;
		myArray = new TaskDescLink[pInitialCapacity];
		mySize = 0;
	}


	private final void ensureCapacity(int pCapacity) {
		if (pCapacity > myArray.length) {
			int newCapacity = myArray.length;
			// Example: pushing a 49th item into 48 slots gives 48*150/100 = 72. If a step would
			// not change the value, as with length 0, newCapacity jumps to the requested size.
			while(newCapacity< pCapacity) {
				int tmp = (newCapacity * myLoadFactor) / 100;
				if(tmp==newCapacity) {
					newCapacity = pCapacity;
				}
				else newCapacity = tmp;
			}
			TaskDescLink newArray[] = new TaskDescLink[newCapacity];
			System.arraycopy(myArray, 0, newArray, 0, myArray.length);
			com.norrolio.support.MemorySupport.release(myArray);
			myArray = newArray;
		}    	
	}
	
    public final void doneIterating(GenericIterator<TaskDescLink> pIterator) {
    	if ((pIterator == myIterator) || (pIterator == myReverseIterator))
    		myIsIterating = false;
	}

	public int getSize() {
		return mySize;
	}
	
    public boolean isEmpty() {
    	return (0 == mySize);
    }
    
	public final GenericIterator<TaskDescLink> iterator() {
		 String msg = "already iterating";
		 assert !myIsIterating : msg;
	     // Created on first use and reset on every call, so callers share one forward cursor.
	     if (null == myIterator)
	    	 myIterator = new Itr();
	     myIterator.reset();
	     return myIterator;
    }	 	
	
	public TaskDescLink pop() {
		String msg = "empty vector";
		assert !isEmpty() : msg;

		msg = "concurrent modification";
		assert !myIsIterating : msg;

		TaskDescLink res = set(mySize - 1, null);
		mySize--;
		return res;
	}
	
    public int push(TaskDescLink pItem) {
		String msg = "concurrent modification";
		assert !myIsIterating : msg;

    	ensureCapacity(mySize+1);
		myArray[mySize] = pItem;
		// Post-increment returns the size before the push, which is the new item's index.
		return mySize++;
    }

 	public TaskDescLink set(int pIndex, TaskDescLink pItem) {
		String msg = "index out of bounds";
		assert pIndex < mySize : msg;
		msg = "concurrent modification";
		assert !myIsIterating : msg;
		
		TaskDescLink oldItem = myArray[pIndex];
		myArray[pIndex] = pItem;
		return oldItem;
    }

	
}
