package com.talvario.sdk;

import android.content.Context;
import android.content.Intent;

import com.talvario.sdk.types.ServiceNotificationType;

/**
 * Shows or cancels the SDK's warning notifications by broadcasting
 * com.talvario.action.ACTION_WARNING_NOTIFICATION to the app's {@link ServiceNotificationReceiver}.
 */
public class WarningNotificationBroadcaster {
    public static final String ACTION_WARNING_NOTIFICATION = "com.talvario.action.ACTION_WARNING_NOTIFICATION";
    private static WarningNotificationBroadcaster instance;

    private final Context context;

    WarningNotificationBroadcaster(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized WarningNotificationBroadcaster get(Context context) {
        if (instance == null) {
            instance = new WarningNotificationBroadcaster(context);
        }
        return instance;
    }

    private Intent intent(ServiceNotificationType type, boolean display) {
        return new Intent(ACTION_WARNING_NOTIFICATION)
                .setPackage(context.getPackageName())
                .putExtra("com.talvario.extra.EXTRA_WARNING_NOTIFICATION_TYPE", (android.os.Parcelable) type)
                .putExtra("com.talvario.extra.EXTRA_WARNING_NOTIFICATION_DISPLAY", display);
    }

    /** Shows the warning; code is a number the description may use (e.g. standby minutes). */
    public void showNotification(ServiceNotificationType type, int code) {
        context.sendBroadcast(intent(type, true).putExtra("com.talvario.extra.EXTRA_WARNING_NOTIFICATION_INT_EXTRA", code));
    }

    public void cancelNotification(ServiceNotificationType type) {
        context.sendBroadcast(intent(type, false));
    }
}
