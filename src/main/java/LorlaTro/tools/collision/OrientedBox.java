/*
 * Keeps a box that can be rotated, scaled and pivoted, and tests it for overlap against circles
 * and other such boxes. Setters record what changed as bits in myDirty, and updateCorners, called
 * lazily by getAABB, projectTo and the collision tests, either shifts the cached corners and
 * bounds for a pure move or rebuilds everything through prepareForProjection. When a box has no
 * rotation and unit scale, its bounds are the maintained data and its corners are rebuilt just
 * before separating-axis tests, and box-against-box reduces to an AlignedBox overlap. Other tests
 * project the corners and the other shape onto candidate axes through SATChecker.
 */
package LorlaTro.tools.collision;

import LorlaTro.tools.SuperMath;

/**
 * A bounding box that may be rotated, translated, or scaled.
 * <ul>
 * <li> The pivot offset and scaling are applied before rotation.
 * <li> The location is applied after rotation and scaling.
 * </ul>
 */
public class OrientedBox implements Projectable
{

    /**
     * Position added after rotation and scaling; the pivot point lands exactly here.
     */
    private final Point myLocation = new Point(0, 0);

    /**
     * Holds the pivot negated, so adding it to a corner moves the pivot to the origin before
     * scaling and rotation.
     */
    private final Point myAxisOffset = new Point(0, 0);

    private final Size mySize = new Size(0, 0);

    /**
     * Per-axis scale in fixed point, where FixedUnit means no scaling.
     */
    private final Point myScale = new Point(Transform2D.FixedUnit, Transform2D.FixedUnit);

    private int myAngle = 0;

    /**
     * Transformed corners, built from the untransformed order origin, +width, +width+height,
     * +height.
     */
    private final Point[] myCorners =
            {
                    new Point(0, 0), new Point(0, 0),
                    new Point(0, 0), new Point(0, 0)
            };

    /**
     * The box's two edge axes: the X and Y unit vectors at FixedUnit length, rotated by myAngle,
     * used as candidate separating axes.
     */
    private final Point[] myNormals =
            {
                    new Point(0, 0), new Point(0, 0)
            };

    /**
     * One-element array so the circle test can hand a single corner axis to SATChecker, which
     * takes an axis array.
     */
    private final Point[] myCornerAxis =
            {
                    new Point(0, 0)
            };

    /**
     * World-space rectangle bounding the transformed corners.
     */
    private final AlignedBox myAABB = new AlignedBox(0, 0, 0, 0);

    private final Transform2D myTransform = new Transform2D();

    /**
     * Bit set of Dity_* flags for what changed since the corners were last brought up to date;
     * only a value of exactly Dity_Location allows the cheap shift in updateCorners.
     */
    private int myDirty = 0;

    /**
     * Location the corners and bounds currently reflect, so a pure move can be applied as a
     * difference.
     */
    private Point myCachedLocation = new Point();

    private final static int Dity_None = 0;

    private final static int Dity_Location = 1;

    private final static int Dity_Scale = 2;

    private final static int Dity_Pivot = 4;

    private final static int Dity_Size = 8;

    private final static int Dity_Angle = 0x10;

    /**
     * Rebuilds corners, normals and bounds from scratch. The composed transform shifts a corner by
     * the axis offset, then scales, then rotates it; the normals are transformed right after the
     * rotation is prepended, so they pick up only the rotation.
     */
    private void prepareForProjection()
    {
        // original corner coords
        myCorners[0].assign(0, 0);
        myCorners[1].assign(myCorners[0]);
        myCorners[1].X += mySize.Width;
        myCorners[2].assign(myCorners[1]);
        myCorners[2].Y += mySize.Height;
        myCorners[3].assign(myCorners[0]);
        myCorners[3].Y += mySize.Height;

        // transform to the actual location
        myTransform.reset();
        // At angle zero the transform stays identity and the normals stay axis-aligned.
        if (myAngle != 0) myTransform.prepend(Transform2D.rotation(myAngle));
        myNormals[0].X = Transform2D.FixedUnit;
        myNormals[0].Y = 0;
        myNormals[1].X = 0;
        myNormals[1].Y = Transform2D.FixedUnit;
        if (myAngle != 0) myTransform.transform(myNormals);
        if (myScale.X != Transform2D.FixedUnit || myScale.Y != Transform2D.FixedUnit)
        {
            myTransform.prepend(Transform2D.scaling(myScale.X, myScale.Y));
        }
        myTransform.prepend(Transform2D.translation(myAxisOffset.X, myAxisOffset.Y));
        myTransform.transform(myCorners);

        // calculate aabb
        int left = Integer.MAX_VALUE, top = Integer.MAX_VALUE;
        int right = Integer.MIN_VALUE, bottom = Integer.MIN_VALUE;
        for (Point corner : myCorners)
        {
            left = Math.min(left, corner.X);
            top = Math.min(top, corner.Y);
            right = Math.max(right, corner.X);
            bottom = Math.max(bottom, corner.Y);
        }
        myAABB.Location.X = myLocation.X + left;
        myAABB.Location.Y = myLocation.Y + top;
        myAABB.Size.Width = right - left;
        myAABB.Size.Height = bottom - top;

        // apply translation
        for (Point corner : myCorners)
        {
            corner.X += myLocation.X;
            corner.Y += myLocation.Y;
        }
    }

