package LorlaTro.tools.collision;

/**
 * The interval a shape covers when projected onto an axis.
 */
public class Segment
{
	public int Start;
	public int End;

	public Segment()
	{
	}
}
