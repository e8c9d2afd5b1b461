package com.norrolio.render;

/**
 * The renderer's services as the game sees them: descriptors, fonts, the shared graphics context,
 * and new tiled layers and sprites.
 */
public interface RenderServices {

	/**
	 * Reloads the descriptors and fonts for the current asset set.
	 */
	void selectAssetSet();

	RenderDescriptors getDescriptors();

	FontManager getFontManager();

	Graphics getGraphics();

	/**
	 * Returns a new layer owned by the caller.
	 */
	TiledLayer getLayer(int numTiles);

	TiledLayer getLayer(int columns, int rows, int numAnimatedTiles);

	/**
	 * Returns a new sprite owned by the caller.
	 */
	MovableSprite getSprite();
}
