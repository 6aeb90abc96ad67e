/*
 * Turns impact broadcasts into user notifications and keeps a retry alarm going. onReceive screens
 * out riders who are not logged in, disabled detection and the crash-assist setting.
 * handleImpactBroadcast then parses the impact, offers it to ImpactManager and posts a
 * notification through showImpactNotification. When a retry is wanted, the current time is stored
 * as the last notification time, and scheduleRetryNotification sets one RTC alarm that broadcasts
 * to BootReceiver at that time plus the current retry interval. ImpactManager holds the shared
 * state: priority and retry impacts, retry interval and last notification time.
 */
package com.talvario.drivewell.app.impact;

import androidx.core.app.AlarmManagerCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.talvario.drivewell.R;
import com.talvario.drivewell.api.impact.Impact;
import com.talvario.drivewell.api.impact.ImpactManager;
import com.talvario.drivewell.app.AppPrefs;
import com.talvario.drivewell.app.BootReceiver;
import com.talvario.drivewell.app.DwApplication;
import com.talvario.drivewell.cards.CrashAssistCardManager;
import com.talvario.drivewell.util.Utils;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;
import org.joda.time.base.BaseDateTime;

/**
 * Broadcast receiver for handling notifications of impact events.
 */
public class ImpactReceiver extends BroadcastReceiver {
    /**
     * Set on each onReceive before handleImpactBroadcast runs, and that method reads it without a
     * null check. The static methods fetch their own instance instead.
     */
    private ImpactManager impactManager;
    private static final String EXTRA_IMPACT_JSON = "com.talvario.extra.EXTRA_IMPACT_JSON";
    public static final String ACTION_IMPACT_DETECTED = "com.talvario.action.ACTION_IMPACT_DETECTED";
    public static final String ACTION_RETRY_IMPACT_NOTIFICATION = "ACTION_RETRY_IMPACT_NOTIFICATION";
    /**
     * Request code shared by scheduling and cancelling. A PendingIntent only matches an earlier
     * one with the same code and an equal Intent, so both sides must use this value together with
     * getRetryIntent.
     */
    private static final int RETRY_IMPACT_NOTIFICATION_REQUEST = 1006;

    public ImpactReceiver() {
    }

    /**
     * Checks for a certain action.
     * @param context Context.
     * @param intent Intent.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // Context cannot be null and if it is return
        if (context == null || context.getApplicationContext() == null) {
            return;
        }

        DwApplication app = (DwApplication) context.getApplicationContext();
        if (!(app.getModel().isAuthenticated())) {
            //drop the impact as the rider is not logged in
            return;
        }

        impactManager = ImpactManager.getInstance(context.getApplicationContext());
        if (impactManager != null && impactManager.isDetectionEnabled()) {
            SharedPreferences sharedPref = AppPrefs.get();

            // Crash assist defaults to on, so a rider who never changed the setting still gets
            // impact handling.
            boolean showDialog = sharedPref.getBoolean(Utils.getCrashAssistSettingsSPKey(), true);
            if (!showDialog) {
                return;
            }
            String action = intent.getAction();
            // The action is compared ignoring case, and any other action,
            // ACTION_RETRY_IMPACT_NOTIFICATION included, is ignored here.
            if (action != null && action.equalsIgnoreCase(ACTION_IMPACT_DETECTED)) {
                handleImpactBroadcast(context, intent);
            }
        }
    }

    /**
     * Decides whether or not to offer an impact.
     * @param context Context.
     * @param intent Intent.
     */
    private void handleImpactBroadcast(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        // An ACTION_IMPACT_DETECTED intent without the JSON extra is dropped silently.
        if ((extras != null) && (extras.containsKey(EXTRA_IMPACT_JSON))) {
            String impactJson = intent.getStringExtra(EXTRA_IMPACT_JSON);
            Impact impact = impactManager.impactFromJson(impactJson);
            // Invalid impacts and ones ImpactManager already holds are skipped, so a repeated
            // broadcast of the same impact does not post a second notification.
            if (impactManager.isValidImpact(impact) && !impactManager.isExistingImpact(impact)) {
                boolean shouldRetry = impactManager.offerImpact(impact);
                // The notification is posted whether or not a retry is wanted; the result of
                // offerImpact only decides the retry below.
                showImpactNotification(context);
                if(shouldRetry && impactManager.isRetryEnabled()) {
                    // Resetting the retries and stamping now as the last notification time gives
                    // scheduleRetryNotification its base: the alarm fires at this moment plus the
                    // current retry interval.
                    impactManager.resetRetries();
                    DateTime currentDateTime = DateTime.now();
                    impactManager.setLastImpactNotificationTime(currentDateTime);
                    scheduleRetryNotification(context);
                }
            }
        }
    }

    public static void cancelRetryNotification(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        if (alarmManager == null) {
            return;
        }

        PendingIntent pendingIntent;
        // FLAG_NO_CREATE returns null instead of creating a PendingIntent when no matching one
        // exists, so nothing is cancelled if no retry was scheduled.
        pendingIntent = PendingIntent.getBroadcast(context, RETRY_IMPACT_NOTIFICATION_REQUEST, getRetryIntent(context), PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);

        if (pendingIntent != null) {
            alarmManager.cancel(pendingIntent);
        }
    }

