/*
 * Redirects three base fragments to this package's subclasses by name. It also makes every
 * notification helper a MydNotificationHelper, which names this class as the main activity.
 */
package com.talvario.enterprise.marmaladeyoungdriver;

import android.content.Context;

import com.talvario.drivewell.app.DwFragment;
import com.talvario.sdk.NotificationHelper;

public class DwApp extends com.talvario.drivewell.app.DwApp {

    @Override
    public DwFragment getNewOverrideFragment(String name) {
        /*
         * override any fragments for this app version
         */
        if (name.equals("RegistrationFragment")) {
            return RegistrationFragment.newInstance();
        } else if (name.equals("MoreFragment")) {
            return MoreFragment.newInstance();
        } else if (name.equals("DashboardFragment")){
            return DashboardFragment.newInstance();
        }
        return super.getNewOverrideFragment(name);
    }

    @Override
    public NotificationHelper getNotificationHelper(Context context) {
        return new MydNotificationHelper(context);
    }
}
