/*
 * Reports game, platform, clock and sprite values in the same 2880-per-unit fixed-point scale that
 * Defines uses, so counts, flags and elapsed times are multiplied by 2880 before they are
 * returned. Random values use a lazily created shared Random and ten stored slots:
 * genRandomPrecision fills a slot and getRandomSlotRounded reads it back rounded, so a slot that
 * was never generated reads as zero. Promotion lookups fall back to an empty string.
 */
package LorlaTro.tools;

import LorlaTro.BasicCanvas;
import LorlaTro.events.GameManager;

import com.norrolio.platform.Platform;

import java.util.Random;
import java.util.TimeZone;

public final class Indicators {
	
    public static int genRandomPrecision(int slot, long fFirstValue, long fSecondValue){
		// The range is widened by half a unit on each side because getRandomSlotRounded later
		// rounds to the nearest whole unit; slot must be 0 to 9, and the return value is always 0.
		myRandomSlots[slot] = getRandomInteger(fFirstValue-1440, fSecondValue+1440);
		return 0;
	}
    
    public static int genRandomPrecision(int slot, long fSecondValue) {
		myRandomSlots[slot] = getRandomInteger(-1440, fSecondValue+1440);
		return 0;
	}
    
    public static int getCanvasHeight(BasicCanvas canvasRef) {
		return 480*2880;
	}
	
	public static int getCanvasWidth(BasicCanvas canvasRef) {
		return 800*2880;
	}

	public static int getCurrentRoomNumber(BasicCanvas canvasRef) {
		// Level 2 maps to 0 and level 3 to 2880.
		return (canvasRef.myCurrentLevel-2)*2880;
	}
	
	public static  String getGameId() {
		return "norrolio.Generic_Android.Pegland";
    }
	
	public static  String getPromotionId(BasicSprite forSprite) {
		// An empty string, never null, is returned for a null sprite, a negative UserAux or a null
		// campaign id.
		String retValue = "";
		if (forSprite==null){
			return retValue;
		}
		if (forSprite.UserAux >=0){
			String retrieved = Platform.getFactory().getPromotions().getCampaignId(forSprite.UserAux);
			if (retrieved != null){
				return retrieved;
			}
		}
		return retValue;
	}
	
	public static  String getPromotionUrl(BasicSprite forSprite) {
		String retValue = "";
		if (forSprite==null){
			return retValue;
		}
		if (forSprite.UserAux >=0){
			String retrieved = Platform.getFactory().getPromotions().getCampaignUrl(forSprite.UserAux);
			if (retrieved != null){
				return retrieved;
			}
		}
		return retValue;
	}

	public static long getRandomInteger(long fFirst,long fSecond){
		if (fFirst==fSecond) return fFirst;
		if (myRandom == null) myRandom = new Random();
		
		// The result is fFirst plus a random magnitude modulo the span, so the upper bound itself
		// is not returned; equal bounds return early, which also avoids a modulo by zero.
		return fFirst+SuperMath.abs(myRandom.nextInt())%(fSecond-fFirst);
	}
	
	public static int getRandomSlotRounded(int slot) {
		// Rounds the stored value to whole units and rescales it: a stored 3000 becomes
		// (3000+1440)/2880 = 1, returned as 2880.
		return Defines.unPrecise(myRandomSlots[slot])*2880;
	}
	
	public static  int getScreenPositionX(){
		return GameManager.getUpdatedScreenPositionX();
	}
	
	public static  int getScreenPositionY(){
		return GameManager.getUpdatedScreenPositionY();
	}
	
	public static  int getTotalTimeElapsed(BasicCanvas canvasRef) {
		return canvasRef.myTotalTimeElapsed*2880;
	}
	
	private static Random myRandom = null;
	
	private static long[] myRandomSlots = new long[10];
	
