/*
 * Posts and removes the SDK's warning notifications in response to broadcasts. onReceive stores
 * the application context, configuration and notifier, reads the notification type, an optional
 * int code and a display flag, then calls display or cancel. A subclass supplies the title, text,
 * channel and id through getDescription and the fallback launch intent through
 * getStartMainActivityIntent. getNotificationId and getPendingIntent map each type to a fixed id
 * and to a settings or store screen. display, cancel and getPendingIntent read the fields that
 * onReceive sets, so they need onReceive to have run first.
 */
package com.talvario.sdk;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.NotificationCompat;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;

import com.talvario.sdk.types.Configuration;
import com.talvario.sdk.types.ServiceNotificationType;
import com.talvario.sdk.util.PermissionUtils;

import java.util.List;

public abstract class ServiceNotificationReceiver extends BroadcastReceiver {
    public static final String CMT_WARNING_CHANNEL = "CMT_WARNING_CHANNEL";
    public static final String TAG = "ServiceNotificationReceiver";

    /**
     * Set on every onReceive; null until the first broadcast arrives.
     */
    Context context;
    Configuration configuration;
    NotificationManagerCompat notifier;

    // Notification IDs
    public final int GOOGLE_LOCATION_ENABLED_NOTIFICATION_ID = 19030;
    /**
     * Fixed ids per type, so a later cancel for the same type targets the notification posted
     * earlier.
     */
    public final int GPS_ENABLED_NOTIFICATION_ID = 19031;
    public final int GOOGLE_PLAY_ENABLED_NOTIFICATION_ID = 19032;

    public final int BTLE_TAG_IMPACT_ALERT_ID = 19034;
    public final int BTLE_DISABLED_NOTIFICATION_ID = 19035;
    public final int GPS_ERROR_NOTIFICATION_ID = 19036;
    public final int PANIC_BUTTON_NOTIFICATION_ID = 19037;
    public final int GPS_PERMISSION_NOTIFICATION_ID = 19038;
    public final int STANDBY_MODE_NOTIFICATION_ID = 19040;
    public final int ACCEL_ERROR_NOTIFICATION_ID = 19043;
    public final int GYRO_ERROR_NOTIFICATION_ID = 19044;
    public final int POWER_SAVE_MODE_ID = 19045;
    public final int LOW_BATTERY_MODE_ID = 19046;
    public final int BACKGROUND_RESTRICTED_ID = 19057;
    public final int ACTIVITY_RECOGNITION_PERMISSION_NOTIFICATION_ID = 19058;
    public final int BLUETOOTH_PERMISSION_NOTIFICATION_ID = 19059;

    /**
     * Returns the fixed id for the types listed below; any other type gets 0, which cancel treats
     * as nothing to remove.
     */
    private int getNotificationId(ServiceNotificationType type) {
        int id = 0;
        switch (type) {
            case GPS_PERMISSION:
                id = GPS_PERMISSION_NOTIFICATION_ID;
                break;
            case GPS:
                id = GPS_ENABLED_NOTIFICATION_ID;
                break;
            case NETLOC:
                id = GOOGLE_LOCATION_ENABLED_NOTIFICATION_ID;
                break;
            case GOOGLE_PLAY_SERVICE:
                id = GOOGLE_PLAY_ENABLED_NOTIFICATION_ID;
                break;
            case BTLE_DISABLED:
                id = BTLE_DISABLED_NOTIFICATION_ID;
                break;
            case SUSPENDED_POWER_SAVE:
                id = POWER_SAVE_MODE_ID;
                break;
            case SUSPENDED_LOW_BATTERY:
                id = LOW_BATTERY_MODE_ID;
                break;
            
            case ACTIVITY_RECOGNITION_PERMISSION_MISSING:
                id = ACTIVITY_RECOGNITION_PERMISSION_NOTIFICATION_ID;
                break;
            case BLUETOOTH_PERMISSION_MISSING:
                id = BLUETOOTH_PERMISSION_NOTIFICATION_ID;
                break;
            case BACKGROUND_RESTRICTED:
                id = BACKGROUND_RESTRICTED_ID;
                break;
            case BTLE_TAG_IMPACT_ALERT:
                id = BTLE_TAG_IMPACT_ALERT_ID;
                break;
            case PANIC_BUTTON:
                id = PANIC_BUTTON_NOTIFICATION_ID;
                break;
            case STANDBY_MODE:
                id = STANDBY_MODE_NOTIFICATION_ID;
                break;
        }
        return id;
    }

