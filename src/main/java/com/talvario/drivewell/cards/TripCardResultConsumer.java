package com.talvario.drivewell.cards;

import com.talvario.sdk.types.ProcessedTripSummary;

import io.reactivex.functions.Consumer;

/**
 * Passes either a trip summary or an error
 * on to the Trip Card Manager.
 */
public final class TripCardResultConsumer implements Consumer {

    /**
     * Picks the branch in accept, and so also the type of value accept must be given.
     */
    public final int index;
    // Instance of the Trip Card Manager to invoke methods on
    public final LatestTripCardManager man;

    /**
     * Constructor to capture state for Trip Card Manager
     * @param index   An integer that selects which action
     *                to carry out against the Trip Card Manager.
     * @param man     An instance of the Trip Card Manager,
     *                which is to be updated with trip data.
     */
    public TripCardResultConsumer(LatestTripCardManager man, int index) {
        this.index = index;
        this.man = man;
    }

    @Override
    public void accept(Object o) {
        // Index 0 expects a ProcessedTripSummary and any other index a Throwable; a mismatched
        // value throws ClassCastException here rather than reaching the manager.
        switch (index) {
            case 0:
                LatestTripCardManager.updateSummaryView(man, (ProcessedTripSummary) o);
                break;
            default:
                LatestTripCardManager.handleTripListErrorBridge(man, (Throwable) o);
                break;
        }
    }
}
