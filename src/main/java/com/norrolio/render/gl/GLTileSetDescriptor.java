/*
 * Plain holder for a tile start index and count, an image id and a two-dimensional short table,
 * stored by the constructor as given.
 */
package com.norrolio.render.gl;

public class GLTileSetDescriptor
{
    public int TilesStartIndex;
    public int TilesCount;
    public short ImageId;
    public short[][] UVMappings;

    public GLTileSetDescriptor(int tilesStartIndex,
                               int tilesCount,
                               short imageId,
                               short[][] uvMappings)
    {
        TilesStartIndex = tilesStartIndex;
        TilesCount = tilesCount;
        ImageId = imageId;
        UVMappings = uvMappings;
    }
}