    /**
     * Inner class, so a subclass builds it inside getDescription. The final fields are fixed at
     * construction, while actions and priority may be set afterwards; priority starts at 0,
     * NotificationCompat's default priority.
     */
    public class NotificationDesc {
        public final String title;
        public final String content;
        public final String channel;
        public final int icon;
        public final boolean isAutoCancel;
        public final int id;
        /**
         * May stay null; display skips a null list and any null entries in it.
         */
        public List<NotificationCompat.Action> actions;
        public int priority;

        public NotificationDesc(String title, String content, String channel, int icon,
                                boolean isAutoCancel, int id) {
            this.priority = 0;
            this.title = title;
            this.content = content;
            this.channel = channel;
            this.icon = icon;
            this.isAutoCancel = isAutoCancel;
            this.id = id;
        }
    }

    /**
     * Describes the notification to show for the given type.
     * @param type
     * @param code optional extra value sent with the request, or null
     * @return the description, or null to drop the notification
     */
    public abstract NotificationDesc getDescription(ServiceNotificationType type, Integer code);

    /**
     * Launch intent used as the tap action for any type without its own case in getPendingIntent.
     */
    public abstract Intent getStartMainActivityIntent();

    /**
     * Chooses the screen that lets the user fix the problem for this type, or null when nothing
     * should open. Every type uses request code 0, and FLAG_UPDATE_CURRENT updates the extras of a
     * matching existing PendingIntent instead of creating a second one.
     */
    public PendingIntent getPendingIntent(ServiceNotificationType type) {
        Intent i = null;
        switch (type) {
            case GPS_PERMISSION:
                // When the full location permissions are already held, i stays null and the
                // notification gets no tap action.
                if (!PermissionUtils.hasFullGpsPermissions(getContext())) {
                    SleepySamsungHelper sh = SleepySamsungHelper.get(context);
                    i = sh.getAppSettingsIntent();
                }
                break;
            case GPS:
            case NETLOC:
                // Both location types open the system location settings.
                i = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                break;
            case GOOGLE_PLAY_SERVICE:
                i = new Intent(Intent.ACTION_VIEW);
                // Opens the store page for the Google Play services package.
                i.setData(Uri.parse("market://details?id=com.google.android.gms"));
                break;
            case BTLE_DISABLED:
                i = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                break;
            case SUSPENDED_POWER_SAVE:
            case SUSPENDED_LOW_BATTERY:
                i = SleepySamsungHelper.get(context).getBatterySettingsIntent();
                break;

            case BACKGROUND_RESTRICTED:
                i = new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);
                break;

            case ACTIVITY_RECOGNITION_PERMISSION_MISSING:
            case BLUETOOTH_PERMISSION_MISSING:
                i = SleepySamsungHelper.get(context).getAppSettingsIntent();
                break;
            default:
                // fall-back to launch app
                i = getStartMainActivityIntent();
        }

        // A null result is passed on to setContentIntent, which leaves the notification without a
        // tap action.
        if (i != null) {
            CLog.v(TAG, "set pending intent");
            return PendingIntent.getActivity(context, 0, i, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        }
        return null;
    }

    public void cancel(ServiceNotificationType type) {
        int id = getNotificationId(type);
        CLog.v(TAG, "cancelling " + type + " id=" + id);
        // An id of 0 means the type has no fixed id, so nothing is cancelled.
        if (id > 0) {
            notifier.cancel(id);
        }
    }

