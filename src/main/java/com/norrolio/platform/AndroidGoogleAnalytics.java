/*
 * Forwards each page-view report unchanged to the static GoogleAnalytics reporter, keeping no
 * state of its own.
 */
package com.norrolio.platform;

import norrolio.common.analytics.GoogleAnalytics;

import platforms.base.PlatformAnalytics;

public class AndroidGoogleAnalytics implements PlatformAnalytics
{
    @Override
    public void reportGameAnalyticsPageView(String urlPath)
    {
        GoogleAnalytics.reportGameAnalyticsPageView(urlPath);
    }
}
