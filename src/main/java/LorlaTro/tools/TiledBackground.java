/*
 * Keeps a fixed grid of tiles scrolled against the world position, shifting tiles already present
 * and asking a subclass for new ones only along edges that scroll in. movePrecise splits the
 * position into whole cells and a remainder. The remainder offsets the layer through
 * setPositionPrecise. A change of whole cells goes to moveBG, which shifts the grid and then calls
 * generateTiles to refill the vacated edges through updateGrid and getNewCell. setPositionEx
 * instead jumps to a position and refills every cell, and a static background ignores the world
 * position.
 */
package LorlaTro.tools;

import LorlaTro.events.GameManager;

import com.norrolio.render.BackgroundDescriptor;
import com.norrolio.render.Render;
import com.norrolio.render.TiledLayer;

public abstract class TiledBackground extends MovableObject implements IUpdatable {
	/**
	 * World position at the last movePrecise or setPositionEx call; movePrecise uses it to find
	 * the cell the grid was on.
	 */
	private int   myLastWorldPositionX=0;
	private int   myLastWorldPositionY=0;
	/**
	 * World cell coordinates of grid cell (0,0), added to each grid index when asking getNewCell
	 * for a tile.
	 */
	protected int myCurrentTileColumn =-1;
	protected int myCurrentTileRow    =-1;
	private   int myX=0;
	private   int myY=0;
	protected BackgroundDescriptor myRoomBg;
	protected TiledLayer myTiledLayer;
	private	  int   myInternalWidth;
	private   int   myInternalHeight;
	private	  boolean	myIsStatic;
	private	  boolean	myHasEmptyTiles;
	private   int   myLogicalCellWidth ;
	private   int   myLogicalCellHeight;
	/**
	 * Internal offset of minus one cell; setPositionPrecise subtracts the sub-cell offset from it.
	 */
	private   int     myOriginX;
	private   int     myOriginY;

	public void dispose() {
		myTiledLayer.dispose();
	}

	protected TiledBackground(int bgIndex) {
		super(false);
		myRoomBg=Render.getFactory().getDescriptors().getRoomBackground(bgIndex);
		myTiledLayer=Render.getFactory().getLayer(bgIndex);
		myInternalWidth=getColumns() * getCellWidth();
		myInternalHeight=getRows() * getCellHeight();
		myIsStatic=myRoomBg.IsStatic;
		myHasEmptyTiles=myRoomBg.HasEmpty;
		initWidthHeight(Defines.internalToLogicalX(myInternalWidth),Defines.internalToLogicalY(myInternalHeight));
		setVelocityX(0);
		setVelocityY(0);
		myLogicalCellWidth=Defines.internalToLogicalX(getCellWidth());
		myLogicalCellHeight=Defines.internalToLogicalY(getCellHeight());
		setLogicalX(-myLogicalCellWidth);
		setLogicalY(-myLogicalCellHeight);
		snapToPhysicalGrid();
		myOriginX=-getCellWidth();
		myOriginY=-getCellHeight();

	}

	public void generateTiles(int columns,int rows) {
		// Shifts are clamped to the grid size keeping the sign, so -7 with 5 columns refills all five.
		// getNewCell and setCell receive the column first.
		columns=Math.max(-getColumns(),Math.min(columns,getColumns()));
		rows=Math.max(-getRows(),Math.min(rows,getRows()));
		// Subclass hook called with the clamped shifts before any edge cell is requested. When
		// both shifts are nonzero, corner cells are filled by both passes.
		updateGrid(columns,rows);
		// Example: columns=2 with 5 columns refills x=4 and x=3, the columns that moveBG left
		// stale.
		if (columns>0) {
			for (int y=0;y<getRows();y++)
				for (int x=getColumns()-1;x>getColumns()-1-columns;x--)
					setCell(x,y,getNewCell(myCurrentTileColumn+x,myCurrentTileRow+y));
		} else if (columns<0) {
			for (int y=0;y<getRows();y++)
				for (int x=0;x<-columns;x++)
					setCell(x,y,getNewCell(myCurrentTileColumn+x,myCurrentTileRow+y));
		}
		if (rows>0) {
			for (int x=0;x<getColumns();x++)
				for (int y=getRows()-1;y>getRows()-1-rows;y--)
					setCell(x,y,getNewCell(myCurrentTileColumn+x,myCurrentTileRow+y));
		} else if (rows<0) {
			for (int x=0;x<getColumns();x++)
				for (int y=0;y<-rows;y++)
					setCell(x,y,getNewCell(myCurrentTileColumn+x,myCurrentTileRow+y));
		}
	}

	public int getCell(int rowIndex,int columnIndex) {
		return myTiledLayer.getCell(rowIndex,columnIndex);
	}

