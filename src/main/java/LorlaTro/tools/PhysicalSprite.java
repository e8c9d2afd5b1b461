/*
 * Ties a game object's logical position, size, rotation, scale and one of eight transformation
 * codes to an optional drawable sprite and an optional canvas manager, and to reusable oriented
 * boxes for collision and on-screen tests. initPhysicalSprite has to run first: it stores the
 * logical size, derives the screen size, takes a fresh bounding-box id and sets the pivots. Moves
 * through movePrecise or setPositionPrecise push the converted internal screen position to the
 * sprite and stamp the current world state. The boxes are realigned each time getOBB, getHitbox or
 * getScreenOBB is asked. Collision code picks shapes through getHitboxIterator and getHitboxId,
 * then builds each box with getHitbox.
 */
package LorlaTro.tools;

import LorlaTro.AbstractCanvas;
import LorlaTro.events.GameManager;
import LorlaTro.tools.collision.AlignedBox;
import LorlaTro.tools.collision.OrientedBox;

import com.norrolio.render.Graphics;
import com.norrolio.render.MovableSprite;
import com.norrolio.runtime.IntIterator;

public final class PhysicalSprite extends MovableObject 
{
	/**
	 * Pivot in logical units; initPhysicalSprite copies it into the collision box and, converted
	 * and multiplied by 2880, into the screen box, and getHitbox moves it back by each shape's
	 * offset.
	 */
	public int PivotX, PivotY;
	
	/**
	 * Raised only while paint draws at a glitch-corrected position, so that setPositionPrecise
	 * snaps neither that temporary position nor the restore that follows it.
	 */
	boolean myDisableSnapToGrid = false;
	
	// Private Data Members
	/***********************************************************************/
	/** The canvas manager, if it exists (can be none) */
	private CanvasManager myCanvasManager;
	/** The DISPLAY HEIGHT (scaled as needed) */
	private int myDefaultScreenHeight;
	/** The DISPLAY WIDTH (scaled as needed) */
	private int myDefaultScreenWidth;
	/** The sprite associated with this physical sprite (can be none) */
	public MovableSprite myMovableSprite;
	
	private int myScreenX = 0; // screen coordinates of the last position set
	private int myScreenY = 0; // screen coordinates of the last position set
	/** True if visible */
	private boolean myIsVisible = true;
	/** The world state at which this sprite moved for the last time */
	public int myWorldState = 0;
	/** The transformation attribute */
	private int myTransformation;
	
	/** The box used for collision check (it depends on the angle, etc...) */
	private final OrientedBox myBoundingBox = new OrientedBox();
	/**
	 * Taken from CanvasManager at each init; getHitbox and getHitboxId use it to tell the whole
	 * bounding box apart from a shape hitbox.
	 */
	private int myBoundingBoxId = 0;
	
	/**
	 * Same kind of box as myBoundingBox but in internal screen coordinates multiplied by 2880;
	 * getScreenOBB realigns it and isVisibleOnScreen tests it.
	 */
	private final OrientedBox myScreenBox = new OrientedBox();
	/***********************************************************************/
	
	/***********************************************************************/
	private final HitboxIndexIterator myHitboxIterator = new HitboxIndexIterator();
	/***********************************************************************/
	
