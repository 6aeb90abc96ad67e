package com.talvario.drivewell.app;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

/** Hands the ready map over to {@link TripDetailActivity}. */
public final class TripDetailMapCallback implements OnMapReadyCallback {

    @Override
    public final void onMapReady(GoogleMap tutorialStep) {
        // Static call; the listener itself keeps no state, so one instance can serve any map.
        TripDetailActivity.onTripMapReady(tutorialStep);
    }
}
