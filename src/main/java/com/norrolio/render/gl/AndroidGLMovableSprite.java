/*
 * Adds pixel-precise collision to GLMovableSprite on Android. For each sub-sprite, getCollisionMap
 * picks the current frame and transform and reuses a map cached in AndroidResourceManager. When no
 * map is cached, it builds one by copying that frame's pixels out of the sprite sheet bitmap and
 * caches it. pixelLevelCollidesWith tests every sub-sprite of this sprite against every sub-sprite
 * of the other and stops at the first overlap.
 */
package com.norrolio.render.gl;

import LorlaTro.tools.CollisionMap;

import android.graphics.Bitmap;

import com.norrolio.platform.Platform;

import java.io.IOException;

import platforms.Android.AndroidResourceManager;
import platforms.Android.tools.AndroidTexture;
import platforms.base.ResourceManager;

public class AndroidGLMovableSprite extends GLMovableSprite {
    
    private CollisionMap getCollisionMap(int index) {
        GLSubSpriteDesc subSpriteDesc = myCurrentSubSpriteDescriptors[index];
        
        int frame;
        // Multi-frame sequences are indexed by the current frame. A single-entry sequence always
        // uses entry 0, whatever getFrame returns.
        if(subSpriteDesc.FrameSequence.length > 1) {
            frame = subSpriteDesc.FrameSequence[getFrame()];
        }
        else {
            frame = subSpriteDesc.FrameSequence[0];
        }
        
        // The cache key is the descriptor, the frame and the current transform, so each transform
        // of a frame gets its own map.
        CollisionMap result = AndroidResourceManager.getSpritesCollisionMap(subSpriteDesc, frame, getCurrentTransform());
        if(result == null) {
            AndroidTexture image = (AndroidTexture)Platform.getFactory().getResourceManager().getImage(subSpriteDesc.ImageId, ResourceManager.IMAGES_SUBFOLDER, false);
            int[] pixels = new int[subSpriteDesc.FrameWidth*subSpriteDesc.FrameHeight];
            // UV mapping is fixed point with 16384 as 1.0
            int u = image.getWidth() * subSpriteDesc.FramesUVMapping[frame][0]/16384;
            // Multiplying before dividing keeps precision: a sheet 512 pixels wide with U of 8192
            // gives u = 512 * 8192 / 16384 = 256.
            int v = image.getHeight() * subSpriteDesc.FramesUVMapping[frame][1]/16384;
            int width = subSpriteDesc.FrameWidth;
            int height = subSpriteDesc.FrameHeight;
            
            try {
                Bitmap bitmap = image.getBitmap();
                // The pixel array holds exactly width*height values with stride width. The frame
                // rectangle at (u, v) must lie inside the bitmap, or getPixels throws.
                bitmap.getPixels(pixels,0,width,u,v,width,height);            
                // The bitmap is recycled straight after the copy, and the image is then released
                // to the resource manager; only the pixel copy is kept.
                bitmap.recycle();
            }
            catch(IOException e) {
                // A failed bitmap load becomes an unchecked exception with no message.
                throw new RuntimeException();
            }           
            Platform.getFactory().getResourceManager().releaseImage(subSpriteDesc.ImageId);
            
            result = new CollisionMap(pixels,subSpriteDesc.FrameWidth,subSpriteDesc.FrameHeight,getCurrentTransform());
            // Caching the built map means later calls with the same descriptor, frame and
            // transform skip the bitmap copy.
            AndroidResourceManager.putSpritesCollisionMap(subSpriteDesc, frame, getCurrentTransform(), result);
        }
        
        return result;
    }
    
    @Override
    public boolean pixelLevelCollidesWith(GLMovableSprite sprite) {
        for(int i=0;i<myCurrentSubSpriteDescriptors.length;++i) {
            
            CollisionMap mapA = getCollisionMap(i);
            
            int ax = getX() + myRelativeX[i];
            int ay = getY() + myRelativeY[i];
            
            for(int j=0;j<sprite.myCurrentSubSpriteDescriptors.length;++j) {
                int bx = sprite.getX() + sprite.myRelativeX[j];
                int by = sprite.getY() + sprite.myRelativeY[j];
                
                // The other sprite must be an AndroidGLMovableSprite, otherwise this cast throws
                // ClassCastException.
                CollisionMap mapB = ((AndroidGLMovableSprite)sprite).getCollisionMap(j);
                
                // The test always runs on the map further left, so the x offset is never negative.
                // For example, ax 30 and bx 10 call mapB with offset (20, ay - by). The y offset
                // may be negative.
                if(ax > bx) {
                    if(mapB.collidesWith(mapA, ax - bx, ay - by)) {
                        return true;
                    }
                }
                else {                
                    if(mapA.collidesWith(mapB, bx - ax, by - ay)) {
                        return true;
                    }
                }              
            }
        }
        
        // This is also reached when either sprite has no sub-sprites.
        return false;
    }
}
