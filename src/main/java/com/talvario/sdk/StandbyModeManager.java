/*
 * Keeps the manual standby state as an end timestamp in shared preferences; the key's presence
 * means "in standby". setStandbyMinutes turns standby on or off: it stores or removes the
 * timestamp, shows or cancels the notification, records a device event, sets or clears an RTC
 * alarm to StandbyModeReceiver, and may broadcast a drive stop. recordExit is the automatic exit
 * path for when the alarm fires. get returns a lazily created singleton, and the constructor
 * clears a standby period whose alarm was missed.
 */
package com.talvario.sdk;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.talvario.sdk.tuple.DeviceEvent;
import com.talvario.sdk.tuple.DeviceEventTuple;
import com.talvario.sdk.tuple.StartStopTuple;
import com.talvario.sdk.types.DriveDetectorType;
import com.talvario.sdk.types.DriveStartStopMethod;
import com.talvario.sdk.types.ServiceNotificationType;
import com.talvario.sdk.util.Sp;

import java.util.HashMap;

public class StandbyModeManager {
    private static StandbyModeManager instance;

    private final CoreEnv env;

    // Alarm to figure out when standby mode has passed
    private void scheduleAlarm(long reportTime) {
        // With reportTime 0 the call only cancels, which is how standby clears its alarm.
        AlarmManager alarmManager = (AlarmManager) this.env.getContext().getSystemService(Context.ALARM_SERVICE);
        if (alarmManager == null) {
            CLog.e("StandbyModeManager", "Alarm manager does not exist");
            return;
        }
        Intent intent = new Intent(this.env.getContext(), StandbyModeReceiver.class);
        intent.setAction("com.talvario.action.ACTION_STANDBY_MODE_ENDED");
        int flag = PendingIntent.FLAG_CANCEL_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flag |= PendingIntent.FLAG_MUTABLE;
        }
        PendingIntent pi = PendingIntent.getBroadcast(this.env.getContext(), 0, intent, flag);
        // Cancels any earlier alarm for the same intent first, so only the newest end time stays
        // scheduled.
        alarmManager.cancel(pi);
        if (reportTime > 0L) {
            CLog.i("StandbyModeManager", "setAlarm for " + reportTime);
            // RTC follows wall-clock time and does not wake the device; the broadcast is delivered
            // at the next wake after reportTime.
            alarmManager.set(AlarmManager.RTC, reportTime, pi);
        } else {
            CLog.i("StandbyModeManager", "cleared alarm (if one existed)");
        }
    }

    /**
     * Builds the event properties: "method" is always set, and "end_ts" only when a timestamp is
     * given.
     */
    public DeviceEventTuple createDeviceEvent(DeviceEvent event, String method, Long ts) {
        HashMap<String, Object> properties = new HashMap<>();
        properties.put("method", method);
        if (ts != null) {
            properties.put("end_ts", ts);
        }
        return new DeviceEventTuple(event, properties);
    }

    /**
     * Only clears the alarm; the stored end time is left in place.
     */
    public void deregister() {
        CLog.d("StandbyModeManager", "deregisterDevice");
        this.scheduleAlarm(0);
    }

    private final WarningNotificationBroadcaster notificationHelper;

    public StandbyModeManager(CoreEnv env, WarningNotificationBroadcaster notificationHelper) {
        this.env = env;

        this.notificationHelper = notificationHelper;

        long reportTime = this.getStandbyEndTime();
        long nowMs = System.currentTimeMillis();
        // Allows 10 s of slack. For example, with end 1,000,000 and now 1,015,000, now minus
        // 10,000 is 1,005,000, which is past the end, so standby is switched off.
        if (reportTime > 0 && (nowMs - 10000L) > reportTime) {
            CLog.w("StandbyModeManager", "Missed our wakeup alarm was=" + reportTime + " now=" + nowMs);
            this.setStandbyMinutes(0);
        }
    }

    /**
     * Synchronized lazy creation. The context is used only for the first call, which also checks
     * that the SDK is initialized.
     */
    public static synchronized StandbyModeManager get(Context context) {
        if (instance == null) {
            Sdk.throwIfNotInitialized();
            instance = new StandbyModeManager(new DefaultCoreEnv(context), WarningNotificationBroadcaster.get(context));
        }
        return instance;
    }

    public void recordExit() {
        long now = System.currentTimeMillis();
        long expectedEndTs = this.env.getSp().getLong("com.talvario.drivewell.PREF_STANDBY_END_TIME", 0L);
        CLog.i("StandbyModeManager", "exiting standby mode at " + now + ", supposed to exit at " + expectedEndTs);
        // An end time of 0 means no standby was stored; the exit still goes ahead.
        if (expectedEndTs == 0L) {
            CLog.w("StandbyModeManager", "recordExit: did not think we were in standby mode");
        }
        // Removing the key is what makes isInStandby return false.
        this.env.getSp().edit().remove("com.talvario.drivewell.PREF_STANDBY_END_TIME").apply();
        this.env.getEventsManager().record(this.createDeviceEvent(DeviceEvent.STANDBY_OFF, "automatic", null));
        this.notificationHelper.cancelNotification(ServiceNotificationType.STANDBY_MODE);

        this.env.getLocalBroadcastManager().sendBroadcast(new Intent("com.talvario.action.ACTION_NOTIFY_LISTENER"));
    }

    public long getStandbyEndTime() {
        return Sp.get().getLong("com.talvario.drivewell.PREF_STANDBY_END_TIME", 0L);
    }

    public boolean isInStandby() {
        // Checks whether the key exists rather than its value; only a removal ends standby.
        return Sp.get().contains("com.talvario.drivewell.PREF_STANDBY_END_TIME");
    }

    public void setStandbyMinutes(int duration /* units = minutes */) {
        CLog.i("StandbyModeManager", "setStandbyMinutes duration=" + duration);
        DeviceEventTuple evt = null;
        if (duration > 0) {
            // The multiplication is done in long, so large minute counts don't overflow int. For
            // example, 30 minutes gives now + 1,800,000 ms.
            long reportTime = Clock.now() + (duration * 60000L);
            this.env.getSp().edit().putLong("com.talvario.drivewell.PREF_STANDBY_END_TIME", reportTime).apply();
            this.notificationHelper.showNotification(ServiceNotificationType.STANDBY_MODE, duration);
            evt = this.createDeviceEvent(DeviceEvent.STANDBY_ON, "manual", reportTime);
            scheduleAlarm(reportTime);

            // Only the phone-only drive detector gets a stop broadcast; other detectors keep the
            // current drive going.
            if (CmtService.isInDrive()) {
                DriveDetectorType dd = env.getConfiguration().getActiveDriveDetector();
                if (dd == DriveDetectorType.PHONE_ONLY) {
                    StartStopTuple tuple = StartStopTuple.getStop(DriveStartStopMethod.STANDBY);
                    Intent intent = new Intent("com.talvario.action.START_STOP_CHANGE");
                    intent.putExtra("com.talvario.extra.START_STOP_CHANGE", tuple);
                    this.env.getLocalBroadcastManager().sendBroadcast(intent);
                } else {
                    CLog.w("StandbyModeManager", "setStandbyMinutes not ending trip because " + dd + " drive detector");
                }
            }
        } else {
            // A STANDBY_OFF event is recorded only when standby was actually on. The notification
            // and alarm are cleared either way.
            if (this.env.getSp().contains("com.talvario.drivewell.PREF_STANDBY_END_TIME")) {
                this.env.getSp().edit().remove("com.talvario.drivewell.PREF_STANDBY_END_TIME").apply();
                evt = this.createDeviceEvent(DeviceEvent.STANDBY_OFF, "manual", null);
            }
            this.notificationHelper.cancelNotification(ServiceNotificationType.STANDBY_MODE);
            this.scheduleAlarm(0);
        }
        if (evt != null) {
            this.env.getEventsManager().record(evt);
        }
        // Runs for both on and off, so the trip receiver and the listeners see every change.
        BgTripReceiver.bootstrap("StandbyModeManager", env.getContext());
        this.env.getLocalBroadcastManager().sendBroadcast(new Intent("com.talvario.action.ACTION_NOTIFY_LISTENER"));
    }
}
