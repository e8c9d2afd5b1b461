/*
 * Tracks, per ConditionEventKey, whether a condition has started, continues, ended or is absent,
 * asking the ConditionOccurrenceStrategy when a key is first queried in an update cycle. update
 * advances an update mark; the first getOccuringState call for a key in a new mark flags its
 * holder as STATE_CHANGE and recomputes the state from the previous one, and later calls in the
 * same mark return the stored result. Holders come from a static pool shared by every tracker and
 * go back to it on removeState and clearStates.
 */
package com.norrolio.runtime;

import LorlaTro.BasicCanvas;
import LorlaTro.events.ConditionsEventHandler;
import LorlaTro.tools.Indicators;

import com.norrolio.support.ConditionEventKeyMemoryStrategy;
import com.norrolio.support.MemorySupport;

public class ConditionOccurringTracker 
{

	private static final StateHolderPool mStatePool = new StateHolderPool(500);
	
	private int mCurrentUpdateMark = 0;
	
	
	private ConditionStateHolderMap mState = null ;
	
	private ConditionOccurrenceStrategy mStrategy = null;
	private ConditionEventKeyMemoryStrategy mMemoryStrategy = null ;

	
	public ConditionOccurringTracker (ConditionOccurrenceStrategy strategy,
			ConditionEventKeyMemoryStrategy memoryStrategy) 
	{
		// The memory strategy must be set before clearStates runs, because clearStates builds the
		// map with it.
		mMemoryStrategy = memoryStrategy ;
		mStrategy = strategy;
		clearStates () ;
	}
	
	public void clearStates ()
	{
		mCurrentUpdateMark = 0;
		if (mState != null)
		{
			GenericIterator<ConditionsEventHandler.ConditionEventKey> iter = mState.keys () ;
			while (iter.hasNext ())
			{
				ConditionsEventHandler.ConditionEventKey key = iter.next () ;
				StateHolder holder = mState.remove (key) ;
				mStatePool.recycle (holder) ;
			}
		}
		MemorySupport.release (mState) ;
		mState = new ConditionStateHolderMap (20, 75, 500, mMemoryStrategy) ;
	}
	
	public GenericIterator<ConditionsEventHandler.ConditionEventKey> eventKeys ()
	{
		return mState.keys () ;
	}
	
	public int getOccuringState(ConditionsEventHandler.ConditionEventKey key)
	{
		StateHolder state = mState.get (key) ;
		boolean isOccuring = true;
		int stateResult = STATE_NONE;
		
		if (state == null)
		{
			state = mStatePool.get();
			state.UpdateMark = mCurrentUpdateMark;
			
			mState.put (key, state) ;
		}
		else if (state.UpdateMark != mCurrentUpdateMark)
		{
			// Saves the previous state once per mark; a holder already at STATE_CHANGE keeps its
			// LastState.
			if(state.State != STATE_CHANGE)
			{
				state.LastState = state.State;
				state.State = STATE_CHANGE;
			}
			
			state.UpdateMark = mCurrentUpdateMark;
		}
		
		if (state.State != STATE_CHANGE)
		{
			
			if(state.State == STATE_CONTUNUED)
			{
				// A stored continued state counts only while the clock still equals the time it
				// was stamped; otherwise it reads as none.
				if (state.LastOccuringTime == Indicators.getTotalTimeElapsed(BasicCanvas.Canvas))
					return state.State;
				else
					return STATE_NONE;
			}
			else  
			{	
				return state.State;
			}
		}
		
		isOccuring = mStrategy.isOccurring(key);
		
		
		if (state.LastState == STATE_CHANGE)
		{
			if (isOccuring)
			{
				state.State = STATE_START;
				state.LastOccuringTime = Indicators.getTotalTimeElapsed(BasicCanvas.Canvas);
			}
			else
			{
				state.State = STATE_NONE;
			}

		}
		else if (isOccuring)
		{
			switch (state.LastState)
			{
				case STATE_NONE:
				case STATE_END:
				state.State = STATE_START;
				state.LastOccuringTime = Indicators.getTotalTimeElapsed(BasicCanvas.Canvas);
				break;
				
				case STATE_START:
				case STATE_CONTUNUED:
						
				// Repeats sooner than the constant gap after the last stamp are marked disabled
				// without moving the stamp; later ones are marked replicated and restamp the time.
				if (Indicators.getTotalTimeElapsed(BasicCanvas.Canvas) -  state.LastOccuringTime < 0x46500)
				{
					state.State = STATE_DISABLED;
				}
				else
				{
					state.State = STATE_REPLICATED;
					state.LastOccuringTime = Indicators.getTotalTimeElapsed(BasicCanvas.Canvas);
				}
				break;
			}
		}
		else
		{
			switch (state.LastState)
			{
				case STATE_NONE:
				case STATE_END:
					state.State = STATE_NONE;
				break;
				
				case STATE_START:
				case STATE_CONTUNUED:
					state.State = STATE_END;
				break;
			}
		}
		
		stateResult = state.State;
		// Both repeat outcomes are stored as continued, but only a replicated one is reported as
		// continued; a disabled one reports none.
		if (stateResult == STATE_REPLICATED || stateResult == STATE_DISABLED)
		{
			//signal only the first time that condition has occured 
			state.State = STATE_CONTUNUED;
			
			if (stateResult == STATE_REPLICATED)
				stateResult = STATE_CONTUNUED;
			else
				stateResult = STATE_NONE;
		}
		
		
		return stateResult;
		
	}
		
	public void removeState(ConditionsEventHandler.ConditionEventKey key)
	{
		StateHolder state = mState.remove(key);
		mStatePool.recycle(state);
	}
	
	private static final int STATE_NONE = 0;
	private static final int STATE_START = 1;
	private static final int STATE_CONTUNUED = 2;
	private static final int STATE_END = 3;
	private static final int STATE_CHANGE = 4;	
	
	private static final int STATE_REPLICATED = -1;
	private static final int STATE_DISABLED = -2;
	
	
	public void update(long deltaTimeMillis) {
		// Advancing the mark makes the next query of every key recompute its state.
		mCurrentUpdateMark++;
	}


}
