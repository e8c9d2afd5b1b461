/*
 * Holds a sprite's vector shapes as int rows and draws them through the sprite's screen box,
 * tinted by the sprite's ARGB color. Slot 0 of each row is a type code: 0 ellipse, 1 rectangle, 2
 * rounded rectangle, 3 line, 4 text frame. initCanvasManager sizes the shape, color, font, string
 * and line tables, initParams fills them, and drawCanvas renders them. The first setParam or
 * setTransform snapshots every shape and line. Later edits go to that snapshot, which is copied
 * back and re-transformed, so mirrors and rotations never pile up. resetToNew drops the snapshot
 * and strings but keeps the arrays for reuse.
 */
package LorlaTro.tools;

import LorlaTro.tools.collision.AlignedBox;

import com.norrolio.render.Font;
import com.norrolio.render.Graphics;
import com.norrolio.render.Render;
import com.norrolio.support.MemorySupport;
import com.norrolio.support.MutableString;

import platforms.base.ResourceManager;

public final class CanvasManager {
	/**
	 * A single box that every drawTextFrame call, in every instance, reuses to pass the scaled
	 * text area.
	 */
	private static final AlignedBox	sTextFrameTempBox = new AlignedBox();
	/**
	 * A static counter shared by all instances. getNewCanvasItemId hands out its value and
	 * resetCanvasItemIdCount sets it back to 0.
	 */
	public static int	CurrentCanvasItemId = 0;
	/**
	 * Rows of three color ints, indexed by shape slot 6. A first value of -1 means the fill is
	 * skipped.
	 */
	private int[][]	myBackgroundColors;

	private BasicSprite	myFather;
	private Font[]	myFonts;
	/**
	 * True until initOriginalShapes has taken the snapshot; resetToNew sets it back to true.
	 */
	private boolean	myIsFirstCoordinateBackup = true;
	private int[][]	myLines;
	private int[][]	myOriginalLines;
	private int[][]	myOriginalShapes;
	private int[][]	myOutlineColors;
	/**
	 * The pivot for transforms, set to half the sprite's logical size. myNumShapes is how many
	 * rows of the possibly larger myShapes are live.
	 */
	int	 myRotationPointX,
						myRotationPointY,
						myNumShapes = 0;
	/**
	 * The transform code currently applied to myShapes; 0 means untransformed.
	 */
	private int	myCurrentTransformation = 0;

	public int[][]	myShapes;

	private MutableString[]	myStrings;

	/**
	 * Copies element by element into the existing rows of dst, so dst needs at least as many rows
	 * as src, each at least as long.
	 */
	private static final void copyAndOverrideArray(int[][] src, int[][] dst){
		int myLength = src.length;
		for (int i = 0; i < myLength; ++i){
			int myValLength = src[i].length;
			for (int j = 0; j < myValLength; ++j){
				dst[i][j] = src[i][j];
			}
		}
	}

	private void drawEllipse(Graphics g, int[] shape) {
		int	w = (int) Defines.logicalToInternalX(shape[3], true),
				h = (int) Defines.logicalToInternalY(shape[4], true),
				x = (int) Defines.logicalToInternalX(shape[1], false),
				y = (int) Defines.logicalToInternalY(shape[2], false);
		// Slot 6 picks the fill color row and slot 5 the outline row. Each is drawn only when its
		// first value is not -1, and the fill goes first so the outline stays on top.
		int[] bkc = myBackgroundColors[shape[6]];
		if (-1 != bkc[0]) {
			// modulateARGB scales full alpha and the stored RGB by the sprite's color.
			g.setColor(modulateARGB(255, bkc[0], bkc[1], bkc[2], myFather.A8R8G8B8));
			g.fillArc(x, y, w, h);
		}
		int[] outc = myOutlineColors[shape[5]];
		if (-1 != outc[0]) {
			g.setColor(modulateARGB(255, outc[0], outc[1], outc[2], myFather.A8R8G8B8));
			g.drawArc(x, y, w, h);
		}
	}

