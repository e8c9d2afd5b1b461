package com.norrolio.platform;

import com.norrolio.render.gl.GLTexture;

/**
 * Internal Image Descriptor
 * <p>
 * Describes a loaded image.
 * 
 *
 */
public final class ImageDescriptor
{
    /**
     * The internal {@link GLTexture} object for this image
     */
    public GLTexture Texture;
    
    /**
     * Time this texture was last used. Used for LRU mark and sweep
     */
    public long LastUsageTime;
    
    /**
     * How many image controls this texture currently has. If greater than 0, it cannot be discarded.
     */
    public int ReferenceCount;

    /**
     * Usage time is stamped at creation, so a new image ranks as most recently used.
     */
    public ImageDescriptor(GLTexture newTexture, int newReferenceCount)
    {
        LastUsageTime = System.currentTimeMillis();
        ReferenceCount = newReferenceCount;
        Texture = newTexture;
    }
}
