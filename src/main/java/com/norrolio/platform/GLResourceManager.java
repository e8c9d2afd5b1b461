/*
 * Caches GL textures by image code with reference counts and last-use times, and evicts
 * unreferenced ones when memory runs short. getImage and the preload methods all go through the
 * private preloadImage, which loads a PNG through the subclass's loadFromLocation, binds and
 * registers it, and stores an ImageDescriptor in myImagesTable. getImage adds a reference and
 * releaseImage removes one. releaseUnusedImages disposes descriptors whose count is zero or below
 * while pixel or native heap limits are exceeded. Subclasses supply texture loading and the free
 * native heap size.
 */
package com.norrolio.platform;

import com.norrolio.render.Image;
import com.norrolio.render.gl.GLAnimationDescriptor;
import com.norrolio.render.gl.GLRender;
import com.norrolio.render.gl.GLTexture;
import com.norrolio.runtime.GenericIterator;
import com.norrolio.runtime.IntImageDescriptorMap;
import com.norrolio.runtime.IntIterator;
import com.norrolio.support.Deleter;
import com.norrolio.support.Deleters;
import com.norrolio.support.MemorySupport;

import java.io.IOException;

import platforms.base.ResourceManager;

public abstract class GLResourceManager extends ResourceManager
{
    private static final Deleter<ImageDescriptor> sImageDescDeleter = new Deleters.DeleteDeleter<ImageDescriptor>();
    protected IntImageDescriptorMap myImagesTable = new IntImageDescriptorMap(MemorySupport.IntMemory);
    
    /**
     * Loads an image the first time its code is seen and otherwise only refreshes it.
     * preloadedImage sets the starting count: 1 for getImage, which then holds the image, and 0
     * for animation and font preloads, which can be evicted at once.
     */
    private void preloadImage(short imageCode, String imageSubfolder, int textureUnit, boolean preloadedImage)
            throws IOException
    {
        ImageDescriptor imgDesc = myImagesTable.get(imageCode);
        if (imgDesc == null)
        {
            GLTexture texture = loadFromLocation("/" + imageSubfolder + "/" + imageCode + ".png");
            // bind receives whether textureUnit is 0; getImage passes 0 and the preload paths pass
            // 1.
            texture.bind(textureUnit == 0);
            GLRender.getFactory().getTextureManager().registerTexture(texture);
            if (preloadedImage)
                myImagesTable.put(imageCode, new ImageDescriptor(texture, 1));
            else
                myImagesTable.put(imageCode, new ImageDescriptor(texture, 0));
        }
        else
        {
            imgDesc.LastUsageTime = System.currentTimeMillis();
            if (preloadedImage)
                imgDesc.ReferenceCount++;
        }
    }

    @Override
    public Image getImage(short imageId, String imageSubfolder, boolean ignore)
    {
        ImageDescriptor imgDesc = myImagesTable.get(imageId);
        // Only entries with a texture count as cached; preloadImage does not reload a descriptor
        // without one, so the check below throws for it.
        if (imgDesc != null && imgDesc.Texture != null)
        {
            imgDesc.ReferenceCount++;
        }
        else
        {
            try
            {
                preloadImage(imageId, imageSubfolder, 0, true);
            }
            catch (IOException ioe)
            {
                throw new RuntimeException("getImage failed!", ioe);
            }

            imgDesc = myImagesTable.get(imageId);
            if (imgDesc == null || imgDesc.Texture == null)
                throw new IllegalArgumentException("ERROR: ResourceManager " + Strings[505] + " " + imageId);
        }

        imgDesc.LastUsageTime = System.currentTimeMillis();
        return imgDesc.Texture;
    }

    protected abstract long getNativeHeapFreeSize();
    protected abstract GLTexture loadFromLocation(String path) throws IOException;
    
    /**
     * Preloads the animation for later use.
     * 
     * @param animId Code of the animation to preload.
     */
    @Override
    protected void preloadAnimation(int animId)
    {
        GLAnimationDescriptor animDescriptor = GLRender.getFactory().getGLDescriptors()
                .getGLAnimationDescriptor(animId);

        if (animDescriptor == null)
            throw new RuntimeException(animId + " is not a valid concrete animation identifier!");
            
        // This only loads the normal version of the animation.
        if (animDescriptor.getNormalSubSprites() != null)
        {
            for (int i = 0; i < animDescriptor.getNormalSubSprites().length; ++i)
            {
                try
                {
                    // Each sub-sprite loads from the images subfolder with count 0. An IOException
                    // aborts the whole preload, while any other throwable goes to
                    // MemorySupport.release and the loop moves on.
                    preloadImage(animDescriptor.getNormalSubSprites()[i].ImageId, 1, false);
                }
                catch (IOException ioe)
                {
                    throw new RuntimeException("preloadAnimation failed!", ioe);
                }
                catch (Throwable t)
                {
                    MemorySupport.release(t);
                }
            }
        }
    }
    
