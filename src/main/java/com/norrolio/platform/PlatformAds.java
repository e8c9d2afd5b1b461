package com.norrolio.platform;

/**
 * Banner and interstitial advertising.
 */
public interface PlatformAds
{
    /**
     * Shows the interstitial of the given placement.
     */
    void displayInterstitial(String placement);

    void hideBanner();

    boolean isBannerShown();

    boolean isInterstitialsLoaded(String placement);

    /**
     * Shows the banner again with the alignment of the last showBanner call.
     */
    void reshowBanner();

    /**
     * Shows the banner. align holds bit flags: 1 top, 2 bottom, 4 left, 8 right, 0x10 horizontal
     * centre.
     */
    void showBanner(int align);
}
