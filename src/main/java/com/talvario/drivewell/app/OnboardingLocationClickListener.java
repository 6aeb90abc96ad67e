/*
 * Routes a click to one of four static handlers on OnboardingLocationPermissionFragment, chosen by
 * the action code fixed at construction, and passes along the stored fragment and the clicked
 * view.
 */
package com.talvario.drivewell.app;

import android.view.View;

public final class OnboardingLocationClickListener implements View.OnClickListener {
    public final int action;
    public final OnboardingLocationPermissionFragment fragment;

    public OnboardingLocationClickListener(final OnboardingLocationPermissionFragment fragment, final int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        // Codes 0, 1 and 2 each pick their own handler; any other value, including a negative one,
        // falls through to onOtherViewClicked.
        switch (this.action) {
            case 0: {
                OnboardingLocationPermissionFragment.onFirstViewClicked(this.fragment, view);
                break;
            }
            case 1: {
                OnboardingLocationPermissionFragment.onSecondViewClicked(this.fragment, view);
                break;
            }
            case 2: {
                OnboardingLocationPermissionFragment.onThirdViewClicked(this.fragment, view);
                break;
            }
            default: {
                OnboardingLocationPermissionFragment.onOtherViewClicked(this.fragment, view);
                break;
            }
        }
    }
}
