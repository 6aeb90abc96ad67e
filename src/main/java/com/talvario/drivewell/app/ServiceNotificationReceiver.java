/*
 * Extends the SDK's service notification receiver with app-specific text, channel, icons and tap
 * targets for service warnings. display intercepts BACKGROUND_RESTRICTED and builds that
 * notification itself, limited to one per day by a timestamp kept in shared preferences. All other
 * types are passed to the base display. getDescription maps each type to a NotificationDesc, or to
 * null for types it drops, including permission and sensor warnings when the tag-user config is
 * on. getPendingIntent sends certain types straight to the main activity. Tag-user status is read
 * in two ways: from a config flag and from the account manager in the app's model.
 */
package com.talvario.drivewell.app;

import android.Manifest;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Vibrator;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.talvario.drivewell.R;
import com.talvario.drivewell.util.ConfigUtils;
import com.talvario.drivewell.util.Utils;
import com.talvario.sdk.CLog;
import com.talvario.sdk.Model;
import com.talvario.sdk.types.ServiceNotificationType;
import com.talvario.sdk.util.Sp;

import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;

public class ServiceNotificationReceiver extends com.talvario.sdk.ServiceNotificationReceiver {
    /**
     * Fixed notification id, so each new restriction notification replaces the previous one
     * instead of stacking.
     */
    public static final int RESTRICTION_NOTIFICATION_ID = 1003;

    private void displayBackgroundRestrictedNotification() {
        Context context = getContext();
        if (context != null) {
            // The config lookup may give null; only an explicit true enables the notification.
            Boolean lockouts = ConfigUtils.isConfigEnabled(getContext(), getContext().getString(R.string.dw_bluetooth_lockouts), R.bool.dw_bluetooth_lockouts_enabled_default);
            if (lockouts != null && lockouts) {

                SharedPreferences sp = Sp.get();
                long lastTime = sp.getLong("PREF_LAST_RESTRICTION_NOTIFICATION", 0);
                // A stored 0 means no notification has been shown yet, so the daily check is
                // skipped.
                if (lastTime != 0) {
                    // Counts whole days since the last notification, truncated. For example, 23
                    // hours gives 0 and returns early, while 25 hours gives 1 and goes on.
                    long daysInBetween = TimeUnit.MILLISECONDS.toDays(DateTime.now().minus(lastTime).getMillis());
                    if (daysInBetween < 1) {
                        return;
                    }
                }
                // The timestamp is written before the notification is built and posted, so it
                // counts toward the daily limit even if posting fails.
                sp.edit().putLong("PREF_LAST_RESTRICTION_NOTIFICATION", DateTime.now().getMillis()).apply();

                Intent intent = getStartMainActivityIntent();
                intent.putExtra("EXTRA_BACKGROUND_RESTRICTION", true);
                // With request code 0 and FLAG_UPDATE_CURRENT, an existing matching PendingIntent
                // takes this intent's extras.
                PendingIntent pi = PendingIntent.getActivity(getContext(), 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

                // The body template takes the app name as its format argument.
                String body = String.format(getContext().getString(R.string.dw_notification_background_restrictions), getContext().getString(R.string.app_name));
                NotificationCompat.Builder builder = new NotificationCompat.Builder(getContext(), "CMT_WARNING_CHANNEL")
                        .setSmallIcon(getWarningIconResId())
                        .setContentTitle(getContext().getString(R.string.dw_notification_power_save_title))
                        .setContentText(body)
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(body))
                        .setContentIntent(pi)
                        .setAutoCancel(true)
                        .setPriority(NotificationCompat.PRIORITY_DEFAULT);
                NotificationManagerCompat.from(context).notify(RESTRICTION_NOTIFICATION_ID, builder.build());
            }
        }
    }

    private boolean hasBluetoothPermission() {
        // Tag users, and builds with the marketing resource flag set, are checked with
        // Utils.hasNearbyDevicesPermission; all others are checked for BLUETOOTH_CONNECT alone.
        if (isTagUser(getContext()) || getContext().getResources().getBoolean(R.bool.received_with_android_marketing)) {
            return Utils.hasNearbyDevicesPermission(getContext());
        }
        return Utils.permissionGranted(getContext(), Manifest.permission.BLUETOOTH_CONNECT);
    }

    private boolean isTagUser(Context context) {
        // Returns true only when the application object is a DwApplication; any other context, a
        // missing model or a missing account manager gives false.
        if (context.getApplicationContext() instanceof DwApplication) {
            Model model = ((DwApplication) context.getApplicationContext()).getModel();
            return model != null && model.getAccountManager() != null && model.getAccountManager().isTagUser();
        }
        return false;
    }

