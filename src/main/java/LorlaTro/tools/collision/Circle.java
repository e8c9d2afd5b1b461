/*
 * Circle given by an integer centre and radius, projected onto an axis as the interval around its
 * centre's projection, widened by the radius on each side.
 */
package LorlaTro.tools.collision;

/**
 * Circle structure. 
 */
public class Circle implements Projectable
{
    /**
     * The radius.
     */
    public int Radius;
    /**
     * The center.
     */
    public Point Center;

    public Circle(int x, int y, int radius)
    {
        Center = new Point(x, y);
        Radius = radius;
    }

    public void projectTo(Point aLine, Segment outSegment)
    {
        outSegment.Start = aLine.dot(Center) - Radius;
        outSegment.End = outSegment.Start+(Radius<<1);
    }
}
