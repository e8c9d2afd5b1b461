package LorlaTro.tools.collision;

/**
 * A shape that can be projected onto an axis for the separating axis test.
 */
public interface Projectable
{
	/**
	 * Writes the interval this shape covers along the given axis.
	 */
	void projectTo(Point axis, Segment outSegment);
}
