package com.talvario.drivewell.app;

import com.talvario.sdk.types.MapTrip;

/**
 * The doOnEvent step of the map trip loads: whatever the outcome, the progress view follows the
 * loaded trip. The mode tells the two loads apart; both take the same step.
 */
public final class TripDetailActionHandler implements io.reactivex.functions.BiConsumer {
    public final TripDetailActivity activity;
    public final int mode;

    public TripDetailActionHandler(TripDetailActivity tripDetailActivity, int mode) {
        this.mode = mode;
        this.activity = tripDetailActivity;
    }

    @Override
    public final void accept(Object mapTrip, Object error) {
        TripDetailActivity.onMapTripEvent(this.activity, (MapTrip) mapTrip);
    }
}
