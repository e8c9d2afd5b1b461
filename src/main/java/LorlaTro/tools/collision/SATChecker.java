package LorlaTro.tools.collision;

/**
 * Separating axis test between two projectable shapes.
 */
public final class SATChecker
{
	private static final Segment sSegmentA = new Segment();

	private static final Segment sSegmentB = new Segment();

	private SATChecker()
	{
	}

	/**
	 * Returns false when one of the axes separates the two shapes, that is when their projections
	 * on it do not overlap; otherwise true.
	 */
	public static boolean collidesOn(Projectable a, Projectable b, Point[] axes)
	{
		for (Point axis : axes)
		{
			a.projectTo(axis, sSegmentA);
			b.projectTo(axis, sSegmentB);
			if (sSegmentA.End < sSegmentB.Start || sSegmentB.End < sSegmentA.Start) return false;
		}
		return true;
	}
}
