package com.talvario.drivewell.app;

/**
 * Holds an activity and mode but declares no handler method of its own.
 */
public final class TripDetailActionHandler implements functions.ResultHandler {
    public final TripDetailActivity activity;
    public final int mode;

    public TripDetailActionHandler(TripDetailActivity tripDetailActivity, int mode) {
        this.mode = mode;
        this.activity = tripDetailActivity;
    }
}
