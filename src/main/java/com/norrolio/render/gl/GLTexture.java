/*
 * Abstract base for GL textures that are created on first bind. load() generates a texture name,
 * binds it and sets linear filtering, repeat wrapping and replace mode. It then runs the
 * subclass's TextureLoader to read the bitmap and stream it to the GPU. Loaded texels are added to
 * ResourceManager.myAllocatedPixels, and invalidate subtracts them again and deletes the name. A
 * static mLastTexture skips repeated binds of the same texture, and dispose unregisters the
 * texture and makes any later load throw.
 */
package com.norrolio.render.gl;

import com.norrolio.platform.Platform;
import com.norrolio.render.Image;
import com.norrolio.support.MemorySupport;

import platforms.base.ResourceManager;

import javax.microedition.khronos.opengles.GL10;

public abstract class GLTexture implements Image
{
    protected static GLTexture mLastTexture = null;
    /**
     * One-element array shared by all instances for glGenTextures and glDeleteTextures.
     */
    protected static int[] mTextureNameWorkspace = new int[1];

    /**
     * Incremented on each construction; the resulting UID is both the registry key and the
     * hashCode.
     */
    private static int sUIDCounter = 0;

    protected int Height;

    protected int Width;

    /**
     * -1 means no GL texture name is held.
     */
    protected int mName = -1;
    protected String mIdentifier;
    protected boolean mStreamedToGPU;
    protected boolean myDisposed;
    protected int myUID;

    protected GLTexture(String identifier)
    {
        mIdentifier = MemorySupport.markInConstPool(identifier);
        mStreamedToGPU = false;
        myDisposed = false;
        myUID = sUIDCounter++;
    }

    private void load(boolean allowOutOfMemoryWait)
    {
        if (myDisposed)
        {
            throw new RuntimeException("load() was called on a disposed texture! (" + mIdentifier + ")");
        }

        AbstractGL gl = GLRender.getFactory().getGLGraphics().getGL();

        if (mName == -1)
        {
            gl.glGenTextures(1, mTextureNameWorkspace, 0);
            GLCheck.check("Texture.load", "glGenTextures", true);
            mName = mTextureNameWorkspace[0];
        }

        // Recorded before binding, so bind() issues no second glBindTexture after a load; if the
        // bind fails, invalidate clears it again.
        mLastTexture = this;

        gl.glBindTexture(GL10.GL_TEXTURE_2D, mName);
        int rc = gl.glGetError();
        if (rc != 0)
        {
            invalidate(true);
            throw new RuntimeException("cannot bind texture [rc: " + rc + "]");
        }

        // GL_TEXTURE_2D: min/mag filter GL_LINEAR, wrap S/T GL_REPEAT
        gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
        gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
        gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S, GL10.GL_REPEAT);
        gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T, GL10.GL_REPEAT);
        GLCheck.check("Texture.load", "glTexParameterf", false);

        // GL_TEXTURE_ENV, GL_TEXTURE_ENV_MODE, GL_REPLACE
        gl.glTexEnvf(GL10.GL_TEXTURE_ENV, GL10.GL_TEXTURE_ENV_MODE, GL10.GL_REPLACE);
        GLCheck.check("Texture.load", "glTexEnvf", false);

        loadTexture(allowOutOfMemoryWait);

        // Counted only after loadTexture succeeds. On failure loadTexture has already invalidated,
        // and because mStreamedToGPU is still false nothing is subtracted.
        ResourceManager.myAllocatedPixels += Width * Height;

        mStreamedToGPU = true;
    }

    /**
     * Loads when there is no name or no upload yet, which leaves this texture bound and recorded.
     * Otherwise it binds only if another texture was bound last: binding A then A issues one bind,
     * while A, B, A issues three.
     */
    public void bind(boolean allowOutOfMemoryWait)
    {
        if (mName == -1 || !mStreamedToGPU)
        {
            load(allowOutOfMemoryWait);
        }

        if (mLastTexture != this && mName != -1 && mStreamedToGPU)
        {
            GLRender.getFactory().getGLGraphics().getGL()
                    .glBindTexture(GL10.GL_TEXTURE_2D, mName);
            mLastTexture = this;
        }
    }

    public void dispose()
    {
        GLRender.getFactory().getTextureManager().unregisterTexture(this);
        invalidate(true);
        myDisposed = true;
    }

    @Override
    public int getHeight()
    {
        return Height;
    }

    protected abstract TextureLoader getTextureLoader();

    public int getUID()
    {
        return myUID;
    }

    @Override
    public int getWidth()
    {
        return Width;
    }

    @Override
    public int hashCode()
    {
        return myUID;
    }

    /**
     * Forgets the GL name and reverses the pixel count; with false the name is dropped without
     * glDeleteTextures. Nothing happens when no name is held, so repeated calls do nothing
     * further.
     */
    public void invalidate(boolean markAsAllocated)
    {
        if (mName != -1)
        {
            if (markAsAllocated)
            {
                mTextureNameWorkspace[0] = mName;
                GLRender.getFactory().getGLGraphics().getGL()
                        .glDeleteTextures(1, mTextureNameWorkspace, 0);
            }
            mName = -1;

            if (mStreamedToGPU)
            {
                ResourceManager.myAllocatedPixels -= Width * Height;
                mStreamedToGPU = false;
            }

            if (mLastTexture == this)
            {
                mLastTexture = null;
            }
        }
    }

    /**
     * With allowOutOfMemoryWait, both steps run through tryMemoryAction with Width*Height as the
     * size. Otherwise canLoadImage must approve first, or a bare RuntimeException is thrown. Any
     * failure invalidates the texture and is rethrown wrapped, and the loader is disposed in every
     * case.
     */
    protected void loadTexture(boolean allowOutOfMemoryWait)
    {
        TextureLoader loader = getTextureLoader();

        try
        {
            if (allowOutOfMemoryWait)
            {
                Platform.getFactory().getResourceManager().tryMemoryAction("Load texture bitmap",
                        Width * Height, loader.getBitmapLoader(), false);

                Platform.getFactory().getResourceManager().tryMemoryAction("Stream texture to GPU",
                        Width * Height, loader.getTextureStreamer(), false);
            }
            else
            {
                if (Platform.getFactory().getResourceManager().canLoadImage(this))
                {
                    loader.getBitmapLoader().run();
                    loader.getTextureStreamer().run();
                }
                else
                {
                    throw new RuntimeException();
                }
            }
        }
        catch (Throwable t)
        {
            invalidate(true);
            throw new RuntimeException("loadTexture failed", t);
        }
        finally
        {
            loader.dispose();
        }
    }

    /**
     * Obtained from getTextureLoader for each load and disposed afterwards; the bitmap loader runs
     * before the texture streamer.
     */
    protected interface TextureLoader
    {
        void dispose();

        Runnable getBitmapLoader();

        Runnable getTextureStreamer();
    }
}
