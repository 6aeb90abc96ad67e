/*
 * Click listener for RequestAllLocationPermissionsFragment that routes a click to the primary
 * button, secondary button or card handler, depending on the constructor's id.
 */
package com.talvario.drivewell.app;

import android.view.View;

public final class LocationPermissionsClickListener implements View.OnClickListener {
    public final int actionId;
    public final RequestAllLocationPermissionsFragment target;

    public LocationPermissionsClickListener(RequestAllLocationPermissionsFragment requestAllLocationPermissionsFragment, int actionId) {
        this.actionId = actionId;
        this.target = requestAllLocationPermissionsFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Ids 0 and 1 pick the two buttons. Id 2 and any other value reach the card handler, so a
        // new id added here must get its own case before the default.
        switch (this.actionId) {
            case 0:
                RequestAllLocationPermissionsFragment.onPrimaryButtonClick(this.target, view);
                break;
            case 1:
                RequestAllLocationPermissionsFragment.onSecondaryButtonClick(this.target, view);
                break;
            default:
                RequestAllLocationPermissionsFragment.onCardClick(this.target, view);
                break;
        }
    }
}
