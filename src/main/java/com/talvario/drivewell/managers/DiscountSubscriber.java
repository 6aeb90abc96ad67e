package com.talvario.drivewell.managers;

/**
 * Told when new discount data has been received.
 */
public interface DiscountSubscriber {
    void notifyOnDiscountDataUpdated();
}