	public int getCellHeight() {
		return myRoomBg.TileHeight;
	}

	public int getCellWidth() {
		return myRoomBg.TileWidth;
	}

	public int getColumns() {
		return myRoomBg.Columns;
	}

	public abstract int getNewCell(int rowIndex,int columnIndex);

	public int getRows() {
		return myRoomBg.Rows;
	}

	public TiledLayer getTiledLayer() {
		return myTiledLayer;
	}

	public boolean hasEmptyTiles() {
		return myHasEmptyTiles;
	}

	protected void initCells() {
		for (int y=0;y<getRows();y++)
			for (int x=0;x<getColumns();x++)
				setCell(x,y,getNewCell(myCurrentTileColumn+x,myCurrentTileRow+y));
	}

	/**
	 * Each cell takes the value of the cell columns and rows away. Each loop runs toward its
	 * source, so no source cell is overwritten before it is read. Example: columns=1 copies x+1
	 * into x from left to right, leaving the last column to generateTiles. A shift of a full grid
	 * or more copies nothing.
	 */
	public void moveBG(int columns,int rows) {
		myCurrentTileColumn +=columns;
		myCurrentTileRow +=rows;
		if (columns>=0 && rows>=0) {
			for (int x=0;x<getColumns()-columns;x++)
				for (int y=0;y<getRows()-rows;y++)
					setCell(x,y,getCell(x+columns,y+rows));
		} else if (columns>=0 && rows<0) {
			for (int x=0;x<getColumns()-columns;x++)
				for (int y=getRows()-1;y>=-rows;y--)
					setCell(x,y,getCell(x+columns,y+rows));
		} else if (columns<0 && rows>=0) {
			for (int x=getColumns()-1;x>=-columns;x--)
				for (int y=0;y<getRows()-rows;y++)
					setCell(x,y,getCell(x+columns,y+rows));
		} else {
			for (int x=getColumns()-1;x>=-columns;x--)
				for (int y=getRows()-1;y>=-rows;y--)
					setCell(x,y,getCell(x+columns,y+rows));
		}
		generateTiles(columns,rows);
	}

				@Override
				public final void movePrecise(int x,int y) {
					int oldCellX;
					int oldCellY;
					int x1;
					int y1;
					// Example: cell width 16, logical X -16 and world X moving from 0 to 20 give
					// old cell -1 and x1 4. The new cell is 0, so moveBG(1,0) runs and the layer
					// is offset by 4.
					oldCellX=(getLogicalX()+myLastWorldPositionX)/myLogicalCellWidth;
					oldCellY=(getLogicalY()+myLastWorldPositionY)/myLogicalCellHeight;
					if (!myIsStatic) {
						myLastWorldPositionX=GameManager.WorldPositionX;
						myLastWorldPositionY=GameManager.WorldPositionY;
						x1=getLogicalX()+GameManager.WorldPositionX;
						y1=getLogicalY()+GameManager.WorldPositionY;
					} else {
						x1=getLogicalX();
						y1=getLogicalY();
					}
					int colGridDelta=x1 / myLogicalCellWidth-oldCellX;
					int rowGridDelta=y1 / myLogicalCellHeight-oldCellY;
					setPositionPrecise(x1 % myLogicalCellWidth,y1 % myLogicalCellHeight);
					if ((colGridDelta!=0)||(rowGridDelta!=0)) {
						moveBG(colGridDelta,rowGridDelta);
					}
				}

	public abstract void updateGrid(int c,int r);

	public void setCell(int rowIndex,int columnIndex,int value) {
		myTiledLayer.setCell(rowIndex,columnIndex,value);
	}

	protected void setPosition(int x,int y) {
		myX=x;
		myY=y;
		myTiledLayer.setPosition(x,y);
	}

	/**
	 * Jumps to an absolute position: the whole-cell part sets the current tile coordinates, and
	 * initCells refills every cell because no tiles can be reused.
	 */
	public void setPositionEx(int logicalX,int logicalY) {
		if (!myIsStatic) {
			logicalX+=GameManager.WorldPositionX;
			logicalY+=GameManager.WorldPositionY;
			myLastWorldPositionX=GameManager.WorldPositionX;
			myLastWorldPositionY=GameManager.WorldPositionY;
		}
		myCurrentTileColumn =logicalX/myLogicalCellWidth;
		myCurrentTileRow =logicalY/myLogicalCellHeight;
		setPositionPrecise(logicalX % myLogicalCellWidth,logicalY % myLogicalCellHeight);
		initCells();
	}

	@Override
	public final void setPositionPrecise(int logicalX,int logicalY) {
		setPosition(myOriginX-Defines.logicalToInternalX(logicalX,false),myOriginY-Defines.logicalToInternalY(logicalY,false));
	}
}
