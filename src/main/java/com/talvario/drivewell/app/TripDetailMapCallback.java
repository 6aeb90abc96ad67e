package com.talvario.drivewell.app;

import maps.OnMapReadyListener;
import maps.TutorialStep;

/** Hands the ready map over to {@link TripDetailActivity}. */
public final class TripDetailMapCallback implements OnMapReadyListener {

    @Override
    public final void onMapReady(TutorialStep tutorialStep) {
        // Static call; the listener itself keeps no state, so one instance can serve any map.
        TripDetailActivity.onTripMapReady(tutorialStep);
    }
}
