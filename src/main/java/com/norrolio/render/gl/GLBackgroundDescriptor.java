/*
 * Background descriptor for the GL renderer. It passes the header to the base class and reads the
 * sub-tile width, height and sub-tiles per tile from header entries 7, 8 and 9. Tile sets, room
 * cells and the index-to-tile mapping are kept as given.
 */
package com.norrolio.render.gl;

import com.norrolio.render.BackgroundDescriptor;

public class GLBackgroundDescriptor extends BackgroundDescriptor {

    public GLTileSetDescriptor[] Tiles;
    public int SubTileWidth;
    public int SubTileHeight;
    public int SubTilesPerTile;
    public int[][] RoomCells;
    public int[] IndexToTileDescriptorMapping;


    public GLBackgroundDescriptor(int[] header, int[][] roomCells, GLTileSetDescriptor[] tiles, int[] indexToTileDescriptorMapping) {
        super(header);        
        
        Tiles = tiles;

        // The header must have at least 10 entries, or these reads throw
        // ArrayIndexOutOfBoundsException.
        SubTileWidth = header[7];
        SubTileHeight = header[8];
        SubTilesPerTile = header[9];

        RoomCells = roomCells;
        
        IndexToTileDescriptorMapping = indexToTileDescriptorMapping;
    }
}
