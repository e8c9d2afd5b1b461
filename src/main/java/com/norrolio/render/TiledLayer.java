package com.norrolio.render;

/**
 * A grid of tiles drawn as one layer. Cells hold tile indices.
 */
public interface TiledLayer {

	/**
	 * Releases the layer's images and meshes; the layer is not drawn again afterwards.
	 */
	void dispose();

	int getCell(int col, int row);

	void paint(Graphics g);

	void setCell(int col, int row, int cell);

	void setPosition(int x, int y);
}
