/*
 * Unpacks six ints in fixed order: the static and has-empty flags (non-zero is true), then rows,
 * columns, tile width and tile height.
 */
package com.norrolio.render;

public class BackgroundDescriptor {
    public boolean IsStatic;
    public boolean HasEmpty;
    public int Rows, Columns;
    public int TileWidth, TileHeight;

    public BackgroundDescriptor(int[] data) {
        int index = 0;
        IsStatic = data[index++] != 0;
        HasEmpty = data[index++] != 0;
        Rows = data[index++];
        Columns = data[index++];
        TileWidth = data[index++];
        TileHeight = data[index++];
    }
}
