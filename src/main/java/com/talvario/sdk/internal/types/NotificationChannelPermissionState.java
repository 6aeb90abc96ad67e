/*
 * Holds one notification channel's id and importance, and a permission string derived from the
 * app-wide notifications switch together with the channel's importance.
 */
package com.talvario.sdk.internal.types;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * Whether the user left one notification channel on, as reported with the device settings.
 */
public class NotificationChannelPermissionState {
    final String id;
    final String permission;
    final int importance;

    /**
     * channel must be non-null, since getId is called on it straight away.
     */
    public NotificationChannelPermissionState(boolean notificationsEnabled, NotificationChannel channel) {
        this.id = channel.getId();
        // importance is assigned before permission because the next statement reads this field.
        this.importance = channel.getImportance();
        // TRUE only when app notifications are enabled and importance is not IMPORTANCE_NONE;
        // enabled with IMPORTANCE_LOW gives TRUE, while disabled with IMPORTANCE_HIGH gives FALSE.
        this.permission = notificationsEnabled && importance != NotificationManager.IMPORTANCE_NONE
                ? NotificationPermissionState.PERMISSION_TRUE : NotificationPermissionState.PERMISSION_FALSE;
    }

    @Override
    public String toString() {
        // importance is left out of the text.
        return "NotificationChannelPermissionState [id=" + id + ", permission=" + permission + "]";
    }
}
