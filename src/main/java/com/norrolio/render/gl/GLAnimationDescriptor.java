/*
 * Extends AnimationDescriptor with an array of GL sub-sprite descriptors. The array is stored as
 * given, and getNormalSubSprites returns the same reference.
 */
package com.norrolio.render.gl;

import com.norrolio.render.AnimationDescriptor;

public class GLAnimationDescriptor extends AnimationDescriptor {
	
	private GLSubSpriteDesc[] normalSubSprites;
	
	public GLAnimationDescriptor(int startIndex, short width,
			short height, GLSubSpriteDesc[] normalSubSprites) {
		super(startIndex, width, height);
		this.normalSubSprites = normalSubSprites;
	}

	public final GLSubSpriteDesc[] getNormalSubSprites() {
		return normalSubSprites;
	}

}
