/*
 * Base class for texture-batched drawing. batchBegin converts a box given in fixed-point
 * coordinates to floats, adds the screen drawing offset and passes the result to platformBegin.
 * The submit methods forward quads to platformSubmit, and batchFlush calls platformRender.
 * Beginning with a texture other than the last one flushes the earlier batch first, so quads for
 * different textures are never rendered together. Subclasses implement the three platform hooks.
 */
package com.norrolio.render.gl;

import LorlaTro.BasicCanvas;
import LorlaTro.tools.collision.AlignedBox;
import LorlaTro.tools.collision.OrientedBox;

public abstract class BatchPainter {

  // Fixed point factor of box coordinates
  private static final int SCOORDFACTOR = 2880;

  private GLTexture mBoundTexture = null;
  
  /**
   * The box is shared by every painter. The int overload overwrites only its location, so any
   * other fields keep whatever they already hold.
   */
  private static final AlignedBox sTempBox = new AlignedBox();
  
  public final void batchBegin(GLTexture texture, int x, int y) {
    // Pixel positions are scaled into box units, so x = 10 becomes 28800, and platformBegin gets
    // 10.0 back plus the offset.
    sTempBox.Location.X = x * SCOORDFACTOR; 
    sTempBox.Location.Y = y * SCOORDFACTOR;

    batchBegin(texture, sTempBox.getOB());
  }
  
  public final void batchBegin(GLTexture texture, OrientedBox box) {
    // Textures are compared by reference. Repeated begins with the same texture skip the flush, so
    // their submissions build up into one render.
    if (mBoundTexture != texture) {
      mBoundTexture = texture;
      
      batchFlush();
    }

    texture.bind(true);

    VBO.unbind();

    // The screen offset is scaled into the same units before the division. For example, location
    // 28800 with offset 5 gives (28800 + 14400) / 2880 = 15.0. Pivot, scale and angle are divided
    // by the same factor.
    platformBegin((float) (box.getLocationX() + BasicCanvas.ScreenDrawingOffsetX * SCOORDFACTOR) / SCOORDFACTOR,
        (float) (box.getLocationY() + BasicCanvas.ScreenDrawingOffsetY * SCOORDFACTOR) / SCOORDFACTOR,
        (float) box.getWidth() / SCOORDFACTOR,
        (float) box.getHeight() / SCOORDFACTOR,
        box.getPivotX() / (float) SCOORDFACTOR,
        box.getPivotY() / (float) SCOORDFACTOR,
        box.getScaleX() / (float) SCOORDFACTOR,
        box.getScaleY() / (float) SCOORDFACTOR,
        box.getAngle() / (float) SCOORDFACTOR
        );    
  }
  
  public final void batchFlush() {
    platformRender();
  }
  
  public final void submit(float x, float y, float width, float height, short u, short v, short u2, short v2, int index, int subIndex) {
    platformSubmit(x, y, width, height, u, v, u2, v2, index, subIndex);
  }
  
  protected abstract void platformBegin(float x, float y, float width, float height, float pivotX, float pivotY, float scaleX, float scaleY, float angle); 
  
  protected abstract void platformSubmit(float x, float y, float width, float height, short u, short v, short u2, short v2, int index, int subIndex);
 
  protected abstract void platformRender();  

  public final void submit(Quad quad, int index) {
    // Quads submitted without a sub-index use sub-index 0.
    submit(quad, index, 0);
  }
  
  public final void submit(Quad quad, int index, int subIndex) {
    platformSubmit(quad.X, quad.Y, quad.Width, quad.Height, quad.U, quad.V, quad.UEnd, quad.VEnd, index, subIndex);
  }

}
