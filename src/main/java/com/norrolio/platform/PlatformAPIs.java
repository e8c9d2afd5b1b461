package com.norrolio.platform;

/**
 * General operating system services.
 */
public interface PlatformAPIs
{
    /**
     * Opens the URL outside the game, e.g. in the browser or the store application.
     */
    void openUrl(String url);
}