	// Constructors
	/***********************************************************************/
	public PhysicalSprite()
	{
		super (false);
	}
	/***********************************************************************/
	
	
	// Private Methods
	/***********************************************************************/
	private static final void alignBox (final OrientedBox box, final int angle, int xScale, int yScale, final int width, final int height, final int x, final int y)
	{
		// Scales arrive a hundred times larger than the box stores them: 288000 is stored as 2880,
		// and integer division drops any remainder below 100. Each property is written only when
		// it differs from the box's current value.
		if (box.getScaleX()*100 != xScale || box.getScaleY()*100 != yScale)
		{
			box.setScale (xScale/100, yScale/100);
		}
		if (box.getAngle() != angle)
		{
			box.setAngle (angle);
		}
		if (box.getWidth() != width || box.getHeight() != height)
		{
			box.setSize (width, height);
		}
		if (box.getLocationX() != x || box.getLocationY() != y)
		{
			box.setLocation (x, y);
		}
	}
	/***********************************************************************/
	private void alignCollisionBox()
	{
		// Rebuilds myBoundingBox from the current logical position and size. With transformation 0
		// the inherited Angle and scales apply; codes 1 to 7 force angle 0 and scale 288000, codes
		// 4 to 7 also shift the box right by getWidth(), and any other code throws
		// IllegalArgumentException.
		int angle = Angle;
		int xScale = XScale;
		int yScale = YScale;
		int flipAdd = 0;
		
		if (myTransformation != 0) // for transformations other than the default one
		{
			xScale = 288000;
			yScale = 288000;
			angle = 0;
			switch (myTransformation)
			{
				case 1:
				case 2:
				case 3:
					break;
				case 4:
					flipAdd = getWidth();
					break;
				case 5:
					flipAdd = getWidth();
					break;
				case 6:
					flipAdd = getWidth();
					break;
				case 7:
					flipAdd = getWidth();
					break;
				default:
					throw new IllegalArgumentException();
			}
		}
		alignBox (myBoundingBox, angle, xScale, yScale, getLogicalWidth(), getLogicalHeight(), getLogicalX()+flipAdd, getLogicalY());
	}
	/***********************************************************************/
	private final boolean boundingBoxCollidesWith (final PhysicalSprite other)
	{
		boolean res = false;
		// Returns false when the other sprite is null or either sprite is hidden; only when both
		// are visible are both boxes realigned and compared.
		if (other != null && other.isVisible() == true) // this optimises the collision check by only performing the actual check BUT if both are visible
		{
			if (isVisible() == true)
			{		
				res = getOBB().collidesWith (other.getOBB());
			}	
		}
		return res;
	}
	/***********************************************************************/
	private void initDefaultScreenWidth()
	{
		// Must follow initWidthHeight, since it converts the logical size already stored; getWidth
		// and getHeight return these values.
		myDefaultScreenWidth = Defines.logicalToInternalX (getLogicalWidth(), true);
		myDefaultScreenHeight = Defines.logicalToInternalY (getLogicalHeight(), true);
	}
	/***********************************************************************/
	// Public Static Methods
	/***********************************************************************/
	public final static int mirror (int transformation)
	{
		// Pairs 0 with 2, 1 with 3, 4 with 6 and 5 with 7, so applying it twice gives back the
		// input; values outside 0 to 7 become 0.
		int res = 0;
		switch (transformation)
		{
			case 0:
				res = 2;
				break;
			case 1:
				res = 3;
				break;
			case 2:
				res = 0;
				break;
			case 3:
				res = 1;
				break;
			case 4:
				res = 6;
				break;
			case 5:
				res = 7;
				break;
			case 6:
				res = 4;
				break;
			case 7:
				res = 5;
				break;
			default:
				res = 0;
				break;
		}
		return res;
	}
	/***********************************************************************/
	public final static int rotateClockwise (int transformation, final int nbTimes)
	{
		// Each step follows the cycles 0 to 5 to 3 to 6 to 0 and 1 to 4 to 2 to 7 to 1, so four
		// steps return the start; rotateClockwise(1, 2) goes 1, 4, 2 and returns 2. An unknown
		// code becomes 0 on the first step, and nbTimes of zero or less returns the input
		// unchanged.
		for (int i = 0; i < nbTimes; i++)
		{
			switch (transformation)
			{
				case 0:
					transformation = 5;
					break;
				case 1:
					transformation = 4;
					break;
				case 2:
					transformation = 7;
					break;
				case 3:
					transformation = 6;
					break;
				case 4:
					transformation = 2;
					break;
				case 5:
					transformation = 3;
					break;
				case 6:
					transformation = 0;
					break;
				case 7:
					transformation = 1;
					break;
				default:
					transformation = 0;
					break;
			}
		}
		return transformation;
	}
	/***********************************************************************/
	// Public Methods
	/***********************************************************************/
	public void dispose()
	{
		// Only the sprite is released; the canvas manager reference is left in place.
		if (myMovableSprite != null)
			myMovableSprite.dispose();
	}
	/***********************************************************************/
	/** 
	 * 
	 * @return the Axis-Aligned bounding box of the box, as a peer.
	 * CAUTION, this is a peer, not a temporary object
	 */ 
	public AlignedBox getAABB()
	{
		// Goes through getOBB, so the bounding box is realigned to the latest position first.
		return getOBB().getAABB();
	}
	/***********************************************************************/
	public final int getHeight()
	{
		return myDefaultScreenHeight;
	}
	/***********************************************************************/
	public OrientedBox getHitbox (final OrientedBox buffer, final int hitboxId, final int shapeOffset)
	{
		OrientedBox res = buffer;
		// Writes into and returns the caller's buffer. The own id copies the freshly aligned
		// bounding box; any other id builds a box from row shapeOffset of the canvas manager's
		// shapes, which must exist: columns 1 and 2 give the shape offset, 3 and 4 its size. Shape
		// boxes always use the inherited Angle and scales whatever the transformation, sit at the
		// logical position, and take the pivot minus the offset, so pivot (10,10) with offset
		// (4,2) gives (6,8).
		if (hitboxId == myBoundingBoxId)
		{
			alignCollisionBox();
			res.assign (myBoundingBox);
		}
		else
		{

			int angle = Angle;
			int xScale = XScale;
			int yScale = YScale;
			final int width = myCanvasManager.myShapes[shapeOffset][3];
			final int height = myCanvasManager.myShapes[shapeOffset][4];
			final int dX = myCanvasManager.myShapes[shapeOffset][1];
			final int dY = myCanvasManager.myShapes[shapeOffset][2];
			
			
			alignBox (res, angle, xScale, yScale, width, height, getLogicalX(), getLogicalY());
			res.setPivot(PivotX - dX, PivotY - dY);
		}
		return res;
	}
	/***********************************************************************/
	public final int getHitboxId (final int resolution, final int shapeOffset)
	{
		// Resolution 0 always selects the whole bounding box and ignores shapeOffset; otherwise
		// the id is read from column 14 of the shape row.
		return (resolution != 0 ? myCanvasManager.myShapes[shapeOffset][14] : myBoundingBoxId);
	}
	/***********************************************************************/
	/** the iterator over selected hitboxes, depending on selected
	 * checking resolution
	 */
	public HitboxIndexIterator getHitboxIterator (final int resolution, final int sourceShapeIndex)
	{
		// The same iterator instance is reset and returned on every call, so starting a second
		// iteration on this sprite ends the first one.
		return myHitboxIterator.setSource (resolution, sourceShapeIndex);
	}
	/***********************************************************************/
	/** 
	 * 
	 * @return The Oriented bounding box of the sprite
	 * CAUTION, this is a peer, not a temporary object
	 */ 
	public OrientedBox getOBB()
	{
		// Realigned on every call; the returned box is the shared field, so later calls change
		// what callers hold.
		alignCollisionBox();
		return myBoundingBox;
	}
	/***********************************************************************/ 
	public OrientedBox getScreenOBB()
	{
		// Same transformation handling as alignCollisionBox, but size and position are converted
		// to internal screen units and multiplied by 2880; the width shift for codes 4 to 7 is
		// added to the on-screen logical X before conversion.
		int angle = Angle;
		int xScale = XScale;
		int yScale = YScale;
		int flipAdd = 0;
		
		if (myTransformation != 0) // for transformations other than the default one
		{
			xScale = 288000;
			yScale = 288000;
			angle = 0;
			switch (myTransformation)
			{
				case 1:
				case 2:
				case 3:
					break;
				case 4:
					flipAdd = getWidth();
					break;
				case 5:
					flipAdd = getWidth();
					break;
				case 6:
					flipAdd = getWidth();
					break;
				case 7:
					flipAdd = getWidth();
					break;
				default:
					throw new IllegalArgumentException();
			}
		}
		alignBox (myScreenBox, angle, xScale, yScale, getWidth()*2880, getHeight()*2880, Defines.logicalToInternalX (getLogicalXOnScreen()+flipAdd,false)*2880, Defines.logicalToInternalY (getLogicalYOnScreen(),false)*2880);
		return myScreenBox;
	}
	/***********************************************************************/
	public int getTransformation()
	{
		return myTransformation;
	}
	/***********************************************************************/
	public final int getWidth()
	{
		return myDefaultScreenWidth;
	}
	/***********************************************************************/
	public final boolean hasCanvas()
	{
		return (myCanvasManager != null);
	}
	/***********************************************************************/
	public final boolean hasSprite()
	{
		return (myMovableSprite != null);
	}
	/***********************************************************************/
	public void initPhysicalSprite(final int width, final int height, final int pivotX, final int pivotY, final CanvasManager canvas, boolean isNew)
	{
		// The sprite reference is not touched here, so a previously stored sprite stays unless
		// resetToNew cleared it; each call takes a new bounding-box id.
		toNew(isNew);
		
		myCanvasManager = canvas;
		myBoundingBoxId = CanvasManager.getNewCanvasItemId();
		// Logical size must be stored before initDefaultScreenWidth reads it.
		initWidthHeight (width, height);
		initDefaultScreenWidth();
		PivotX = pivotX;
		PivotY = pivotY;
		myBoundingBox.setPivot(PivotX, PivotY);
		// Uses the same conversion and 2880 factor as the screen box position in getScreenOBB.
		myScreenBox.setPivot(Defines.logicalToInternalX (PivotX, false)*2880, Defines.logicalToInternalY (PivotY, false)*2880);
	}
	/***********************************************************************/
	public void initPhysicalSprite(final MovableSprite sprite, final int width, final int height, final int pivotX, final int pivotY, final CanvasManager canvas, boolean isNew)
	{
		toNew(isNew);
		
		// Same steps as the overload above, plus the sprite that movePrecise and
		// setPositionPrecise position and paint draws.
		myMovableSprite = sprite;
		myCanvasManager = canvas;
		myBoundingBoxId = CanvasManager.getNewCanvasItemId();
		initWidthHeight (width, height);
		initDefaultScreenWidth();
		PivotX = pivotX;
		PivotY = pivotY;
		myBoundingBox.setPivot(PivotX, PivotY);
		myScreenBox.setPivot(Defines.logicalToInternalX (PivotX, false)*2880, Defines.logicalToInternalY (PivotY, false)*2880);
	}
	/***********************************************************************/
	public final boolean isVisible()
	{
		return myIsVisible;
	}
	/***********************************************************************/
	public final boolean isVisibleOnScreen()
	{
		// Needs both the visibility flag and an overlap between the screen box's axis-aligned
		// bounds and AbstractCanvas.ScreenBox; the screen box is realigned on each call.
		return (isVisible() == true && getScreenOBB().getAABB().collidesWith(AbstractCanvas.ScreenBox));
	}
	/***********************************************************************/
	@Override
	public final void movePrecise(final int dX, final int dY)
	{
		/** update logical coordinates */
		setLogicalX (getLogicalX()+dX);
		setLogicalY (getLogicalY()+dY);
		
		/** update screen coordinates */
		int screenX = Defines.logicalToInternalX (getLogicalXOnScreen(),false);
		// The screen position is derived from the on-screen logical coordinates after the relative
		// move; unlike setPositionPrecise, no grid snapping follows.
		int screenY = Defines.logicalToInternalY (getLogicalYOnScreen(),false);
		
		myScreenX = screenX;
		myScreenY = screenY;
		if (hasSprite())
			myMovableSprite.setPosition (screenX, screenY);
		// Set LastMovedWorldState
		myWorldState = GameManager.WorldStateNumber;
	}
	/***********************************************************************/
	public void paint (final Graphics g)
	{
		// Draws the sprite first, then the canvas; hidden or off-screen objects draw nothing.
		if (isVisibleOnScreen()) // Never paint out-of-screen elements
		{
			if (myGlitchCorrectionX == 0 && myGlitchCorrectionY == 0) // no glitch correction, optimised path, non-snapped situation of current canvas item(s)
			{
				if (myMovableSprite != null)
				{
					myMovableSprite.paint(g);
				}
				
				if (myCanvasManager != null)
				{
					myCanvasManager.drawCanvas(g);
				}
			}
			else // paint the scene with precise movement to reduce possible graphical glitches (moving the item(s) slightly before repainting)
			{
				// Snapping is switched off before the temporary move and back on only after the
				// restore, so neither move snaps; both calls also stamp myWorldState with the
				// current world state.
				myDisableSnapToGrid = true;
				final int logicalX = getLogicalX();
				final int logicalY = getLogicalY();
				
				setPositionPrecise (logicalX+myGlitchCorrectionX, logicalY+myGlitchCorrectionY);
				
				if (myMovableSprite != null)
				{
					myMovableSprite.paint(g);
				}
				
				if (myCanvasManager != null)
				{
					myCanvasManager.drawCanvas(g);
				}
				
				// Restores the exact logical position read before the offset, so the glitch
				// correction only affects this frame's drawing.
				setPositionPrecise (logicalX, logicalY);
				myDisableSnapToGrid = false;
			}
		}
	}
	/***********************************************************************/
	public final boolean pixelLevelCollidesWith (final PhysicalSprite other)
	{
		boolean res = false;
		// other is dereferenced without a null check, so it must not be null; both objects must be
		// visible and carry a sprite for a pixel test.
		if(myIsVisible && other.myIsVisible && myMovableSprite != null && other.myMovableSprite != null)
		{			
			// The box test runs first, and the pixel test only on overlap.
			if (boundingBoxCollidesWith (other) == true)
			{
				res = myMovableSprite.pixelLevelCollidesWith (other.myMovableSprite);
			}
		}
		return res;
	}
	/***********************************************************************/
	public void resetToNew()
	{
		// Pivots, the bounding-box id and both boxes keep their values, and the sprite reference
		// is dropped without calling dispose.
		toNew(false);
		
		myCanvasManager = null;
		myDefaultScreenHeight = 0;
		myDefaultScreenWidth = 0;
		myIsVisible = true;
		myMovableSprite = null;
		myScreenX = 0;
		myScreenY = 0;
		myTransformation = 0;
		myWorldState = 0;
		
		myDisableSnapToGrid = false;
	}
	/***********************************************************************/
	@Override
	protected void setLogicalZ(int z) 
	{
		// Z only get modified if it is different than the actual one. 
		if (z != getLogicalZ())
			super.setLogicalZ(z);
	}
	/***********************************************************************/
	@Override
	public final void setPositionPrecise(final int x, final int y) 
	{
		// Compared before the new values are stored: when the requested position equals the
		// current one, the snap step is skipped.
		final boolean roundCoordinatesEqual = (x == getLogicalX() && y == getLogicalY());
		
		setLogicalX(x);
		setLogicalY(y);
		int screenX = Defines.logicalToInternalX(getLogicalXOnScreen(),false);
		int screenY = Defines.logicalToInternalY(getLogicalYOnScreen(),false);
		
		if (hasSprite()) 
		{
			myMovableSprite.setPosition(screenX, screenY);
		}
		
		myScreenX = screenX;
		myScreenY = screenY;
		
		// Set LastMovedWorldState
		myWorldState = GameManager.WorldStateNumber;
		
		// Snapping is also skipped while paint has raised myDisableSnapToGrid.
		if (!myDisableSnapToGrid && !roundCoordinatesEqual) // position is NOT ALREADY correctly snapped
		{
			snapToPhysicalGrid();
		}
	}
	/***********************************************************************/
	public final void setTransform (final int transformation)
	{
		if (hasSprite())
			myMovableSprite.setTransform (transformation);
		
		if (hasCanvas())
			myCanvasManager.setTransform(transformation);
		
		// Compares the old and new codes before myTransformation is overwritten: when
		// CanvasManager.isOnSide differs between them, logical width and height are swapped and
		// the screen size recomputed, so 32 by 16 becomes 16 by 32.
		if (CanvasManager.isOnSide(transformation) != CanvasManager.isOnSide(myTransformation))
		{
			initWidthHeight(getLogicalHeight(), getLogicalWidth());
			initDefaultScreenWidth();
		}
		
		myTransformation = transformation;
	}
	/***********************************************************************/
	public final void setVisibility(boolean isVisible)
	{
		myIsVisible = isVisible;
	}
	/***********************************************************************/
	// The hitbox iterators
	/***********************************************************************/
	// Iterates over hitbox shape indices according to the check resolution
	public class HitboxIndexIterator implements IntIterator
	{
		/**
		 * setSource picks the mode: resolution 0 yields a single -1, 1 yields the start shape
		 * index once, and 2 walks each shape row whose column 0 is 1 and column 13 is non-zero.
		 * setSource has to run before hasNext or next.
		 */
		private int myResolution;
		private int myIndex = 0; // index of next available collider (for precise management)
		private boolean myHasNext = true;
		
