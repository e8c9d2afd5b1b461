package com.norrolio.platform;

/**
 * Base of the platform's log implementation.
 */
public abstract class PlatformLog
{
}
