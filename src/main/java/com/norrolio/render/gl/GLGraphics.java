/*
 * Implements the Graphics drawing calls on OpenGL ES 1.x fixed-function state. setGL has to run
 * before drawing: it stores the GL, rebuilds the unit shapes and sets the texture matrix,
 * projection and viewport. Shape draws go through renderShapeToTargetBox, which resets the
 * modelview, applies the screen offset and the current target box, and then places the shape at
 * the requested rectangle. Changing the clip flushes sprites already batched. Arc and rectangle
 * draws, clearing, flushing and clipping do nothing while the canvas reports its renderer not
 * ready.
 */
package com.norrolio.render.gl;

import LorlaTro.AbstractCanvas;
import LorlaTro.BasicCanvas;
import LorlaTro.tools.Defines;
import LorlaTro.tools.collision.OrientedBox;

import com.norrolio.render.Canvas;
import com.norrolio.render.Graphics;
import com.norrolio.support.MemorySupport;

import javax.microedition.khronos.opengles.GL10;

/**
 * Implementation of the Graphics API using OpenGL
 * 
 */
public class GLGraphics implements Graphics {

    protected int DrawOffsetX;
    protected int DrawOffsetY;
    
    /**
     * This offset shifts vertices toward pixel centres. With x 4 and width 10, a frame is
     * translated to 4.25 and scaled to 9.5, covering 4.25 to 13.75.
     */
    public float myVertexToFragmentCenterOffset = 0.25f;

    private AbstractGL GL;

    public int Width = 0;
    public int Height = 0;

    private int myColor;

    private OrientedBox mTargetBox;

    private Canvas myCanvas;

    private GLShape myRectShape;
    private GLShape myFilledEllipseShape;
    private GLShape myHollowEllipseShape;
    private GLShape myFrameShape;

    /**
     * Public constructor
     */
    public GLGraphics() {
        // The last GLGraphics constructed becomes the global target graphics.
        Defines.TargetGraphics = this;
    }

    /**
     * Disposes and replaces each 1x1 shape so the shapes are rebuilt for the GL set in setGL;
     * callers size them with glScalef.
     */
    private void rebuildShapes() {
        if(myFrameShape != null) {
            myFrameShape.dispose();
            MemorySupport.release(myFrameShape);
        }
        myFrameShape = GLShape.createRectangle(0, 0, 1, 1, false);
        myFrameShape.commitBuffers();

        if(myRectShape != null) {
            myRectShape.dispose();
            MemorySupport.release(myRectShape);
        }
        myRectShape = GLShape.createRectangle(0, 0, 1, 1, true);
        myRectShape.commitBuffers();

        if(myHollowEllipseShape != null) {
            myHollowEllipseShape.dispose();
            MemorySupport.release(myHollowEllipseShape);
        }

        myHollowEllipseShape = GLShape.createHollowEllipse(0, 0, 1.0f, 1.0f);
        myHollowEllipseShape.commitBuffers();

        if(myFilledEllipseShape != null) {
            myFilledEllipseShape.dispose();
            MemorySupport.release(myFilledEllipseShape);
        }

        myFilledEllipseShape = GLShape.createFilledEllipse(0, 0, 1.0f, 1.0f);
        myFilledEllipseShape.commitBuffers();
    }

    private void renderShapeToTargetBox(GLShape shape, int x, int y, int width,
            int height, boolean isFrame) {
        shape.setColor(myColor);
        shape.begin();
        
        // Resetting the modelview keeps transforms from piling up across draws. Later calls act on
        // vertices first, so a vertex is scaled, moved to x,y, then transformed by the target box
        // and finally by the screen offset.
        GL.glLoadIdentity();

        GL.glTranslatef(BasicCanvas.ScreenDrawingOffsetX, BasicCanvas.ScreenDrawingOffsetY, 0);

        setupTargetBoxTransform();

        GL.glTranslatef(x + myVertexToFragmentCenterOffset, y + myVertexToFragmentCenterOffset, 0);
        
        // Only the unit shapes are scaled. The round-rectangle shapes are built at their final
        // size, so they pass false.
        if (isFrame) {
        	float xf = width  - myVertexToFragmentCenterOffset * 2;
        	float yf = height - myVertexToFragmentCenterOffset * 2;
        	
            GL.glScalef(xf , yf, 0); // scale shape by box size
        }
        
        shape.draw();
        shape.end();
    }

