package com.talvario.drivewell.interfaces;

/**
 * A screen that redraws when the data behind it has changed.
 */
public interface RequestViewUpdates {
    void onDataChanged();
}
