/*
 * Marker click listener for the trip map that defers to TripDetailActivity.handleMarkerShown and
 * returns its result, which GoogleMap uses to decide whether its default marker click behaviour is
 * skipped.
 */
package com.talvario.drivewell.app;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

public final class TripMapGestureHandler implements GoogleMap.OnMarkerClickListener {
    public final TripDetailActivity activity;
    public final Object map;

    public TripMapGestureHandler(TripDetailActivity tripDetailActivity, Object map) {
        this.activity = tripDetailActivity;
        this.map = map;
    }

    @Override
    public final boolean onMarkerClick(Marker marker) {
        // The map is stored as Object and cast here, so the constructor must receive a GoogleMap.
        GoogleMap map = (GoogleMap) this.map;
        return TripDetailActivity.handleMarkerShown(this.activity, map, marker);
    }
}
