/*
 * Dialog button listener for RequestLocationPermissionFragment. It forwards the dialog and the
 * pressed button code to the rationale handler for id 0, or to the info handler for any other id.
 */
package com.talvario.drivewell.app;

import android.content.DialogInterface;

public final class LocationPermissionDialogListener implements DialogInterface.OnClickListener {
    public final int actionId;
    public final RequestLocationPermissionFragment target;

    public LocationPermissionDialogListener(RequestLocationPermissionFragment requestLocationPermissionFragment, int actionId) {
        this.actionId = actionId;
        this.target = requestLocationPermissionFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The button code is not inspected here, so each handler receives presses on every button
        // the dialog wires to this listener.
        switch (this.actionId) {
            case 0:
                RequestLocationPermissionFragment.onRationaleDialogClick(this.target, dialogInterface, which);
                break;
            default:
                RequestLocationPermissionFragment.onInfoDialogClick(this.target, dialogInterface, which);
                break;
        }
    }
}