	private void drawRectangle(Graphics g, int[] shape) {
		int[] bkc = myBackgroundColors[shape[6]];
		int	w = (int) Defines.logicalToInternalX(shape[3], true),
				h = (int) Defines.logicalToInternalY(shape[4], true),
				x = (int) Defines.logicalToInternalX(shape[1], false),
				y = (int) Defines.logicalToInternalY(shape[2], false);
		if (-1 != bkc[0]) {
			g.setColor(modulateARGB(255, bkc[0], bkc[1], bkc[2], myFather.A8R8G8B8));
			g.fillRect(x, y, w, h);
		}
		int[] outc = myOutlineColors[shape[5]];
		if (-1 != outc[0]) {
			g.setColor(modulateARGB(255, outc[0], outc[1], outc[2], myFather.A8R8G8B8));
			g.drawRect(x, y, w, h);
		}
	}

	private void drawRoundedRectangle(Graphics g, int[] shape) {
		int[] bkc = myBackgroundColors[shape[6]];
		int[] outc = myOutlineColors[shape[5]];
		if (-1 != bkc[0] || -1 != outc[0]) {
			// Slot 7 holds the corner size in logical units; it is doubled to give the arc width
			// and height.
			int	aw = (int) Defines.logicalToInternalX(shape[7] * 2, true),
					ah = (int) Defines.logicalToInternalY(shape[7] * 2, true),
					x = (int) Defines.logicalToInternalX(shape[1], false),
					y = (int) Defines.logicalToInternalY(shape[2], false),
					w = (int) Defines.logicalToInternalX(shape[3], true),
					h = (int) Defines.logicalToInternalY(shape[4], true);
			if (-1 != bkc[0]) {
				g.setColor(modulateARGB(255, bkc[0], bkc[1], bkc[2], myFather.A8R8G8B8));
				g.fillRoundRect(x, y, w, h, aw, ah);
			}
			if (-1 != outc[0]) {
				g.setColor(modulateARGB(255, outc[0], outc[1], outc[2], myFather.A8R8G8B8));
				int	moveX = aw / 2,
						moveY = ah / 2;
				g.drawRoundRect(x, y, w, h, aw, ah);
			}
		}
	}

	private void drawTextFrame(Graphics g, int[] shape) {
		// drawRectangle supplies the fill and outline, then the text is drawn over them. It uses
		// font slot 7, string slot 8 and the shape's box scaled by 2880. The two boolean arguments
		// are slot 10 equal to 0 and slot 11 (the flag setText sets) not equal to 0.
		drawRectangle(g, shape);
		myFonts[shape[7]].draw(g, myStrings[shape[8]], myFather.myPhysicalSprite.getScreenOBB(), sTextFrameTempBox.assign(
			(int)	(Defines.logicalToInternalX(shape[1], false) * 2880),
			(int)	(Defines.logicalToInternalY(shape[2], false) * 2880),
			(int)	(Defines.logicalToInternalX(shape[3], true) * 2880),
			(int)	(Defines.logicalToInternalY(shape[4], true) * 2880)
		), shape[9], 0 == shape[10], 0 != shape[11], myFather.A8R8G8B8);
	}

	public static int getNewCanvasItemId(){
		// Post-increment, so after a reset the first call returns 0 and the next returns 1.
		return CurrentCanvasItemId++;
	}

	/**
	 * Deep-copies the live shape and line rows into the originals that setParam and setTransform
	 * restore from.
	 */
	private void initOriginalShapes(){
		myOriginalShapes = new int[myNumShapes][];
		for (int i = 0; i < myNumShapes; ++i){
			myOriginalShapes[i] = new int[myShapes[i].length];
			for (int j = 0; j < myShapes[i].length; ++j){
				myOriginalShapes[i][j] = myShapes[i][j];
			}
		}
		
		myOriginalLines = new int[myLines.length][];
		for (int i = 0; i < myLines.length; ++i){
			// Null line rows become empty arrays, so this copy and later copyAndOverrideArray
			// calls can read their length.
			if (myLines[i] == null) myLines[i] = new int[0];
			myOriginalLines[i] = new int[myLines[i].length];
			for (int j = 0; j < myLines[i].length; ++j){
				myOriginalLines[i][j] = myLines[i][j];
			}
		}
		
		// The pivot is the centre of the sprite's logical size; a width of 80 gives 40.
		myRotationPointX = myFather.myPhysicalSprite.getLogicalWidth() / 2;
		myRotationPointY = myFather.myPhysicalSprite.getLogicalHeight() / 2;
	}