		private void moveToNextHitbox (int startIndex)
		{
			boolean hasNewIndex = false;
			
			// Scans from startIndex on the outer object's canvas manager, which must exist; if no
			// row qualifies, hasNext turns false and myIndex keeps its old value.
			for (; startIndex < myCanvasManager.myShapes.length;startIndex++)
			{
				if (myCanvasManager.myShapes[startIndex][0] == 1)
				{
					if (myCanvasManager.myShapes[startIndex][13] != 0)
					{
						hasNewIndex = true;
						myIndex = startIndex;
						break;
					}
				}
			}
			
			if (hasNewIndex == false)
			{
				myHasNext = false;
			}
		}
		
		@Override
		public boolean hasNext() 
		{
			return myHasNext;
		}

		
		@Override
		public int next() 
		{
			if (myHasNext == false)
			{
				// Calling next past the end throws.
				throw new RuntimeException ("no such element");
			}
			
			// Resolution 0 returns this -1, and getHitboxId ignores the offset at resolution 0, so
			// the bounding box is still selected.
			int res = -1; // a non-existing illegal offset
			switch (myResolution)
			{
				case 0:
					myHasNext = false;
					break;
				case 1:
					myHasNext = false;
					res = myIndex;
					break;
				case 2:
					res = myIndex;
					// Returns the current row and looks ahead, so hasNext turns false right after
					// the last matching row.
					moveToNextHitbox (myIndex+1);
					break;
				default:
					throw new IllegalArgumentException();
			}
			return res;
		}
		public HitboxIndexIterator setSource (final int resolution, final int startShapeIndex)
		{
			myResolution = resolution;
			myHasNext = true;
			// Reset on every call so the shared instance can be reused.
			myIndex = 0; // index of next available collider (for precise management)
			
			switch (myResolution) 
			{
				case 0:
					break;
				case 1:
					myIndex = startShapeIndex;
					break;
				case 2:
					// With resolution 2 and no matching row, hasNext is false at once and the
					// iteration is empty.
					moveToNextHitbox (0);
					break;
				default:
					// Resolutions other than 0, 1 and 2 throw here and again in next.
					throw new IllegalArgumentException();
			}
			
			return this;
		}
	}
	/***********************************************************************/
}