    /**
     * Preloads the font for later use.
     * 
     * @param fontId Code of the font to preload.
     */
    public void preloadFont(short fontId)
    {
        try
        {
            // Fonts load from the "fonts" subfolder with count 0, using the image id of the
            // logical font descriptor; any throwable other than IOException is handed to
            // MemorySupport.release instead of propagating.
            preloadImage(GLRender.getFactory().getGLDescriptors().getLogicalFontDescriptor(fontId).ImageId, "fonts",
                    1, false);
        }
        catch (IOException ioe)
        {
            throw new RuntimeException("preloadFont failed!", ioe);
        }
        catch (Throwable t)
        {
            MemorySupport.release(t);
        }
    }
        
    @Override
    public void preloadFonts(short[] fontIds)
    {
        for (short fontId : fontIds)
        {
            preloadFont(fontId);
        }
    }
    
    public void preloadImage(short imageCode, int textureUnit, boolean preloadedImage) throws IOException
    {
        preloadImage(imageCode, IMAGES_SUBFOLDER, textureUnit, preloadedImage);
    }
    
    @Override
    public void purgeAllImages()
    {
        GenericIterator<ImageDescriptor> iter = myImagesTable.values();
        while (iter.hasNext())
        {
            ImageDescriptor imgDesc = iter.next();
            // Every entry must still hold a texture, or dispose throws NullPointerException;
            // reference counts are ignored, so held images are disposed too.
            imgDesc.Texture.dispose();
            MemorySupport.release(imgDesc.Texture);
            imgDesc.Texture = null;
        }
        
        myImagesTable.clear(sImageDescDeleter);
    }
    
    @Override
    public void releaseImage(short imageCode)
    {
        ImageDescriptor imgDesc = myImagesTable.get(imageCode);
        if (imgDesc != null)
        {
            // Not clamped at zero; eviction treats any count of zero or below as unreferenced.
            imgDesc.ReferenceCount--;
        }
    }
    
    @Override
    public void releaseUnusedImages(boolean needMoreSpace, int spaceRequired)
    {
        int counter = 0;
        
        // Required empty space for NEW loaded image (as it is not up to now)
        int requiredFreeSpace = (spaceRequired * 21) / 20;
        
        // The 5% margin uses integer division, so 1000 required gives 1050. needMoreSpace is never
        // cleared here, so when it is true the loop evicts one image per pass until none
        // qualifies. Otherwise the loop stops once pixels are under the soft limit and the heap
        // has the margin free.
        while (needMoreSpace || myAllocatedPixels >= myPixelSoftLimit || getNativeHeapFreeSize() < requiredFreeSpace)
        {
            int imageKey2Delete = -1;
            ImageDescriptor imgDescToDelete = null;
            
            IntIterator iter = myImagesTable.keys();
            while (iter.hasNext())
            {
                int currentKey = iter.next();
                ImageDescriptor imgDesc = myImagesTable.get(currentKey);
                if (imgDesc.ReferenceCount > 0)
                    continue;
                    
                // We never release images with negative values, until 1 second later
                if (currentKey < 0 && System.currentTimeMillis() - imgDesc.LastUsageTime < 1000)
                    continue;
                    
                counter++;
                
                // Without needMoreSpace the scan keeps the eligible entry with the oldest
                // LastUsageTime; with it, the break below takes the first eligible entry in key
                // order instead.
                if (imgDescToDelete == null)
                {
                    imgDescToDelete = imgDesc;
                    imageKey2Delete = currentKey;
                }
                else if (imgDesc.LastUsageTime < imgDescToDelete.LastUsageTime)
                {
                    imgDescToDelete = imgDesc;
                    imageKey2Delete = currentKey;
                }
                
                if (needMoreSpace && imgDescToDelete != null)
                    break;
            }
            
            if (imgDescToDelete == null)
            {
                // Nothing is left to evict, so the method returns even if limits are still
                // exceeded.
                return;
            }
            
            // The entry leaves the table before its texture is disposed, and the descriptor itself
            // then goes to MemorySupport.release.
            myImagesTable.remove(imageKey2Delete);
            imgDescToDelete.Texture.dispose();
            MemorySupport.release(imgDescToDelete.Texture);
            imgDescToDelete.Texture = null;
            MemorySupport.release(imgDescToDelete);
        }
    }
}
