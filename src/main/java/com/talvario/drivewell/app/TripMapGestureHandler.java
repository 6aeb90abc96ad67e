package com.talvario.drivewell.app;

public final class TripMapGestureHandler implements maps.MarkerPredicate {
    public final TripDetailActivity activity;
    public final Object map;

    public TripMapGestureHandler(TripDetailActivity tripDetailActivity, Object map) {
        this.activity = tripDetailActivity;
        this.map = map;
    }

    @Override
    public final boolean test(markers.MapMarker marker) {
        // The map is stored as Object and cast here, so a non-TutorialStep value fails only when a
        // marker is tested.
        maps.TutorialStep map = (maps.TutorialStep) this.map;
        return TripDetailActivity.handleMarkerShown(this.activity, map, marker);
    }
}
