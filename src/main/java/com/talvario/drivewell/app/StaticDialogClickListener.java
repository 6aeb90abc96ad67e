/*
 * Dialog button listener with no target: the id picks one of eight static handlers across several
 * screens, and only the dialog and the pressed button code are passed on.
 */
package com.talvario.drivewell.app;

import android.content.DialogInterface;

public final class StaticDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * This is the only state. Since no screen is held, handlers receive only the dialog and button
     * code, so any other state they touch must be reachable from static code or the dialog itself.
     */
    public final int actionId;

    public StaticDialogClickListener(int actionId) {
        this.actionId = actionId;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Id 6 goes to TripDetailActivity's dismiss handler. Id 7 and any id outside 0 to 6 go to
        // TripDetailFeedbackDialog's ignore handler.
        switch (this.actionId) {
            case 0:
                DashboardFragment.AppExperienceCallback.onDismissPromptClick(dialogInterface, which);
                break;
            case 1:
                DwRxFragment.onFirstDialogClick(dialogInterface, which);
                break;
            case 2:
                DwRxFragment.onSecondDialogClick(dialogInterface, which);
                break;
            case 3:
                RequestActivityRecognitionPermissionFragment.onMoreInfoDialogCancelClicked(dialogInterface, which);
                break;
            case 4:
                RequestAllLocationPermissionsFragment.onInfoDialogCancel(dialogInterface, which);
                break;
            case 5:
                RequestLocationPermissionFragment.cancelDialog(dialogInterface, which);
                break;
            case 6:
                TripDetailActivity.onDialogDismissClick(dialogInterface, which);
                break;
            default:
                TripDetailFeedbackDialog.onIgnoreClick(dialogInterface, which);
                break;
        }
    }
}
