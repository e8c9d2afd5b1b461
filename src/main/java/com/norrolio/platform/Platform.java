package com.norrolio.platform;

/**
 * Entry point to the platform services. The engine and the game reach every platform object
 * through getFactory(), e.g. Platform.getFactory().getStorage().
 */
public final class Platform
{
    /** One factory per process. The Android layer casts it to PlatformFactory to give it a context. */
    private static final PlatformFactory myFactory = new PlatformFactory();

    private Platform()
    {
    }

    public static PlatformServices getFactory()
    {
        return myFactory;
    }
}
