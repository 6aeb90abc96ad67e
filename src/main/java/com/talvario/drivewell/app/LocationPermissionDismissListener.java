/*
 * Dismiss listener that tells a RequestLocationPermissionFragment one of its dialogs closed: id 0
 * reports the info dialog, and any other id reports the flow info dialog.
 */
package com.talvario.drivewell.app;

import android.content.DialogInterface;

public final class LocationPermissionDismissListener implements DialogInterface.OnDismissListener {
    public final int actionId;
    public final RequestLocationPermissionFragment target;

    public LocationPermissionDismissListener(RequestLocationPermissionFragment requestLocationPermissionFragment, int actionId) {
        this.actionId = actionId;
        this.target = requestLocationPermissionFragment;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        // Dismissal fires however the dialog closes, including a button press or a cancel. These
        // handlers may therefore run after a click handler for the same dialog.
        switch (this.actionId) {
            case 0:
                RequestLocationPermissionFragment.onInfoDialogDismissed(this.target, dialogInterface);
                break;
            default:
                RequestLocationPermissionFragment.onFlowInfoDialogDismissed(this.target, dialogInterface);
                break;
        }
    }
}
