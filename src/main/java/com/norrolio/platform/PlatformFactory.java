/*
 * Builds the Android implementations behind PlatformServices, and each getter returns a stored
 * object rather than building a new one. Managers, storage, the accelerometer, logging and
 * analytics are created with the factory, while the resource manager waits for its first request.
 * The API, ads, billing, external SDK, game and Playscape services all come from
 * LorlaTro_2.Instance. setContext forwards the Android context to storage only.
 */
package com.norrolio.platform;

import android.content.Context;

import platforms.Android.AndroidPlayscapeOverlayManager;
import platforms.Android.AndroidPromotionsManager;
import platforms.Android.AndroidResourceManager;
import platforms.Android.AndroidServiceManager;
import platforms.Android.LorlaTro_2;
import platforms.base.PlatformAccelerometer;
import platforms.base.PlatformAnalytics;
import platforms.base.PlayscapeOverlayManager;
import platforms.base.PromotionsManager;
import platforms.base.ResourceManager;
import platforms.base.ServiceManager;

/**
 * Android implementation of {@link PlatformServices}.
 * 
 *
 */
public class PlatformFactory implements PlatformServices
{
    private AndroidResourceManager resourceManager;
    private AndroidServiceManager myServiceManager = new AndroidServiceManager();
    private AndroidStorage myStorage = new AndroidStorage();
    private AndroidPromotionsManager myAndroidPromotionsManager = new AndroidPromotionsManager();
    private AndroidPlayscapeOverlayManager myAndroidPlayscapeOverlayManager = new AndroidPlayscapeOverlayManager();
    /**
     * setContext does not reach this object; AndroidAccelerometer takes its context through
     * phantomSetContext.
     */
    private AndroidAccelerometer accelerometer = new AndroidAccelerometer();
    private AndroidLog log = new AndroidLog();
    private AndroidGoogleAnalytics analytics = new AndroidGoogleAnalytics();

    /**
     * Creates the platform services
     */
    public PlatformFactory()
    {
    }
    
    @Override
    public PlatformAPIs getAPIs()
    {
        // The APIs, ads, billing, external SDK, game and playscape getters all return the same
        // LorlaTro_2.Instance, so their state lives there and not in this factory.
        return LorlaTro_2.Instance;
    };
    
    @Override
    public PlatformAccelerometer getAccelerometer()
    {
        return accelerometer;
    };

    @Override
    public PlatformAds getAds()
    {
        // These return types require LorlaTro_2.Instance to implement PlatformAds,
        // PlatformBilling, PlatformExternalSDKs, PlatformGame, PlatformPlayscape and PlatformAPIs.
        return LorlaTro_2.Instance;
    }

    @Override
    public PlatformAnalytics getAnalytics()
    {
        return analytics;
    }

    @Override
    public PlatformBilling getBilling()
    {
        return LorlaTro_2.Instance;
    }

    @Override
    public PlatformExternalSDKs getExternalSDKs()
    {
        return LorlaTro_2.Instance;
    }

    @Override
    public PlatformGame getGame()
    {
        return LorlaTro_2.Instance;
    }
    
    @Override
    public PlayscapeOverlayManager getOverlayManager()
    {
        return myAndroidPlayscapeOverlayManager;
    };

    @Override
    public PlatformPlayscape getPlayscape()
    {
        return LorlaTro_2.Instance;
    }

    @Override
    public PromotionsManager getPromotions()
    {
        return myAndroidPromotionsManager;
    }

    @Override
    public ResourceManager getResourceManager()
    {
        // Built on the first call and returned unchanged afterwards.
        if (resourceManager == null)
            resourceManager = new AndroidResourceManager();
        return resourceManager;
    }

    @Override
    public ServiceManager getServiceManager()
    {
        return myServiceManager;
    }

    @Override
    public PlatformStorage getStorage()
    {
        return myStorage;
    }
    
    public void setContext(Context newContext)
    {
        // Only storage receives the context here; AndroidStorage property calls throw
        // NullPointerException until this has run.
        myStorage.setContext(newContext);
    };
}
