/*
 * Builds 2D geometry (rectangles, ellipses, round rectangles and capsule shapes) through
 * GLShapeBuilder and draws it from GPU buffer objects with glDrawElements. Each static factory
 * plots points into a builder, mostly with plotEllipseLines, copies them into a new shape with
 * toShape and releases the builder. Round rectangles are also kept in two static caches keyed by a
 * hash of their six arguments. A shape is used in the order commitBuffers, begin, setColor and
 * draw, then end; setBuffers has already been called by the builder. dispose frees only the buffer
 * objects, and invalidateAll empties both caches.
 */
package com.norrolio.render.gl;

import LorlaTro.tools.SuperMath;

import com.norrolio.runtime.GLShapeCache;
import com.norrolio.runtime.GLShapePurgeStrategy;
import com.norrolio.support.MemorySupport;

import javax.microedition.khronos.opengles.GL10;

public class GLShape
{
    /**
     * Cache for filled round rectangles and the capsules they fall back to; each cache has its own
     * ShapePurgeStrategy instance, so the 50-shape threshold is counted per cache.
     */
    private static GLShapeCache myFilledRoundRectCache =
        new GLShapeCache(new ShapePurgeStrategy(), MemorySupport.IntMemory);

    /**
     * Same arrangement for outline round rectangles; shapes from createRectangle and the ellipse
     * factories are not put in either cache.
     */
    private static GLShapeCache myHollowRoundRectCache =
        new GLShapeCache(new ShapePurgeStrategy(), MemorySupport.IntMemory);

    /**
     * Color components, stored premultiplied by alpha by setColor and sent with glColor4f on each
     * draw.
     */
    private float alpha;
    private float blue;
    /**
     * Primitive mode used by draw(); the factories pass 6 for filled shapes and 2 for outlines.
     */
    private int mDrawingMode;
    /**
     * Number of indices handed to glDrawElements; setBuffers sets it to the index array length.
     */
    private int mElementsCount;
    /**
     * CPU arrays kept after upload, so commitBuffers can recreate the buffer objects after
     * dispose.
     */
    private short[] mIndexBuffer;
    /**
     * Created by commitBuffers and nulled by dispose; begin and end need both to exist.
     */
    private VBO mIndexVBO;
    private float[] mVertexBuffer;
    private VBO mVertexVBO;
    private float red;
    private float green;

    public GLShape(int drawingMode)
    {
        mDrawingMode = drawingMode;
    }

    /**
     * Builds a stadium shape: two semicircles of radius min(width, height)/2 joined by straight
     * sides and fanned from the center, with equal sides handed to the ellipse factory. For width
     * 100 and height 40 the arcs have radius 20 and centers (x+20, y+20) and (x+80, y+20); 1
     * center, 13 + 13 arc points and 1 closing point give 28 vertices.
     */
    private static GLShape createFilledCapsule(float x,
            float y, float width, float height)
    {
        GLShape filledShape;
        if (width == height)
        {
            filledShape = createFilledEllipse(x, y,
                width, height);
        }
        else
        {
            GLShapeBuilder roundRectangleBuilder = new GLShapeBuilder(6);
            roundRectangleBuilder.addVertex(x + width / 2.0F,
                y + height / 2.0F, 0.0F);

            if (width > height)
            {
                plotEllipseLines(12, height / 2.0F, height / 2.0F,
                    x + height / 2.0F,
                    y + height / 2.0F, 90, 270,
                    roundRectangleBuilder);

                // This arc runs from 270 to 450 degrees, past 360 back to 90, so the right half
                // continues where the left half ended.
                plotEllipseLines(12, height / 2.0F, height / 2.0F,
                    x + width - height / 2.0F,
                    y + height / 2.0F, 270, 450,
                    roundRectangleBuilder);

                // Repeats the start point of the first arc (angle 90 on the left arc) so the fan
                // closes.
                roundRectangleBuilder.addVertex(x + height / 2.0F,
                    y + height, 0.0F);
            }
            else
            {
                plotEllipseLines(12, width / 2.0F, width / 2.0F,
                    x + width / 2.0F,
                    y + width / 2.0F, 180, 360,
                    roundRectangleBuilder);

                plotEllipseLines(12, width / 2.0F, width / 2.0F,
                    x + width / 2.0F,
                    y + height - width / 2.0F, 0, 180,
                    roundRectangleBuilder);

                // Repeats the start point of the first arc (angle 180) so the fan closes.
                roundRectangleBuilder.addVertex(x,
                    y + width / 2.0F, 0.0F);
            }
            filledShape = roundRectangleBuilder.toShape();
            MemorySupport.release(roundRectangleBuilder);
        }
        return filledShape;
    }

