/*
 * Gives background tiles from a fixed table for the room that repeats endlessly in both
 * directions. It does nothing when the grid is asked to update.
 */
package LorlaTro.tools;

import com.norrolio.render.Render;

public final class ConstantTiledBackground extends TiledBackground {

	private int[][]	myTiles; 

	protected ConstantTiledBackground(int room) {
		super(room);
		myTiles = Render.getFactory().getDescriptors().getRoomTiles(room);
		setPositionEx(getLogicalX(), getLogicalY());
	}

	public static ConstantTiledBackground CreateInstance(int room){ return new ConstantTiledBackground(room); }

	// wraps row and column so the tile map repeats in every direction
	@Override
	public int getNewCell(int r, int c) {
		int	rows = myTiles.length;
		int	cols = myTiles[0].length;
		// Negative indices wrap from the end: with 4 rows, -1 gives 3 and -4 gives 0.
		r = r >= 0 ? (r % rows) : ((rows - (-r % rows)) % rows);
		c = c >= 0 ? (c % cols) : ((cols - (-c % cols)) % cols);
		return myTiles[r][c];
	}

	@Override
	public void updateGrid(int logicalX, int logicalY) {}
}
