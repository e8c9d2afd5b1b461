package com.norrolio.render.gl;

/**
 * A sentence a GLFont has laid out into quads, kept in the font's sentence cache.
 * SentenceLength counts the characters it covers, which the cache budgets by.
 */
public class GLSentenceDescriptor {

	public int SentenceLength;

	public ImmutableGLSprite Sprite;

	/**
	 * Keeps the sprite object for reuse (GLFont lays the next sentence out into it) but returns its
	 * quads to their pool, so the next layout starts empty.
	 */
	public void resetToNew() {
		SentenceLength = 0;
		if (Sprite != null) {
			Sprite.resetToNew();
		}
	}
}
