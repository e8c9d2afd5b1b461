/*
 * Tracks, for each collision pair, a state code that is worked out at most once per update tick
 * and reused by later queries in the same tick. update advances the tick mark; getOccuringState
 * sees that a holder's mark is stale, saves its state as LastState, and asks the strategy whether
 * the pair is occurring now. The new state follows from that answer and LastState. Holders come
 * from a static pool shared by every tracker, and clearStates or removeState return them to it.
 */
package com.norrolio.runtime;

import LorlaTro.BasicCanvas;
import LorlaTro.events.CollisionEventHandler;
import LorlaTro.tools.Indicators;

import com.norrolio.support.CollisionPairMemoryStrategy;
import com.norrolio.support.MemorySupport;

public class CollisionOccurringTracker {
	/**
	 * Static, so holders released by one tracker can be reused by another.
	 */
	private static final StateHolderPool mStatePool = new StateHolderPool(500);
	private int mCurrentUpdateMark = 0;
	private CollisionStateHolderMap mState = null;
	private CollisionOccurrenceStrategy mStrategy = null;
	private CollisionPairMemoryStrategy mMemoryStrategy = null;

	public CollisionOccurringTracker(CollisionOccurrenceStrategy strategy,
			CollisionPairMemoryStrategy memoryStrategySyncHint) {
		mMemoryStrategy = memoryStrategySyncHint;
		mStrategy = strategy;
		// The constructor needs this call to create mState; until then mState is null.
		clearStates();
	}

	/**
	 * Each holder is recycled before the map itself is released and replaced with a fresh one.
	 */
	public void clearStates() {
		mCurrentUpdateMark = 0;
		if (mState != null) {
			// Back them in to the pool:
			GenericIterator<CollisionEventHandler.CollisionPair> keys = mState.keys();
			while (keys.hasNext()) {
				CollisionEventHandler.CollisionPair cp = keys.next();
				StateHolder statetoRelease = mState.remove(cp);
				mStatePool.recycle(statetoRelease);
			}
		}
		MemorySupport.release(mState);
		mState = new CollisionStateHolderMap(20, 75, 500, mMemoryStrategy);
	}

	public GenericIterator<CollisionEventHandler.CollisionPair> eventKeys() {
		return mState.keys();
	}

	/**
	 * Codes seen here: 1 when a pair starts occurring, 0 when it is not occurring or is still
	 * inside the repeat window, 2 when it repeats after the window, and 3 on the first tick after
	 * it stops.
	 */
	public int getOccuringState(CollisionEventHandler.CollisionPair iCollisionPair) {
		int result = 2;
		StateHolder holder = mState.get(iCollisionPair);
		if (holder == null) {
			// No holder yet for this pair: start a fresh one.
			holder = mStatePool.get();
			holder.UpdateMark = mCurrentUpdateMark;
			mState.put(iCollisionPair, holder);
		} else if (holder.UpdateMark != mCurrentUpdateMark) {
			// State 4 marks a pair not yet evaluated in this update.
			if (holder.State != 4) {
				// Keeps the earlier LastState when the holder is already pending, so a pair
				// skipped for several ticks still compares against its last evaluated state.
				holder.LastState = holder.State;
				holder.State = 4;
			}
			holder.UpdateMark = mCurrentUpdateMark;
		}
		if (holder.State != 4) {
			// A repeated query in the same tick reports 2 only if LastOccuringTime equals the
			// current elapsed time, that is, only when the repeat was stamped at this time;
			// otherwise it reports 0.
			if (holder.State == 2) {
				if (holder.LastOccuringTime != Indicators
						.getTotalTimeElapsed(BasicCanvas.Canvas)) {
					result = 0;
				}
			} else {
				result = holder.State;
			}
		} else {
			boolean occurring = mStrategy.isOccurring(iCollisionPair);
			// LastState 4 means no state was ever evaluated for this holder, so it starts at 1
			// with a time stamp, or at 0.
			if (holder.LastState == 4) {
				if (occurring) {
					holder.State = 1;
					holder.LastOccuringTime = Indicators
							.getTotalTimeElapsed(BasicCanvas.Canvas);
				} else {
					holder.State = 0;
				}
			} else if (occurring) {
				switch (holder.LastState) {
				case 1:
				case 2:
					// Checking to have a certain constant amount of time
					// passed
					// till next collision:
					if ((Indicators.getTotalTimeElapsed(BasicCanvas.Canvas)
							- holder.LastOccuringTime) >= 0x46500) {
						// The window is counted from the last stamped occurrence, so a pair that
						// keeps colliding reports 2 once per window and 0 in between.
						holder.State = -1;
						holder.LastOccuringTime = Indicators
								.getTotalTimeElapsed(BasicCanvas.Canvas);
					} else {
						holder.State = -2; // Still occurring, but the time
											// has not passed yet.
					}
					break;
				case 0:
				case 3:
					holder.State = 1;
					holder.LastOccuringTime = Indicators
							.getTotalTimeElapsed(BasicCanvas.Canvas);
					break;
				}
			} else {
				// A pair that stops after 1 or 2 reports 3 for one tick, then 0 on the ticks
				// after.
				switch (holder.LastState) {
				case 1:
				case 2:
					holder.State = 3;
					break;
				case 0:
				case 3:
					holder.State = 0;
					break;
				}
			}

			result = holder.State;

			// -1 and -2 are only internal markers: both are stored as 2, while the caller gets 2
			// or 0.
			if (result == -1 || result == -2) {
				holder.State = 2;
				if (result == -1) {
					result = 2;
				} else {
					result = 0;
				}
			}
		}

		return result;
	}

	/**
	 * Removes the pair's holder from the map and returns it to the shared pool.
	 */
	public void removeState(CollisionEventHandler.CollisionPair iEvt) {
		mStatePool.recycle(mState.remove(iEvt));
	}

	/**
	 * Only advances the mark; the next query for each pair then re-evaluates it.
	 */
	public void update(long iDeltaTime) {
		mCurrentUpdateMark++;
	}
}
