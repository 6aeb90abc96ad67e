/*
 * RxJava Consumer that hands each emitted MapTrip to the held TripDetailActivity's onPostExecute.
 */
package com.talvario.drivewell.app;

import io.reactivex.functions.Consumer;

import com.talvario.sdk.types.MapTrip;

public final class MapTripConsumer implements Consumer {
    public final TripDetailActivity activity;
    public final int mode;

    public MapTripConsumer(TripDetailActivity tripDetailActivity, int mode) {
        this.mode = mode;
        this.activity = tripDetailActivity;
    }

    @Override
    public final void accept(Object value) {
        int mode = this.mode;
        // The emitted value must be a MapTrip; any other type throws ClassCastException here.
        this.activity.onPostExecute((MapTrip) value);
    }
}
