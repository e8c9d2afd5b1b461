/*
 * Fixed-point 2D affine transform held as a six-int row-major 2x3 matrix, where FixedUnit stands
 * for 1. Static factories fill one shared instance with a rotation, scaling or translation, and
 * prepend folds that into a transform so the new step applies to points first; transform then maps
 * points through the result.
 */
package LorlaTro.tools.collision;

import LorlaTro.tools.SuperMath;

/**
 * 2D transform matrix with fixed point support. Transform is executable through
 * {@link #transform(Point)} and {@link #transform(Point[])}.
 */
public class Transform2D
{
    /**
     * Every factory returns this same instance, so each result must be consumed, as by prepend,
     * before the next factory call.
     */
    private static final Transform2D sTempTrans = new Transform2D();

    private static final int[] sTempBuffer = new int[6];

    // fixed point value representing 1
    static final int FixedUnit = 2880;

    public static final Transform2D rotation(int aAngle)
    {
        sTempTrans.reset();
        // The cast applies to the library result before scaling, so 500 thousandths becomes
        // 500*2880/1000 = 1440, half of FixedUnit.
        int sin = (int) SuperMath.sinTimesThousand(aAngle) * FixedUnit / 1000;
        int cos = (int) SuperMath.cosTimesThousand(aAngle) * FixedUnit / 1000;
        sTempTrans.matrix[0] = cos;
        sTempTrans.matrix[1] = -sin;
        sTempTrans.matrix[3] = sin;
        sTempTrans.matrix[4] = cos;
        return sTempTrans;
    }

    public static final Transform2D scaling(int aScaleX, int aScaleY)
    {
        sTempTrans.reset();
        sTempTrans.matrix[0] = aScaleX;
        sTempTrans.matrix[4] = aScaleY;
        return sTempTrans;
    }

    public static final Transform2D translation(int aOffsetX, int aOffsetY)
    {
        sTempTrans.reset();
        sTempTrans.matrix[2] = aOffsetX;
        sTempTrans.matrix[5] = aOffsetY;
        return sTempTrans;
    }

    private int[] matrix = new int[6];

    public Transform2D()
    {
        reset();
    }

    /**
     * Replaces this matrix with this times aTrans, dividing each product by FixedUnit to stay in
     * fixed point. The translation column of aTrans is multiplied like a coordinate, and this
     * transform's own offset is added. Results go through sTempBuffer so the inputs are not
     * overwritten mid-computation.
     */
    public void prepend(Transform2D aTrans)
    {
        int[] m1 = matrix;
        int[] m2 = aTrans.matrix;
        sTempBuffer[0] = (int) ((long) m2[0] * m1[0] / FixedUnit + (long) m2[3] * m1[1] / FixedUnit);
        sTempBuffer[1] = (int) ((long) m2[1] * m1[0] / FixedUnit + (long) m2[4] * m1[1] / FixedUnit);
        sTempBuffer[2] = (int) ((long) m2[2] * m1[0] / FixedUnit + (long) m2[5] * m1[1] / FixedUnit + m1[2]);
        sTempBuffer[3] = (int) ((long) m2[0] * m1[3] / FixedUnit + (long) m2[3] * m1[4] / FixedUnit);
        sTempBuffer[4] = (int) ((long) m2[1] * m1[3] / FixedUnit + (long) m2[4] * m1[4] / FixedUnit);
        sTempBuffer[5] = (int) ((long) m2[2] * m1[3] / FixedUnit + (long) m2[5] * m1[4] / FixedUnit + m1[5]);
        System.arraycopy(sTempBuffer, 0, matrix, 0, 6);
    }

    /**
     * Resets this transform to Identity.
     */
    public void reset()
    {
        matrix[0] = FixedUnit;
        matrix[1] = 0;
        matrix[2] = 0;
        matrix[3] = 0;
        matrix[4] = FixedUnit;
        matrix[5] = 0;
    }

    public void transform(Point aVector)
    {
        int newX = aVector.dot(matrix[0], matrix[1]) + matrix[2];
        int newY = aVector.dot(matrix[3], matrix[4]) + matrix[5];
        aVector.X = newX;
        aVector.Y = newY;
    }

    public void transform(Point[] aVectors)
    {
        for (int i = 0; i < aVectors.length; i++) transform(aVectors[i]);
    }
}
