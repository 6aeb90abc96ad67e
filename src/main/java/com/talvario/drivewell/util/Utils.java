package com.talvario.drivewell.util;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.BulletSpan;

import com.talvario.drivewell.R;
import com.talvario.drivewell.app.AppPrefs;
import com.talvario.drivewell.app.DwApp;
import com.talvario.drivewell.app.DwApplication;
import com.talvario.drivewell.app.configuration.ClientConfigurationManager;
import com.talvario.drivewell.types.ScoreHistory;
import com.talvario.sdk.CLog;
import com.talvario.sdk.NotificationHelper;
import com.talvario.sdk.types.MapEventType;
import com.talvario.sdk.types.Profile;
import com.talvario.sdk.types.UserTransportationMode;
import com.talvario.sdk.types.Vehicle;
import com.talvario.sdk.util.PermissionUtils;
import com.talvario.sdk.util.Sp;

import com.talvario.drivewell.app.AppBaseActivity;

import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.DateTimeComparator;
import org.joda.time.Days;
import org.joda.time.LocalDate;

/**
 * Static helpers for unit conversion, permission and notification checks, score handles and event
 * type mapping. Most methods read device state or app config on each call and keep no state of
 * their own.
 */
public class Utils {

    public enum VerticalSpacingLevel {
        NONE, MEDIUM, LARGE
    }

    /**
     * Compares only the calendar date of two instants, ignoring time of day, so two times on the
     * same day compare equal.
     */
    public static final DateTimeComparator dateOnlyComparator = DateTimeComparator.getDateOnlyInstance();
    public static final String CRASH_ASSIST_SETTINGS = "crash_assist_setting_enabled_";
    /**
     * Upper bound on the total length accepted by isValidEmail.
     */
    private static final int maxEmailLength = 254;

    public static final String TRENDS_ACCEL = "ACCELERATION";
    public static final String TRENDS_BRAKE = "BRAKING";
    public static final String TRENDS_CORNERING = "CORNERING";
    public static final String TRENDS_DISTANCE = "DISTANCE";
    public static final String TRENDS_SPEEDING = "SPEEDING";
    public static final String TRENDS_TIME_OF_DAY = "TIME_OF_DAY";
    public static final String TRENDS_OVERALL = "OVERALL";
    public static final String TRENDS_DISTRACTION = "DISTRACTION";
    public static final String TRENDS_SMOOTHNESS = "SMOOTHNESS";
    public static final String TRENDS_ROADS = "ROADS";
    public static final String TRENDS_COVERAGE = "COVERAGE";
    public static final String TRENDS_NIGHT = "NIGHT";

    // Conversion factors between kilometers and miles
    private static final double KM_TO_MILES_PARAMETER = 0.621371;
    /**
     * Not the exact inverse of KM_TO_MILES_PARAMETER, so converting a value to miles and back can
     * drift slightly.
     */
    public static final double MILES_TO_KM_PARAMETER = 1.60934;

    // Raw event type of idle time events
    private static final int IDLE_TIME_ID = 9;

    public static double getAsKilometers(double miles) {
        return miles * MILES_TO_KM_PARAMETER;
    }

    public static double getAsMiles(double km) {
        return km * KM_TO_MILES_PARAMETER;
    }

    /**
     * Rounds to whole miles, e.g. 10 km gives 6.21371, which is returned as 6.0.
     */
    public static double getAsRoundedMiles(double km) {
        return Math.round(km * KM_TO_MILES_PARAMETER);
    }

    /**
     * Returns true if a request permission rationale should be shown for any of the given permissions
     */
    public static boolean canRequestPermissions(Activity activity, String[] permissions) {

        // Returns true as soon as one permission needs a rationale. An empty array returns false.
        boolean result = false;

        for (String permission : permissions) {

            if (activity.shouldShowRequestPermissionRationale(permission)) {
                result = true;
                break;
            }
        }
        return result;
    }

    public static boolean canRequestPermissions(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }

    public static boolean Android10OrBelow() {
        return Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q;
    }

    /**
     * Android 10 and above also ask about background location, so a rationale for any of the three
     * permissions counts.
     */
    public static boolean canRequestFullLocationPermissions(Activity activity) {

        boolean requiresBgPermission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;

        String[] permissions = requiresBgPermission
                ? new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION}
                : new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

