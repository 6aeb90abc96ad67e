/*
 * Click listener shared by eleven static handlers: the id selects one, and the target is cast to
 * that handler's class before the call. The field is typed as View.OnCreateContextMenuListener, a
 * type both fragments and AlertDialog implement, so one constructor accepts either.
 */
package com.talvario.drivewell.app;

import android.app.AlertDialog;
import android.view.View;

public final class ViewClickDispatcher implements View.OnClickListener {
    public final int actionId;
    /**
     * A wrong class for the id compiles but throws ClassCastException on click.
     */
    public final View.OnCreateContextMenuListener target;

    public ViewClickDispatcher(View.OnCreateContextMenuListener onCreateContextMenuListener, int actionId) {
        this.actionId = actionId;
        this.target = onCreateContextMenuListener;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Id 3 is the only branch whose target is a dialog rather than a screen: the AlertDialog
        // is passed to DwApp.dismissDialogOnClick. Ids outside 0 to 9 reach
        // TripDetailFeedbackDialog's send handler.
        switch (this.actionId) {
            case 0:
                CrashAssistInfoFragment.onButtonClick((CrashAssistInfoFragment) this.target, view);
                break;
            case 1:
                CrashAssistSceneTipsFragment.onButtonClick((CrashAssistSceneTipsFragment) this.target, view);
                break;
            case 2:
                DistractionSummaryFragment.onModeCardClick((DistractionSummaryFragment) this.target, view);
                break;
            case 3:
                DwApp.dismissDialogOnClick((AlertDialog) this.target, view);
                break;
            case 4:
                EditVehicleFragment.onButtonClick((EditVehicleFragment) this.target, view);
                break;
            case 5:
                InviteDriversFragment.onPickerClick((InviteDriversFragment) this.target, view);
                break;
            case 6:
                LinkTagScanFragment.onMoreInfoDialogClick((LinkTagScanFragment) this.target, view);
                break;
            case 7:
                OnboardingBluetoothPermissionFragment.onButtonClick((OnboardingBluetoothPermissionFragment) this.target, view);
                break;
            case 8:
                RegisterTermsFragment.onButtonClick((RegisterTermsFragment) this.target, view);
                break;
            case 9:
                SafetyReminderFragment.handleContinueClick((SafetyReminderFragment) this.target, view);
                break;
            default:
                TripDetailFeedbackDialog.onSendClick((TripDetailFeedbackDialog) this.target, view);
                break;
        }
    }
}