    /**
     * Applies guards in order and returns at the first that fails: NETLOC when GPS can't be used,
     * power-save and low-battery types while the service is running, a null description, and a
     * notification already showing. Only then does it build and post.
     */
    public void display(ServiceNotificationType type, Integer code) {

        if (type == ServiceNotificationType.NETLOC && !PermissionUtils.canGpsBeUsed(context)) {
            // no GPS, so no notification
            return;
        }

        if (type == ServiceNotificationType.SUSPENDED_POWER_SAVE ||
                type == ServiceNotificationType.SUSPENDED_LOW_BATTERY) {
            // don't add this notification while the service is running
            if (CmtService.isRunning()) {
                CLog.i(TAG, "Not displaying " + type + " because service is running");
                return;
            }
        }

        NotificationDesc desc = getDescription(type, code);
        if (desc == null) {
            CLog.i(TAG, "dropping display type=" + type + " code=" + code);
            return;
        }

        // The platform manager is used here because the active-notification query comes from it.
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        {
            StatusBarNotification[] arr = nm.getActiveNotifications();
            if (arr != null && arr.length > 0) {
                String pkg = context.getPackageName();
                // The duplicate check uses the type's fixed id. It therefore finds a notification
                // posted under desc.id only when getDescription gives the same id.
                int id = getNotificationId(type);
                for (StatusBarNotification sbn : arr) {
                    // The package is compared too, because the id alone could match a notification
                    // from another app.
                    if (pkg.equals(sbn.getPackageName()) && sbn.getId() == id) {
                        CLog.i(TAG, "Already displaying notification " + type);
                        return;
                    }
                }
            }
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, desc.channel);
        builder.setSmallIcon(desc.icon);

        builder.setContentTitle(desc.title);
        builder.setContentText(desc.content);

        // Big-text style lets long content expand past the single line of content text.
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.bigText(desc.content);
        builder.setStyle(bigTextStyle);

        builder.setAutoCancel(desc.isAutoCancel);
        builder.setPriority(desc.priority);

        PendingIntent pi = getPendingIntent(type);
        builder.setContentIntent(pi);
        if (desc.actions != null) {
            for (NotificationCompat.Action action : desc.actions) {
                if (action != null) {
                    builder.addAction(action);
                }
            }
        }

        CLog.i(TAG, "display type=" + type + " id=" + desc.id);
        // Posted under desc.id. cancel looks up the type's fixed id, so it removes this
        // notification only when the two ids match.
        notifier.notify(desc.id, builder.build());
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Stores the application context rather than the receiver's, so the field stays usable
        // after this call returns.
        this.context = context.getApplicationContext();
        configuration = AppConfiguration.getConfiguration(this.context);
        notifier = NotificationManagerCompat.from(this.context);

        final Bundle bundle = intent.getExtras();

        CLog.v(TAG, "onReceive");

        ServiceNotificationType serviceNotificationType = (ServiceNotificationType) bundle.getParcelable("com.talvario.extra.EXTRA_WARNING_NOTIFICATION_TYPE");

        // Stays null when the extra is absent, so getDescription can tell "no code" apart from 0.
        Integer code = null;
        if (bundle.containsKey("com.talvario.extra.EXTRA_WARNING_NOTIFICATION_INT_EXTRA")) {
            code = bundle.getInt("com.talvario.extra.EXTRA_WARNING_NOTIFICATION_INT_EXTRA");
        }

        // The flag defaults to false when missing, which turns the broadcast into a cancel.
        boolean display = bundle.getBoolean("com.talvario.extra.EXTRA_WARNING_NOTIFICATION_DISPLAY");
        if (display) {
            display(serviceNotificationType, code);
        } else {
            cancel(serviceNotificationType);
        }

        CLog.v(TAG, "onReceive display=" + display + " type=" + serviceNotificationType);
    }

    /**
     * Returns null until onReceive has run.
     */
    public Context getContext() {
        return this.context;
    }

    @Deprecated
    public Configuration getConfiguration() {
        return this.configuration;
    }

}
