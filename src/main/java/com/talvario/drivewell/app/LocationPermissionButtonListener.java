/*
 * Click listener that calls the primary or secondary static button handler of a
 * RequestLocationPermissionFragment, chosen by the constructor's id, passing the fragment and the
 * clicked view.
 */
package com.talvario.drivewell.app;

import android.view.View;

public final class LocationPermissionButtonListener implements View.OnClickListener {
    public final int actionId;
    public final RequestLocationPermissionFragment target;

    public LocationPermissionButtonListener(RequestLocationPermissionFragment requestLocationPermissionFragment, int actionId) {
        this.actionId = actionId;
        this.target = requestLocationPermissionFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Id 0 is primary; every other id is secondary.
        switch (this.actionId) {
            case 0:
                RequestLocationPermissionFragment.onPrimaryButtonClick(this.target, view);
                break;
            default:
                RequestLocationPermissionFragment.onSecondaryButtonClick(this.target, view);
                break;
        }
    }
}
