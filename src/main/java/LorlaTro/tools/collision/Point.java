package LorlaTro.tools.collision;

/**
 * A fixed-point 2D point or vector (Transform2D.FixedUnit = 1).
 */
public class Point
{
	public int X;
	public int Y;

	public Point()
	{
		this(0, 0);
	}

	public Point(int x, int y)
	{
		X = x;
		Y = y;
	}

	public Point assign(int x, int y)
	{
		X = x;
		Y = y;
		return this;
	}

	public Point assign(Point p)
	{
		return assign(p.X, p.Y);
	}

	/**
	 * The dot product with another point, taken as a vector in fixed point.
	 */
	public int dot(Point p)
	{
		return dot(p.X, p.Y);
	}

	/**
	 * The dot product with the fixed-point vector (x, y); the result stays in this point's units.
	 */
	public int dot(int x, int y)
	{
		return (int) (((long) X * x + (long) Y * y) / Transform2D.FixedUnit);
	}
}
