package LorlaTro.tools.collision;

/**
 * A width and height pair.
 */
public class Size
{
	public int Width;
	public int Height;

	public Size(int w, int h)
	{
		Width = w;
		Height = h;
	}

	public Size assign(int w, int h)
	{
		Width = w;
		Height = h;
		return this;
	}
}
