/*
 * Stores a sprite id and its size. The given logical width and height are scaled by 2880 and
 * converted once to internal width and height, which are the only sizes exposed.
 */
package com.norrolio.render;

import LorlaTro.tools.Defines;

public class SpriteDescriptor {

    private int id;
    private int logicalWidth;
    private int logicalHeight;
    private int width;
    private int height;

    public SpriteDescriptor(int id, int logicalWidth, int logicalHeight) {
        this.id = id;
        this.logicalWidth = logicalWidth * 2880;
        this.logicalHeight = logicalHeight * 2880;
        this.width = Defines.logicalToInternalX(this.logicalWidth, true);
        this.height = Defines.logicalToInternalY(this.logicalHeight, true);
    }

    public final int getHeight() {
        return this.height;
    }

    public final int getId() {
        return this.id;
    }

    public final int getWidth() {
        return this.width;
    }
}