	 public static  int getHoursElapsedFromFirstLaunch() {

	    long localFirstLaunchTimestamp = Platform.getFactory().getGame().getFirstLaunchTimestamp();
	    // Shifts the current time by the difference between the device's raw time zone offset now
	    // and the offset recorded at first launch, so a time zone change since then moves the
	    // result.
	    long localDeviceOffset = TimeZone.getDefault().getRawOffset()-Platform.getFactory().getGame().getFirstLaunchTimezoneOffsetFromUTC(); 
	    long localCurrentTimestamp = System.currentTimeMillis()+localDeviceOffset;

	    // The cast applies to the truncated hour count before scaling: 90 minutes gives
	    // 5400000/3600000 = 1, returned as 2880.
	    int retValue=(int) ((localCurrentTimestamp-localFirstLaunchTimestamp)/(1000*60*60))*2880;
	    
		return retValue;	
	}

	public static  int getMinutePartFromFirstLaunch() {
	    long localFirstLaunchTimestamp = Platform.getFactory().getGame().getFirstLaunchTimestamp();
	    long localDeviceOffset = TimeZone.getDefault().getRawOffset()-Platform.getFactory().getGame().getFirstLaunchTimezoneOffsetFromUTC(); 
	    long localCurrentTimestamp = System.currentTimeMillis()+localDeviceOffset;
	    
	    // Gives the minutes within the current hour, 0 to 59: 1h 30m 10s gives 30, returned as
	    // 86400.
	    int retValue=(int) ((SuperMath.abs(localCurrentTimestamp-localFirstLaunchTimestamp) %(1000*60*60)) / (1000*60))*2880;

		return retValue;
		
	}
	
	public static  int getSecondPartFromFirstLaunch() {
	    long localFirstLaunchTimestamp = Platform.getFactory().getGame().getFirstLaunchTimestamp();
	    long localDeviceOffset = TimeZone.getDefault().getRawOffset()-Platform.getFactory().getGame().getFirstLaunchTimezoneOffsetFromUTC(); 
	    long localCurrentTimestamp = System.currentTimeMillis()+localDeviceOffset;
	    
	    // Seconds within the current minute, 0 to 59. For 1h 2m 5s it gives 5 before scaling.
	    int retValue=(int) ((SuperMath.abs(localCurrentTimestamp-localFirstLaunchTimestamp) %(1000*60)) / (1000))*2880;

		return retValue;
		
	}

	//*****************************************************
	//					SPRITE INDICATORS
	//*****************************************************
	
	public static  int getSpriteAccelerationY(BasicSprite iForSprite) {
		// Every sprite getter in this section reads straight from the sprite's myPhysicalSprite
		// without a null check, so a null sprite throws NullPointerException.
		return iForSprite.myPhysicalSprite.getAccelerationY();
	}
	
	public static  int getSpriteAnimationId(BasicSprite iForSprite) {
		return iForSprite.myPhysicalSprite.myMovableSprite.getCurrentAnimation();
	}
	
	public static  int getSpriteHeight(BasicSprite iForSprite) {
		return iForSprite.myPhysicalSprite.getLogicalHeight();
	}
	
	public static  int getSpritePositionX(BasicSprite iForSprite) {
		return iForSprite.myPhysicalSprite.getLogicalX();
	}
	
	public static  int getSpritePositionY(BasicSprite iForSprite) {
		return iForSprite.myPhysicalSprite.getLogicalY();
	}
	
	public static  int getSpritePositionZ(BasicSprite iForSprite) {
		return iForSprite.myPhysicalSprite.getLogicalZ();
	}
	
	public static  int getSpriteVelocityX(BasicSprite iForSprite) {
		return iForSprite.myPhysicalSprite.getVelocityX();
	}
	
	public static  int getSpriteVelocityY(BasicSprite iForSprite) {
		return iForSprite.myPhysicalSprite.getVelocityY();
	}
	
	public static  int getSpriteWidth(BasicSprite iForSprite) {
		return iForSprite.myPhysicalSprite.getLogicalWidth();
	}
	
	public static int isAmazon() {
		// Platform flags map to 2880 for true and 0 for false, matching the fixed-point scale.
		return Platform.getFactory().getGame().isAmazon()?2880:0;
	}

	public static int isBillingSupported() {
		return Platform.getFactory().getBilling().isBillingSupported()?2880:0;
	}
	
	public static int isInterstitialsLoaded(String iName) {
		return Platform.getFactory().getAds().isInterstitialsLoaded(iName)?2880:0;
	}

}
