/*
 * OnMapReadyCallback that, once the GoogleMap is ready, hands it with the held activity and
 * argument to one of two setup steps chosen by mode.
 */
package com.talvario.drivewell.app;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

import com.talvario.sdk.types.ProcessedTripSummary;

public final class TripDetailMapSetupCallback implements OnMapReadyCallback {
    public final TripDetailActivity activity;
    public final Object argument;
    public final int mode;

    public TripDetailMapSetupCallback(TripDetailActivity tripDetailActivity, Object argument, int mode) {
        this.mode = mode;
        this.activity = tripDetailActivity;
        this.argument = argument;
    }

    @Override
    public final void onMapReady(GoogleMap map) {
        int mode = this.mode;
        TripDetailActivity tripDetailActivity = this.activity;
        Object argument = this.argument;
        // The argument's type depends on the mode: mode 0 needs a ProcessedTripSummary to load the
        // trip onto the map, and any other mode needs a String passed to the transparent layer
        // click setup.
        switch (mode) {
            case 0:
                TripDetailActivity.loadTripOnMap(tripDetailActivity, (ProcessedTripSummary) argument, map);
                return;
            default:
                TripDetailActivity.setupTransparentLayerClick(tripDetailActivity, map, (String) argument);
                return;
        }
    }
}
