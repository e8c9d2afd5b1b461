/*
 * Tracks key state frame by frame: each update adds the delta to a running clock, adopts the mask
 * queued in Defines.UpcomingKeyMask, reads key states from the canvas and times how long each
 * unmasked key has been held. While the screen requests suppression, the state is backed up once
 * and then restored when suppression ends. Only one instance may be constructed, and it is
 * published through the static Instance field.
 */
package LorlaTro.events;

import LorlaTro.BasicCanvas;
import LorlaTro.tools.Defines;
import LorlaTro.tools.IUpdatable;

public final class KeyPressEventHandler implements IUpdatable
{
	private int myCurrentKeyState;

	private int myKeyStateBackup;
	private int myLastKeyState;
	private int myTimeKeyMask;
	private boolean myIsAlreadyPaused = false;
	private boolean myKeyPressedDuringTextMessage = false;
	
	/**
	 * Keeps only the bits of state that are not set in Defines.KeyMask.
	 */
	private static final int applyUserMask( int state )
	{
		return (~Defines.KeyMask) & state;
	}

    private GameManager myManager;
    private BasicCanvas myCanvas;
    private long[] myTimeElapsed;
    
    private long myTotalTimeElapsed = 0;
    private boolean myIsSupressed = true;
    
    public KeyPressEventHandler(BasicCanvas canvas,GameManager manager){
    	myManager = manager;
    	myCanvas = canvas;
    	myTimeElapsed = new long[32];
    	for(int i =0;i < 32;i++){
    		// -1 marks a key that is not currently held.
    		myTimeElapsed[i] = -1; 
    	}
    	if(Instance != null){
    		throw new RuntimeException("Only one instance is allowed");
    	}
    	Instance = this;
    }
    
    private void updateKeyState()
	{
    	myLastKeyState = myCurrentKeyState;
		myCurrentKeyState = myCanvas.getCustomKeyStates();
	}

	private void backupKeys()
	{
		// Combining current and previous state means that after revertKeys, any key held just
		// before suppression counts as already held.
		myKeyStateBackup = myCurrentKeyState | myLastKeyState;
	}
	
	private void revertKeys()
	{
		myLastKeyState = myKeyStateBackup;
	}
	
	public static KeyPressEventHandler getInstance(){
		return Instance;
	}
	
	public static KeyPressEventHandler Instance;
	
	
	/**
	 * A held key sets its bit until 100 time units have passed, then clears the bit for that frame
	 * and moves its start forward by 100. A key pressed at 0 has its bit set at 60, clear at 100
	 * and set again at 150; releasing the key resets its start to -1.
	 */
	private void setTimeKeyMask(int keyState){
	
		for(int i = 0 ;i < 32;i++){
			if(((keyState >> i) %2) == 1){
				if(myTimeElapsed[i]!=-1){
					long timeElapsed=(myTotalTimeElapsed - myTimeElapsed[i]);
					if(timeElapsed >= 100){
						myTimeKeyMask =myTimeKeyMask & (~(1 << i));
						myTimeElapsed[i]+=100;
					}else{
						myTimeKeyMask =myTimeKeyMask | (1 << i);
					}
				}else{
					myTimeElapsed[i] = myTotalTimeElapsed;
				}
			}else{
				myTimeElapsed[i] = -1;
			}
		}
	}
	
	////////////////////////////////////////////////////////////////////////////////////////////////
	/// Suppress key presses
	private void supressKeys()
	{
		myLastKeyState = myCurrentKeyState = 0;
		myTimeKeyMask = 0xFFFFFFFF;
	}

	public final void clearState()
	{
		BasicCanvas.Canvas.clearKeyPresses();

		supressKeys();
	}
	
	@Override
	public void update(long deltatime) {

		myTotalTimeElapsed +=deltatime;
    	// The mask is taken from UpcomingKeyMask at the start of update, so it changes only
    	// between frames.
    	Defines.KeyMask = Defines.UpcomingKeyMask;
		updateKeyState();

		setTimeKeyMask(applyUserMask(myCurrentKeyState));
		
		if ((myCanvas.getBasicScreen()!=null)&&(myCanvas.getBasicScreen().isSuppressKeys()) ) 
		{
			myIsSupressed = true;

			// supress it once.
			if ( !myIsAlreadyPaused ) 
			{
				myIsAlreadyPaused = true;
				backupKeys();
			}
		}
		else
		{
			// remove supression
			if ( myIsAlreadyPaused ) 
			{
				myIsAlreadyPaused = false;
				revertKeys(); 
			}

			if(!Defines.KeysEnabled)
				myIsSupressed = true;
			else
				myIsSupressed = false;
		}
	}	
	
   
}
