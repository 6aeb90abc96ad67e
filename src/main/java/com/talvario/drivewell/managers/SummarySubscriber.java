package com.talvario.drivewell.managers;

/**
 * Told when new summary data has been received and cached.
 */
public interface SummarySubscriber {
    void notifyOnSummaryDataChanged();
}
