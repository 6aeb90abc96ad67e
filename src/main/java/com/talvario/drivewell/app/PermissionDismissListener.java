/*
 * Forwards a dialog's dismiss event, with the analytics screen captured at construction, to a
 * static handler on one of two location-permission fragments chosen by an integer action code.
 */
package com.talvario.drivewell.app;

import android.content.DialogInterface;

import com.talvario.drivewell.types.AppAnalyticsScreenDw;
import com.talvario.sdk.types.AppAnalyticsScreen;

public final class PermissionDismissListener implements DialogInterface.OnDismissListener {
    public final int action;
    public final DwFragment fragment;
    public final AppAnalyticsScreen screen;

    public PermissionDismissListener(DwFragment fragment, AppAnalyticsScreenDw screen, int action) {
        this.action = action;
        this.fragment = fragment;
        this.screen = screen;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // Action 0 casts the stored fragment to OnboardingLocationPermissionFragment and any other
        // value casts it to RequestAllLocationPermissionsFragment, so the fragment passed in must
        // match the action or the cast throws ClassCastException.
        switch (this.action) {
            case 0:
                OnboardingLocationPermissionFragment.onEducationalPopupDismiss((OnboardingLocationPermissionFragment) this.fragment, this.screen, dialogInterface);
                break;
            default:
                RequestAllLocationPermissionsFragment.onDialogDismissed((RequestAllLocationPermissionsFragment) this.fragment, this.screen, dialogInterface);
                break;
        }
    }
}