    /**
     * A change of exactly the location shifts by the difference from myCachedLocation, so moving
     * from (10,10) to (13,8) adds (3,-2); any other flag, even combined with a location change,
     * forces a full rebuild.
     */
    private void updateCorners()
    {
        if (myDirty != Dity_None)
        {
            if (myDirty == Dity_Location)
            {
                int offsetX = myLocation.X - myCachedLocation.X;
                int offsetY = myLocation.Y - myCachedLocation.Y;
                // A pure-translation box is not shifted here because its corners are rebuilt by
                // prepareForProjection before each collision test; only its bounds need the shift.
                if (!isOnlyTranslation())
                {
                    for (Point corner : myCorners)
                    {
                        corner.X += offsetX;
                        corner.Y += offsetY;
                    }
                }
                myAABB.Location.X += offsetX;
                myAABB.Location.Y += offsetY;
            }
            else if (myDirty != Dity_None) prepareForProjection();
            // Recorded on both paths so the next pure move is measured from here.
            myCachedLocation.X = myLocation.X;
            myCachedLocation.Y = myLocation.Y;
            myDirty = Dity_None;
        }
    }

    /**
     * All values go through the setters, so only real changes set dirty bits. For a pure
     * translation the bounds are written directly and the dirty state cleared; location (100,50),
     * pivot (5,2) and size 10x4 give bounds at (95,48) sized 10x4.
     */
    public OrientedBox assign(int x, int y, int width, int height,
                              int offsetX, int offsetY, int angle, int scaleX, int scaleY)
    {
        setLocation(x, y);
        setSize(width, height);
        setPivot(offsetX, offsetY);
        setAngle(angle);
        setScale(scaleX, scaleY);

        if (isOnlyTranslation())
        {
            myAABB.Location.X = x - offsetX;
            myAABB.Location.Y = y - offsetY;
            myAABB.Size.Width = width;
            myAABB.Size.Height = height;
            myCachedLocation.X = x;
            myCachedLocation.Y = y;
            myDirty = Dity_None;
        }

        return this;
    }

    public OrientedBox assign(OrientedBox aOB)
    {
        return assign(aOB.getLocationX(), aOB.getLocationY(), aOB.getWidth(), aOB.getHeight(),
                aOB.getPivotX(), aOB.getPivotY(), aOB.getAngle(), aOB.getScaleX(), aOB.getScaleY());
    }

    /**
     * Tests the box's two axes first, then the axis toward the nearest corner, returning false as
     * soon as one axis separates.
     */
    public boolean collidesWith(Circle aCircle)
    {
        updateCorners();
        // Pure-translation boxes keep no current corners or normals, so they are rebuilt before
        // projecting.
        if (isOnlyTranslation()) prepareForProjection();
        if (!SATChecker.collidesOn(this, aCircle, myNormals)) return false;
        // A circle beyond a corner is separated only on the axis from the nearest corner to its
        // centre, so that axis, at unit length, is tested too.
        long nearest = Long.MAX_VALUE;
        for (Point corner : myCorners)
        {
            // Squares are summed in long so they do not overflow int.
            long dx = aCircle.Center.X - corner.X, dy = aCircle.Center.Y - corner.Y;
            long distance = dx * dx + dy * dy;
            if (distance < nearest)
            {
                nearest = distance;
                myCornerAxis[0].assign((int) dx, (int) dy);
            }
        }
        long length = SuperMath.lsqrt(nearest);
        // A centre exactly on a corner touches the box, so overlap is reported and the division
        // below is avoided.
        if (length == 0) return true;
        // Scales the offset to length FixedUnit to match the normals; an offset of (3,4) with
        // length 5 becomes (1728,2304).
        myCornerAxis[0].assign((int) (myCornerAxis[0].X * (long) Transform2D.FixedUnit / length), (int) (myCornerAxis[0].Y * (long) Transform2D.FixedUnit / length));
        return SATChecker.collidesOn(this, aCircle, myCornerAxis);
    }

