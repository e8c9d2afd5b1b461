package com.norrolio.render;

/**
 * Describes one animation: its abstract id, the milliseconds each frame is shown and the number
 * of frames.
 */
public class AnimationDescriptor {

	private final int myAbstractId;
	private final short myRate;
	private final short myFrames;

	public AnimationDescriptor(int abstractId, short rate, short frames) {
		myAbstractId = abstractId;
		myRate = rate;
		myFrames = frames;
	}

	public int getAbstractId() {
		return myAbstractId;
	}

	/**
	 * Milliseconds per frame.
	 */
	public short getRate() {
		return myRate;
	}

	public int getFrames() {
		return myFrames;
	}
}
