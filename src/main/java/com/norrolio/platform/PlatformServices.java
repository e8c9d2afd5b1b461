package com.norrolio.platform;

import platforms.base.PlatformAccelerometer;
import platforms.base.PlatformAnalytics;
import platforms.base.PlayscapeOverlayManager;
import platforms.base.PromotionsManager;
import platforms.base.ResourceManager;
import platforms.base.ServiceManager;

/**
 * PlatformServices holds references to the underlying interfaces required to operate with/on the underlying media.
 * 
 */
public interface PlatformServices
{
    /**
     * Returns a reference to a {@link ResourceManager} object for the underlying operating system or media.
     * 
     * @return The ResourceManager object
     */
    ResourceManager getResourceManager();
    
    /**
     * Returns a reference to a {@link ServiceManager} object for the underlying operating system or media.
     * 
     * @return The ServiceManager object
     */
    ServiceManager getServiceManager();
    
    /**
     * Returns a reference to a {@link PlatformStorage} object for storage on the underlying operating system or media.
     * 
     * @return The PlatformStorage object
     */
    PlatformStorage getStorage();
    
    /**
     * Returns a reference to a {@link PlayscapeOverlayManager} object for the underlying operating system or media.
     * 
     * @return The PlayscapeOverlayManager object
     */    
    PlayscapeOverlayManager getOverlayManager();
    
    /**
     * Returns a reference to a {@link PlatformAnalytics} object for the underlying operating system or media.
     * 
     * @return The PlatformAnalytics object
     */    
    PlatformAnalytics getAnalytics();
    
    /** Returns a reference to a platform accelerometer. */
    PlatformAccelerometer getAccelerometer();

    /**
     * Returns a reference to a {@link PlatformAds} for the underlying operating system or media.
     * 
     * @return The PlatformAds object
     */
    PlatformAds getAds();

    /**
     * Return a reference to a {@link PlatformBilling} for the underlying operating system or media.
     * 
     * @return The PlatformBilling object
     */
    PlatformBilling getBilling();

    /**
     * Returns a reference to a {@link PlatformExternalSDKs} for the underlying operating system or media.
     * 
     * @return The PlatformExternalSDKs object
     */
    PlatformExternalSDKs getExternalSDKs();

    /**
     * Returns a reference to a {@link PlatformGame} for the underlying operating system or media.
     * 
     * @return The PlatformGame object
     */
    PlatformGame getGame();

    /**
     * Returns a reference to a {@link PlatformPlayscape} for the underlying operating system or media.
     * 
     * @return The PlatformPlayscape object
     */
    PlatformPlayscape getPlayscape();

    /**
     * Returns a reference to a {@link PromotionsManager} for game promotions.
     * 
     * @return The PromotionsManager object
     */
    PromotionsManager getPromotions();

    /**
     * Returns a reference to a {@link PlatformAPIs} for the underlying operating system or media.
     * 
     * @return The PlatformAPIs object
     */
    PlatformAPIs getAPIs();

}