    @Override
    public void display(ServiceNotificationType type, Integer extraCode) {
        switch (type) {
            case BACKGROUND_RESTRICTED:
                // Reads tag-user status from config, unlike isTagUser, which asks the account
                // manager.
                Boolean isTagUser = ConfigUtils.isConfigEnabled(getContext(), getContext().getString(R.string.dw_tag_user), R.bool.dw_tag_user_default);
                if (!isTagUser) {
                    displayBackgroundRestrictedNotification();
                }
                break;
            default:
                // Every other type is passed to the base display.
                super.display(type, extraCode);
                break;
        }
    }

    @Override
    public ServiceNotificationReceiver.NotificationDesc getDescription(ServiceNotificationType type, Integer extraCode) {
        // Uses the marketing app name string, not app_name, which the restriction notification
        // uses.
        String appName = getContext().getString(R.string.app_name_marketing);
        String channel = "CMT_WARNING_CHANNEL";
        // The warning icon is the default; STANDBY_MODE swaps in the service icon.
        int icon = getWarningIconResId();
        // with this config enabled, permission and sensor warnings are not shown
        if (ConfigUtils.isConfigEnabled(getContext(), getContext().getString(R.string.dw_tag_user), R.bool.dw_tag_user_default)
                && (type == ServiceNotificationType.GPS_PERMISSION
                || type == ServiceNotificationType.ACTIVITY_RECOGNITION_PERMISSION_MISSING
                || type == ServiceNotificationType.BTLE_DISABLED
                || type == ServiceNotificationType.BLUETOOTH_PERMISSION_MISSING
                || type == ServiceNotificationType.GPS)) {
            return null;
        }
        switch (type) {
            case GPS_PERMISSION:
                return new ServiceNotificationReceiver.NotificationDesc(getContext().getString(R.string.notification_location_permission_title),
                        getContext().getString(R.string.notification_location_permission, appName), channel, icon, true, GPS_PERMISSION_NOTIFICATION_ID);
            case ACTIVITY_RECOGNITION_PERMISSION_MISSING:
                return new ServiceNotificationReceiver.NotificationDesc(getContext().getString(R.string.notification_location_permission_title),
                        getContext().getString(R.string.notification_activity_recognition_permission, appName), channel, icon, true, ACTIVITY_RECOGNITION_PERMISSION_NOTIFICATION_ID);
            case BTLE_DISABLED:
                // On devices and targets at Android 12 or above without Bluetooth permission, the
                // Bluetooth-off warning is dropped.
                if (Utils.deviceAndTarget12OrAbove(getContext()) && !hasBluetoothPermission()) {
                    return null;
                }
                String title = getContext().getString(R.string.battery_optimize_data_charges);
                return new ServiceNotificationReceiver.NotificationDesc(title,
                        String.format(getContext().getString(R.string.notification_btle_disabled), appName),
                        channel, icon, true, BTLE_DISABLED_NOTIFICATION_ID);
            case GPS:
                String titles = getContext().getString(R.string.notification_sensor_title);
                return new ServiceNotificationReceiver.NotificationDesc(titles,
                        String.format(getContext().getString(R.string.notification_gps_disabled), appName),
                        channel, icon, true, GPS_ENABLED_NOTIFICATION_ID);
            case NETLOC:
                String title2 = getContext().getString(R.string.notification_sensor_title);
                return new ServiceNotificationReceiver.NotificationDesc(title2,
                        String.format(getContext().getString(R.string.notification_netloc_disabled), appName),
                        channel, icon, true, GOOGLE_LOCATION_ENABLED_NOTIFICATION_ID);
            case GOOGLE_PLAY_SERVICE:
                // extraCode 1 selects the "missing" title; null or any other value gives the
                // general title.
                int playTitleResId = extraCode != null && extraCode == 1 ? R.string.google_play_services_missing_title : R.string.google_play_services_title;
                String playTitle = getContext().getString(playTitleResId);
                return new ServiceNotificationReceiver.NotificationDesc(playTitle,
                        getContext().getString(R.string.google_play_services_body),
                        channel, icon, true, GOOGLE_PLAY_ENABLED_NOTIFICATION_ID);
            case GPS_FAILURE:
                String title1 = getContext().getString(R.string.gps_failure_title);
                String body = getContext().getString(R.string.gps_failure_body);
                return new ServiceNotificationReceiver.NotificationDesc(title1, body,
                        channel, icon, true, GPS_ERROR_NOTIFICATION_ID);
            case SUSPENDED_POWER_SAVE:
                return new ServiceNotificationReceiver.NotificationDesc(getContext().getString(R.string.dw_notification_power_save_title),
                        String.format(getContext().getString(R.string.dw_notification_power_save_message), appName),
                        channel, icon, true, POWER_SAVE_MODE_ID);
            case SUSPENDED_LOW_BATTERY:
                return new ServiceNotificationReceiver.NotificationDesc(getContext().getString(R.string.dw_notification_power_save_title),
                        String.format(getContext().getString(R.string.dw_notification_low_battery_message), appName),
                        channel, icon, true, LOW_BATTERY_MODE_ID);
            case STANDBY_MODE:
                icon = getServiceIconResId();
                String title3 = appName;
                String body2;
                if (extraCode != null) {
                    // extraCode is the pause in minutes, as StandbyModeManager passes it.
                    int minutes = extraCode;
                    String template = minutes == 1 ? getContext().getString(R.string.dw_notification_standby_minutes_plural) : getContext().getString(R.string.dw_notification_standby_minutes);
                    // The minute count is passed as a string; for example, 15 becomes "15".
                    body2 = String.format(template,
                            "" + minutes);
                } else {
                    // Without a count, the body falls back to the app-running text.
                    body2 = getContext().getString(R.string.notification_application_running_title);
                }

                return new ServiceNotificationReceiver.NotificationDesc(title3, body2,
                        channel, icon, true, STANDBY_MODE_NOTIFICATION_ID);
            case BACKGROUND_RESTRICTED:
                // display builds this notification itself, so this method only logs a warning.
                CLog.w("ServiceNotificationReceiver", "Received BACKGROUND_RESTRICTED warning");
                return null;
            case BLUETOOTH_PERMISSION_MISSING:
                // Non-tag users get this warning only when lockouts are enabled and
                // PREF_SHOW_BLUETOOTH_CONNECT_LOCKOUT (default true) is still true. Account-based
                // tag users always pass this check.
                if (!isTagUser(getContext()) && (!ConfigUtils.bluetoothPermissionsConfig(getContext()).getLockoutsEnabled() || !Sp.get(getContext()).getBoolean("PREF_SHOW_BLUETOOTH_CONNECT_LOCKOUT", true))) {
                    return null;
                }
                String bluetoothBody = getContext().getString(R.string.dw_bluetooth_lockout_unable_connect, appName);
                // Tag users get their own body text.
                String initialBluetoothBody = isTagUser(getContext()) ? getContext().getString(R.string.dw_bluetooth_lockout_tag_users, appName) : bluetoothBody;
                return new ServiceNotificationReceiver.NotificationDesc(getContext().getString(com.talvario.drivewell.R.string.permission_required), initialBluetoothBody, channel, icon, true, LOW_BATTERY_MODE_ID);
        }
        // Any type without a case here gives no description.
        return null;
    }

