package com.talvario.drivewell.managers;

/**
 * Told when the data it shows (mileage plans, summaries) has changed.
 */
public interface DataSubscriber {
    void onDataChanged();
}