    /**
     * Adds a center vertex, then 24 rim points every 15 degrees from 0 to 345, then the angle-0
     * point again at (x+width, center y) to close the rim: 26 vertices in all. Angle 0 lies along
     * +x, and growing angles move toward +y.
     */
    public static GLShape createFilledEllipse(float x,
        float y, float width, float height)
    {
        // 360/24 is integer division, which gives exactly 15 degrees per step.
        float slices = (float) Math.toRadians((360 / 24));
        GLShapeBuilder filledEllipseBuilder = new GLShapeBuilder(6);
        float xPos = x + width / 2.0F;
        float yPos = y + height / 2.0F;
        filledEllipseBuilder.addVertex(xPos, yPos, 0.0F);
        float filledConcentricAngle = 0.0F;
        for (int i1 = 0; i1 < 24; i1++)
        {
            filledEllipseBuilder.addVertex(
                (float) (width * Math.cos(filledConcentricAngle) / 2.0D) + xPos,
                (float) (height * Math.sin(filledConcentricAngle) / 2.0D) + yPos, 0.0F);
            filledConcentricAngle += slices;
        }
        filledEllipseBuilder.addVertex(x + width, yPos, 0.0F);
        GLShape ellipse = filledEllipseBuilder.toShape();
        MemorySupport.release(filledEllipseBuilder);
        return ellipse;
    }

    /**
     * Returns the cached shape when one was built for the same six arguments; otherwise it builds,
     * caches and returns a new one, so the instance is shared with the cache.
     */
    public static GLShape createFilledRoundRectangle(float x,
            float y, float width, float height,
            float rectCornerX, float rectCornerY)
    {
        int rectHash = getRoundRectHash(x, y, width,
            height, rectCornerX, rectCornerY);

        GLShape filledRoundRectangle =
            myFilledRoundRectCache.get(rectHash);

        if (filledRoundRectangle == null)
        {
            // When a corner radius reaches half a side, the corner arcs would meet or overlap, so
            // a capsule sized only by width and height is built instead. For example, width 100,
            // height 40 and corner 25 give 50 >= 40, so this path is taken and the radii are
            // ignored.
            if ((rectCornerX * 2.0F >= width) ||
                    (rectCornerY * 2.0F >= height))
            {
                filledRoundRectangle = createFilledCapsule(x,
                    y, width, height);
            }
            else
            {
                GLShapeBuilder filledRoundRectBuilder =
                    new GLShapeBuilder(6);

                // Fan center. The four 7-point corner arcs follow in increasing angle order,
                // starting at the (x, y) corner, and a closing vertex repeats the first arc's
                // start: 30 vertices in all.
                filledRoundRectBuilder.addVertex(x + width / 2.0F,
                    y + height / 2.0F, 0.0F);

                plotEllipseLines(6, rectCornerX, rectCornerY,
                    x + rectCornerX, y + rectCornerY,
                    180, 270, filledRoundRectBuilder);

                plotEllipseLines(6, rectCornerX, rectCornerY,
                    x + width - rectCornerX,
                    y + rectCornerY, 270, 360,
                    filledRoundRectBuilder);

                plotEllipseLines(6, rectCornerX, rectCornerY,
                    x + width - rectCornerX,
                    y + height - rectCornerY, 0, 90,
                    filledRoundRectBuilder);

                plotEllipseLines(6, rectCornerX, rectCornerY,
                    x + rectCornerX,
                    y + height - rectCornerY, 90, 180,
                    filledRoundRectBuilder);

                filledRoundRectBuilder.addVertex(x,
                    y + rectCornerY, 0.0F);

                filledRoundRectangle = filledRoundRectBuilder.toShape();
                MemorySupport.release(filledRoundRectBuilder);
            }
            // Stored even when the capsule path was taken, so the radius check runs only once per
            // key.
            myFilledRoundRectCache.put(rectHash, filledRoundRectangle);
        }
        return filledRoundRectangle;
    }

