package com.norrolio.platform;

/**
 * 
 * PlatformBilling describes the API required to integrate in-app billing
 * system (like GooglePlay or Amazon) for any given target platform.
 * 
 *
 */
public interface PlatformBilling
{
    boolean isBillingSupported();
    
    /**
     * Starts buying the item named by sku. No result is returned to the caller.
     */
    void purchase(String sku);
}
