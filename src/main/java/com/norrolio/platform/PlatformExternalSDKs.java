package com.norrolio.platform;

/**
 * Third-party SDK screens started by the game.
 */
public interface PlatformExternalSDKs
{
    /**
     * Opens the offer wall; the placement names the virtual currency offered.
     */
    void openOfferWall(String placement);
}