	/**
	 * Returns true for codes 4 to 7. In transformShape, these are exactly the codes that rotate by
	 * 259200 or 777600.
	 */
	public static boolean isOnSide(int side) {
		switch (side) {
			case 4:
			case 5:
			case 6:
			case 7: return true;
		}
		return false;
	}

	private static void mirrorShape(int[] shape, int iModifyCoordinateX, int iModifyCoordinateY, int[][] pLines) {
		// Reflects across the vertical line through the pivot: new x is 2*pivotX minus the old
		// right edge. Pivot 50, x 10 and width 20 give 70, whose right edge 90 mirrors the old
		// left edge 10.
		shape[1] = iModifyCoordinateX - (shape[1] + shape[3]) + iModifyCoordinateX;
		// line shapes also mirror their vertex list
		if (shape[0] == 3) {
			int[] p = pLines[shape[6]];
			// Only the even indices (the x values) change, each becoming 2*pivotX - x.
			for (int i = 0; i < p.length; i += 2) p[i] = iModifyCoordinateX - (p[i] + 0) + iModifyCoordinateX;
		}
	}

	private static final int modulateARGB(int a, int r, int g, int b, int A8R8G8B8){
		int rA = (((A8R8G8B8 >> 24) & 255) * a) / 255,
			  rR = (((A8R8G8B8 >> 16) & 255) * r) / 255,
			  rG = (((A8R8G8B8 >> 8) & 255) * g) / 255,
			  rB = (((A8R8G8B8 >> 0) & 255) * b) / 255;
		return ((rA & 255) << 24) | ((rR & 255) << 16) | ((rG & 255) << 8) | (rB & 255);
	}

	public static void resetCanvasItemIdCount(){
		CurrentCanvasItemId = 0;
	}

	private static void rotateShapeCounterclockwise(int[] shape, int iAngle, int iModifyCoordinateX, int iModifyCoordinateY, int[][] p) {
		// The four corners as x,y pairs: top-left, top-right, bottom-left, bottom-right.
		int[] c =	{ shape[1], shape[2], shape[1] + shape[3], shape[2], shape[1], shape[2] + shape[4], shape[1] + shape[3], shape[2] + shape[4] };
		rotateVertices(c, iAngle, iModifyCoordinateX, iModifyCoordinateY);
		if (shape[0] == 3) rotateVertices(p[shape[6]], iAngle, iModifyCoordinateX, iModifyCoordinateY);
		// Slots 1 to 4 are rebuilt as the position and extent spanned by the rotated corners, so
		// width and height stay non-negative.
		shape[1] = Math.min(Math.min(c[0], c[2]), c[4]);
		shape[2] = Math.min(Math.min(c[1], c[3]), c[5]);
		shape[3] = Math.max(Math.max(c[0], c[2]), c[4]) - shape[1];
		shape[4] = Math.max(Math.max(c[1], c[3]), c[5]) - shape[2];
		MemorySupport.release(c);
	}

	private static void rotateVertices(int[] p, int iAngle, int iModifyCoordinateX, int iModifyCoordinateY) {
		int	moveX,
				moveY;
		// quarter turns swap the pivot coordinates
		if (iAngle % 518400 == 0){ moveX = iModifyCoordinateX; moveY = iModifyCoordinateY; }
		else { moveX = iModifyCoordinateY; moveY = iModifyCoordinateX; }
		// Each x,y pair is made relative to the pivot, rotated by SuperMath, and then offset by
		// the moveX/moveY chosen above.
		for (int i = 0; i < p.length; i += 2) {
			p[i] -= iModifyCoordinateX;
			p[i + 1] -= iModifyCoordinateY;
			int	newX = (int) SuperMath.rotateAndGetX(p[i], p[i + 1], iAngle), newY = (int) SuperMath.rotateAndGetY(p[i], p[i + 1], iAngle);
			p[i] = newX + moveX; p[i + 1] = newY + moveY;
		}
	}

