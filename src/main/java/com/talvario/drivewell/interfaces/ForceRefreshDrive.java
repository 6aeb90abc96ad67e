package com.talvario.drivewell.interfaces;

/**
 * Told when a drive fetched on demand has been stored, so the screen showing it can refresh.
 */
public interface ForceRefreshDrive {
    void handleForceRefresh();
}
