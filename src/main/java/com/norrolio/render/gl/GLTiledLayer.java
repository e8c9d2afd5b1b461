/*
 * Draws a grid of tiles described by a background descriptor. The constructor loads one texture
 * per tile set and gives each set a sprite big enough for every sub-tile quad the grid could need.
 * setCell marks the layer dirty only when a cell value changes, and paint rebuilds all quads
 * lazily before submitting one batch per tile-set texture at the layer offset. dispose returns the
 * quads to the shared pool and releases each tile set's image.
 */
package com.norrolio.render.gl;

import com.norrolio.platform.Platform;
import com.norrolio.render.Graphics;
import com.norrolio.render.TiledLayer;

import platforms.base.ResourceManager;

public class GLTiledLayer implements TiledLayer {
	/**
	 * Supplies tile and sub-tile sizes, the tile sets and the mapping from composite sub-tile
	 * index to tile set.
	 */
	private GLBackgroundDescriptor mDesc;
	/**
	 * Parallel to mBackground and mDesc.Tiles: slot i of each refers to the same tile set.
	 */
	private GLTexture[] mTextures;
	private int mCols;
	private int mRows;

	/**
	 * Indicates whether the vertices for this layer should be re-generated
	 */
	private boolean mIsDirty = true;

	private ImmutableGLSprite[] mBackground;

	/**
	 * Offset passed to batchBegin at paint time, so moving the layer never forces a mesh rebuild.
	 */
	private int mX = 0;
	private int mY = 0;

	private int mTileWidth;
	private int mTileHeight;
	/**
	 * Indexed [column][row]; 0 is an empty cell, any other value v selects tile v - 1.
	 */
	private int[][] mCells;

	/**
	 * Sum of TilesCount over all tile sets, computed once in the constructor.
	 */
	private int TileCount;

	boolean mDisposed = false;

	// Rows + Columns are taken from the background descriptor.
	public GLTiledLayer(int p_BackgroundResID) {
		// Zeros make the full constructor take the column and row counts from the descriptor.
		this(p_BackgroundResID, 0, 0);
	}

	public GLTiledLayer(int p_BackgroundResID, int p_Columns, int p_Rows) {
		mDesc = GLRender.getFactory().getGLDescriptors().getGLRoomBackground(p_BackgroundResID);
		mTextures = new GLTexture[mDesc.Tiles.length];

		// Zero Columns / Rows fall back to the descriptor's values
		mCols = (p_Columns == 0) ? mDesc.Columns : p_Columns;
		mRows = (p_Rows == 0) ? mDesc.Rows : p_Rows;

		int tileWidth = mDesc.TileWidth;
		int tileHeight = mDesc.TileHeight;

		// Note that there can be multiple tile sets per layer
		mBackground = new ImmutableGLSprite[mDesc.Tiles.length];

		for (int i = 0; i < mTextures.length; i++) {
			mTextures[i] =
					(GLTexture) Platform.getFactory().getResourceManager()
							.getImage(mDesc.Tiles[i].ImageId,
									ResourceManager.IMAGES_SUBFOLDER, true);

			// Capacity covers every cell filled with every sub-tile in this one set, e.g. 20 x 15
			// cells with 4 sub-tiles each gives 1200 quads.
			mBackground[i] =
					new ImmutableGLSprite(mCols * mRows
							* mDesc.SubTilesPerTile, mTextures[i]);

		}

		mTileWidth = tileWidth;
		mTileHeight = tileHeight;
		mCells = new int[mCols][];
		for (int i = 0; i < mCols; i++) {
			mCells[i] = new int[mRows];
		}

		TileCount = 0;

		if (mDesc.Tiles != null) {
			for (int i = 0; i < mDesc.Tiles.length; i++) {
				TileCount += mDesc.Tiles[i].TilesCount;
			}
		}
	}

