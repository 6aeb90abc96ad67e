/*
 * Routes a view click to one of three static CustomDialog dismiss actions, chosen by the integer
 * kind fixed at construction, so one listener class can serve several dialog buttons.
 */
package com.talvario.drivewell.widgets;

import android.app.Dialog;
import android.view.View;

public final class CustomDialogClickListener implements View.OnClickListener {
    // Selects which button action runs on click
    public final int kind;
    public final Dialog dialog;

    public CustomDialogClickListener(Dialog dialog, int i) {
        this.kind = i;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        Dialog dialog = this.dialog;
        // Kind 0 runs the single-button action and kind 1 the OK action; any other value, not just
        // 2, falls through to the cancel action.
        switch (i) {
            case 0:
                CustomDialog.dismissSingleButton(dialog, view);
                return;
            case 1:
                CustomDialog.dismissOkButton(dialog, view);
                return;
            default:
                CustomDialog.dismissCancelButton(dialog, view);
                return;
        }
    }
}