        return canRequestPermissions(activity, permissions);
    }

    /**
     * Returns whether notification channels should be created when the app starts.
     *
     * Channels are not created on Android 13+ devices when the app targets below SDK 33 and notification permission
     * onboarding is enabled.
     */
    public static boolean createNotificationChannelsOnStart(Context context) {
        // return true if android < 13 or target SDK >= 33 or if the onboarding toggle is false
        return !isAndroid13OrAbove() || sdkTargetVersion(context) >= Build.VERSION_CODES.TIRAMISU || !ConfigUtils.notificationsPermissionConfig(context).getOnboardingEnabled();
    }

    /**
     * Both the device and the app's target SDK must be Android 12 or above. A null context gives a
     * target of -1, so this returns false.
     */
    public static boolean deviceAndTarget12OrAbove(Context context) {
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && sdkTargetVersion(context) >= Build.VERSION_CODES.S);
    }

    /**
     * Unrecognised names, including null-free but unlisted ones, fall back to "TOTAL". A null name
     * throws, because switching on a null String throws.
     */
    public static String getAchievementHandle(String achievementName) {
        switch (achievementName) {
            case "speeding":
                return "SPEEDING";
            case "timeofday":
                return "TOD";
            case "turning":
                return "TURN";
            case "accel":
                return "ACCEL";
            case "braking":
                return "BRAKE";
            case "smoothness":
                return "SMOOTH";
            case "distraction":
                return "DISTRACTION";
            default:
                return "TOTAL";
        }
    }

    /**
     * Builds bulleted text from the given lines, separated by the given vertical spacing.
     */
    public static SpannableStringBuilder getBulletFormattedText(String[] scoreDescriptions, int leadingMargin,
                                                                VerticalSpacingLevel verticalSpacingLevel) {
        SpannableStringBuilder spannable = new SpannableStringBuilder();
        for (String scoreDescription : scoreDescriptions) {
            SpannableString scoreDescriptionSpannable = new SpannableString(scoreDescription);
            scoreDescriptionSpannable.setSpan(new BulletSpan(leadingMargin), 0, scoreDescription.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.append(scoreDescriptionSpannable);
            // if the verticalSpacingLevel is medium append one new line
            if (verticalSpacingLevel == VerticalSpacingLevel.MEDIUM) {
                spannable.append("\n");
            }
            // if the verticalSpacingLevel is large append two new lines
            if (verticalSpacingLevel == VerticalSpacingLevel.LARGE) {
                spannable.append("\n\n");
            }

        }
        return spannable;
    }

    // The crash assist setting key is suffixed with the current user's id; null if there is no profile.
    public static String getCrashAssistSettingsSPKey() {
        // Returns null when there is no profile, so callers must handle a missing key.
        Profile profile = DataCache.get().currentProfile.getValue();
        if (profile != null) {
            return CRASH_ASSIST_SETTINGS + profile.shortUserId;
        }
        return null;
    }

    /**
     * Returns the whole calendar days from now until end as a string, never negative. For example,
     * now at 23:00 and end at 01:00 the next day gives "1".
     */
    public static String getDaysRemaining(DateTime now, DateTime end) {
        // Count whole days only
        DateTime startDate = now.withTimeAtStartOfDay();
        DateTime endDate = end.withTimeAtStartOfDay();
        int days = Days.daysBetween(startDate, endDate).getDays();
        // When end has already passed, the result is "0" even if both fall on the same day.
        boolean pastDueDate = now.isAfter(end);
        if (pastDueDate) {
            days = 0;
        }else if(days < 0){
            days = 0;
        }
        return String.valueOf(days);
    }

    public static int getDistractionTitle(MapEventType type) {
        return type == MapEventType.PHONE_MOVED ? R.string.primary_seat : R.string.phone_used;
    }

    public static String getFormattedDistractionString(Context context, String driverName, double metersInTrip, String time, String tripTime, boolean should_show_distance) {
        // The longer message is used only when distance is not shown and metersInTrip is zero or
        // more. A negative distance always gives the short form.
        if (metersInTrip >= 0 && !should_show_distance) {
            return String.format(context.getString(R.string.driver_is_at_a_distance_from_the_primary_seat_for_a_length_of_time), tripTime, driverName, metersInTrip, time);
        } else {
            return String.format(context.getString(R.string.driver_is_at_a_distance_from_the_primary_seat), tripTime, driverName);
        }
    }

    /**
     * Converts an integer value of map event into the corresponding MapEventType. In case this value is not a known
     * event raw type, it will return MapEventType.UNKNOWN
     */
    public static MapEventType getMapEventType(int rawType) {
        // Raw types 1 and 6 both map to PHONE_MOVED. Any other value, including 9 for idle time,
        // gives UNKNOWN.
        switch (rawType) {
            case 2:
                return MapEventType.HARD_BRAKE;
            case 3:
                return MapEventType.HARD_TURN;
            case 4:
                return MapEventType.HARD_ACCEL;
            case 5:
                return MapEventType.SPEEDING;
            case 1:
            case 6:
                return MapEventType.PHONE_MOVED;
            case 7:
                return MapEventType.CALLING;
            case 8:
                return MapEventType.TAPPING;
        }
        return MapEventType.UNKNOWN;
    }

    public static boolean getPermissionRequested(Context context, String permission) {
        return AppPrefs.get(context).getBoolean(permission, false);
    }

    /**
     * Always returns a non-null object. It is empty when there is no profile, the raw body is
     * missing or empty, or the body fails to parse.
     */
    public static org.json.JSONObject getProfileRawBodyAsJSONObject() {
        org.json.JSONObject profileJSONObject = new org.json.JSONObject();
        Profile profile = DataCache.get().currentProfile.getValue();
        if (profile != null && profile.rawBody != null && !profile.rawBody.isEmpty()) {
            try {
                profileJSONObject = new org.json.JSONObject(profile.rawBody);
            } catch (org.json.JSONException e) {
                CLog.e("JSONException: ", "Unable to parse profile raw to JSONObject: ", e);
            }
        }
        return profileJSONObject;
    }

    /**
     * Converts a MapEventType into its raw integer event type.
     */
    public static int getRawEventType(MapEventType mapEventType) {
        // Types not listed below, including UNKNOWN, keep 10.
        int eventType = 10; // this value is for "Unknown" events
        switch (mapEventType) {
            case HARD_BRAKE:
                eventType = 2;
                break;
            case HARD_TURN:
                eventType = 3;
                break;
            case HARD_ACCEL:
                eventType = 4;
                break;
            case SPEEDING:
                eventType = 5;
                break;
            case PHONE_MOVED:
                eventType = 1;
                break;
            case CALLING:
                eventType = 7;
                break;
            case TAPPING:
                eventType = 8;
                break;
        }
        // PHONE_MOVED is written as raw type 6
        return mapEventType == MapEventType.PHONE_MOVED ? 6 : eventType;
    }

    /**
     * Returns the whole hours of the given time, one more if its minutes round up to a full hour.
     *
     * @param time  time in seconds
     * @param round true to return the rounded minutes part instead, used in main screen time circle
     * @return the calculated hours, or minutes if round is true
     */
    public static long getRoundedTime(double time, boolean round) {
        double minutes;
        // Only the minutes within the current hour are counted. For example, 3690 s gives 1.5 min.
        if (time >= 3600) // if XXh XXm
        {
            minutes = time % 3600;
            minutes = minutes / 60;
        } else { // if XXm or 0m
            minutes = time / 60;
        }
        // The cast to int truncates and overflows for very large times. For example, 7170 s gives
        // 1 hour.
        long hours = (int) time / 60 / 60;
        // With round true, the returned minutes are taken modulo 60. For example, 3570 s gives
        // minutes 59.5, rounds to 60 and returns 0.
        if (round || minutes >= 59.5) {
            long roundedMinutes = (int) Math.round(minutes);
            long remainingMinutes = roundedMinutes % 60;
            if (round) {
                return remainingMinutes;
            }
            // When the minutes round up to a full hour the hour count is incremented. For example,
            // 7170 s has 59.5 minutes left over, so 1 becomes 2.
            if (remainingMinutes == 0 && roundedMinutes > 0 && minutes >= 59.5) {
                return ++hours;
            } else {
                return hours;
            }
        } else {
            return hours;
        }
    }

    public static ScoreHistory.Handle getScoreHandle(String name) {

        // Goes through getTrendsHandle, so unknown names and aliases map the same way here,
        // defaulting to OVERALL.
        switch (getTrendsHandle(name)) {
            case TRENDS_ACCEL:
                return ScoreHistory.Handle.ACCELERATION;
            case TRENDS_BRAKE:
                return ScoreHistory.Handle.BRAKING;
            case TRENDS_CORNERING:
                return ScoreHistory.Handle.CORNERING;
            case TRENDS_DISTANCE:
                return ScoreHistory.Handle.DISTANCE;
            case TRENDS_SPEEDING:
                return ScoreHistory.Handle.SPEEDING;
            case TRENDS_TIME_OF_DAY:
                return ScoreHistory.Handle.TIME_OF_DAY;
            case TRENDS_DISTRACTION:
                return ScoreHistory.Handle.DISTRACTION;
            case TRENDS_SMOOTHNESS:
                return ScoreHistory.Handle.SMOOTHNESS;
            case TRENDS_NIGHT:
                return ScoreHistory.Handle.NIGHT;
            case TRENDS_COVERAGE:
                return ScoreHistory.Handle.COVERAGE;
            case TRENDS_ROADS:
                return ScoreHistory.Handle.ROADS;
            case TRENDS_OVERALL:
            default:
                return ScoreHistory.Handle.OVERALL;
        }
    }

    /**
     * Returns the date of N days before today
     */
    public static String getStartDate(int NDaysAgo) {
        // Returns an ISO date (yyyy-MM-dd) for the local day N days before now. A negative N gives
        // a future date.
        return LocalDate.fromDateFields(DateTime.now().minusDays(NDaysAgo).toDate()).toString();
    }

    public static Drawable getTintedDrawable(Context context, Drawable drawable, int tint) {
        // A tint of 0 means no tint, so the original drawable is returned unchanged.
        if (tint == 0) {
            return drawable;
        }

        // Tint a mutated copy when a constant state is available
        Drawable.ConstantState dstate = drawable.getConstantState();
        if (dstate != null) {
            drawable = dstate.newDrawable(context.getResources());
            drawable = drawable.mutate();
        }

        drawable.setColorFilter(tint, PorterDuff.Mode.SRC_IN);
        return drawable;
    }

    /**
     * Returns trends handle constant representing the input string If the param does not match any trends handle, return Overall handle
     */
    public static String getTrendsHandle(String param) {
        // Matching ignores case using the default locale. A null param throws.
        switch (param.toLowerCase()) {
            case "accel":
            case "acceleration":
                return TRENDS_ACCEL;
            case "brake":
            case "braking":
                return TRENDS_BRAKE;
            case "cornering":
            case "turn":
                return TRENDS_CORNERING;
            case "distance":
                return TRENDS_DISTANCE;
            case "speeding":
                return TRENDS_SPEEDING;
            case "timeofday":
            case "time_of_day":
                return TRENDS_TIME_OF_DAY;
            case "distraction":
                return TRENDS_DISTRACTION;
            case "smoothness":
                return TRENDS_SMOOTHNESS;
            case "night":
                return TRENDS_NIGHT;
            case "roads":
                return TRENDS_ROADS;
            case "coverage":
                return TRENDS_COVERAGE;
            case "overall":
            default:
                return TRENDS_OVERALL;
        }
    }

    /**
     * Order of preference is the nickname, then "make model" only when both are present, then the
     * vehicle id.
     */
    public static String getVehicleName(Vehicle vehicle) {
        if (vehicle == null)
            return null;
        if (!TextUtils.isEmpty(vehicle.nickname))
            return vehicle.nickname;
        if (vehicle.make != null && vehicle.model != null) {
            return vehicle.make + " " + vehicle.model;
        } else
            return vehicle.vehicleId;
    }

    /**
     * Check whether all app notification channels are present on the user's device
     *
     * Returns false if {@link NotificationManager} does not have any notification channels available
     *
     * Returns false if any of the channels is missing
     */
    public static boolean hasAllNotificationChannels(DwApp app) {
        // getNotificationChannels exists only from API 26, so this assumes an API 26+ device.
        NotificationManager notificationManager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager.getNotificationChannels().isEmpty()) {
            return false;
        }

        NotificationHelper notificationHelper = app.getNotificationHelper();

        // Falls back to the overload that takes a context when no helper is available yet.
        if (notificationHelper == null) {
            notificationHelper = app.getNotificationHelper(app);
        }

        // The app's own channel id comes from the helper, next to the two fixed channels.
        String[] channels = {"CMT_WARNING_CHANNEL", "CMT_SILENCE_CHANNEL", notificationHelper.getNotificationChannelId()};

        // Check all channels exist
        for (String channel : channels) {
            if (notificationManager.getNotificationChannel(channel) == null) {
                return false;
            }
        }

        return true;
    }

    public static boolean hasNearbyDevicesPermission(Context context) {
        return permissionGranted(context, Manifest.permission.BLUETOOTH_CONNECT) && permissionGranted(context, Manifest.permission.BLUETOOTH_SCAN);
    }

    public static boolean hasNotificationChannels(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        return !notificationManager.getNotificationChannels().isEmpty();
    }

    public static boolean hasNotificationSupport(Context context) {
        return isAndroid13OrAbove() && sdkTargetVersion(context) >= Build.VERSION_CODES.TIRAMISU;
    }

    public static boolean isAndroid10() {
        return Build.VERSION.SDK_INT == Build.VERSION_CODES.Q;
    }

    public static boolean isAndroid13OrAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
    }

    /**
     * Returns true if the {@code endDate} is after the date {@code numOfDays} before the current date
     */
    public static boolean isDateWithinGivenRange(Date endDate, int numOfDays) {
        DateTime daysAgo = new DateTime().minusDays(numOfDays);
        // Compares by date only. An end date on the same day as N days ago counts as outside the
        // range.
        return Utils.dateOnlyComparator.compare(daysAgo, endDate) < 0;
    }

    public static boolean isLocaleLanguageEnglish() {
        String currentLocaleLanguage = Locale.getDefault().getLanguage();
        String defaultEnglishLanguage = Locale.ENGLISH.getLanguage();

        return currentLocaleLanguage.equals(defaultEnglishLanguage);
    }

    public static boolean isTransportationLabelNonDriving(UserTransportationMode transportationMode) {
        return transportationMode != UserTransportationMode.DRIVER && transportationMode != UserTransportationMode.DRIVER_NO_DISTRACTION;
    }

    // Simple format check with a maximum length
    public static boolean isValidEmail(String email) {
        // Requires text, then @, then a dot followed by at least two letters. The regex must match
        // the whole string. A null email throws.
        return !email.isEmpty() && email.matches(".+@.+\\.[A-Za-z]{2}[A-Za-z]*") && email.length() <= maxEmailLength;
    }

    /**
     * Returns true only when channels exist and every one has IMPORTANCE_NONE. With no channels it
     * returns false.
     */
    private static boolean notificationChannelsDisabled(Context context) {
        boolean result = false;

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager.getNotificationChannels().isEmpty()) {
            return false;
        }

        // If all channels have no importance return true
        for (NotificationChannel channel : notificationManager.getNotificationChannels()) {
            // Stops at the first channel that still has some importance, which leaves result
            // false.
            result = channel.getImportance() == NotificationManager.IMPORTANCE_NONE;
            if (!result) {
                break;
            }
        }

        return result;
    }

    /**
     * Check whether users notifications are enabled or not
     *
     * If the app is targeting notifications permission (SDK 33) on Android 13+, will use POST_NOTIFICATIONS permission check,
     * otherwise {@link NotificationManager#areNotificationsEnabled()}.
     */
    public static boolean notificationsEnabled(Context context) {
        if (Utils.hasNotificationSupport(context)) {
            return permissionGranted(context, Manifest.permission.POST_NOTIFICATIONS);
        }

        return ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).areNotificationsEnabled();
    }

    public static boolean permissionGranted(Context context, String permission) {
        if (context == null) return false;
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Returns true if the permission was requested before and the app can't request it again
     */
    public static boolean permissionRequestDenied(Activity activity, String permission) {
        final boolean hasRequested = getPermissionRequested(activity, permission);
        // Fine location is handled as the full location set, so the check uses the rationale for
        // the combined location permissions.
        final boolean isBackground = permission.equals(Manifest.permission.ACCESS_FINE_LOCATION);

        if (isBackground) {
            return hasRequested && !canRequestFullLocationPermissions(activity);
        }
        return hasRequested && !canRequestPermissions(activity, permission);
    }

    /**
     * Can't request permissions if previously requested, and we can't anymore
     */
    public static boolean permissionRequestUnavailable(AppBaseActivity activity, String permission) {
        boolean hasRequested = getPermissionRequested(activity, permission);

        return hasRequested && !canRequestPermissions(activity, permission);
    }

    public static boolean permissionsGranted(Context context, String[] permissions) {
        if (context == null) return false;
        for (String s : permissions) {
            if (!permissionGranted(context, s)) {
                return false;
            }
        }
        return true;
    }

    public static void requestBackgroundPermission(final Activity activity) {
        // Below Android 11 nothing is requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            String[] permissions = {Manifest.permission.ACCESS_BACKGROUND_LOCATION};

            // Uses the same request code, 200, as requestFullLocationPermissions, so the result
            // callbacks cannot tell the two requests apart by code.
            ActivityCompat.requestPermissions(activity, permissions, 200);
        }
    }

    public static void requestFullLocationPermissions(final Activity activity) {
        String[] permissions;

        // Android 10 requests background location together with fine location
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
            permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION};
        } else {
            permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
        }

        ActivityCompat.requestPermissions(activity, permissions, 200);
    }

    public static double roundToOneDecimal(double val) {
        // For example, 2.46 becomes 24.6, rounds to 25 and gives 2.5. Negative halves round toward
        // positive infinity.
        return Math.round(val * 10) / 10d;
    }

    /**
     * Returns the app's android manifest target SDK version. Defaults to -1 in the case of failure
     */
    public static int sdkTargetVersion(Context context) {
        if (context == null) {
            return -1;
        }

        return context.getApplicationInfo().targetSdkVersion;
    }

    public static void setPermissionRequested(Context context, String permission) {
        AppPrefs.get(context).edit().putBoolean(permission, true).apply();
    }

    public static boolean shouldDisplayPreciseLocationLanguage(Context context) {
        // Applies only above Android 11. If the config returns a null Boolean, unboxing it throws.
        Boolean shouldDisplayPreciseLocation = ConfigUtils.isConfigEnabled(context, context.getResources().getString(R.string.SHOW_PRECISE_LOCATION_LANGUAGE), R.bool.enable_precise_location_language);
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.R && shouldDisplayPreciseLocation;
    }

    public static boolean shouldRequestBluetoothConnectPermission(Context context) {
        if(context == null) return false;
        return deviceAndTarget12OrAbove(context) && !permissionGranted(context, Manifest.permission.BLUETOOTH_CONNECT);
    }

    public static boolean shouldRequestTagBluetoothPermissions(Context context) {
        if (context == null) return false;
        return deviceAndTarget12OrAbove(context) && !hasNearbyDevicesPermission(context);
    }

    public static boolean shouldShowEducationalPopup(Activity activity) {
        // Requires Android 11 or above and minimal GPS permission already granted, so the popup
        // asks only for the background upgrade.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && PermissionUtils.hasMinimalGpsPermission(activity) && activity.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
    }

    private static boolean shouldSuppressIdleTimeEvents(Context context) {
        String idleTimeKey = context.getResources().getString(R.string.config_suppress_idle_time_events_key);
        boolean suppressIdleTimeDefaultValue = context.getResources().getBoolean(R.bool.suppress_idle_time_events_default);
        ClientConfigurationManager clientConfigurationManager = DwApplication.mClientConfigManager;

        // A value from the client configuration overrides the resource default only when the key
        // is present.
        if (clientConfigurationManager != null && clientConfigurationManager.hasKey(idleTimeKey)) {
            return DwApplication.mClientConfigManager.getBoolean(idleTimeKey);
        }

        return suppressIdleTimeDefaultValue;
    }

    /**
     * Determine if the given event type should be suppressed from gamification.
     *
     * @param context   the current context Must have the necessary fields set in resources.
     * @param eventType the event type to check.
     * @return true if the given event type should be suppressed.
     */
    public static boolean shouldSuppressEvent(Context context, Integer eventType) {
        return shouldSuppressEvent(context, eventType, null);
    }

    /**
     * Determines if the given eventType should be suppressed from gamification. Calling events are suppressed when the
     * calling mode is missing or handsfree.
     *
     * @return true if the given event type should be suppressed.
     */
    public static boolean shouldSuppressEvent(Context context, Integer eventType, String callingMode) {
        // check if everything must be suppressed
        if (!ConfigUtils.isConfigEnabled(context, context.getString(R.string.GAMIFICATION_TURNED_ON), R.bool.gamification_turned_on)) {
            return true;
        }
        // check if a specific event must be suppressed

        List<Integer> suppressedEvents = ConfigUtils.getSingleKeyList(context, Integer.class, R.string.SUPPRESSED_EVENTS, R.string.suppressed_events);
        // The configured suppressed list is checked by raw type, so it can suppress types that map
        // to UNKNOWN.
        if (suppressedEvents.contains(eventType)) {
            return true;
        }

        MapEventType eventTypeEnum = Utils.getMapEventType(eventType);

        switch (eventTypeEnum) {
            case HARD_BRAKE:
                return context.getResources().getBoolean(R.bool.suppress_hard_brakes_default);
            case HARD_TURN:
                return context.getResources().getBoolean(R.bool.suppress_hard_turns_default);
            case HARD_ACCEL:
                return context.getResources().getBoolean(R.bool.suppress_hard_accelerations_default);
            case SPEEDING:
                return false;
            case TAPPING:
                return false;
            case PHONE_MOVED:
                return false;
            case CALLING:
                // A missing calling mode is treated the same as handsfree.
                return callingMode == null || callingMode.equalsIgnoreCase("handsfree") ? true : false;
            case UNKNOWN:
                // This falls through to default when the type is not idle time, so other unknown
                // types return false.
                if (eventType == IDLE_TIME_ID) {
                    return shouldSuppressIdleTimeEvents(context);
                }
            default:
                return false;
        }
    }

    /**
     * Returns true if notifications are not enabled and the notification permission screen should be shown
     */
    public static boolean showNotificationPermissionLockout(Context context) {
        if (!Utils.notificationsEnabled(context) && Utils.showNotificationPermissionScreen(context)) {
            return true;
        }

        return false;
    }

    /**
     * Determines whether to show the notification permission screen
     *
     * If notifications permission (SDK 33) is supported (Android 13+ and target SDK 33+), returns true when the permission
     * has not been granted and the screen has not been turned off in preferences
     *
     * Otherwise returns true when channels are not created on start, none exist and notification permission onboarding
     * is enabled
     */
    public static boolean showNotificationPermissionScreen(Context context) {
        if (Utils.hasNotificationSupport(context)) {
            // The screen can be turned off through a preference, which defaults to showing it.
            return !Utils.permissionGranted(context, Manifest.permission.POST_NOTIFICATIONS) && Sp.get().getBoolean("PREF_SHOW_NOTIFICATION_SCREEN", true);
        }

        // On older devices or targets, the screen is shown only when channels were deferred at
        // startup and none exist yet.
        return !Utils.createNotificationChannelsOnStart(context) && !Utils.hasNotificationChannels(context) && ConfigUtils.notificationsPermissionConfig(context)
                .getOnboardingEnabled();
    }

    /**
     * Returns true if the settings banner is enabled and notifications {@link NotificationManager#areNotificationsEnabled()}
     * are off or all channels are disabled {@link #notificationChannelsDisabled(Context)}
     */
    public static boolean showNotificationPermissionSettingsBanner(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        boolean enabled = ConfigUtils.notificationsPermissionConfig(context).getSettingsEnabled();

        return enabled && (!notificationManager.areNotificationsEnabled() || notificationChannelsDisabled(context));
    }

    public static boolean useAndroid11() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }

    public static boolean willShowLockout(DwApp app) {
        // Check if any lockout applies
        if (app.shouldShowLockout() || app.shouldShowBatteryOptimizationLockout() || app.shouldShowRestrictionLockout() || app.shouldShowNearbyDevicesLockout()
                || app.showDisabledBluetoothDismissibleLockout() || Utils.showNotificationPermissionLockout(app) || Utils.showNotificationPermissionScreen(app)) {
            return true;
        }

        // Check if the current fragment is a permission or lockout screen
        String currentLifecycleFragment = app.getCurrentFragmentTag();

        // Also true while a permission or lockout fragment is on screen, with names compared
        // ignoring case.
        if (currentLifecycleFragment != null) {
            if (currentLifecycleFragment.equalsIgnoreCase("OnboardingPermissionsFragment")
                    || currentLifecycleFragment.equalsIgnoreCase("RequestAllLocationPermissionsFragment")
                    || currentLifecycleFragment.equalsIgnoreCase("RequestLocationPermissionFragment")
                    || currentLifecycleFragment.equalsIgnoreCase("RequestActivityRecognitionPermissionFragment")
                    || currentLifecycleFragment.equalsIgnoreCase("PermissionsLockout")
                    || currentLifecycleFragment.equalsIgnoreCase("DismissibleLockoutFragment")
                    || currentLifecycleFragment.equalsIgnoreCase("OnboardingBluetoothPermissionFragment")
                    || currentLifecycleFragment.equalsIgnoreCase("OnboardingNotificationPermissionFragment")) {
                return true;
            }
        }
        return false;
    }
}
