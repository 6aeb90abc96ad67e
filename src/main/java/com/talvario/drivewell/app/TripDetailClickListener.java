/*
 * One click listener class for four TripDetailActivity controls; the mode chosen at construction
 * decides which static handler receives the activity and the clicked view.
 */
package com.talvario.drivewell.app;

import android.view.View;

public final class TripDetailClickListener implements View.OnClickListener {
    public final TripDetailActivity activity;
    public final int mode;

    public TripDetailClickListener(TripDetailActivity tripDetailActivity, int mode) {
        this.mode = mode;
        this.activity = tripDetailActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int mode = this.mode;
        TripDetailActivity tripDetailActivity = this.activity;
        // Mode 0 handles the interactive exit, 1 fits the map bounds, 2 swipes left, and any other
        // value swipes right, so a listener built with an unexpected mode acts as the swipe-right
        // control.
        switch (mode) {
            case 0:
                TripDetailActivity.handleInteractiveExitClick(tripDetailActivity, view);
                return;
            case 1:
                TripDetailActivity.fitBoundsOnClick(tripDetailActivity, view);
                return;
            case 2:
                TripDetailActivity.handleSwipeLeftClick(tripDetailActivity, view);
                return;
            default:
                TripDetailActivity.handleSwipeRightClick(tripDetailActivity, view);
                return;
        }
    }
}