	public static void transformShape(int[] shape, int eTransform, int iModifyCoordinateX, int iModifyCoordinateY, int[][] pLines) {
		// Codes 1, 4 and 7 mirror and then rotate. Code 2 only mirrors, and codes 3, 5 and 6 only
		// rotate. Code 0 or any other code leaves the shape as it is.
		switch (eTransform) {
			case 1:  mirrorShape(shape, iModifyCoordinateX, iModifyCoordinateY, pLines);
											rotateShapeCounterclockwise(shape, 518400, iModifyCoordinateX, iModifyCoordinateY, pLines);
											break;
			case 2:  mirrorShape(shape, iModifyCoordinateX, iModifyCoordinateY, pLines); break;
			case 3:  rotateShapeCounterclockwise(shape, 518400, iModifyCoordinateX, iModifyCoordinateY, pLines); break;
			case 4:  mirrorShape(shape, iModifyCoordinateX, iModifyCoordinateY, pLines);
											rotateShapeCounterclockwise(shape, 777600, iModifyCoordinateX, iModifyCoordinateY, pLines);
											break;
			case 5:  rotateShapeCounterclockwise(shape, 259200, iModifyCoordinateX, iModifyCoordinateY, pLines); break;
			case 6:  rotateShapeCounterclockwise(shape, 777600, iModifyCoordinateX, iModifyCoordinateY, pLines); break;
			case 7:  mirrorShape(shape, iModifyCoordinateX, iModifyCoordinateY, pLines);
											rotateShapeCounterclockwise(shape, 259200, iModifyCoordinateX, iModifyCoordinateY, pLines);
											break;
		}
	}

	public void drawCanvas(Graphics g) {
		if (myShapes != null && myShapes.length > 0) {
			// Pending drawing is flushed before the target box is switched to the sprite's screen
			// box, and the box is set back to null after the loop.
			g.flushPendingGraphics();
			g.setTargetBox(myFather.myPhysicalSprite.getScreenOBB());
			// The loop stops at myNumShapes because reused arrays may hold more rows than the
			// current set. Null or empty rows and type 3 lines draw nothing here.
			for (int i = 0; i < myNumShapes; ++i){
				if (myShapes[i] != null && myShapes[i].length != 0) {
					int[] shape = myShapes[i];
					switch (shape[0]) {
						case 0: drawEllipse(g, shape); break;
						// A rectangle whose slot 13 is not 0 is skipped.
						case 1: if (shape[13] == 0) drawRectangle(g, shape); break;
						case 2: drawRoundedRectangle(g, shape); break;
						case 4: drawTextFrame(g, shape); break;
					}
				}
			}
			g.setTargetBox(null);
		}
	}

