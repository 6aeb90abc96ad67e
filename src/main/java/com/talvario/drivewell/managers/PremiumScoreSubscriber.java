package com.talvario.drivewell.managers;

/**
 * Told when the premium score has been refreshed.
 */
public interface PremiumScoreSubscriber {
    void onScoreUpdated();
}
