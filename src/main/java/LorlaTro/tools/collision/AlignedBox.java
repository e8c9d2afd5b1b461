package LorlaTro.tools.collision;

/**
 * Represents a alingned bounding bix.
 */
public class AlignedBox
{
	/**
	 * Built lazily and reused, so every getOB call returns the same object.
	 */
	private OrientedBox myOrientedBox;
	
	public Point Location;
	public Size  Size;
	
	public AlignedBox()
	{
		this(0, 0, 0, 0);
	}
	
	public AlignedBox(int x, int y, int width, int height)
	{
		this.Location = new Point(x, y);
		this.Size = new Size(width, height);
	}
	
	public AlignedBox assign(int x, int y, int width, int height)
	{
		this.Location.assign(x, y);
		this.Size.assign(width, height);
		return this;
	}
	
    /**
     * Returns whether or not this <see cref="AlignedBox"/> overlaps another one.
     * 
     * @param aABB The <see cref="AlignedBox"/> to test for collision against.
     * @return <b>true</b> if they collide; otherwise, <b>false</b>.
     */
	public boolean collidesWith(AlignedBox aABB)
	{
		return (getRight()  > aABB.Location.X)
			&& (this.Location.X < aABB.getRight())
			&& (getBottom() > aABB.Location.Y)
			&& (this.Location.Y < aABB.getBottom());
	}
	
    /**
     * Returns the Y coordinate of the bottom edge of this <see cref="AlignedBox"/>.
     */
	public int getBottom()
	{
		return (this.Location.Y + this.Size.Height);
	}
	
    /**
     * Returns the <see cref="OrientedBox"/> that matches this <see cref="AlignedBox"/>.
     */
	public OrientedBox getOB()
	{
		// Pivot and angle 0 with the default scale keep this box translation-only.
		if (myOrientedBox==null)
		{
			myOrientedBox = new OrientedBox();
			myOrientedBox.setPivot(0, 0);
			myOrientedBox.setAngle(0);
		}
		// Location and size are copied only when they differ, so an unmoved box keeps its cached
		// state.
		if ( (myOrientedBox.getLocationX()!=this.Location.X) || (myOrientedBox.getLocationY()!=this.Location.Y))
			myOrientedBox.setLocation(this.Location.X, this.Location.Y);
		if ((myOrientedBox.getWidth()!=this.Size.Width) || (myOrientedBox.getHeight()!=this.Size.Height))
			myOrientedBox.setSize(this.Size.Width, this.Size.Height);
		return myOrientedBox;
	}
	
    /**
     * Returns the X coordinate of the right edge of this <see cref="AlignedBox"/>.
     */
    public int getRight()
    {
    	return (this.Location.X + this.Size.Width);
    }
}
