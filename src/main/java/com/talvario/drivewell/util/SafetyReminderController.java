/*
 * Decides whether a safety reminder may be shown, using three inputs: a config that merges remote
 * JSON over resource defaults, a per-user last-shown time in the app's shared preferences, and the
 * current local time of day. setSafetyReminderLastShown records when a reminder is shown, and
 * shouldShowSafetyReminder reads it back through the same user-keyed preference. Both must
 * therefore use the same prefix and user ID. A single lazily created instance is shared through
 * getInstance.
 */
package com.talvario.drivewell.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.talvario.drivewell.R;
import com.talvario.drivewell.app.DwApp;
import com.talvario.drivewell.types.configuration.SafetyReminderConfig;
import com.talvario.sdk.CLog;
import com.talvario.sdk.UserManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.LocalTime;

/**
 * Manages whether to show a safety reminder to the user.
 */
public class SafetyReminderController {

    /**
     * The user ID is appended to this prefix to form the preference key.
     */
    public static final String SAFETY_REMINDER_SP_PREFIX = "SAFETY_REMINDER_SHOWN_";

    private static SafetyReminderController instance;

    public static SafetyReminderController getInstance() {
        if (instance == null) {
            instance = new SafetyReminderController();
        }
        return instance;
    }

    /**
     * Resource values form the defaults; parsed remote JSON keeps its own fields, and
     * setDefaultsForMissingConfigs fills the rest. An empty or malformed config yields the
     * defaults.
     */
    public SafetyReminderConfig getSafetyReminderConfig(Context context) {
        boolean enabled = context.getResources().getBoolean(R.bool.safety_reminder_enabled);
        int minDaysForNextReminder = context.getResources().getInteger(R.integer.safety_reminder_min_days_for_next_reminder);
        String windowStartTimeLocal = context.getResources().getString(R.string.safety_reminder_window_start_time);
        String windowEndTimeLocal = context.getResources().getString(R.string.safety_reminder_window_end_time);

        SafetyReminderConfig defaultConfig = new SafetyReminderConfig(enabled, minDaysForNextReminder, windowStartTimeLocal, windowEndTimeLocal);

        String config = ConfigUtils.getConfigValue(context.getString(R.string.config_key_safety_reminder), "");

        SafetyReminderConfig deserialisedConfig = null;
        try {
            deserialisedConfig = new Gson().fromJson(config, new TypeToken<SafetyReminderConfig>(){}.getType());
        } catch (Exception e) {
            CLog.e("Unable to deserialize safety reminder config: %s", config, e);
        }
        if (deserialisedConfig != null) {
            deserialisedConfig.setDefaultsForMissingConfigs(defaultConfig);
            return deserialisedConfig;
        }
        return defaultConfig;
    }

    public void setSafetyReminderLastShown(DwApp app) {
        DateTime now = new DateTime();
        // The time is stored as an ISO-8601 string with offset, which new DateTime(String) parses
        // back in shouldShowSafetyReminder.
        app.getSharedPreferences().edit().putString(SAFETY_REMINDER_SP_PREFIX + UserManager.get(app).getUserID(), now.toString()).apply();
    }

    /**
     * Returns false when the reminder is disabled or when minDaysForNextReminder is zero or
     * negative. Otherwise, a reminder shown fewer than that many calendar days ago blocks it, and
     * with no record the day check passes. Finally, the local time must fall strictly between the
     * window bounds.
     */
    public boolean shouldShowSafetyReminder(DwApp app) {
        SharedPreferences sp = app.getSharedPreferences();
        SafetyReminderConfig config = getSafetyReminderConfig(app);
        if (!config.enabled) {
            return false;
        }

        String lastShown = sp.getString(SAFETY_REMINDER_SP_PREFIX + UserManager.get(app).getUserID(), "");
        DateTime now = new DateTime();

        int minDaysForNextReminder = config.minDaysForNextReminder;
        boolean useMinDaysLogic = minDaysForNextReminder > 0;
        if (useMinDaysLogic && !lastShown.isEmpty()) {
            DateTime lastShownAsDateTime = new DateTime(lastShown);
            // Counts calendar dates, not 24-hour spans: a reminder shown at 23:00 and checked at
            // 01:00 the next day counts as 1 day.
            int daysSinceLastShown = Days.daysBetween(lastShownAsDateTime.toLocalDate(), now.toLocalDate()).getDays();
            if (daysSinceLastShown < minDaysForNextReminder) {
                return false;
            }
        } else if (!useMinDaysLogic) {
            return false;
        }

        LocalTime currentTime = LocalTime.now();
        LocalTime windowStartTime = LocalTime.parse(config.windowStartTimeLocal);
        LocalTime windowEndTime = LocalTime.parse(config.windowEndTimeLocal);
        // Both bounds are exclusive, and the start must come before the end for any time to pass.
        return currentTime.isAfter(windowStartTime) && currentTime.isBefore(windowEndTime);
    }
}
