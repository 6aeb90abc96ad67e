/*
 * Notification helper whose only change is returning DwApp to the base helper as the main activity
 * class.
 */
package com.talvario.enterprise.marmaladeyoungdriver;

import android.app.Activity;
import android.content.Context;

import com.talvario.drivewell.app.DwNotificationHelper;

public class MydNotificationHelper extends DwNotificationHelper {
    public MydNotificationHelper(Context ctx) {
        super(ctx);
    }

    @Override
    public Class<? extends Activity> getMainActivityClass() {
        return DwApp.class;
    }
}