    private final void setupTargetBoxTransform() {
        // With no target box the shape is placed only by the screen offset and x,y.
        if (mTargetBox != null) {
            // Box values are fixed point with a factor of 2880; a location of 28800 moves 10
            // units. The angle is turned into degrees about z in the same way.
            GL.glTranslatef(mTargetBox.getLocationX() / 2880.0f,
                            mTargetBox.getLocationY() / 2880.0f,
                            0);
            GL.glRotatef (
                            mTargetBox.getAngle() / 2880.0f,
                            0.0f,
                            0.0f,
                            1.0f);
                            
            GL.glScalef (
                            mTargetBox.getScaleX() / 2880.0f,
                            mTargetBox.getScaleY() / 2880.0f,
                            0.0f);
                            
            GL.glTranslatef(mTargetBox.getAxisOffsetX() / 2880.0f,
                            mTargetBox.getAxisOffsetY() / 2880.0f,
                            0);
        }
    }
    
    private void updateGLClipping(int clipX1, int clipY1, int clipX2, int clipY2) {
        if(isGLReady()) {
            // Flushing first makes already-batched sprites render under the old scissor rather
            // than the new one.
            flushPendingGraphics();

            GL.glEnable(GL10.GL_SCISSOR_TEST);

            int clipWidth = (clipX2 - clipX1);
            int clipHeight = (clipY2 - clipY1);
            if(clipWidth > 0 && clipHeight > 0) {
                int cX = clipX1 + BasicCanvas.ScreenDrawingOffsetX;
                // The GL scissor origin is bottom-left, so y is flipped. With a virtual height of
                // 480, clipY2 100 and offset 0, cY is 380.
                int cY = AbstractCanvas.VirtualScreenHeight - (clipY2 + BasicCanvas.ScreenDrawingOffsetY);

                // Virtual coordinates are scaled to device pixels with the screen drawing ratios.
                GL.glScissor(Defines.unPrecise(cX * BasicCanvas.ScreenDrawingScaleRatioX), Defines.unPrecise(cY
                        * BasicCanvas.ScreenDrawingScaleRatioY), Defines.unPrecise(clipWidth * BasicCanvas.ScreenDrawingScaleRatioX), Defines
                        .unPrecise(clipHeight * BasicCanvas.ScreenDrawingScaleRatioY));

            } else {
                // size = 0 -> don't paint anything
                GL.glScissor(0, 0, 0, 0);
            }
        }
    }

    public void clearScreen() {
        if(isGLReady()) {
            // Scissor is disabled so the whole buffer clears; the next setClip enables it again.
            GL.glDisable(GL10.GL_SCISSOR_TEST);
            GL.glColor4f(0.0f, 0.0f, 0.0f, 1.0f);
            GL.glClear(GL10.GL_COLOR_BUFFER_BIT);
        }
    }

    @Override
    public void drawArc(int x, int y, int width, int height) {
        if(isGLReady()) {
        	renderShapeToTargetBox(myHollowEllipseShape, x, y, width, height, true);
        }
    }

    @Override
    public void drawRect(int x, int y, int width, int height) {
        if(isGLReady()) {
            renderShapeToTargetBox(myFrameShape, x, y, width, height, true);
        }
    }

    @Override
    public void drawRoundRect(int x, int y, int width, int height, int rectCornerWidth, int rectCornerHeight) {
        // internalToScreen fills TransformedCoords with position in 0 and 1, size in 2 and 3, and
        // corner sizes in 4 and 5. The corner sizes are halved here into radii.
        Defines.internalToScreen(x, y, width, height, rectCornerWidth, rectCornerHeight, false);

        GLShape rectShape = GLShape.createHollowRoundRectangle(0, 0, Defines.TransformedCoords[2],
                Defines.TransformedCoords[3], Defines.TransformedCoords[4] / 2, Defines.TransformedCoords[5] / 2);
        rectShape.commitBuffers();

        renderShapeToTargetBox(rectShape, Defines.TransformedCoords[0], Defines.TransformedCoords[1],
                Defines.TransformedCoords[2], Defines.TransformedCoords[3], false);
    }

    @Override
    public void fillArc(int x, int y, int width, int height) {
        if(isGLReady()) {
        	renderShapeToTargetBox(myFilledEllipseShape, x, y, width, height, true);
        }
    }

    @Override
    public void fillRect(int x, int y, int width, int height) {
        if(isGLReady()) {
            renderShapeToTargetBox(myRectShape, x, y, width, height, true);
        }
    }

    @Override
    public void fillRoundRect(int x, int y, int width, int height, int rectCornerWidth, int rectCornerHeight) {
        Defines.internalToScreen(x, y, width, height, rectCornerWidth, rectCornerHeight, false);

        GLShape rectShape = GLShape.createFilledRoundRectangle(0, 0, Defines.TransformedCoords[2],
                Defines.TransformedCoords[3], Defines.TransformedCoords[4] / 2, Defines.TransformedCoords[5] / 2);
        rectShape.commitBuffers();

        renderShapeToTargetBox(rectShape, Defines.TransformedCoords[0], Defines.TransformedCoords[1],
                Defines.TransformedCoords[2], Defines.TransformedCoords[3], false);
    }

