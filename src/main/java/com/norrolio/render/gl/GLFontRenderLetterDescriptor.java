package com.norrolio.render.gl;

import com.norrolio.render.FontLetterDescriptor;

/**
 * Internal representation of the font letter descriptor used in OpenGL
 * 
 */
public class GLFontRenderLetterDescriptor extends FontLetterDescriptor {
    /**
     * Pos descriptor field
     */
    public int Pos;
    /**
     * H (texture height) descriptor field
     */
    public int Height;

    /**
     * Texture U start
     */
    public short UStart;
    /**
     * Texture V start
     */
    public short VStart;
    /**
     * Texture U end
     */
    public short UEnd;
    /**
     * Texture V end
     */
    public short VEnd;

    /**
     * Creates a GLFontRenderLetterDescriptor from the specified descriptor
     * 
     * @param descriptor
     *            descriptor to build entry from
     */
    public GLFontRenderLetterDescriptor(int[] descriptor) {
        super(descriptor);
        // The base constructor consumes entries 0–3, so the GL fields start at index 4 and each
        // row needs at least 10 ints. The UV values are truncated to short.
        int c = 4;

        Pos = descriptor[c++];
        Height = descriptor[c++];
        UStart = (short)descriptor[c++];
        VStart = (short)descriptor[c++];
        UEnd = (short)descriptor[c++];
        VEnd = (short)descriptor[c++];
    }
}