    @Override
    public PendingIntent getPendingIntent(ServiceNotificationType type) {
        Context context = getContext();
        if (context != null) {
            // Built first but returned only for the types listed below; all other types, and a
            // null context, fall through to the base pending intent.
            PendingIntent pi = PendingIntent.getActivity(getContext(), 0, getStartMainActivityIntent(), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            // Location and activity-recognition permission warnings open the main activity when
            // Utils.useAndroid11 holds. Bluetooth-off does so when device and target are Android
            // 12 or above, and GPS-off always does.
            if ((Utils.useAndroid11() && (type == ServiceNotificationType.GPS_PERMISSION || type == ServiceNotificationType.ACTIVITY_RECOGNITION_PERMISSION_MISSING))
                    || (Utils.deviceAndTarget12OrAbove(context) && (type == ServiceNotificationType.BTLE_DISABLED))
                    || (type == ServiceNotificationType.GPS)) {
                return pi;
            }
        }
        return super.getPendingIntent(type);
    }

    public int getServiceIconResId() {
        return R.drawable.ic_stat_drivewell_service;
    }

    @Override
    public Intent getStartMainActivityIntent() {
        // The action string is the package name plus a fixed suffix. SINGLE_TOP reuses the
        // activity if it is already on top of the task instead of starting another copy.
        Intent notificationIntent = new Intent(getContext().getPackageName() + ".action.START_MAIN_ACTIVITY");
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return notificationIntent;
    }

    public int getWarningIconResId() {
        return R.drawable.ic_stat_drivewell_warning;
    }

    public void vibrate() {
        Vibrator vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
        // Vibrates for 1.5 seconds.
        vibrator.vibrate(1500L);
    }
}
