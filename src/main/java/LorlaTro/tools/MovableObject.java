package LorlaTro.tools;

import LorlaTro.events.GameManager;

/**
 * Base of everything that has a place in the room and moves over time: sprites (PhysicalSprite)
 * and the scrolling background (TiledBackground). All lengths are precise logical units (2880 =
 * one logical pixel); velocity is precise units per second and acceleration precise units per
 * second squared. Angle is degrees times 2880, XScale and YScale are percent times 2880 (288000 =
 * 100 %), and their speeds are per second. update(dt) takes milliseconds and hands the distance
 * covered to the subclass through movePrecise, which alone decides how the move shows on screen.
 */
public abstract class MovableObject
{
	public int Angle = 0;
	public int XScale = 288000;
	public int YScale = 288000;
	public int XScaleSpeed = 0;
	public int YScaleSpeed = 0;
	/** Set by the game manager while the object is drawn in the overlay list. */
	public boolean myIsOverlay = false;
	
	/**
	 * The shift snapToPhysicalGrid finds from the logical position to the internal pixel grid.
	 * PhysicalSprite.paint adds it while drawing.
	 */
	protected int myGlitchCorrectionX = 0;
	protected int myGlitchCorrectionY = 0;
	
	// Private Data Members
	/***********************************************************************/
	private int myLogicalX = 0;
	private int myLogicalY = 0;
	private int myLogicalZ = 0;
	private int myLogicalWidth = 0;
	private int myLogicalHeight = 0;
	/** Static objects are placed on the screen; the others in the world, seen through the camera. */
	private boolean myIsStatic;
	private boolean myIsFrozen = false;
	
	private int myVelocityX = 0;
	private int myVelocityY = 0;
	private int myAccelerationX = 0;
	private int myAccelerationY = 0;
	
	/** Path being followed: x,y pairs from myPathOffset on, myPathPoints of them. */
	private int[] myPath = null;
	private int myPathOffset = 0;
	private int myPathPoints = 0;
	private int myPathSpeed = 0;
	private boolean myPathSticky = false;
	/** Index (0 .. myPathPoints-1) of the point currently headed for. */
	private int myPathTarget = 0;
	private boolean myIsMovingInPath = false;
	/** Buffer for the distance advanceInPath covers in one step. */
	private final int[] myPathDelta = new int[2];
	/***********************************************************************/
	
	// Constructors
	/***********************************************************************/
	protected MovableObject(boolean isStatic)
	{
		myIsStatic = isStatic;
	}
	/***********************************************************************/
	
	// Abstract Methods
	/***********************************************************************/
	/** Moves the object by the given precise distance. */
	public abstract void movePrecise(int dX, int dY);
	/** Places the object at the given precise logical position. */
	public abstract void setPositionPrecise(int x, int y);
	/***********************************************************************/
	
	// Private Methods
	/***********************************************************************/
	/**
	 * Moves along the path for dt milliseconds at the path speed, turning at each point it
	 * reaches, and writes the distance covered into delta (x, y) without moving the object. At the
	 * last point a sticky path ends there; any other path heads back to its first point and goes
	 * round again.
	 */
	private void advanceInPath(final long dt, final int[] delta)
	{
		long budget = ((long)myPathSpeed) * dt / 1000;
		long x = myLogicalX;
		long y = myLogicalY;
		// At most one lap per step, so a path whose points all coincide cannot loop forever.
		for (int steps = 0; budget > 0 && myIsMovingInPath && steps <= myPathPoints; steps++)
		{
			final int index = myPathOffset + 2*myPathTarget;
			final long dX = myPath[index] - x;
			final long dY = myPath[index+1] - y;
			final long distance = SuperMath.lsqrt (dX*dX + dY*dY);
			if (distance <= budget)
			{
				x += dX;
				y += dY;
				budget -= distance;
				myPathTarget++;
				if (myPathTarget >= myPathPoints)
				{
					if (myPathSticky)
					{
						stopMovingInPath();
					}
					else
					{
						myPathTarget = 0;
					}
				}
			}
			else
			{
				x += dX*budget/distance;
				y += dY*budget/distance;
				budget = 0;
			}
		}
		delta[0] = (int)(x - myLogicalX);
		delta[1] = (int)(y - myLogicalY);
	}
	/***********************************************************************/
	
