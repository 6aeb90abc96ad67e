/*
 * Dialog button listener that forwards the dialog and the pressed button code to one of six static
 * handlers on different screens, selected by the constructor's id. The target is kept as Object
 * and cast per branch, so its class must match the id.
 */
package com.talvario.drivewell.app;

import android.content.DialogInterface;

public final class DialogClickDispatcher implements DialogInterface.OnClickListener {
    public final int actionId;
    public final Object target;

    public DialogClickDispatcher(int actionId, Object obj) {
        this.actionId = actionId;
        this.target = obj;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The which value is passed on untouched, so each handler must tell the dialog's buttons
        // apart itself. For example, id 2 sends a ContactUsByEmailFragment's dialog press to its
        // support handler, and any id outside 0 to 4 goes to TripDetailActivity.
        switch (this.actionId) {
            case 0:
                DashboardFragment.AppExperienceCallback.onTakePromptClick((DashboardFragment.AppExperienceCallback) this.target, dialogInterface, which);
                break;
            case 1:
                TripDetailFeedbackDialog.Subscriber.onOkClick((TripDetailFeedbackDialog.Subscriber) this.target, dialogInterface, which);
                break;
            case 2:
                ContactUsByEmailFragment.onSupportDialogClick((ContactUsByEmailFragment) this.target, dialogInterface, which);
                break;
            case 3:
                DwApp.onActivityRequestDialogClick((DwApp) this.target, dialogInterface, which);
                break;
            case 4:
                OnboardingLocationPermissionFragment.onPermissionDialogClick((OnboardingLocationPermissionFragment) this.target, dialogInterface, which);
                break;
            default:
                TripDetailActivity.onReplayDialogClick((TripDetailActivity) this.target, dialogInterface, which);
                break;
        }
    }
}
