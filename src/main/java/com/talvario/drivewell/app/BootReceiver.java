/*
 * Drives reminder notifications from broadcasts. Boot re-arms the periodic work and shows nothing.
 * Later broadcasts either post the auto-reset reminder, re-post the impact notification, or post
 * the battery-optimization reminder. Each reminder goes through a gate that checks platform, login
 * and settings, then a throttle that reads the time it was last shown from shared preferences. The
 * time is written back only after the notification is posted, so the interval counts from the last
 * time it was actually shown.
 */
package com.talvario.drivewell.app;

import androidx.core.app.NotificationCompat;

import com.talvario.drivewell.R;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;

import com.talvario.drivewell.api.impact.ImpactManager;
import com.talvario.drivewell.app.impact.ImpactReceiver;
import com.talvario.drivewell.util.ConfigUtils;
import com.talvario.sdk.CLog;
import com.talvario.sdk.util.BatteryOptimizationUtils;
import com.talvario.sdk.util.Sp;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.Hours;

public class BootReceiver extends BroadcastReceiver {

    /**
     * Preference key holding the ISO timestamp of the last auto-reset reminder;
     * shouldCreateNotification uses it as the throttle.
     */
    private static final String PREF_LAST_AUTO_RESET_NOTIFICATION = "PREF_LAST_AUTO_RESET_NOTIFICATION";
    /**
     * Notification id for the auto-reset reminder; posting it again replaces the shown one, and
     * cancelNotification takes it to remove it.
     */
    static int AUTO_RESET_NOTIFICATION = 5605;
    /**
     * Notification id for the battery-optimization reminder, kept distinct from the auto-reset id
     * so the two can be shown and cancelled independently.
     */
    static int BATTERY_NOTIFICATION = 5610;

    /**
     * Preference key holding the ISO timestamp of the last battery-optimization reminder, compared
     * in hours rather than days.
     */
    private static final String PREF_LAST_BATTERY_OPTIMIZED_NOTIFICATION = "PREF_LAST_BATTERY_OPTIMIZED_NOTIFICATION";

    /**
     * Cancel a notification, if it's in the list of activeNotifications
     */
    public static void cancelNotification(int notificationId, DwApplication app) {
        // Only notifications from this package that are still showing are searched; a matching id
        // is cancelled and the loop stops at the first hit, so a missing id is a silent no-op.
        NotificationManager notificationManager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        StatusBarNotification[] statusBarNotifications = notificationManager.getActiveNotifications();
        if (statusBarNotifications != null && statusBarNotifications.length > 0) {
            String appName = app.getPackageName();
            for (StatusBarNotification statusBarNotification : statusBarNotifications) {
                if (appName.equals(statusBarNotification.getPackageName())) {
                    if (statusBarNotification.getId() == notificationId) {
                        CLog.i("Canceling Notification: ", String.valueOf(notificationId));
                        notificationManager.cancel(notificationId);
                        return;
                    }
                }
            }
        }
    }

    /**
     * Dispatches on the action string and returns after the first match, so each broadcast
     * triggers at most one branch.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        if (context == null || intent.getAction() == null) {
            return;
        }

        DwApplication app = (DwApplication) context.getApplicationContext();
        SharedPreferences sharedPreferences = Sp.get(context);
        if (intent.getAction().equals("android.intent.action.BOOT_COMPLETED")) {
            // After boot only the schedules and the battery flag are set up; no notification is
            // posted on this path.
            app.scheduleAutoResetNotificationAlarm();
            ImpactReceiver.scheduleRetryNotification(context);
            app.setBatteryOptimizationDisabledNotification();
            return;
        }

        if (intent.getAction().equals("AUTO_RESET")) {
            checkAutoResetStatus(app, sharedPreferences);
            return;
        }

        if (intent.getAction().equals("ACTION_RETRY_IMPACT_NOTIFICATION")) {
            handleRetryNotification(context);
            return;
        }

        // The battery branch runs only when the action matches and the negated config check
        // passes; any other action falls through and does nothing.
        if (intent.getAction().equals("BATTERY_OPTIMIZATION") && !ConfigUtils.isConfigEnabled(app,app.getString(R.string.config_battery_optimization_disabled_notification),R.bool.battery_optimization_disabled_notification_default)) {
            showBatteryOptimizationNotification(app, sharedPreferences);
        }
    }

    private void checkAutoResetStatus(DwApplication app, SharedPreferences sharedPreferences) {
        // The device check must come first because isAutoRevokeWhitelisted exists only from API 30
        // (R); calling it earlier would fail on older devices.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            return;
        }

        PackageManager packageManager = app.getPackageManager();
        boolean exemptFromAutoReset = packageManager.isAutoRevokeWhitelisted();
        if (exemptFromAutoReset) {
            return;
        }

        if (!app.getModel().isAuthenticated()) {
            return;
        }

        if (!app.isAutoResetNotificationsEnabled()) {
            return;
        }

        // Auto-reset applies only to apps targeting R or later, so the reminder is skipped when
        // the target SDK is lower, even on a newer device.
        int targetSdk = app.getApplicationInfo().targetSdkVersion;
        if (targetSdk < Build.VERSION_CODES.R) {
            return;
        }

        if (shouldCreateNotification(PREF_LAST_AUTO_RESET_NOTIFICATION, DateCompareType.DAYS, app.getResources().getInteger(R.integer.auto_reset_notification_interval_days), sharedPreferences)) {
            Intent intent = new Intent();
            // Tapping opens this app's system details page, where the user can turn off permission
            // auto-reset.
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", app.getPackageName(), null);
            intent.setData(uri);

            PendingIntent pendingIntent = PendingIntent.getActivity(app, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            String subtext = app.getString(R.string.auto_reset_notification_subtext, app.getString(R.string.app_name), app.getString(R.string.app_name));
            String title = app.getString(R.string.auto_reset_notification_title);

            createNotification(title, subtext, pendingIntent, AUTO_RESET_NOTIFICATION, app);
            sharedPreferences.edit().putString(PREF_LAST_AUTO_RESET_NOTIFICATION, new DateTime().toString()).apply();
        }
    }

    /**
     * Re-posts the impact notification while detection and retries are both enabled, then
     * reschedules itself until the retry limit is reached.
     */
    private void handleRetryNotification(Context context) {
        ImpactManager impactManager = ImpactManager.getInstance(context.getApplicationContext());
        if (!impactManager.isDetectionEnabled() || !impactManager.isRetryEnabled()) {
            return;
        }

        ImpactReceiver.showImpactNotification(context);
        impactManager.setLastImpactNotificationTime(DateTime.now());
        // The count is raised before the limit check, so the notification just shown counts toward
        // the maximum and no retry is scheduled after the last one.
        impactManager.updateRetryCount();

        if (impactManager.reachedMaxRetries()) {
            return;
        }

        ImpactReceiver.scheduleRetryNotification(context);
    }

