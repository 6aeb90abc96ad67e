/*
 * Builds the foreground notifications and the notification channel for the driving-detection
 * service, choosing text, title and tap action from the current ServiceState. Both
 * getNotification(ServiceState) and getFleetNotification feed one private builder method. That
 * method asks the silenced-states config whether the state should alert the user, then sets
 * channel, priority and alert-once to match. Suspended states with non-start reasons take a
 * shorter path that shows only the first reason under its own title. Resources and config are read
 * again on every call, so nothing is kept between notifications.
 */
package com.talvario.drivewell.app;

import androidx.core.app.NotificationCompat;

import com.talvario.drivewell.R;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.talvario.drivewell.util.ConfigUtils;
import com.talvario.sdk.CLog;
import com.talvario.sdk.CmtService;
import com.talvario.sdk.CmtServiceListener;
import com.talvario.sdk.ServiceUtils;
import com.talvario.sdk.types.NonStartReasons;
import com.talvario.sdk.types.ServiceState;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.joda.time.Hours;
import org.joda.time.LocalDateTime;

public class DwServiceListener extends CmtServiceListener {
    private static final String TAG = "DwServiceListener";
    /**
     * Fixed request codes that getNotification(ServiceState) and getFleetNotification assign to
     * the location and activity-recognition permission states.
     */
    public final int GPS_PERMISSION_NOTIFICATION_ID = 19031;

    public final int ACTIVITY_RECOGNITION_PERMISSION_NOTIFICATION_ID = 19058;

    public DwServiceListener(CmtService cmtService) {
        super(cmtService);
    }

    /**
     * Resolves a string resource through the service's context; every notification text and title
     * here goes through it.
     */
    public String getResourceString(final int resId) {
        return cmtService.getString(resId);
    }

    @Override
    public Notification getNotification(ServiceState state) {
        String notificationText;
        // Request code 0 is the default for this method; only the two permission states replace
        // it.
        final int DW_NOTIFICATION_REQUEST_CODE = 0;
        int requestCode = DW_NOTIFICATION_REQUEST_CODE;
        Intent intent = null;
        // Each case logs and sets notificationText. The idle-like cases fall through, so
        // ACTIVE_IDLE_TAG_MODE_STANDBY logs all six idle messages before ending on the listening
        // text. Likewise ACTIVE_RECORDING logs both recording lines before the driving text.
        switch (state) {
            case ACTIVE_IDLE_ACTIVITY_RECOGNITION_PERMISSION_MISSING:
                CLog.i(TAG, "CMTService ACTIVE_IDLE_ACTIVITY_RECOGNITION_PERMISSION_MISSING state");
                notificationText = getResourceString(R.string.drivewell_service_label_state_activity_recognition_permission_missing);
                requestCode = ACTIVITY_RECOGNITION_PERMISSION_NOTIFICATION_ID;
                break;
            case ACTIVE_IDLE_LOCATION_PERMISSION_MISSING:
                CLog.i(TAG, "CMTService is in ACTIVE_IDLE_LOCATION_PERMISSION_MISSING state");
                notificationText = getResourceString(R.string.drivewell_service_label_state_location_permission_missing);
                requestCode = GPS_PERMISSION_NOTIFICATION_ID;
                break;
            case ACTIVE_IDLE_TAG_MODE_STANDBY:
                CLog.i(TAG, "CMTService is in idle state ACTIVE_IDLE_TAG_MODE_STANDBY");
                // fall through
            case ACTIVE_IDLE_TAG_MODE_LOW_BATTERY:
                CLog.i(TAG, "CMTService is in idle state ACTIVE_IDLE_TAG_MODE_LOW_BATTERY");
                // fall through
            case ACTIVE_IDLE_TAG_MODE_POWER_SAVE:
                CLog.i(TAG, "CMTService is in idle state ACTIVE_IDLE_TAG_MODE_POWER_SAVE");
                // fall through
            case ACTIVE_IDLE_LOCATION_DISABLED:
                CLog.i(TAG, "CMTService is in idle state ACTIVE_IDLE_LOCATION_DISABLED");
                // fall through
            case ACTIVE_SEARCHING:
                CLog.i(TAG, "CMTService is in idle state ACTIVE_SEARCHING");
                // fall through
            case ACTIVE_IDLE:
                CLog.i(TAG, "CMTService is in idle state ACTIVE_IDLE");
                notificationText = getResourceString(R.string.drivewell_service_notification_listening_text);
                break;
            // ON_DESTROY and every state without its own case get the unspecific-error text.
            // Placing the default label mid-switch does not change matching, and its break keeps
            // it from running into ACTIVE_RECORDING.
            case ON_DESTROY:
                CLog.i(TAG, "CMTService on destroy being called.");
                // fall through
            default:
                notificationText = getResourceString(R.string.drivewell_service_notification_nonstart_reason_unspecific_error);
                break;
            case ACTIVE_RECORDING:
                CLog.i(TAG, "CMTService is in recoding mode and state: ACTIVE_RECORDING");
                // fall through
            case ACTIVE_IMPACT:
                CLog.i(TAG, "CMTService is in recoding mode and state: ACTIVE_IMPACT");
                notificationText = getResourceString(R.string.drivewell_service_notification_driving_text);
                break;
            case SUSPENDED:
                CLog.i(TAG, "CMTService is in SUSPENDED state");
                notificationText = getResourceString(R.string.drivewell_service_notification_listening_text);
                // With known reasons the method returns early: the title is the suspended label
                // and the text describes only the first reason. With an empty list the error is
                // logged, and the method continues with the generic title and the listening text.
                List<NonStartReasons> nonStartReasons = ServiceUtils.getNonStartReasons(cmtService);
                if (!nonStartReasons.isEmpty()) {
                    String overallText = getResourceString(R.string.drivewell_service_label_state_suspended);
                    notificationText = getNonStartReasonText(nonStartReasons);
                    return getNotification(overallText, notificationText, state);
                } else {
                    CLog.e(TAG, "Received " + state + " but nonStartReasons was empty");
                }
                break;
        }

        // Shared end for every other state: the fixed app title plus the text chosen above. The
        // intent is still null, so the builder uses the main-activity start intent.
        String title = getResourceString(R.string.drivewell_service_notification_title);
        return getNotification(title, notificationText, intent, requestCode, state);
    }

