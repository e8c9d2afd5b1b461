/*
 * Declares the Playscape operations a platform supplies; on Android, getPlayscape returns
 * LorlaTro_2.Instance as the implementation.
 */
package com.norrolio.platform;

import com.norrolio.runtime.StringIntMap;

/**
 * Platform Playscape API wrapper.<br />
 *
 */
public interface PlatformPlayscape
{
    boolean displayPlayscapeOverlay();
    int  getPlayscapeInitStatus();
    void openGameMissions();
    void openMoreGames();
    void updateCloudVariables(StringIntMap variables);
}
