package com.norrolio.platform;

import java.io.IOException;

/**
 * Persistent named byte records (properties) and read access to the game's packaged files.
 */
public interface PlatformStorage
{
    /**
     * Returns the stored bytes, or null when the property does not exist or cannot be read.
     */
    byte[] getProperty(String name);

    boolean propertyExists(String name);

    /**
     * Reads a whole packaged file, e.g. "data/1.bin".
     */
    byte[] readFileBytes(String filePath) throws IOException;

    void removeProperty(String name);

    /**
     * Replaces the property with the given bytes.
     */
    void setProperty(String name, byte[] value) throws IOException;
}