    @Override
    public void flushPendingGraphics() {
        if(isGLReady()) {
            GLRender.getFactory().getBatchPainter().batchFlush();
        }
    }

    @Override
    public int getColor() {
        return myColor;
    }

    @Override
    public int getDrawOffsetX() {
        return DrawOffsetX;
    }

    @Override
    public int getDrawOffsetY() {
        return DrawOffsetY;
    }

    public AbstractGL getGL() {
        return GL;
    }

    protected boolean isGLReady() {
        return myCanvas.isRendererReady();
    }

    public void onResize(int width, int height) {
        Width = width;
        Height = height;
    }

    /**
     * Sets the canvas this graphics context will use
     * 
     * @param canvas
     *            canvas to use
     */
    public void setCanvas(Canvas canvas) {
        myCanvas = canvas;
    }

    @Override
    public void setClip(int x, int y, int width, int height) {
        updateGLClipping(x, y, x + width, y + height);
    }

    @Override
    public void setColor(int color) {
        myColor = color;
    }

    public void setDrawOffsetX(int drawOffsetX) {
        DrawOffsetX = drawOffsetX;
    }

    public void setDrawOffsetY(int drawOffsetY) {
        DrawOffsetY = drawOffsetY;
    }

    /**
     * Sets the GL
     * 
     * @param gl
     *            gl
     */
    public void setGL(AbstractGL gl) {
        GL = gl;
        // Shapes are rebuilt before setupOpenGL so they exist for the new GL before any state is
        // set.
        rebuildShapes();
        setupOpenGL();
    }

    @Override
    public void setTargetBox(OrientedBox targetBox) {
        mTargetBox = targetBox;
    }

    
    public void setVertexOffset(float f) {
    	myVertexToFragmentCenterOffset = f;
	}

	/**
     * Not used
     * 
     * @param x
     *            none
     * @param y
     *            none
     * @param width
     *            none
     * @param height
     *            none
     */
    public void setViewPort(int x, int y, int width, int height) {
    }

    /**
     * Setups OpenGl
     */
    public void setupOpenGL() {
        // Sets up OpenGLES 1.x.
        GL.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT, GL10.GL_FASTEST);

        // Set clear background color to black
        GL.glClearColor(0f, 0f, 0f, 1.0f);

        GL.glShadeModel(GL10.GL_FLAT);
        GL.glDisable(GL10.GL_DEPTH_TEST);

        GL.glEnable(GL10.GL_TEXTURE_2D);
        GL.glEnable(GL10.GL_DITHER);
        GL.glDisable(GL10.GL_LIGHTING);

        // set UV coordinates to 16 bit fixed point
        GL.glMatrixMode(GL10.GL_TEXTURE);
        GL.glLoadIdentity();
        // Integer UVs are read as fractions of 16384, so a glyph coordinate of 8192 samples the
        // texture at 0.5.
        GL.glScalef(1.0f / 16384.0f, 1.0f / 16384.0f, 1.0f);
        GL.glMatrixMode(GL10.GL_MODELVIEW);

        // Projection and viewport are set only once a screen configuration exists; otherwise
        // updateSize does nothing.
        updateSize();

        GL.glEnableClientState(GL10.GL_VERTEX_ARRAY);
    }

    public void updateSize() {
        if(AbstractCanvas.ScreenConfig != null) {
            GL.glViewport(0, 0, AbstractCanvas.ScreenWidth, AbstractCanvas.ScreenHeight);

            // Sets the projection matrix
            GL.glMatrixMode(GL10.GL_PROJECTION);
            GL.glLoadIdentity();

            // Put axis's origin in top left corner with +y being down and
            // +x being right
            GL.glOrthof(0, AbstractCanvas.VirtualScreenWidth, AbstractCanvas.VirtualScreenHeight, 0, 0, 1);
            GL.glShadeModel(GL10.GL_FLAT);
            GL.glEnable(GL10.GL_BLEND);
            // Source colour added unscaled over a destination reduced by source alpha is
            // premultiplied-alpha blending.
            GL.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
            // 0x10000 is 1.0 in 16.16 fixed point, giving opaque white so textures draw
            // unmodulated.
            GL.glColor4x(0x10000, 0x10000, 0x10000, 0x10000);
            GL.glEnable(GL10.GL_TEXTURE_2D);
            GL.glMatrixMode(GL10.GL_MODELVIEW);
            GL.glLoadIdentity();
        }
    }
}
