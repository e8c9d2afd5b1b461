package com.norrolio.runtime;

import LorlaTro.BasicCanvas;
import LorlaTro.tools.Indicators;

import com.norrolio.support.IntMemoryStrategy;
import com.norrolio.support.MemorySupport;

/**
 * Tracks a per-key event state across update marks. The strategy is asked at most once per key per
 * mark, and later calls within the same mark return the cached state.
 */
public class IntOccurringTracker
{
	private static final StateHolderPool mStatePool = new StateHolderPool(500);

	private int mCurrentUpdateMark = 0;

	private IntStateHolderMap mState = null;
	
	private IntOccurrenceStrategy mStrategy = null;

	private IntMemoryStrategy mMemoryStrategy = null;

	public IntOccurringTracker(IntOccurrenceStrategy strategy,IntMemoryStrategy IntMemoryStrategy)
	{
		mMemoryStrategy = IntMemoryStrategy;

		mStrategy = strategy;

		clearStates();
	}

	public void clearStates()
	{
		mCurrentUpdateMark = 0;

		if(mState != null)
		{
			IntIterator iter = mState.keys();
			while(iter.hasNext())
			{
				// No need to release the key, since it's the same key that'll be deleted later.
				int key = iter.next();
				StateHolder state = mState.remove(key);
				mStatePool.recycle(state);
			}			
		}
		MemorySupport.release(mState);
		// A fresh map replaces the released one, so mState is never null after construction.
		mState = new IntStateHolderMap(20, 75, 500, mMemoryStrategy);
	}

	// States: 0 = nothing, 1 = occurring, 2 = occured, 3 = released, 4 = not updated.
	// -1 and -2 are transient states of a held event, resolved before returning.
	public int getOccuringState(int key)
	{
		int result = 2;

		// Find the state holder.
		StateHolder aStateHolder = mState.get(key);
		if (aStateHolder == null)
		{
			// It's a new event.
			aStateHolder = mStatePool.get();

			long occurMark = mCurrentUpdateMark;

			aStateHolder.UpdateMark = (int)occurMark;

			mState.put(key, aStateHolder);
		}
		else
		{
			// The first call for a key after update() saves the previous state in LastState and
			// marks it 4, which forces a new strategy query below.
			if (aStateHolder.UpdateMark != mCurrentUpdateMark)
			{
				if (aStateHolder.State != 4)
				{
					// Set it to none-updated.
					aStateHolder.LastState = aStateHolder.State;
					aStateHolder.State = 4;
				}

				aStateHolder.UpdateMark = (int)mCurrentUpdateMark;
			}
		}
		if (aStateHolder.State != 4)
		{
			// A stored 2 is reported only while the elapsed time still equals LastOccuringTime;
			// afterwards the call reports 0.
			if (aStateHolder.State != 2)
			{
				// Report the state as-is.
		        result = aStateHolder.State;
			}
			else
			{
				long occurMark = Indicators.getTotalTimeElapsed(BasicCanvas.Canvas);
				if (aStateHolder.LastOccuringTime != occurMark)
				{
					// Only return the occured state once, after that, return the nothing state, until the event is evaluated again.
			        result = 0;
				}
				else
				{
					result = aStateHolder.State;
				}
			}
		}
		else
		{
			// Ask the strategy implementer if the event has occured.
	        boolean occuring = mStrategy.isOccurring(key);
			// A previous state of 4 means the key was not resolved last time, so the key is
			// treated as fresh.
			if (aStateHolder.LastState == 4)
			{
				if (occuring)
				{
					aStateHolder.State = 1;
					aStateHolder.LastOccuringTime =  Indicators.getTotalTimeElapsed(BasicCanvas.Canvas);
				}
				else
				{
					aStateHolder.State = 0;
				}
			}
			else
			{
				if (occuring)
				{
					switch (aStateHolder.LastState)
					{
						case 0:

						case 3:

							aStateHolder.State = 1;
							aStateHolder.LastOccuringTime = Indicators.getTotalTimeElapsed(BasicCanvas.Canvas);

							break;

						case 1:

						case 2:

							long occurMark = Indicators.getTotalTimeElapsed(BasicCanvas.Canvas);
							// While the event stays held, it reports 2 again only once 288000
							// elapsed-time units have passed since the last report, and that
							// restarts the timer.
							if (occurMark - aStateHolder.LastOccuringTime >= 288000)
							{
								// Held long enough: report it again.
								aStateHolder.State = -1;
								aStateHolder.LastOccuringTime = Indicators.getTotalTimeElapsed(BasicCanvas.Canvas);
							}
							else
							{
								aStateHolder.State = -2;
							}

							break;
					}
				}
				else
				{
					switch (aStateHolder.LastState)
					{
						case 0:

						case 3:

							aStateHolder.State = 0;

							break;

						case 1:

						case 2:

							aStateHolder.State = 3;

							break;
					}
				}
			}

			result = aStateHolder.State;

			// Both transient values are stored as 2; -1 is reported as 2 and -2 as 0.
			if (result == -1 || result == -2)
			{
				aStateHolder.State = 2;

				if (result == -1)
					result = 2;
				else
					result = 0;
			}
		}

		return result;
	}

	/**
	 * Only advances the mark, which makes the next query for every key re-ask the strategy.
	 */
	public void update(long timeElapsed)
	{
		mCurrentUpdateMark++;
	}
}