    /**
     * Two pure-translation boxes reduce to an aligned-rectangle overlap. Otherwise a
     * pure-translation side gets its corners and normals rebuilt, and the second box's axes are
     * tested only if the first box's axes find overlap.
     */
    public boolean collidesWith(OrientedBox aOBB)
    {
        updateCorners();
        aOBB.updateCorners();
        if (isOnlyTranslation() && aOBB.isOnlyTranslation())
            return getAABB().collidesWith(aOBB.getAABB());
        if (isOnlyTranslation()) prepareForProjection();
        else if (aOBB.isOnlyTranslation()) aOBB.prepareForProjection();
        return SATChecker.collidesOn(this, aOBB, myNormals) && SATChecker.collidesOn(this, aOBB, aOBB.myNormals);
    }

    /**
     * Calls updateCorners first so the bounds reflect pending changes.
     */
    public AlignedBox getAABB()
    {
        updateCorners();
        return myAABB;
    }

    public int getAngle()
    {
        return myAngle;
    }

    public int getAxisOffsetX()
    {
        return myAxisOffset.X;
    }

    public int getAxisOffsetY()
    {
        return myAxisOffset.Y;
    }

    public int getHeight()
    {
        return mySize.Height;
    }

    public int getLocationX()
    {
        return myLocation.X;
    }

    public int getLocationY()
    {
        return myLocation.Y;
    }

    /**
     * Undoes the negation applied in setPivot.
     */
    public int getPivotX()
    {
        return -myAxisOffset.X;
    }

    public int getPivotY()
    {
        return -myAxisOffset.Y;
    }

    public int getScaleX()
    {
        return myScale.X;
    }

    public int getScaleY()
    {
        return myScale.Y;
    }

    public int getWidth()
    {
        return mySize.Width;
    }

    /**
     * True with no rotation and both scales equal to FixedUnit; such boxes are handled as aligned
     * rectangles.
     */
    public boolean isOnlyTranslation()
    {
        return (myAngle == 0 && myScale.X == Transform2D.FixedUnit && myScale.Y == Transform2D.FixedUnit);
    }

    /**
     * Keeps the smallest and largest corner dot products as the segment.
     */
    public void projectTo(Point aNormal, Segment outSegment)
    {
        int minimum = Integer.MAX_VALUE;
        int maximum = Integer.MIN_VALUE;
        updateCorners();
        for (Point corner : myCorners)
        {
            int product = aNormal.dot(corner);
            minimum = Math.min(minimum, product);
            maximum = Math.max(maximum, product);
        }

        outSegment.Start = minimum;
        outSegment.End = maximum;
    }

    /**
     * Each setter marks its dirty bit only when the value actually changes, so setting the same
     * value again triggers no rebuild.
     */
    public void setAngle(int aValue)
    {
        if (myAngle != aValue)
        {
            myAngle = aValue;
            myDirty |= Dity_Angle;
        }
    }

    public void setLocation(int x, int y)
    {
        if (myLocation.X != x || myLocation.Y != y)
        {
            myLocation.X = x;
            myLocation.Y = y;
            myDirty |= Dity_Location;
        }
    }

    public void setPivot(int x, int y)
    {
        if (myAxisOffset.X != -x || myAxisOffset.Y != -y)
        {
            myAxisOffset.X = -x;
            myAxisOffset.Y = -y;
            myDirty |= Dity_Pivot;
        }
    }

    /**
     * Sets the scale factor when projecting this oriented box.
     *
     * @param aScaleX The factor along X axis.
     * @param aScaleY The factor along Y axis.
     */
    public void setScale(int aScaleX, int aScaleY)
    {
        if (myScale.X != aScaleX || myScale.Y != aScaleY)
        {
            myScale.X = aScaleX;
            myScale.Y = aScaleY;
            myDirty |= Dity_Scale;
        }
    }

    public void setSize(int width, int height)
    {
        if (mySize.Width != width || mySize.Height != height)
        {
            mySize.Width = width;
            mySize.Height = height;
            myDirty |= Dity_Size;
        }
    }
}
