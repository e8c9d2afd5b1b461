/*
 * Holds the descriptor tables the renderer reads. Sprite sizes are built here from a shared short
 * table, and subclasses load the animation, background and font descriptors. onChangeAssetSet
 * reloads everything in a fixed order and then rebuilds the fonts, which read their font
 * descriptors while being constructed.
 */
package com.norrolio.render;

import LorlaTro.menus.BasicMenu;
import LorlaTro.tools.Variables;

import com.norrolio.platform.Platform;
import com.norrolio.runtime.IntSpriteDescriptorMap;
import com.norrolio.support.MemorySupport;

public abstract class RenderDescriptors {
    private IntSpriteDescriptorMap mySpriteDescriptors;
    protected static class AssetSet { }

    private void loadLogicalSpriteDescriptors() {
        // Each row is [sprite id, logical width, logical height], keyed by id; an empty table
        // leaves the existing map in place.
        short[][] sprites = Variables.__arraydataShort2D[2];
        if (sprites.length > 0) {
            mySpriteDescriptors = new IntSpriteDescriptorMap(sprites.length, MemorySupport.IntMemory);
            for (int i = 0; i < sprites.length; i++) {
                mySpriteDescriptors.put(sprites[i][0], new SpriteDescriptor(sprites[i][0], sprites[i][1], sprites[i][2]));
            }
        }
    }

    public abstract AnimationDescriptor getAnimationDescriptor(int spriteId, int abstractAnim);

    public abstract FontDescriptor getLogicalFontDescriptor(int fontId);

    public abstract BackgroundDescriptor getRoomBackground(int roomNum);

    public abstract int[][] getRoomTiles(int roomNum);

    protected abstract AssetSet initAssetSet();

    protected abstract void loadAnimationDescriptors(AssetSet assetSet);

    protected abstract void loadBackgroundDescriptors(AssetSet assetSet);

    protected abstract void loadFontDescriptors(AssetSet assetSet);

    public void onChangeAssetSet() {
        loadLogicalSpriteDescriptors();
        AssetSet assetSet = initAssetSet();
        loadAnimationDescriptors(assetSet);
        loadBackgroundDescriptors(assetSet);
        loadFontDescriptors(assetSet);
        Render.getFactory().getFontManager().init();
        BasicMenu.InGameMenuBgRoomNumber = Platform.getFactory().getResourceManager().getIngameMenuBgRoomNumber();
        // Released only after all three loaders have used it.
        MemorySupport.release(assetSet);
    }

    public SpriteDescriptor getSpriteDescriptor(int spriteId) {
        return mySpriteDescriptors.get(spriteId);
    }
}