	/**
	 * Recycles all quads, then emits SubTilesPerTile quads per non-empty cell, laid out left to
	 * right and wrapping downward inside the tile, each in the sprite of the tile set that owns
	 * that sub-tile.
	 */
	private void rebuildMesh() {
		reset();
		int subTilesPerTile = mDesc.SubTilesPerTile;

		for (int x = 0 ; x < mCells.length ; x += 1) {
			int[] col = mCells[x];

			for (int y = 0 ; y < col.length ; y += 1) {
				int cell = col[y];

				// No tile on this cell
				if (cell == 0){
					continue;
				}

				// Sequential, composite tile index/id
				int tileIndex = cell - 1 ;

				// Absolute X,Y coordinates for big tiles
				int absoluteTileX = x * mTileWidth;
				int absoluteTileY = y * mTileHeight;

				int absoluteSubTileX = 0;
				int absoluteSubTileY = 0;

				// Address the component sub-tiles
				for (int st = 0 ; st < mDesc.SubTilesPerTile ; st += 1) {
					// Example: with 4 sub-tiles per tile, tile index 2 covers composite indices 8
					// to 11.
					int compositeIndex = tileIndex * subTilesPerTile + st;
					int tileDescriptorIndex = mDesc.IndexToTileDescriptorMapping[compositeIndex];

					GLTileSetDescriptor tileSetDescriptor = mDesc.Tiles[tileDescriptorIndex];
					ImmutableGLSprite sprite = mBackground[tileDescriptorIndex];

					// Wrap around if necessary
					if (absoluteSubTileX >= mTileWidth) {
						absoluteSubTileX = 0;
						absoluteSubTileY += mDesc.SubTileHeight;
					}

					int width = mDesc.SubTileWidth;
					int height = mDesc.SubTileHeight;
					// Clips the last column or row of sub-tiles to the tile edge, e.g. tile width
					// 40 and sub-tile width 16 leave 8 pixels for the third.
					if (mDesc.SubTileWidth + absoluteSubTileX > mTileWidth) {
						width = mTileWidth - absoluteSubTileX;
					}

					if (mDesc.SubTileHeight + absoluteSubTileY > mTileHeight) {
						height = mTileHeight - absoluteSubTileY;
					}

					int quadIndex = sprite.addQuad(absoluteTileX + absoluteSubTileX, absoluteTileY + absoluteSubTileY, width, height);

					// Each set stores UVs only for its own sub-tiles, so the composite index is
					// made relative to the set's start, e.g. start 100 and composite 103 give
					// entry 3.
					short[] uvMapping = tileSetDescriptor.UVMappings[compositeIndex - tileSetDescriptor.TilesStartIndex];
					sprite.mapTexture(quadIndex, uvMapping[0], uvMapping[1], uvMapping[2], uvMapping[3]);

					absoluteSubTileX += mDesc.SubTileWidth;
				}
			}
		}

		mIsDirty = false;
	}

	private void reset() {
		for (int i=0; i<mBackground.length; i++) {
			if (mBackground[i]!=null)
				mBackground[i].resetToNew();
		}
	}

	/**
	 * The mDisposed flag makes repeat calls do nothing, so each image is released once.
	 */
	public void dispose() {
		if (mDisposed == false) {

			if (mBackground != null) {
				for (int i = 0; i < mBackground.length; i++) {
					if (mBackground[i] != null) {
						mBackground[i].resetToNew();
					}
				}
				mBackground = null;
			}

			for (int i = 0; i < mDesc.Tiles.length; i++) {
				Platform.getFactory().getResourceManager().releaseImage(mDesc.Tiles[i].ImageId);
			}

			mDisposed = true;
		}
	}

	public int getCell(int col, int row) {
		return mCells[col][row];
	}

	/**
	 * A -1 color is passed for every quad; each tile set gets its own batch because a batch is
	 * bound to one texture.
	 */
	public void paint(Graphics g) {
		if (mIsDirty) {
			rebuildMesh();
		}

		for (int i = 0; i < mBackground.length; i++) {
			// One batch per tile set texture
			GLRender.getFactory().getBatchPainter().batchBegin(mTextures[i], mX, mY);
			mBackground[i].drawBatched(-1);
		}
	}

	/**
	 * Writing the value a cell already holds leaves the mesh clean and avoids a rebuild.
	 */
	public void setCell(int col, int row, int cell) {
		int[] c = mCells[col];

		if (c[row] != cell) {
			mIsDirty = true;
			c[row] = cell;
		}
	}

	public void setPosition(int x, int y) {
		mX = x;
		mY = y;
	}
}