	// Public Methods
	/***********************************************************************/
	public int getAccelerationX()
	{
		return myAccelerationX;
	}
	/***********************************************************************/
	public int getAccelerationY()
	{
		return myAccelerationY;
	}
	/***********************************************************************/
	public int getLogicalHeight()
	{
		return myLogicalHeight;
	}
	/***********************************************************************/
	public int getLogicalWidth()
	{
		return myLogicalWidth;
	}
	/***********************************************************************/
	public int getLogicalX()
	{
		return myLogicalX;
	}
	/***********************************************************************/
	/** The logical X seen on the screen: the world position minus the camera, unless static. */
	public int getLogicalXOnScreen()
	{
		return (myIsStatic ? myLogicalX : myLogicalX - GameManager.WorldPositionX);
	}
	/***********************************************************************/
	public int getLogicalY()
	{
		return myLogicalY;
	}
	/***********************************************************************/
	public int getLogicalYOnScreen()
	{
		return (myIsStatic ? myLogicalY : myLogicalY - GameManager.WorldPositionY);
	}
	/***********************************************************************/
	public int getLogicalZ()
	{
		return myLogicalZ;
	}
	/***********************************************************************/
	public int getVelocityX()
	{
		return myVelocityX;
	}
	/***********************************************************************/
	public int getVelocityY()
	{
		return myVelocityY;
	}
	/***********************************************************************/
	public boolean isFrozen()
	{
		return myIsFrozen;
	}
	/***********************************************************************/
	public void setAcceleration(final int aX, final int aY)
	{
		myAccelerationX = aX;
		myAccelerationY = aY;
	}
	/***********************************************************************/
	public void setAccelerationY(final int aY)
	{
		myAccelerationY = aY;
	}
	/***********************************************************************/
	public void setFrozen(final boolean frozen)
	{
		myIsFrozen = frozen;
	}
	/***********************************************************************/
	public void setVelocity(final int vX, final int vY)
	{
		myVelocityX = vX;
		myVelocityY = vY;
	}
	/***********************************************************************/
	public void setVelocityX(final int vX)
	{
		myVelocityX = vX;
	}
	/***********************************************************************/
	public void setVelocityY(final int vY)
	{
		myVelocityY = vY;
	}
	/***********************************************************************/
	/**
	 * Follows the points path[offset], path[offset+1] (x, y), ... for availablePoints points at
	 * speed precise units per second, starting from where the object stands towards the first
	 * point. While on a path, velocity and acceleration do not move the object. A sticky path
	 * stops at its last point; any other one goes round again.
	 */
	public void startMovingInPath(final int[] path, final int offset, final int availablePoints, final int speed, final boolean sticky)
	{
		myPath = path;
		myPathOffset = offset;
		myPathPoints = availablePoints;
		myPathSpeed = speed;
		myPathSticky = sticky;
		myPathTarget = 0;
		myIsMovingInPath = (path != null && availablePoints > 0);
	}
	/***********************************************************************/
	public void stopMovingInPath()
	{
		myIsMovingInPath = false;
		myPath = null;
	}
	/***********************************************************************/
	/**
	 * One step of dt milliseconds, unless frozen: the path or the velocity (after the acceleration
	 * is added to it) gives the distance, the scales change by their speeds, and movePrecise is
	 * called even for a zero distance so subclasses follow the camera.
	 */
	public void update(final long dt)
	{
		if (myIsFrozen)
			return;
		
		int dX;
		int dY;
		if (myIsMovingInPath)
		{
			advanceInPath (dt, myPathDelta);
			dX = myPathDelta[0];
			dY = myPathDelta[1];
		}
		else
		{
			myVelocityX += (int)(((long)myAccelerationX) * dt / 1000);
			myVelocityY += (int)(((long)myAccelerationY) * dt / 1000);
			dX = (int)(((long)myVelocityX) * dt / 1000);
			dY = (int)(((long)myVelocityY) * dt / 1000);
		}
		XScale += (int)(((long)XScaleSpeed) * dt / 1000);
		YScale += (int)(((long)YScaleSpeed) * dt / 1000);
		
		movePrecise (dX, dY);
	}
	/***********************************************************************/
	
	// Protected Methods
	/***********************************************************************/
	protected void initWidthHeight(final int width, final int height)
	{
		myLogicalWidth = width;
		myLogicalHeight = height;
	}
	/***********************************************************************/
	protected void setLogicalX(final int x)
	{
		myLogicalX = x;
	}
	/***********************************************************************/
	protected void setLogicalY(final int y)
	{
		myLogicalY = y;
	}
	/***********************************************************************/
	/** The depth the z-ordered collections sort by. */
	protected void setLogicalZ(final int z)
	{
		myLogicalZ = z;
	}
	/***********************************************************************/
	/**
	 * Keeps in the glitch correction the shift (zero or negative) that puts the logical position on
	 * the grid of internal pixels (one internal pixel is Defines.internalToLogicalX(1) precise
	 * units), rounding down; the logical position itself stays precise, so slow motion is not lost.
	 * Before the internal size is known the grid is 0 and there is no correction.
	 */
	protected void snapToPhysicalGrid()
	{
		final int gridX = Defines.internalToLogicalX (1);
		final int gridY = Defines.internalToLogicalY (1);
		myGlitchCorrectionX = (gridX > 0 ? -Math.floorMod (myLogicalX, gridX) : 0);
		myGlitchCorrectionY = (gridY > 0 ? -Math.floorMod (myLogicalY, gridY) : 0);
	}
	/***********************************************************************/
	/**
	 * Back to a motionless, unscaled, unrotated, unfrozen object outside the overlay; isStatic is
	 * the new flag. Position, depth and size are left to the caller.
	 */
	protected void toNew(final boolean isStatic)
	{
		myIsStatic = isStatic;
		myIsFrozen = false;
		myIsOverlay = false;
		myVelocityX = 0;
		myVelocityY = 0;
		myAccelerationX = 0;
		myAccelerationY = 0;
		stopMovingInPath();
		Angle = 0;
		XScale = 288000;
		YScale = 288000;
		XScaleSpeed = 0;
		YScaleSpeed = 0;
		myGlitchCorrectionX = 0;
		myGlitchCorrectionY = 0;
	}
	/***********************************************************************/
}