    /**
     * Returns false when preferences are null and true when no timestamp is stored, so the first
     * reminder always shows. Otherwise whole elapsed units are compared: with DAYS and interval 3,
     * a reminder shown 3 days ago gives 3 >= 3 and returns true. With HOURS and interval 24, one
     * shown 23h59m ago gives 23 and returns false.
     */
    private boolean shouldCreateNotification(String preferenceName, DateCompareType compareType, int interval, SharedPreferences sharedPreferences) {
        if (sharedPreferences == null) {
            return false;
        }

        boolean shouldCreateNotification = false;
        String lastNotification = sharedPreferences.getString(preferenceName, "");
        if (lastNotification == null || lastNotification.isEmpty()) {
            return true;
        }

        DateTime dateTime = new DateTime(lastNotification);
        if (compareType == DateCompareType.DAYS) {
            Days days = Days.daysBetween(dateTime, new DateTime());
            shouldCreateNotification = days.getDays() >= interval;
        } else {
            Hours hours = Hours.hoursBetween(dateTime, new DateTime());
            shouldCreateNotification = hours.getHours() >= interval;
        }

        return shouldCreateNotification;
    }

    private void showBatteryOptimizationNotification(DwApplication app, SharedPreferences sharedPreferences) {
        // A null result means the status is unknown; like "already ignoring", it suppresses the
        // reminder.
        Boolean isIgnoringBatteryOptimizations = BatteryOptimizationUtils.getIsIgnoringBatteryOptimizations(app);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P || !app.getModel().isAuthenticated() || isIgnoringBatteryOptimizations == null || isIgnoringBatteryOptimizations) {
            return;
        }

        int notificationHours = ConfigUtils.getConfigValue(app.getString(R.string.config_battery_optimization_disabled_notification_interval), app.getResources().getInteger(R.integer.battery_optimization_disabled_notification_interval));
        // The Samsung check picks both the tap target and the wording of the subtext below.
        boolean isSamsung = Build.MANUFACTURER.equalsIgnoreCase("SAMSUNG");

        if (shouldCreateNotification(PREF_LAST_BATTERY_OPTIMIZED_NOTIFICATION, DateCompareType.HOURS, notificationHours, sharedPreferences)) {
            Intent intent = new Intent();

            if (isSamsung) {
                // On Samsung the tap routes into the app's own main activity through a
                // package-scoped action; elsewhere it opens the system list of battery
                // optimization exemptions.
                intent.setAction(app.getPackageName() + ".action.START_MAIN_ACTIVITY");
            } else {
                intent.setAction(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);
            }

            // Request code 1, where the auto-reset reminder uses 0, keeps FLAG_UPDATE_CURRENT on
            // one reminder from overwriting the other's PendingIntent.
            PendingIntent pendingIntent = PendingIntent.getActivity(app, 1, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            int subtextId = isSamsung ? R.string.battery_optimization_disabled_subtext_with_galaxy : R.string.battery_optimization_disabled_subtext;
            String subtext = app.getString(subtextId, app.getString(R.string.app_name));
            String title = app.getString(R.string.battery_optimization_disabled_title);

            createNotification(title, subtext, pendingIntent, BATTERY_NOTIFICATION, app);
            sharedPreferences.edit().putString(PREF_LAST_BATTERY_OPTIMIZED_NOTIFICATION, new DateTime().toString()).apply();
        }
    }

    /**
     * Posts to the "CMT_WARNING_CHANNEL" channel, which must already be registered for the
     * notification to appear on Android 8.0 and later. BigTextStyle lets the long subtext expand,
     * and auto-cancel dismisses the notification once it is tapped.
     */
    private void createNotification(String title, String subtext, PendingIntent pendingIntent, int notificationId, DwApplication application) {
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(application, "CMT_WARNING_CHANNEL");
        notificationBuilder.setSmallIcon(R.drawable.notification);
        notificationBuilder.setContentTitle(title);
        notificationBuilder.setContentText(subtext);
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.bigText(subtext);
        notificationBuilder.setStyle(bigTextStyle);
        notificationBuilder.setContentIntent(pendingIntent);
        notificationBuilder.setAutoCancel(true);
        NotificationManager notificationManager = (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = notificationBuilder.build();
        notificationManager.notify(notificationId, notification);
    }

    /**
     * Chooses whether shouldCreateNotification measures elapsed time in whole days or whole hours.
     */
    public enum DateCompareType {
        DAYS,
        HOURS
    }
}
