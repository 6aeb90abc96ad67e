/*
 * Callable whose call runs one of four loads, chosen by mode, against the stored target and
 * returns whatever that load returns.
 */
package com.talvario.drivewell.app;

import com.talvario.drivewell.groups.GroupNetworkManager;

import java.util.concurrent.Callable;

public final class DataLoadCallable implements Callable {
    public final int mode;
    public final Object target;

    public DataLoadCallable(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        int mode = this.mode;
        Object target = this.target;
        // The target's expected type changes with the mode: a DwApp.Subscriber, a
        // GroupNetworkManager, an endpoint String, or a TripDetailActivity for every other mode.
        switch (mode) {
            case 0:
                return DwApp.Subscriber.getTripsDbForDeletion((DwApp.Subscriber) target);
            case 1:
                return DashboardFragment.fetchUserSummary((GroupNetworkManager) target);
            case 2:
                return DashboardFragment.Subscriber.fetchScoreForEndpoint((String) target);
            default:
                return TripDetailActivity.loadCurrentTripAsync((TripDetailActivity) target);
        }
    }
}
