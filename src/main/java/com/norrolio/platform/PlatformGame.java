package com.norrolio.platform;

/**
 * Game process services.
 */
public interface PlatformGame
{
    void exitGame();

    /**
     * Milliseconds since the epoch of the game's first launch on this device.
     */
    long getFirstLaunchTimestamp();

    /**
     * Raw offset from UTC in milliseconds of the time zone at the first launch.
     */
    long getFirstLaunchTimezoneOffsetFromUTC();

    /**
     * Whether this build was installed from the Amazon store.
     */
    boolean isAmazon();

    /**
     * Called by the engine when its game thread has ended.
     */
    void onGameThreadExited();
}