    private static Intent getRetryIntent(Context context) {
        // The explicit component and the action together form the identity that the alarm
        // PendingIntent is matched on.
        Intent intent = new Intent(context, BootReceiver.class);
        intent.setAction(ACTION_RETRY_IMPACT_NOTIFICATION);
        return intent;
    }

    /**
     * Schedules a retry for the user to receive an impact notification.
     * @param context Context.
     */
    public static void scheduleRetryNotification(Context context) {
        ImpactManager impactManager = ImpactManager.getInstance(context.getApplicationContext());
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if ((impactManager == null) || (alarmManager == null)) {
            return;
        }

        //scrub any prior alarms for this receiver
        cancelRetryNotification(context);

        BaseDateTime lastDateTime = impactManager.getLastImpactNotificationTime();
        int retryIntervalMinutes = impactManager.getCurrentRetryIntervalMinutes();

        // A missing last time or an interval of -1 means no alarm is set; because the cancel above
        // has already run, this also stops any pending retry.
        if ((lastDateTime != null) && (retryIntervalMinutes != -1)) {
            // First query for the priority impact.
            // If no priority impact is found, fall back to the retry impact.
            Impact impact = impactManager.getPriorityImpact();

            if (impact == null) {
                impact = impactManager.getRetryImpact();
            }

            // If impact is null or expired do not schedule retry notification
            if (impact == null || impactManager.isExpiredImpact(impact)) {
                return;
            }

            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, RETRY_IMPACT_NOTIFICATION_REQUEST, getRetryIntent(context), PendingIntent.FLAG_IMMUTABLE);

            long lastTimeMillis = lastDateTime.getMillis();
            // The trigger time is wall-clock time. For example, a last notification at 10:00 with
            // a 5-minute interval fires at 10:05, or at once if that moment has already passed.
            // RTC_WAKEUP with setAndAllowWhileIdle wakes the device and still fires in Doze,
            // though the system may delay it.
            AlarmManagerCompat.setAndAllowWhileIdle(alarmManager, AlarmManager.RTC_WAKEUP, TimeUnit.MINUTES.toMillis(retryIntervalMinutes) + lastTimeMillis, pendingIntent);
        }
    }

    /**
     * Shows an impact notification for the user.
     * @param context Context.
     */
    public static void showImpactNotification(Context context) {
        ImpactManager impactManager = ImpactManager.getInstance(context.getApplicationContext());
        // Source order: the simulate-crash preference overrides everything with a generated
        // impact; otherwise the priority impact is used, and the retry impact fills in only when
        // there is no priority impact.
        Impact impact = impactManager.getPriorityImpact();

        if (AppPrefs.get().getBoolean("PREF_SIMULATE_CRASH", false)) {
            impact = CrashAssistCardManager.generateFakeImpact();
        } else if (impact == null && impactManager.hasRetryImpact()) {
            impact = impactManager.retryImpact();
        }

        // If impact is null or expired do not show notification
        if (impact == null || impactManager.isExpiredImpact(impact)) {
            return;
        }

        if(!impactManager.isNotificationsEnabled()) {
            return;
        }

        // Body text is the send_test string by default. When the timer layout is on, it is
        // replaced (not extended) by the timer text carrying the callback timer value. The impact
        // id is then appended after a space if enabled.
        StringBuilder sb = new StringBuilder(context.getString(R.string.send_test));
        if (impactManager.isTimerLayoutEnabled()) {
            sb = new StringBuilder(context.getString(R.string.impact_notification_time, impactManager.getCrashAssistCallbackTimerValue()));
        }

        if (impactManager.showImpactId()) {
            sb.append(" ");
            sb.append(context.getString(R.string.impact_notification_impact_id, impact.getId()));
        }

        Intent intent = new Intent(context.getPackageName() + ".action.START_MAIN_ACTIVITY");
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Tapping the notification opens the activity that handles this package's
        // START_MAIN_ACTIVITY action, and SINGLE_TOP reuses it if it is already on top.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, "CMT_WARNING_CHANNEL");
        int smallIconResId = getServiceIconResId();
        notificationBuilder.setSmallIcon(smallIconResId);
        notificationBuilder.setContentTitle(context.getString(R.string.impact_detected));
        notificationBuilder.setContentText(sb.toString());
        notificationBuilder.setContentIntent(contentIntent);
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
        NotificationManagerCompat notificationSender = NotificationManagerCompat.from(context);
        // The id is the millisecond clock cast to int, so each call normally gets a new id and
        // adds a notification rather than replacing the earlier one.
        notificationSender.notify((int) System.currentTimeMillis(), notificationBuilder.build());
        // The send time is recorded only when a notification was actually posted; every early
        // return skips it.
        setNotificationTime();
    }

    private static int getServiceIconResId() {
        return R.drawable.ic_notification;
    }

    /**
     * Sets the notification time in the {@link android.content.SharedPreferences}.
     */
    public static void setNotificationTime() {
        SharedPreferences.Editor editor = AppPrefs.get().edit();

        Calendar cal = Calendar.getInstance();
        // Stores wall-clock milliseconds under timeNotificationSent. apply writes to disk
        // asynchronously, while the in-memory value is visible at once.
        editor.putLong("timeNotificationSent", cal.getTimeInMillis());
        editor.apply();
    }
}
