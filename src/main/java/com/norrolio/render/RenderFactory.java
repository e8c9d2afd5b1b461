/*
 * Supplies the GL implementations of the render services. The graphics object, font manager,
 * descriptor set, texture registry and batch painter are each held in static fields, so every
 * RenderFactory instance hands out the same objects. Layers and sprites are created new on each
 * call. selectAssetSet reloads descriptors and then reinitialises the font manager.
 */
package com.norrolio.render;

import com.norrolio.render.gl.AndroidBatchPainter;
import com.norrolio.render.gl.AndroidGLCanvas;
import com.norrolio.render.gl.AndroidGLMovableSprite;
import com.norrolio.render.gl.BatchPainter;
import com.norrolio.render.gl.GLFontManager;
import com.norrolio.render.gl.GLGraphics;
import com.norrolio.render.gl.GLRenderDescriptors;
import com.norrolio.render.gl.GLRenderServices;
import com.norrolio.render.gl.GLTextureRegistry;
import com.norrolio.render.gl.GLTiledLayer;

public class RenderFactory implements GLRenderServices {
    private static AndroidGLCanvas myCanvas;
    private static GLGraphics myGraphics = new GLGraphics();
    private static GLFontManager myFontManager = new GLFontManager();
    private static GLRenderDescriptors myDescriptors = new GLRenderDescriptors();
    private static GLTextureRegistry myTextureRegistry = new GLTextureRegistry();
    private static BatchPainter myBatchPainter = new AndroidBatchPainter();

    /**
     * Stores the canvas in a static field shared by all instances.
     */
    public static void init(AndroidGLCanvas canvas) {
        myCanvas = canvas;
    }

    @Override
    public void selectAssetSet() {
        myDescriptors.onChangeAssetSet();
        // FontManager.init releases existing fonts before building new ones, so calling it here
        // rebuilds them from the freshly loaded descriptors.
        getFontManager().init();
    }

    @Override
    public RenderDescriptors getDescriptors() {
        // Same object as getGLDescriptors, typed as the base class.
        return getGLDescriptors();
    }

    @Override
    public FontManager getFontManager() {
        return myFontManager;
    }

    @Override
    public GLRenderDescriptors getGLDescriptors() {
        return myDescriptors;
    }

    @Override
    public GLFontManager getGLFontManager() {
        // Same instance as getFontManager.
        return myFontManager;
    }

    @Override
    public GLGraphics getGLGraphics() {
        return myGraphics;
    }

    @Override
    public Graphics getGraphics() {
        return myGraphics;
    }

    @Override
    public TiledLayer getLayer(int numTiles) {
        return new GLTiledLayer(numTiles);
    }

    @Override
    public TiledLayer getLayer(int columns, int rows, int numAnimatedTiles) {
        return new GLTiledLayer(columns, rows, numAnimatedTiles);
    }

    @Override
    public MovableSprite getSprite() {
        return new AndroidGLMovableSprite();
    }

    @Override
    public GLTextureRegistry getTextureManager() {
        return myTextureRegistry;
    }

    @Override
    public BatchPainter getBatchPainter() {
        return myBatchPainter;
    }
}
