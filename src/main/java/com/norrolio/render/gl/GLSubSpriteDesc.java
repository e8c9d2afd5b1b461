/*
 * Plain holder with public fields for an image id, a frame sequence, frame width and height, two
 * reference-pixel and two relative coordinates, and a two-dimensional short table.
 */
package com.norrolio.render.gl;

public class GLSubSpriteDesc
{
    public short ImageId;
    public int[] FrameSequence;
    public int FrameWidth;
    public int FrameHeight;
    public int RefPixelX;
    public int RefPixelY;
    public int RelX;
    public int RelY;
    public short[][] FramesUVMapping;

    /**
     * Stores each argument as given; arrays are kept by reference, so later changes made by the
     * caller show through.
     */
    public GLSubSpriteDesc(short imageId,
                           int[] frameSequence,
                           int frameWidth,
                           int frameHeight,
                           int refPixelX,
                           int refPixelY,
                           int relX,
                           int relY,
                           short[][] framesUVMapping)
    {
        ImageId = imageId;
        FrameSequence = frameSequence;
        FrameWidth = frameWidth;
        FrameHeight = frameHeight;
        RefPixelX = refPixelX;
        RefPixelY = refPixelY;
        RelX = relX;
        RelY = relY;
        FramesUVMapping = framesUVMapping;
    }
}