	public void initCanvasManager(BasicSprite father, int[] shapesSet){
		myFather = father;
		
		int lineCount = 0;
		int textCount = 0;
		int colorCount = 0;
		
		myNumShapes = shapesSet.length;
		// Each table is replaced only when it is too small; a larger one is kept. In a reused
		// shape row, slots not written below keep their earlier values until initParams sets them.
		if (myShapes == null || myShapes.length < myNumShapes){
			MemorySupport.release2DIntArray(myShapes);
			myShapes = new int[myNumShapes][];
		}

		int i;
		for (i = 0; i < myNumShapes; ++i){
			int shapeType = shapesSet[i];
			
			switch (shapeType) {
				case 0:{
					if (myShapes[i] == null || myShapes[i].length < 7) {
						MemorySupport.release(myShapes[i]);
						myShapes[i] = new int[7];
					}
					break;
				} 
				case 1:{
					if (myShapes[i] == null || myShapes[i].length < 15) {
						MemorySupport.release(myShapes[i]);
						myShapes[i] = new int[15];
					}
					break;
				} 
				case 2:{
					if (myShapes[i] == null || myShapes[i].length < 8) {
						MemorySupport.release(myShapes[i]);
						myShapes[i] = new int[8];
					}
					break;
				} 
				case 3:{
					if (myShapes[i] == null || myShapes[i].length < 7) {
						MemorySupport.release(myShapes[i]);
						myShapes[i] = new int[7];
					}
					break;
				} 
				case 4:{
					if (myShapes[i] == null || myShapes[i].length < 12) {
						MemorySupport.release(myShapes[i]);
						myShapes[i] = new int[12];
					}
					break;
				} 
				default: break;
			}
			myShapes[i][0] = shapeType;
			// The outline row is the shape's own position, so myOutlineColors needs one row per
			// shape.
			myShapes[i][5] = i;
			
			// line shapes keep their line index in the background color slot
			if (shapeType != 3){
				myShapes[i][6] = colorCount;
				++colorCount;
			} else {
				myShapes[i][6] = lineCount;
				++lineCount;
			}
			
			if (shapeType == 4){
				// Text frames share one counter for font slot 7 and string slot 8.
				myShapes[i][7] = textCount;
				myShapes[i][8] = textCount;
				++textCount;
			}
		}
		
		if (myOutlineColors == null || myOutlineColors.length < myNumShapes){
			MemorySupport.release2DIntArray(myOutlineColors);
			myOutlineColors = new int[myNumShapes][3];
		}
		
		if (myBackgroundColors == null || myBackgroundColors.length < colorCount){
			MemorySupport.release2DIntArray(myBackgroundColors);
			myBackgroundColors = new int[colorCount][3];
		}
		
		if (myFonts == null || myFonts.length < textCount){
			MemorySupport.release(myFonts);
			myFonts = new Font[textCount];
		}
		
		if (myStrings == null || myStrings.length < textCount){
			MemorySupport.release(myStrings);
			myStrings = new MutableString[textCount];
		}
		
		if (myLines == null || myLines.length < lineCount){
			MemorySupport.release2DIntArray(myLines);
			myLines = new int[lineCount][];
		}
	}

	/**
	 * params[0] lists shape indices. Each later row params[i] is a flat list of key,value pairs
	 * for shape params[0][i-1], and the key is the shape slot to set.
	 */
	public void initParams(int[][] params) {
		for (int i = 1; i < params.length; ++i) {
			int	iNumParams = params[i].length;
			for (int j = 0; j < iNumParams; j += 2) {
				if (params[i][j] == 6) {
					int[] bkc = myBackgroundColors[myShapes[params[0][i - 1]][params[i][j]]];
					// For color keys 5 and 6, a value of -1 disables the color. Otherwise the
					// three channels are read at j+1, j+3 and j+5, and j advances 4 more, so the
					// entry spans six ints and those at j+2 and j+4 are not read.
					if (params[i][j + 1] == -1) bkc[0] = -1;
					else {
						bkc[0] = params[i][j + 1];
						bkc[1] = params[i][j + 3];
						bkc[2] = params[i][j + 5];
						j += 4;
					}
				}
				else if (params[i][j] == 5) {
					int[] outc = myOutlineColors[myShapes[params[0][i - 1]][params[i][j]]];
					if (params[i][j + 1] == -1) outc[0] = -1;
					else {
						outc[0] = params[i][j + 1];
						outc[1] = params[i][j + 3];
						outc[2] = params[i][j + 5];
						j += 4;
					}
				}
				else if (params[i][j] == 11) myFonts[myShapes[params[0][i - 1]][7]] = Render.getFactory().getFontManager().getFont(params[i][j + 1]);
				else if (params[i][j] == 12) {
					myStrings[myShapes[params[0][i - 1]][8]] =
						MemorySupport.Strings.get().append(ResourceManager.Strings[params[i][j + 1]]);
				}
				else if (params[i][j] == 14) myShapes[params[0][i - 1]][params[i][j]] = getNewCanvasItemId();
				else myShapes[params[0][i - 1]][params[i][j]] = params[i][j + 1];
			}
		}
	}

