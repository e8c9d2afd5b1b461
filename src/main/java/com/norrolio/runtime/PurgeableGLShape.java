/*
 * Wraps a GLShape with the System.nanoTime of its last touch, so callers can tell how recently it
 * was used.
 */
package com.norrolio.runtime;

import com.norrolio.render.gl.GLShape;

public class PurgeableGLShape {
    public GLShape Item;
    public long LastAccessTime;

    public PurgeableGLShape(GLShape shapeItem) {
        Item = shapeItem;
        touch();
    }

    @Override
    public int hashCode() {
        // Hashes as the wrapped shape does.
        return Item.hashCode();
    }
    
    public void touch() {
        LastAccessTime = System.nanoTime();
    }
}