    /**
     * Outline form of createFilledCapsule: the same two 13-point arcs, but with no center vertex
     * and no repeated closing point, giving 26 vertices.
     */
    private static GLShape createHollowCapsule(float x,
            float y, float width, float height)
    {
        GLShape capShape;
        if (width == height)
        {
            capShape = createHollowEllipse(x, y,
                width, height);
        }
        else
        {
            GLShapeBuilder rectangleBuilder = new GLShapeBuilder(2);
            if (width > height)
            {
                plotEllipseLines(12, height / 2.0F, height / 2.0F,
                    x + height / 2.0F,
                    y + height / 2.0F, 90, 270,
                    rectangleBuilder);

                plotEllipseLines(12, height / 2.0F, height / 2.0F,
                    x + width - height / 2.0F,
                    y + height / 2.0F, 270, 450,
                    rectangleBuilder);
            }
            else
            {
                plotEllipseLines(12, width / 2.0F, width / 2.0F,
                    x + width / 2.0F,
                    y + width / 2.0F, 180, 360,
                    rectangleBuilder);

                plotEllipseLines(12, width / 2.0F, width / 2.0F,
                    x + width / 2.0F,
                    y + height - width / 2.0F, 0, 180,
                    rectangleBuilder);
            }
            capShape = rectangleBuilder.toShape();
            MemorySupport.release(rectangleBuilder);
        }
        return capShape;
    }

    /**
     * Plots 25 points from 0 to 360 degrees in 15-degree steps; the first and last points
     * coincide.
     */
    public static GLShape createHollowEllipse(float x, float y,
            float width, float height)
    {
        GLShapeBuilder hollowEllipseBuilder = new GLShapeBuilder(2);
        plotEllipseLines(24, width / 2.0F, height / 2.0F,
            x + width / 2.0F,
            y + height / 2.0F, 0, 360, hollowEllipseBuilder);
        GLShape hollowEllipse = hollowEllipseBuilder.toShape();
        MemorySupport.release(hollowEllipseBuilder);
        return hollowEllipse;
    }

    /**
     * Cached in its own cache, like the filled variant. The outline is only the four 7-point
     * corner arcs (28 vertices), and the straight sides run between the ends of consecutive arcs.
     */
    public static GLShape createHollowRoundRectangle(float x,
            float y, float width, float height,
            float cornerX, float cornerY)
    {
        int rectHash = getRoundRectHash(x, y, width,
            height, cornerX, cornerY);
        GLShape hollowRoundRectangle = myHollowRoundRectCache.get(rectHash);

        if (hollowRoundRectangle == null)
        {
            // Same capsule fallback as the filled variant when a radius reaches half a side.
            if ((cornerX * 2.0F >= width) || (cornerY * 2.0F >= height))
            {
                hollowRoundRectangle = createHollowCapsule(x,
                    y, width, height);
            }
            else
            {
                GLShapeBuilder hollowRoundRectBuilder = new GLShapeBuilder(
                    2);

                plotEllipseLines(6, cornerX, cornerY, x + cornerX,
                    y + cornerY, 180, 270, hollowRoundRectBuilder);

                plotEllipseLines(6, cornerX, cornerY,
                    x + width - cornerX, y + cornerY,
                    270, 360, hollowRoundRectBuilder);

                plotEllipseLines(6, cornerX, cornerY,
                    x + width - cornerX,
                    y + height - cornerY, 0, 90,
                    hollowRoundRectBuilder);

                plotEllipseLines(6, cornerX, cornerY,
                    x + cornerX,
                    y + height - cornerY, 90, 180,
                    hollowRoundRectBuilder);

                hollowRoundRectangle = hollowRoundRectBuilder.toShape();
                MemorySupport.release(hollowRoundRectBuilder);
            }
            myHollowRoundRectCache.put(rectHash, hollowRoundRectangle);
        }
        return hollowRoundRectangle;
    }

