/*
 * Holds global mutable state and fixed-point helpers, where a whole unit is stored multiplied by
 * 2880. updateLogicalToInternalRatios derives four ratios from AbstractCanvas.InternalWidth and
 * InternalHeight, and the conversions read them, so it must run first or every conversion returns
 * zero. The screen conversions write into the shared TransformedCoords array instead of returning
 * a value.
 */
package LorlaTro.tools;

import LorlaTro.AbstractCanvas;
import LorlaTro.BasicCanvas;

import com.norrolio.render.Graphics;

public final class Defines {

	public static int LogicalToInternalWidthRatio = 0;
	public static int LogicalToInternalHeightRatio = 0;
	public static long InternalToLogicalWidthRatio = 0;
	public static long InternalToLogicalHeightRatio = 0;
	
	
	public static int SpriteCounter = 0;

	public static boolean KeysEnabled=true;
	
	public static int KeyMask = 0;
	public static int UpcomingKeyMask = 0;
	
	public static Graphics TargetGraphics = null; 
	
	/**
	 * Output buffer for internalToScreen and screenToInternal: slots 0 to 3 hold x, y, width and
	 * height, and slots 4 and 5 hold the two extra values; each call overwrites it, so read it
	 * before the next call.
	 */
	final public static int[] TransformedCoords = new int[6];
	
	public static final int internalToLogicalX(int xx){
		return xx*Defines.LogicalToInternalWidthRatio;
	}
	
    public static final int internalToLogicalY(int yy){
		return yy*Defines.LogicalToInternalHeightRatio;
	}
    
    public static final void internalToScreen(final int internalX,final int internalY,final int internalWidth,final int internalHeight, final int clone1,final int clone2, final boolean doReal){
  		internalToScreen(internalX,internalY, internalWidth, internalHeight, doReal);
  		TransformedCoords[4] = clone1;
  		TransformedCoords[5] = clone2;
    }

    public static final void internalToScreen(final int internalX,final int internalY, final int internalWidth, final int internalHeight, final boolean doReal) {
    	// With no target only x and y are reset to zero; width and height keep whatever the
    	// previous call left.
    	if (Defines.TargetGraphics == null){
    		TransformedCoords[0] = 0;
    		TransformedCoords[1] = 0;
    	}else{
			TransformedCoords[0] = internalX;
			TransformedCoords[1] = internalY;
			TransformedCoords[2] = internalWidth;
			TransformedCoords[3] = internalHeight;
			if (doReal){ //apply the target's draw offset
				TransformedCoords[0] += Defines.TargetGraphics.getDrawOffsetX();
				TransformedCoords[1] += Defines.TargetGraphics.getDrawOffsetY();
			}
    	}
	}	
    
    public static final int logicalToInternalX(int logicalX, boolean doFraction) {
    	if (doFraction){ //round up to the next whole unit
    		logicalX+=2879;
    	}
    	// The ratio carries a factor of 8294400, which is 2880 squared, so dividing removes both
    	// scalings: with InternalWidth 400 the ratio is 1440, and 2304000*1440/8294400 = 400.
    	return (int)(((long)logicalX)*InternalToLogicalWidthRatio / 8294400L);
	}

	public static final int logicalToInternalY(int logicalY, boolean doFraction) {
    	if (doFraction){ //round up to the next whole unit
    		logicalY+=2879;
    	}
    	return (int)(((long)logicalY)*InternalToLogicalHeightRatio / 8294400L);
	}

	/**
	 * Remainder below one whole unit, 0 to 2879, taken from the magnitude so the sign is dropped.
	 */
	public static final int preciseFraction(final long value) {
    	return (int)(SuperMath.abs(value) % 2880);
    }
    
	public final static void screenToInternal(final int sx, final int sy, final int width, final int height) {
    	if (Defines.TargetGraphics == null){
    		TransformedCoords[0] = 0;
    		TransformedCoords[1] = 0;
    	}else{
			TransformedCoords[0] = sx;
			TransformedCoords[1] = sy;
			TransformedCoords[0]*=2880;
			TransformedCoords[1]*=2880;
			TransformedCoords[0]/=BasicCanvas.ScreenDrawingScaleRatioX;
			TransformedCoords[1]/=BasicCanvas.ScreenDrawingScaleRatioY;
			
    		TransformedCoords[0]-= Defines.TargetGraphics.getDrawOffsetX();
    		TransformedCoords[1]-= Defines.TargetGraphics.getDrawOffsetY();
    	}
	}
	
	public final static int toDip(final int px) {
        // Ceiling division: px 3 at DPI 240 gives (480+239)/240 = 2 rather than the truncated 1.
        return (px * 160 + AbstractCanvas.DPI - 1) / AbstractCanvas.DPI;
    }

	public static final int unPrecise(long l) {
		// Rounds to the nearest whole unit with halves away from zero: 4320 gives 2 and -4320
		// gives -2, and 0 takes the else branch yet still yields 0 because Java division truncates
		// toward zero.
		if (l>0){
			return (int)((l+1440)/2880);
		}else{
			return (int)((l-1440)/2880);
		}
	}
	
	public static final long unPreciseLong(long l) {
		if (l>0){
			return (l+1440)/2880;
		}else{
			return (l-1440)/2880;
		}
	}
	
	public static final void updateLogicalToInternalRatios() {
		Defines.LogicalToInternalWidthRatio = (800*2880)/AbstractCanvas.InternalWidth;
		Defines.LogicalToInternalHeightRatio = (480*2880)/AbstractCanvas.InternalHeight;
		// With InternalWidth 400 this product is 3317760000, beyond the int range, and
		// LogicalToInternalWidthRatio would be 5760.
		Defines.InternalToLogicalWidthRatio = (AbstractCanvas.InternalWidth*(8294400L))/(800*2880); //need a long here
		Defines.InternalToLogicalHeightRatio = (AbstractCanvas.InternalHeight*(8294400L))/(480*2880); //need a long here
	}

	public static int LAST_RENDER_FPS = 0;
	public static int LAST_LOGIC_FPS = 0;
	
	public static boolean showHighScores = false;
	
	public static int hasWallet = 0;
	public static int isPlayscapeCompatible = 0;
	public static int isPlayscapeInstalled = 0;
	
	public static String COMPILATION_GUID = "c751598b-4faa-456a-aa79-0ee690251770";
	
}
