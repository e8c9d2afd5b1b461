/*
 * Keeps TaskDesc objects on an array-backed stack, the form TaskDescPool uses for its cache: push
 * appends and may grow the array, pop removes and nulls the top slot, and set swaps the item at an
 * index below mySize. Growth in ensureCapacity multiplies the length by myLoadFactor percent until
 * the request fits. One shared Itr serves forward iteration and, on reaching mySize, calls
 * doneIterating so myIsIterating is cleared; push, pop and set assert that flag is off.
 */
package com.norrolio.runtime;

import LorlaTro.events.TimerEventHandler.TaskDesc;

public class TaskDescVector implements GenericIterable<TaskDesc> {
	private final class RevItr implements GenericIterator<TaskDesc> {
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
		public TaskDesc next() {
			return myArray[index--];
		}

		@Override
		public void remove() {
			assert false : "not implemented";
		}

	}

	private final class Itr implements GenericIterator<TaskDesc> {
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
		public TaskDesc next() {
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
	 * Percent applied per growth step; 150 means each step is 1.5 times the old length.
	 */
	protected int myLoadFactor;//in percents
	TaskDesc[] myArray; 
	int mySize;
	
	public TaskDescVector()  {
		this(32);
	}

	public TaskDescVector(int pInitialCapacity)  {
		this(pInitialCapacity, 150);
	}

	public TaskDescVector(int pInitialCapacity, int pLoadFactor)  {
		myLoadFactor = pLoadFactor;
		myArray = new TaskDesc[pInitialCapacity];
		mySize = 0;
	}


	private final void ensureCapacity(int pCapacity) {
		if (pCapacity > myArray.length) {
			int newCapacity = myArray.length;
			while(newCapacity< pCapacity) {
				// Integer division can leave the length unchanged, e.g. 1*150/100 = 1, and in that
				// case the loop takes pCapacity directly.
				int tmp = (newCapacity * myLoadFactor) / 100;
				if(tmp==newCapacity) {
					newCapacity = pCapacity;
				}
				else newCapacity = tmp;
			}
			TaskDesc newArray[] = new TaskDesc[newCapacity];
			// Only the old length is copied, so the new tail stays null until items are pushed.
			System.arraycopy(myArray, 0, newArray, 0, myArray.length);
			com.norrolio.support.MemorySupport.release(myArray);
			myArray = newArray;
		}    	
	}
	
    public final void doneIterating(GenericIterator<TaskDesc> pIterator) {
    	if ((pIterator == myIterator) || (pIterator == myReverseIterator))
    		myIsIterating = false;
	}

	public int getSize() {
		return mySize;
	}
	
    public boolean isEmpty() {
    	return (0 == mySize);
    }
    
	public final GenericIterator<TaskDesc> iterator() {
		 String msg = "already iterating";
		 assert !myIsIterating : msg;
	     if (null == myIterator)
	    	 myIterator = new Itr();
	     myIterator.reset();
	     return myIterator;
    }	 	
	
	public TaskDesc pop() {
		String msg = "empty vector";
		assert !isEmpty() : msg;

		msg = "concurrent modification";
		assert !myIsIterating : msg;

		// set checks the index and nulls the top slot before mySize shrinks.
		TaskDesc res = set(mySize - 1, null);
		mySize--;
		return res;
	}
	
    public int push(TaskDesc pItem) {
		String msg = "concurrent modification";
		assert !myIsIterating : msg;

    	ensureCapacity(mySize+1);
		myArray[mySize] = pItem;
		return mySize++;
    }

 	public TaskDesc set(int pIndex, TaskDesc pItem) {
		String msg = "index out of bounds";
		assert pIndex < mySize : msg;
		msg = "concurrent modification";
		assert !myIsIterating : msg;
		
		TaskDesc oldItem = myArray[pIndex];
		myArray[pIndex] = pItem;
		return oldItem;
    }

	
}
