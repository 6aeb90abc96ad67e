/*
 * Click listener that steps through trip issues on a given GoogleMap: mode 0 moves to the previous
 * issue and any other mode to the next, each passing the activity, the map and the clicked view.
 */
package com.talvario.drivewell.app;

import com.google.android.gms.maps.GoogleMap;

import android.view.View;

public final class TripMapClickListener implements View.OnClickListener {
    public final TripDetailActivity activity;
    public final GoogleMap map;
    public final int mode;

    /**
     * The map is captured at construction, so a listener must be built after the map is ready and
     * stays bound to that map instance.
     */
    public TripMapClickListener(TripDetailActivity tripDetailActivity, GoogleMap map, int mode) {
        this.mode = mode;
        this.activity = tripDetailActivity;
        this.map = map;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int mode = this.mode;
        GoogleMap map = this.map;
        TripDetailActivity tripDetailActivity = this.activity;
        switch (mode) {
            case 0:
                TripDetailActivity.handlePrevIssueClick(tripDetailActivity, map, view);
                return;
            default:
                TripDetailActivity.handleNextIssueClick(tripDetailActivity, map, view);
                return;
        }
    }
}
