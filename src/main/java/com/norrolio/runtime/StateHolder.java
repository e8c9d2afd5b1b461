package com.norrolio.runtime;

/**
 * Per-key event state of an occurring tracker. States: 0 nothing, 1 occurring, 2 occurred,
 * 3 released, 4 not updated.
 */
public class StateHolder
{
	public int State;
	public int LastState;
	public int UpdateMark;
	public long LastOccuringTime;

	/**
	 * A fresh holder is "not updated" in both states, so the tracker asks the strategy and treats
	 * the key as new.
	 */
	public void resetToNew()
	{
		State = 4;
		LastState = 4;
		UpdateMark = 0;
		LastOccuringTime = 0;
	}
}