    /**
     * Adds the four corners in order (x, y), (x+width, y), (x+width, y+height), (x, y+height);
     * both modes use the same vertex order, and the result is not cached.
     */
    public static GLShape createRectangle(int x, int y,
        int width, int height, boolean filled)
    {
        int drawingMode;
        if (filled)
        {
            drawingMode = 6;
        }
        else
        {
            drawingMode = 2;
        }
        GLShapeBuilder rectangleBuilder = new GLShapeBuilder(drawingMode);

        rectangleBuilder.addVertex(x, y, 0.0F);
        rectangleBuilder.addVertex(x + width, y, 0.0F);
        rectangleBuilder.addVertex(x + width, y + height,
            0.0F);
        rectangleBuilder.addVertex(x, y + height, 0.0F);

        GLShape rectangle = rectangleBuilder.toShape();
        MemorySupport.release(rectangleBuilder);
        return rectangle;
    }

    /**
     * Chains FNV1a over the raw bit patterns of the six floats in a fixed order, so arguments must
     * match bit for bit to share a key; 0.0 and -0.0, for instance, enter the hash as different
     * inputs.
     */
    private static int getRoundRectHash(float rectX, float rectY,
        float rectWidth, float rectHeight, float cornerX, float cornerY)
    {
        int hash = SuperMath.FNV1a(Float.floatToIntBits(rectX));
        hash = SuperMath.FNV1a(hash, Float.floatToIntBits(rectY));
        hash = SuperMath.FNV1a(hash, Float.floatToIntBits(rectWidth));
        hash = SuperMath.FNV1a(hash, Float.floatToIntBits(rectHeight));
        hash = SuperMath.FNV1a(hash, Float.floatToIntBits(cornerX));
        hash = SuperMath.FNV1a(hash, Float.floatToIntBits(cornerY));
        return hash;
    }

    /**
     * Drops every cached round rectangle; GLTextureRegistry.invalidateTextures calls it together
     * with the texture invalidation.
     */
    public static void invalidateAll()
    {
        myHollowRoundRectCache.clear();
        myFilledRoundRectCache.clear();
    }

    /**
     * Appends segments+1 points on the arc from startAngle to endAngle (in degrees), both ends
     * included, so consecutive arcs in the factories join at shared ends. The step is the degree
     * span divided with integer arithmetic; the spans used here divide evenly, for example 90/6
     * and 180/12 both give 15. Example: segments 6, radius 10 and center (10, 10) from 180 to 270
     * start at (0, 10) and end near (10, 0).
     */
    private static void plotEllipseLines(int segments,
            float radiusX, float radiusY,
            float ellipseCenterX, float ellipseCenterY,
            int startAngle, int endAngle,
            GLShapeBuilder shapeBuilder)
    {
        float arcAngle = (float) Math.toRadians((endAngle - startAngle) / segments);
        float openingAngle = (float) Math.toRadians(startAngle);
        for (int i = 0; i <= segments; i++)
        {
            shapeBuilder.addVertex(
                ellipseCenterX + (float) (radiusX * Math.cos(openingAngle)),
                ellipseCenterY + (float) (radiusY * Math.sin(openingAngle)), 0.0F);
            openingAngle += arcAngle;
        }
    }

    public void begin()
    {
        // Flushes pending batched drawing first, so it is drawn before texturing and the color
        // array are switched off below.
        GLRender.getFactory().getBatchPainter().batchFlush();

        AbstractGL gl = GLRender.getFactory().getGLGraphics().getGL();
        // Only the vertex array stays enabled: positions come from the vertex buffer, and a single
        // color comes from glColor4f.
        gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
        gl.glDisableClientState(GL10.GL_COLOR_ARRAY);
        gl.glDisable(GL10.GL_TEXTURE_2D);
        gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
        gl.glDisableClientState(GL10.GL_NORMAL_ARRAY);
        // Binds the buffers that draw() reads at offset 0; commitBuffers must have run first, or
        // these fields are null.
        mVertexVBO.begin();
        mIndexVBO.begin();
    }

