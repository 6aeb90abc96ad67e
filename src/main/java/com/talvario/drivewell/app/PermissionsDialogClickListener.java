/*
 * Click listener for the yes and no buttons of an educational dialog shown by
 * RequestAllLocationPermissionsFragment. It stores the fragment, the analytics screen and the
 * dialog. On click it passes all three, with the view, to the yes handler for id 0 or to the no
 * handler otherwise.
 */
package com.talvario.drivewell.app;

import android.app.Dialog;
import android.view.View;

import com.talvario.drivewell.types.AppAnalyticsScreenDw;
import com.talvario.sdk.types.AppAnalyticsScreen;

public final class PermissionsDialogClickListener implements View.OnClickListener {
    /**
     * Stored with the wider AppAnalyticsScreen type, though the constructor takes an
     * AppAnalyticsScreenDw, which the handlers receive unchanged.
     */
    public final AppAnalyticsScreen screen;
    /**
     * Kept so the handlers get the dialog object along with the clicked view.
     */
    public final Dialog dialog;
    public final int actionId;
    public final RequestAllLocationPermissionsFragment target;

    public PermissionsDialogClickListener(RequestAllLocationPermissionsFragment requestAllLocationPermissionsFragment, AppAnalyticsScreenDw appAnalyticsScreenDw, Dialog dialog, int actionId) {
        this.actionId = actionId;
        this.target = requestAllLocationPermissionsFragment;
        this.screen = appAnalyticsScreenDw;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                RequestAllLocationPermissionsFragment.onEducationalDialogYes(this.target, this.screen, this.dialog, view);
                break;
            default:
                RequestAllLocationPermissionsFragment.onEducationalDialogNo(this.target, this.screen, this.dialog, view);
                break;
        }
    }
}
