/*
 * Routes button clicks on the notifications-permission onboarding screen to a static handler on
 * OnboardingNotificationsPermissionFragment, picked by an action code fixed at construction.
 */
package com.talvario.drivewell.app;

import android.view.View;

public final class NotificationsPermissionClickListener implements View.OnClickListener {
    public final int action;
    public final OnboardingNotificationsPermissionFragment fragment;

    public NotificationsPermissionClickListener(OnboardingNotificationsPermissionFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Action 0 goes to the continue handler, and any other value falls through to the dismiss
        // handler.
        switch (this.action) {
            case 0:
                OnboardingNotificationsPermissionFragment.onContinueClicked(this.fragment, view);
                return;
            default:
                OnboardingNotificationsPermissionFragment.onDismissClicked(this.fragment, view);
                return;
        }
    }
}