    /**
     * Each buffer is uploaded only once, so a later setBuffers reaches the GPU only after dispose
     * has nulled the buffer objects.
     */
    public void commitBuffers()
    {
        if (mVertexVBO == null)
        {
            mVertexVBO = VBO.createArrayBuffer(mVertexBuffer);
        }
        if (mIndexVBO == null)
        {
            mIndexVBO = VBO.createElementBuffer(mIndexBuffer);
        }
    }

    /**
     * Frees the GPU buffers only; the CPU arrays stay, so the shape can be committed again.
     */
    public void dispose()
    {
        if (mVertexVBO != null)
        {
            mVertexVBO.dispose();
            MemorySupport.release(mVertexVBO);

            mVertexVBO = null;
        }
        if (mIndexVBO != null)
        {
            mIndexVBO.dispose();
            MemorySupport.release(mIndexVBO);
            mIndexVBO = null;
        }
    }

    public void draw()
    {
        draw(mDrawingMode);
    }

    /**
     * Uses the primitive mode passed in rather than the stored one. It reads the buffers bound by
     * begin: 3 tightly packed floats per vertex and mElementsCount unsigned-short indices.
     */
    public void draw(int drawingMode)
    {
        AbstractGL gl = GLRender.getFactory().getGLGraphics().getGL();

        gl.glVertexPointer(3, GL10.GL_FLOAT, 0, 0);
        GLCheck.check("GLShape.draw(int)", "glVertexPointer", false);

        gl.glColor4f(red, green, blue, alpha);
        GLCheck.check("GLShape.draw(int)", "glColor4f", false);

        gl.glDrawElements(drawingMode, mElementsCount, GL10.GL_UNSIGNED_SHORT, 0);
        GLCheck.check("GLShape.draw(int)", "glDrawElements", false);
    }

    public void end()
    {
        // Unbinds the buffers and disables the vertex array, but does not restore the texture and
        // color state that begin switched off.
        mVertexVBO.end();
        mIndexVBO.end();
        GLRender.getFactory().getGLGraphics().getGL().glDisableClientState(GL10.GL_VERTEX_ARRAY);
    }

    public void setBuffers(float[] vertexBuffer, short[] indexBuffer)
    {
        mVertexBuffer = vertexBuffer;
        mIndexBuffer = indexBuffer;
        mElementsCount = indexBuffer.length;
    }

    /**
     * Unpacks the ARGB bytes to the range 0-1 and premultiplies RGB by alpha. For example,
     * 0x80FF0000 gives alpha 128/255 ≈ 0.502, red 0.502, and green and blue 0. The & 0xFF masks
     * remove the sign extension that >> adds to the alpha byte.
     */
    public void setColor(int colorARGB)
    {
        alpha = ((colorARGB >> 24 & 0xFF) / 255.0F);
        red = ((colorARGB >> 16 & 0xFF) / 255.0F);
        green = ((colorARGB >> 8 & 0xFF) / 255.0F);
        blue = ((colorARGB & 0xFF) / 255.0F);

        red *= alpha;
        green *= alpha;
        blue *= alpha;
    }

    /**
     * Purge policy for the round-rectangle caches: every entry may be purged, a counter goes up on
     * add and down on remove and resets on clear, the threshold is reached at 50 shapes, and a
     * removed shape has its GPU buffers disposed.
     */
    private static class ShapePurgeStrategy implements GLShapePurgeStrategy
    {
        private int myShapeCount = 0;

        @Override
        public boolean canPurge(int key, GLShape value)
        {
            return true;
        }

        @Override
        public void onAdd(int key, GLShape value)
        {
            myShapeCount++;
        }

        @Override
        public void onClear()
        {
            myShapeCount = 0;
        }

        @Override
        public void onRemove(int key, GLShape value)
        {
            myShapeCount--;
            if (value != null)
            {
                value.dispose();
            }
        }

        @Override
        public boolean thersholdReached()
        {
            return myShapeCount >= 50;
        }
    }
}
