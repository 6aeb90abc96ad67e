/*
 * OnMapReadyCallback that passes the ready GoogleMap to one of three handlers picked by mode:
 * storing the map on a trip detail screen, releasing it there, or a tutorial screen's own map
 * setup.
 */
package com.talvario.drivewell.app;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

public final class TripMapReadyCallback implements OnMapReadyCallback {
    public final Object target;
    public final int mode;

    public TripMapReadyCallback(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onMapReady(GoogleMap map) {
        int mode = this.mode;
        Object target = this.target;
        // Modes 0 and 1 require a TripDetailActivity target; every other mode requires a
        // TutorialScreenFragment.
        switch (mode) {
            case 0:
                TripDetailActivity.storeMapAndClearAnnotations((TripDetailActivity) target, map);
                return;
            case 1:
                TripDetailActivity.releaseMapAndDisableGestures((TripDetailActivity) target, map);
                return;
            default:
                TutorialScreenFragment.onMapReady((TutorialScreenFragment) target, map);
                return;
        }
    }
}
