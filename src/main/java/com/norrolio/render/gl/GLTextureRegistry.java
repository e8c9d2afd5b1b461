package com.norrolio.render.gl;

import com.norrolio.runtime.GLTextureRegistryMap;
import com.norrolio.runtime.GenericIterator;
import com.norrolio.support.MemorySupport;

/**
 * Maps texture UIDs to textures so that invalidateTextures can invalidate each registered texture,
 * then empty the GLShape round-rectangle caches and invalidate the font manager.
 */
public class GLTextureRegistry
{
    private GLTextureRegistryMap mTextures = new GLTextureRegistryMap(MemorySupport.IntMemory);

    public void invalidateTextures(boolean markAsAllocated)
    {
        GenericIterator<GLTexture> textures = mTextures.values();
        while (textures.hasNext())
        {
            GLTexture texture = textures.next();
            texture.invalidate(markAsAllocated);
        }
        GLShape.invalidateAll();
        GLRender.getFactory().getGLFontManager().invalidateAll();
    }

    public void registerTexture(GLTexture texture)
    {
        // Keyed by UID, so registering the same texture twice keeps one entry.
        mTextures.put(texture.getUID(), texture);
    }

    public void unregisterTexture(GLTexture texture)
    {
        mTextures.remove(texture.getUID());
    }
}
