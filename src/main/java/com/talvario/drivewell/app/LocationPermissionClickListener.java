/*
 * Click listener for the buttons of the location permission explanation dialog. It passes the
 * fragment, the analytics screen, the dialog and the clicked view to one of the fragment's static
 * handlers, chosen by the stored choice.
 */
package com.talvario.drivewell.app;

import android.app.Dialog;
import android.view.View;

import com.talvario.drivewell.types.AppAnalyticsScreenDw;
import com.talvario.sdk.types.AppAnalyticsScreen;

public final class LocationPermissionClickListener implements View.OnClickListener {
    public final int choice;
    public final OnboardingLocationPermissionFragment fragment;
    public final AppAnalyticsScreen screen;
    public final Dialog dialog;

    public LocationPermissionClickListener(OnboardingLocationPermissionFragment fragment, AppAnalyticsScreenDw screen, Dialog dialog, int choice) {
        this.choice = choice;
        this.fragment = fragment;
        this.screen = screen;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Choice 0 runs the yes handler. Any other value, not only 1, runs the no handler.
        switch (choice) {
            case 0:
                OnboardingLocationPermissionFragment.onEducationalYesClick(fragment, screen, dialog, v);
                break;
            default:
                OnboardingLocationPermissionFragment.onEducationalNoClick(fragment, screen, dialog, v);
                break;
        }
    }
}
