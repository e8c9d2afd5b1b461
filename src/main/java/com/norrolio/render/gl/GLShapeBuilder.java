/*
 * Collects xyz vertices and a short index list for one shape, then copies trimmed arrays into a
 * new GLShape that uses the builder's drawing mode. Each addVertex also appends its own index, so
 * the indices run 0, 1, 2, ... in insertion order.
 */
package com.norrolio.render.gl;

public class GLShapeBuilder
{
    float[] mVertexes;
    short[] mIndexBuffer;
    int mIndexBufferIndex = 0;
    int mVertexIndex = 0;
    private int mDrawingMode;

    public GLShapeBuilder(int drawingMode)
    {
        this(drawingMode, 100);
    }

    public GLShapeBuilder(int drawingMode, int vertexCapacity)
    {
        // Capacity is fixed at 100 vertices by default and 200 indices, with no growth; indices
        // are cast to short.
        mVertexes = new float[vertexCapacity * 3];
        mIndexBuffer = new short[200];
        mDrawingMode = drawingMode;
    }

    public int addVertex(float p1, float p2, float p3)
    {
        int index = mVertexIndex / 3;
        mVertexes[mVertexIndex++] = p1;
        mVertexes[mVertexIndex++] = p2;
        mVertexes[mVertexIndex++] = p3;

        addVertexReference(index);

        return index;
    }

    public void addVertexReference(int index)
    {
        mIndexBuffer[mIndexBufferIndex++] = (short) index;
    }

    public short[] getIndexBuffer()
    {
        short[] indexBuffer = new short[mIndexBufferIndex];
        System.arraycopy(mIndexBuffer, 0, indexBuffer, 0, mIndexBufferIndex);
        return indexBuffer;
    }

    public float[] getVertexBuffer()
    {
        float[] vertexBuffer = new float[mVertexIndex];
        System.arraycopy(mVertexes, 0, vertexBuffer, 0, mVertexIndex);
        return vertexBuffer;
    }

    /**
     * Both arrays are copied, so the builder can be released after this call.
     */
    public GLShape toShape()
    {
        GLShape shape = new GLShape(mDrawingMode);
        shape.setBuffers(getVertexBuffer(), getIndexBuffer());
        return shape;
    }
}