	/**
	 * The shape, color, font and line arrays stay allocated for the next initCanvasManager; only
	 * the snapshot, strings and counters are cleared.
	 */
	public void resetToNew(){
		myIsFirstCoordinateBackup = true;
		myCurrentTransformation = 0;
		myRotationPointX = 0;
		myRotationPointY = 0;
		myNumShapes = 0;
		
		myFather = null;
		MemorySupport.release2DIntArray(myOriginalShapes);
		myOriginalShapes = null;
		MemorySupport.release2DIntArray(myOriginalLines);
		myOriginalLines = null;
		
		if (myStrings != null){
			for (int i = 0; i < myStrings.length; ++i){
				// Each string goes back to MemorySupport.Strings and its slot is nulled, so a
				// later setText does not recycle it a second time.
				MemorySupport.Strings.recycle(myStrings[i]);
				myStrings[i] = null;
			}
		}
	}

	public void setColor(int shapeId, int colorKey, int[] value) {
		// The keys match the slots that hold the row indices: 5 for outline, 6 for fill. Any other
		// key throws. Only the first three ints of value are copied.
		switch (colorKey){
			case 5:
				System.arraycopy(value, 0, myOutlineColors[myShapes[shapeId][5]], 0, 3);
				break;
			case 6:
				System.arraycopy(value, 0, myBackgroundColors[myShapes[shapeId][6]], 0, 3);
				break;
			default:
				throw new RuntimeException();
		}
	}

	public void setColors(int shapeId, int[] outline, int[] fill) {
		System.arraycopy(outline, 0, myOutlineColors[myShapes[shapeId][5]], 0, 3);
		System.arraycopy(fill, 0, myBackgroundColors[myShapes[shapeId][6]], 0, 3);
	}

	public void setParam(int shapeId, int paramKey, int value, boolean relative) {
		// The first edit takes the snapshot, so the snapshot holds the values from before any
		// transform.
		if (myIsFirstCoordinateBackup) {
			myIsFirstCoordinateBackup = false;
			initOriginalShapes();
		}
		
		int	temp = myCurrentTransformation;
		// Clearing the current code makes the setTransform call below see a change, so it
		// reapplies the transform after the restore.
		myCurrentTransformation = 0;
		
		// Edits go to the untransformed original; with relative set, an x of 10 plus 5 becomes 15.
		// All shapes are then restored from the originals, so the transform has to be reapplied.
		if (!relative) myOriginalShapes[shapeId][paramKey] = value;
		else myOriginalShapes[shapeId][paramKey] += value;
		
		copyAndOverrideArray(myOriginalShapes, myShapes);
		
		if (temp != 0) setTransform(temp);
	}

	public void setText(int shapeId, MutableString text, boolean comma) {
		// The previous string is recycled before it is replaced, so text now belongs to this
		// manager.
		MemorySupport.Strings.recycle(myStrings[myShapes[shapeId][8]]);
		myStrings[myShapes[shapeId][8]] = text;
		myShapes[shapeId][11] = (comma ? 1 : 0);
		// Keeps the snapshot in step; otherwise the next setParam or setTransform would copy the
		// old flag back.
		if (!myIsFirstCoordinateBackup) myOriginalShapes[shapeId][11] = (comma ? 1 : 0);
	}

	public void setTransform(int newTransform) {
		// Restoring the originals and lines before each transform makes transforms absolute:
		// switching to 3 and then 5 gives code 5 alone, not both rotations.
		if (myCurrentTransformation != newTransform) {
			if (myIsFirstCoordinateBackup) {
				myIsFirstCoordinateBackup = false;
				initOriginalShapes();
			}
			copyAndOverrideArray(myOriginalShapes, myShapes);
			copyAndOverrideArray(myOriginalLines, myLines);
			if (newTransform != 0){
				// Every shape turns around the shared pivot, and line shapes also transform their
				// rows in myLines.
				for (int i = 0; i < myNumShapes; ++i) {
					transformShape(myShapes[i], newTransform, myRotationPointX, myRotationPointY, myLines);
				}
			}
			myCurrentTransformation = newTransform;
		}
	}

}