    /**
     * Builds an intent for the system app-details settings screen, aimed at this app through a
     * package: URI made from the service's package name.
     */
    private Intent getAppPermissionsStartIntent() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri packageUri = Uri.fromParts("package", cmtService.getPackageName(), null);
        intent.setData(packageUri);
        return intent;
    }

    /**
     * Shortcut to the builder with no custom intent, passing the notification id as the request
     * code.
     */
    private Notification getNotification(String title, String content, ServiceState state) {
        return getNotification(title, content, null,
                getNotificationId(), state);
    }

    /**
     * Silenced states get the silence channel, PRIORITY_MIN and alert-once; all other states get
     * the default builder and PRIORITY_MAX. BigTextStyle repeats the content so that long reason
     * texts can expand instead of being cut to one line. requestCode is used only with a non-null
     * intent; a null intent falls back to the start intent keyed by the notification id.
     */
    private Notification getNotification(String title, String content, Intent intent, int requestCode,
                                         ServiceState state) {
        boolean notificationSilenced = isNotificationSilenced(state);
        boolean shouldAlertUser = !notificationSilenced;
        CLog.d(TAG, "getNotification | shouldAlertUser: " + shouldAlertUser +
                " for state shortname '" + getShortName(state) + "'");
        NotificationCompat.Builder notificationBuilder = getBuilder(shouldAlertUser);
        // title and text
        notificationBuilder.setContentTitle(title);
        notificationBuilder.setContentText(content);
        notificationBuilder.setSmallIcon(getNotificationIcon());
        // priority: max when alerting the user, min when silenced
        notificationBuilder.setPriority(shouldAlertUser ? NotificationCompat.PRIORITY_MAX : NotificationCompat.PRIORITY_MIN);
        // alert-once is set only while the notification is silenced
        notificationBuilder.setOnlyAlertOnce(notificationSilenced);
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.bigText(content);
        notificationBuilder.setStyle(bigTextStyle);
        PendingIntent contentIntent;
        if (intent == null) {
            contentIntent = getNotificationStartIntent();
        } else {
            contentIntent = getPendingIntent(intent, requestCode);
        }
        notificationBuilder.setContentIntent(contentIntent);

        return notificationBuilder.build();
    }

    /**
     * Alerting notifications come from getNotificationBuilder(), while silenced ones are built
     * directly on the channel id CMT_SILENCE_CHANNEL.
     */
    private NotificationCompat.Builder getBuilder(boolean shouldAlertUser) {
        NotificationCompat.Builder notificationBuilder;
        if (shouldAlertUser) {
            notificationBuilder = getNotificationBuilder();
        } else {
            notificationBuilder = new NotificationCompat.Builder(cmtService, "CMT_SILENCE_CHANNEL");
        }
        return notificationBuilder;
    }

    /**
     * Creates the main channel at IMPORTANCE_LOW, or at IMPORTANCE_DEFAULT when the config asks
     * for raised importance.
     */
    @Override
    public NotificationChannel getNotificationChannel(Context context) {
        String channelId = getNotificationChannelId(context);
        CharSequence channelName = getNotificationChannelName(context);
        final int DEFAULT_CHANNEL_IMPORTANCE = NotificationManager.IMPORTANCE_LOW;
        final int RAISED_CHANNEL_IMPORTANCE = NotificationManager.IMPORTANCE_DEFAULT;
        int importance = shouldEnhanceChannelImportance(context) ?
                RAISED_CHANNEL_IMPORTANCE : DEFAULT_CHANNEL_IMPORTANCE;
        NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
        channel.setDescription(getNotificationChannelDescription(context));
        return channel;
    }

    @Override
    public String getNotificationChannelDescription(Context context) {
        return context.getResources().getString(R.string.notification_channel_main_description_str);
    }

    @Override
    public String getNotificationChannelId(Context context) {
        // The id comes from DwNotificationHelper and does not depend on the given context.
        return DwNotificationHelper.fetchNotificationChannelId();
    }

    @Override
    public CharSequence getNotificationChannelName(Context context) {
        return context.getResources().getString(R.string.notification_channel_main_name_str);
    }

    public int getNotificationIcon() {
        return R.drawable.ic_drivewell_mobile;
    }

    @Override
    public int getNotificationId() {
        // The id is kept as a string resource and parsed on every call, so a non-numeric value
        // makes Integer.parseInt throw NumberFormatException. The same number is also the request
        // code of the main-activity start intent.
        return Integer.parseInt(getResourceString(R.string.drive_well_service_notification_id_string));
    }

    /**
     * A null date yields "-". A morning time (hour before 12) less than 24 whole hours back shows
     * the short time only; anything else shows short date and time. For example, at 15:00 a date
     * of 09:30 that day is 5 hours back and before noon, so only the time shows, but 14:00 that
     * day shows date and time. A future date gives a negative hour count, so it also counts as
     * within 24 hours.
     */
    private CharSequence getFormattedTime(final Date date) {
        if (date == null) {
            return "-";
        }

        LocalDateTime nowDT = new LocalDateTime();
        LocalDateTime dt = new LocalDateTime(date.getTime());

        // time only for a morning time within the last 24 hours, otherwise date and time
        DateFormat f = null;
        if (Hours.hoursBetween(dt, nowDT).getHours() < 24 && dt.hourOfDay().get() < 12) {
            f = DateFormat.getTimeInstance(DateFormat.SHORT);
        } else {
            f = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT);
        }
        return f.format(date);
    }

    /**
     * The list must not be empty, because get(0) throws on an empty list; both callers check this
     * first. Reasons without a string of their own fall to the default, which prints the whole
     * list, for example "[A, B]".
     */
    private String getNonStartReasonText(List<NonStartReasons> nonStartReasons) {
        // only the first reason is shown in the notification
        String notificationText;
        switch (nonStartReasons.get(0)) {
            case NOAUTH:
                notificationText = getResourceString(R.string.drivewell_service_notification_nonstart_reason_noauth);
                break;
            case BT_DISABLED:
                notificationText = getResourceString(R.string.drivewell_service_notification_nonstart_reason_bt_disabled);
                break;
            case AIRPLANE_MODE:
                notificationText = getResourceString(R.string.drivewell_service_notification_nonstart_reason_airplane_mode);
                break;
            case BACKGROUND_RESTRICTED:
                notificationText = getResourceString(R.string.drivewell_service_notification_nonstart_reason_background_restricted);
                break;
            case LOW_BATTERY:
                notificationText = getResourceString(R.string.drivewell_service_notification_nonstart_reason_low_battery);
                break;
            case INVALID_COUNTRY:
                notificationText = getResourceString(R.string.drivewell_service_notification_nonstart_reason_invalid_country);
                break;
            case USER_AFTER_EXPIRED_DATE:
                notificationText = getResourceString(R.string.drivewell_service_notification_nonstart_reason_after_expired_date);
                break;
            case USER_DRIVE_DETECTION_DISABLED:
                notificationText = getResourceString(R.string.drivewell_service_notification_nonstart_reason_drive_detection_disabled);
                break;
            case USER_BEFORE_START_RECORDING_DATE:
                notificationText = getResourceString(R.string.drivewell_service_notification_nonstart_reason_before_start_recording_date);
                break;
            case REMOTE_DRIVE_DETECTOR_DISABLED:
                notificationText = getResourceString(R.string.drivewell_service_notification_nonstart_reason_remote_drive_detector_disabled);
                break;
            case STANDBY_ENABLED:
                notificationText = getResourceString(R.string.drivewell_service_notification_nonstart_reason_standby_enabled);
                break;
            default:
                notificationText = nonStartReasons.toString();
                break;
        }
        return notificationText;
    }

    /**
     * Tap action for notifications without a custom intent; its action string is the package name
     * followed by .action.START_MAIN_ACTIVITY.
     */
    private PendingIntent getNotificationStartIntent() {
        Intent startIntent = new Intent(cmtService.getPackageName() + ".action.START_MAIN_ACTIVITY");
        ArrayList<Intent> intentList = new ArrayList<>();
        intentList.add(startIntent);
        if (intentList.isEmpty()) {
            throw new IllegalStateException("No intents added to TaskStackBuilder; cannot getPendingIntent");
        }
        Intent[] intents = intentList.toArray(new Intent[0]);
        // The first intent is copied before the flags are added, so the instance in the list is
        // left as it was. NEW_TASK with CLEAR_TASK starts the activity in a fresh task after
        // clearing any existing one, and TASK_ON_HOME puts that task over the home screen.
        intents[0] = new Intent(intents[0]).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_TASK_ON_HOME);
        // Uses the notification's id as request code and UPDATE_CURRENT, so each call updates this
        // notification's own PendingIntent; IMMUTABLE stops the receiver from changing it.
        return PendingIntent.getActivities(cmtService, getNotificationId(), intents,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE, null);
    }

    /**
     * Wraps a custom intent. The request code keeps PendingIntents for different notifications
     * apart, and UPDATE_CURRENT replaces the extras of an existing match.
     */
    private PendingIntent getPendingIntent(Intent startIntent, int requestCode) {
        return PendingIntent.getActivity(cmtService, requestCode, startIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Maps a state to the short name that is matched against the silenced-states list. Every
     * unlisted state, such as ACTIVE_SEARCHING or ACTIVE_IDLE_LOCATION_DISABLED, becomes
     * "waiting", so silencing "waiting" silences all of them at once.
     */
    private String getShortName(ServiceState state) {
        switch (state) {
            case ACTIVE_RECORDING:
                return "recording";
            case ACTIVE_IMPACT:
                return "impact";
            case ACTIVE_IDLE:
                return "idle";
            case SUSPENDED:
                return "suspended";
            default:
                return "waiting";
        }
    }

    /**
     * Reads the silenced state names from config on every call. A null or empty result falls back
     * to the bundled string-array resource, so an empty config list still leaves the defaults in
     * force.
     */
    private List<String> getSilencedNotifications() {
        List<String> silencedNotifications = ConfigUtils.getSingleKeyList(
                cmtService,
                String.class,
                R.string.notification_silenced_states_str,
                R.string.notification_silenced_states_default_value);
        if (silencedNotifications == null || silencedNotifications.isEmpty()) {
            String[] strStateArray = cmtService
                    .getResources().getStringArray(R.array.notification_silenced_states_default);
            CLog.d(TAG, "Found null/empty list of silenced Android notifications; falling back to local list");
            silencedNotifications = new ArrayList<>(Arrays.asList(strStateArray));
        }
        return silencedNotifications;
    }

    private boolean isNotificationSilenced(ServiceState state) {
        // A state is silenced when its short name is in the list exactly; matching is
        // case-sensitive, so "Idle" would not silence ACTIVE_IDLE.
        return getSilencedNotifications().contains(getShortName(state));
    }

    /**
     * Every title in the fleet variant is the fleet format wrapped around the app title. The text
     * starts as the unspecific error, and states with no case here, such as ACTIVE_IMPACT or
     * ACTIVE_IDLE, keep it.
     */
    @Override
    public Notification getFleetNotification(ServiceState state) {
        String notificationText = getResourceString(R.string.drivewell_service_notification_nonstart_reason_unspecific_error);
        int requestCode = getNotificationId();
        Intent intent = null;
        switch (state) {
            case SUSPENDED:
                notificationText = getResourceString(R.string.drivewell_service_notification_listening_text);
                List<NonStartReasons> nonStartReasons = ServiceUtils.getNonStartReasons(cmtService);
                int originalSize = nonStartReasons.size();
                // A disabled Bluetooth is not reported here, because one BT_DISABLED entry is
                // removed before the remaining reasons are checked. If BT_DISABLED is the only
                // reason, the list ends up empty and the method continues to the shared end with
                // the listening text.
                nonStartReasons.remove(NonStartReasons.BT_DISABLED);
                if (!nonStartReasons.isEmpty()) {
                    String format = getResourceString(R.string.drivewell_service_notification_fleet_title_format);
                    String title = String.format(format, getResourceString(R.string.drivewell_service_notification_title));
                    notificationText = getNonStartReasonText(nonStartReasons);
                    return getNotification(title, notificationText, state);
                } else {
                    if (originalSize > 1) {
                        CLog.e(TAG, "Received " + state + " but nonStartReasons was empty");
                    }
                }
                break;
            case ACTIVE_IDLE_ACTIVITY_RECOGNITION_PERMISSION_MISSING:
                notificationText = getResourceString(R.string.drivewell_service_label_state_activity_recognition_permission_missing);
                requestCode = ACTIVITY_RECOGNITION_PERMISSION_NOTIFICATION_ID;
                break;
            case ACTIVE_IDLE_LOCATION_PERMISSION_MISSING:
                notificationText = getResourceString(R.string.drivewell_service_label_state_location_permission_missing);
                requestCode = GPS_PERMISSION_NOTIFICATION_ID;
                break;
            case ACTIVE_RECORDING:
                notificationText = getResourceString(R.string.drivewell_service_notification_driving_text);
                break;
        }
        // Shared end: the fleet-format title, the chosen text and a null intent, so the
        // main-activity start intent is used.
        String format = getResourceString(R.string.drivewell_service_notification_fleet_title_format);
        String title = String.format(format, getResourceString(R.string.drivewell_service_notification_title));
        return getNotification(title, notificationText, intent, requestCode, state);
    }

    /**
     * Returns true if the importance of the notification channel should be raised, as read from
     * the app config.
     */
    private boolean shouldEnhanceChannelImportance(Context context) {
        Boolean enhanceChannelImportance = ConfigUtils.isConfigEnabled(context,
                context.getResources().getString(R.string.notification_silenced_channel_importance_enhanced),
                R.bool.notification_silenced_channel_importance_enhanced_default);
        // A missing (null) config value counts as not enabled.
        return (enhanceChannelImportance == null ? false : enhanceChannelImportance);
    }

    @Override
    public void onStateChanged(ServiceState state) {
        // The superclass handling runs first, and the change is then logged at verbose level.
        super.onStateChanged(state);
        CLog.v(TAG, "onStateChanged " + state);
    }
}
