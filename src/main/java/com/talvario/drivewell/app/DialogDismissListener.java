/*
 * One dismiss listener shared by six screens: the mode set at construction picks which screen's
 * static handler receives the dismissed dialog, and the target is cast to that screen's type.
 */
package com.talvario.drivewell.app;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final int mode;
    public final Object target;

    public DialogDismissListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        int mode = this.mode;
        Object target = this.target;
        // Modes 0 to 4 each map to one screen; the target must be of the matching class, and
        // because the cast happens only on dismissal, a mismatch surfaces then as a
        // ClassCastException rather than at construction.
        switch (mode) {
            case 0:
                DwApp.onActivityRequestDialogDismissed((DwApp) target, dialogInterface);
                return;
            case 1:
                OnboardingLocationPermissionFragment.onAndroid9PopupDismiss((OnboardingLocationPermissionFragment) target, dialogInterface);
                return;
            case 2:
                RegistrationFragment.onConfirmPopupDismissed((RegistrationFragment) target, dialogInterface);
                return;
            case 3:
                RequestActivityRecognitionPermissionFragment.onMoreInfoDialogDismissed((RequestActivityRecognitionPermissionFragment) target, dialogInterface);
                return;
            case 4:
                RequestAllLocationPermissionsFragment.onInfoDialogDismiss((RequestAllLocationPermissionsFragment) target, dialogInterface);
                return;
            // Any other mode, including 5 and negatives, goes to the trip label tip handler.
            default:
                TripDetailActivity.onTripLabelTipDismissed((TripDetailActivity) target, dialogInterface);
                return;
        }
    }
}
