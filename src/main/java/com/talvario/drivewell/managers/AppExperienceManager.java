/*
 * Decides whether to show the app experience (rating) dialog, and keeps the data behind that
 * decision. updateAppUsageStatistics records each app open as a per-day count in a JSON cache
 * file, and getLastTwoWeeksAppOpenCount later sums those counts over a recent window. shouldShow
 * reloads its thresholds from the dialog's sub-config through getAppExperienceSubConfigs. It then
 * checks them against shared-preference dates and counters, the user summary and the profile.
 * showAppExperiencePopupBasedOnConstraints shows the dialog when that check passes and stores the
 * shown count and date that the next check reads, while currentDateString is shared between the
 * usage update and that recording step.
 */
package com.talvario.drivewell.managers;

import android.content.SharedPreferences;
import android.text.TextUtils;


import com.talvario.drivewell.R;
import com.talvario.drivewell.app.DwApp;
import com.talvario.drivewell.types.UserSummary;
import com.talvario.drivewell.types.groups.DateEntries;
import com.talvario.drivewell.widgets.AppExperienceDialog;
import com.talvario.sdk.CLog;
import com.talvario.sdk.types.Profile;
import com.google.gson.JsonSyntaxException;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import org.joda.time.DateTime;
import org.json.JSONException;
import org.json.JSONObject;

public class AppExperienceManager {
    protected DwApp mActivity;
    public static final String APP_USAGE_FILE = "app_usage_data.json";
    protected String currentDateString;
    public static final String RATING_DIALOG_SHOWN_COUNT_IN_DASHBOARD = "RATING_DIALOG_SHOWN_COUNT_IN_DASHBOARD";
    public static final String RATING_DIALOG_SHOWN_DATE_IN_DASHBOARD = "RATING_DIALOG_SHOWN_DATE_IN_DASHBOARD";
    public static final String IMPACT_SHOWN_DATE = "IMPACT_SHOWN_DATE";
    private final Gson mGson = new Gson();
    /**
     * These thresholds stay at zero until getAppExperienceSubConfigs fills them with configured or
     * default values, and shouldShow calls it on every check.
     */
    protected int minDaysRegistered = 0, minOpenCountInLastTwoWeeks = 0, minScoredTripsInLastTwoWeeks = 0;
    protected double minLatestTwoWeekScore = 0;
    protected int daysToShowAgain = 0, maxTimeToShow = 0, minDaysAfterUpgradeToShow = 0;
    /**
     * Fixed number of days after the stored impact date during which shouldShow refuses; it is not
     * read from the sub-config.
     */
    protected int impactAlertDelayDays = 10;
    public static String TAG = "AppExperienceManager";
    private DataCacheManager mCacheManager;

    public AppExperienceManager(DwApp activity) {
        mActivity = activity;
        mCacheManager = DataCacheManager.getDataCacheManagerInstance(activity);
    }

    private String getCurrentDateString() {
        // The yyyy-MM-dd format matches the dates stored in the usage file, which
        // updateAppUsageStatistics compares as plain strings; Locale.US keeps the digits ASCII
        // whatever the device locale.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        return simpleDateFormat.format(new Date());
    }

    private int getMinNumberOfDaysToShowAgain(JSONObject subConfig) {
        String key = mActivity.getString(R.string.mobileui_app_experience_min_days_to_show_again);
        // The value is truncated to int, so a configured 0.5 becomes 0; that and any other value
        // below 1 fall back to the resource default.
        int daysToShowAgain = (int) getValueForConfigKey(key, subConfig, R.integer.default_mobileui_app_experience_days_to_prompt_again);

        if (daysToShowAgain < 1)
            daysToShowAgain = mActivity.getResources().getInteger(R.integer.default_mobileui_app_experience_days_to_prompt_again);

        return daysToShowAgain;
    }

    private double getValueForConfigKey(String key, JSONObject subConfig, int defaultValue) {
        // Starts from the integer resource default and replaces it only when the key is present
        // with an Integer or Double value; a string, long or other type keeps the default, and so
        // does a read error, which is only logged.
        double value = mActivity.getResources().getInteger(defaultValue);

        if (isMobileSubConfigPresent(subConfig, key)) {
            try {
                Object readInt = subConfig.get(key);
                if (readInt instanceof Integer)
                    value = (int) readInt;
                else if (readInt instanceof Double)
                    value = (double) readInt;
            } catch (JSONException e) {
                e.printStackTrace();
                CLog.e(TAG, "Unexpected error while reading the mobileui config value for key: " + key, e);
            }
        }
        return value;
    }

    private boolean isMinNoOfDaysPassedAfterAppUpgrade(DateTime currentDateTime) {
        final String APP_UPGRADE_DATE = "APP_UPGRADE_DATE";
        SharedPreferences sharedPreferences = mActivity.getSharedPreferences();
        String appUpgradeDateString = sharedPreferences.getString(APP_UPGRADE_DATE, null);
        // With no stored upgrade date the check passes. Otherwise it passes only when the upgrade
        // lies strictly before today minus minDaysAfterUpgradeToShow: with 7 days and an upgrade
        // 10 days ago it is true, and with an upgrade 3 days ago it is false.
        if (appUpgradeDateString != null) {
            DateTime appUpgradeDate = new DateTime(appUpgradeDateString);
            DateTime minAppUpgradeDate = currentDateTime.minusDays(minDaysAfterUpgradeToShow);
            if (minAppUpgradeDate.isAfter(appUpgradeDate))
                return true;
        } else
            return true;

        return false;
    }

    /*
     * Update the old entries with new date
     */
    private DateEntries[] updateTheDateRecordWithNewEntry(DateEntries[] dateEntries) {
        CLog.i(TAG, "updateTheDateRecordWithNewEntry: old date entries - " + Arrays.toString(dateEntries));
        // Copies the entries into an array one longer and appends today's entry with count 1,
        // leaving the input untouched; it relies on currentDateString having been set first, as
        // updateAppUsageStatistics does.
        DateEntries[] newDateEntries = new DateEntries[dateEntries.length + 1];
        DateEntries lastEntries = new DateEntries(currentDateString, 1);
        System.arraycopy(dateEntries, 0, newDateEntries, 0, dateEntries.length);
        newDateEntries[newDateEntries.length - 1] = lastEntries;

        CLog.i(TAG, "updateTheDateRecordWithNewEntry: new date entries - " + Arrays.toString(newDateEntries));
        return newDateEntries;
    }

    /*
     * Read the mobileui subconfig for App experience sub constraints from the passed JsonObject
     */
    public void getAppExperienceSubConfigs(JSONObject subConfig) {
        // Each threshold goes through getValueForConfigKey, so a null config or a missing key
        // leaves the resource default; all thresholds except the score are truncated to int, so a
        // configured 2.9 becomes 2.
        String key = mActivity.getString(R.string.mobileui_app_experience_min_days_registered);
        this.minDaysRegistered = (int) getValueForConfigKey(key, subConfig, R.integer.default_mobileui_app_experience_min_days_registered);

        key = mActivity.getString(R.string.mobileui_app_experience_min_open_count_2_weeks);
        this.minOpenCountInLastTwoWeeks = (int) getValueForConfigKey(key, subConfig, R.integer.default_mobileui_app_experience_min_open_count_2_weeks);

        key = mActivity.getString(R.string.mobileui_app_experience_min_scored_trips_2_weeks);
        this.minScoredTripsInLastTwoWeeks = (int) getValueForConfigKey(key, subConfig, R.integer.default_mobileui_app_experience_min_scored_trips_2_weeks);

        key = mActivity.getString(R.string.mobileui_app_experience_min_score_2_weeks);
        this.minLatestTwoWeekScore = getValueForConfigKey(key, subConfig, R.integer.default_mobileui_app_experience_min_score_2_weeks);

        // The repeat interval has its own reader, which replaces values below 1 with the default.
        this.daysToShowAgain = getMinNumberOfDaysToShowAgain(subConfig);

        this.maxTimeToShow = (int) getValueForConfigKey(mActivity.getString(R.string.mobileui_app_experience_times_to_show), subConfig, R.integer.default_mobileui_app_experience_times_to_show);

        // days after app upgrade to show rating dialog
        this.minDaysAfterUpgradeToShow = (int) getValueForConfigKey(mActivity.getString(R.string.mobileui_app_experience_min_days_after_upgrade), subConfig, R.integer.default_mobileui_app_experience_min_days_after_upgrade);
    }

    /*
     * Parses the stored app usage date entries from cache and calculates the number of open count of app
     * in last two weeks.
     */
    public int getLastTwoWeeksAppOpenCount() {
        String dateEntriesInJson = mCacheManager.readJsonData(APP_USAGE_FILE);

        DateTime currentDateTime = new DateTime();
        try {
            // A null or empty cache gives 0, and any parse or date error is caught below and also
            // gives 0.
            if (!TextUtils.isEmpty(dateEntriesInJson)) {
                DateEntries[] dateEntries = mGson.fromJson(dateEntriesInJson, DateEntries[].class);
                int openCount = 0;

                // Walks from the newest entry backwards and stops at the first one older than the
                // cutoff, which relies on the ascending date order in which
                // updateAppUsageStatistics appends entries.
                for (int i = dateEntries.length - 1; i >= 0; i--) {
                    DateTime savedDateTime = new DateTime(dateEntries[i].getDate());
                    // The cutoff is now minus the configured days, keeping the current time of
                    // day, while a stored date parses to the start of its day. With 14 days and
                    // the time now 10:00, an entry dated 14 days ago is excluded and one dated 13
                    // days ago is counted.
                    DateTime twoWeeksPreviousDate = currentDateTime.minusDays(mActivity.getResources().getInteger(R.integer.days_to_calculate_app_opening_count));

                    // For example, entries with count 1 today, 2 five days ago and 3 twenty days
                    // ago give 3 for a 14-day window.
                    if (!twoWeeksPreviousDate.isAfter(savedDateTime))
                        openCount += dateEntries[i].getCount();
                    else
                        break;
                }
                return openCount;
            }
        } catch (Exception e) {
            CLog.e(TAG, "getLastTwoWeeksAppOpenCount | Failed to read app open count.\nData: " + dateEntriesInJson + "\n", e);
        }
        return 0;
    }

    /*
     * Check whether the mobileui subconfig has the property for given key
     */
    public boolean isMobileSubConfigPresent(JSONObject jsonObject, String propertyName) {
        // JSONObject.isNull is true for a missing key and for an explicit JSON null, so both count
        // as absent.
        return jsonObject != null && !jsonObject.isNull(propertyName);
    }

    /*
     * Validates whether the user meets criteria to show the app experience dialog.
     */
    public boolean shouldShow(UserSummary summary, Profile profile) {
        DateTime registrationDate = new DateTime(profile.registrationDate);
        DateTime todayDateTime = new DateTime();

        // The config is reloaded on each check, so the thresholds never carry over from a previous
        // call.
        JSONObject subConfig = AppExperienceDialog.newInstance().getSubConfig(mActivity);
        getAppExperienceSubConfigs(subConfig);

        SharedPreferences sharedPreferences = mActivity.getSharedPreferences();
        int timesShown = sharedPreferences.getInt(RATING_DIALOG_SHOWN_COUNT_IN_DASHBOARD, 0);
        int latestScoredTripsCount = summary.tripMetrics.userScoreTrips;
        double latestTwoWeeksScore = summary.score;

        final String USER_LOGGED_IN_DATE = "USER_LOGGED_IN_DATE";
        String firstLoginDate = mActivity.getSharedPreferences().getString(USER_LOGGED_IN_DATE, null);

        boolean minDaysPassedAfterRegistration;
        // A stored first-login date takes precedence over the profile's registration date, and the
        // chosen date must lie strictly before today minus minDaysRegistered.
        if (firstLoginDate == null)
            minDaysPassedAfterRegistration = todayDateTime.minusDays(minDaysRegistered).isAfter(registrationDate);
        else {
            DateTime firstLoggedInDateTime = new DateTime(firstLoginDate);
            minDaysPassedAfterRegistration = todayDateTime.minusDays(minDaysRegistered).isAfter(firstLoggedInDateTime);
        }


        // With no stored shown date, or one that fails to parse, the repeat-interval check passes.
        boolean minDaysPassedAfterLastAppRateShow = true;
        // This flag turns true while today is before the stored impact date plus
        // impactAlertDelayDays, and the final condition negates it: an impact 4 days ago blocks
        // the dialog, and one 12 days ago does not.
        boolean minDaysPassedAfterLastConcussionPopup = false;

        String lastShownDateString = mActivity.getSharedPreferences().getString(RATING_DIALOG_SHOWN_DATE_IN_DASHBOARD, null);
        String lastImpactShownDateString = mActivity.getSharedPreferences().getString(IMPACT_SHOWN_DATE, null);

        if (lastShownDateString != null) {
            try {
                DateTime lastShown = new DateTime(lastShownDateString);
                DateTime daysReference = todayDateTime.minusDays(daysToShowAgain);
                // Passes only when the last shown date lies strictly before today minus
                // daysToShowAgain.
                minDaysPassedAfterLastAppRateShow = daysReference.isAfter(lastShown);
            } catch (IllegalArgumentException e) {
                CLog.e(TAG, "Unable to parse the last shown date", e);
            }
        }

        if (lastImpactShownDateString != null) {
            try {
                DateTime lastImpactShown = new DateTime(lastImpactShownDateString);
                DateTime referenceDateTime = lastImpactShown.plusDays(impactAlertDelayDays);
                minDaysPassedAfterLastConcussionPopup = todayDateTime.isBefore(referenceDateTime);
            } catch (IllegalArgumentException iae) {
                CLog.e(TAG, "Unable to parse the last impact date", iae);
            }
        }

        // The conditions short-circuit left to right, so the usage file is read only after the
        // registration check passes. Because the count rises after each show, a limit of 3 lets
        // the check pass at stored counts 0 through 3, which is four shows.
        return minDaysPassedAfterRegistration &&
                getLastTwoWeeksAppOpenCount() >= minOpenCountInLastTwoWeeks &&
                latestScoredTripsCount >= minScoredTripsInLastTwoWeeks &&
                latestTwoWeeksScore >= minLatestTwoWeekScore &&
                timesShown <= maxTimeToShow &&
                minDaysPassedAfterLastAppRateShow &&
                !minDaysPassedAfterLastConcussionPopup &&
                isMinNoOfDaysPassedAfterAppUpgrade(todayDateTime);
    }

    /*
     * After the user meets all the conditions for showing the rating popup,
     * we are storing the Date to check the frequency of prompt in consecutive days.
     * Also storing the count to limit the number of prompts shown.
     */
    public void showAppExperiencePopupBasedOnConstraints(UserSummary summary, Profile profile) {
        // Nothing is checked or recorded without a live activity.
        if (mActivity == null || mActivity.isFinishing())
            return;

        if (shouldShow(summary, profile)) {
            try {
                AppExperienceDialog dialog = AppExperienceDialog.newInstance();
                dialog.show(mActivity.getSupportFragmentManager(), "AppExperienceDialog");
            } catch (IllegalStateException e) {
                CLog.e(TAG, "Failed to show app experience dialog.", e);
            }

            // The count and date are stored even when show threw IllegalStateException, so a
            // failed attempt still counts toward the limit and the repeat interval.
            int previousPromptCount = mActivity.getSharedPreferences().getInt(RATING_DIALOG_SHOWN_COUNT_IN_DASHBOARD, 0);
            previousPromptCount++;
            SharedPreferences.Editor editor = mActivity.getSharedPreferences().edit();
            editor.putInt(RATING_DIALOG_SHOWN_COUNT_IN_DASHBOARD, previousPromptCount);

            // Only updateAppUsageStatistics sets currentDateString, so if it has not run on this
            // instance, today's date is computed here.
            if (TextUtils.isEmpty(currentDateString))
                currentDateString = getCurrentDateString();

            editor.putString(RATING_DIALOG_SHOWN_DATE_IN_DASHBOARD, currentDateString);
            editor.apply();
        }
    }

    /*
     * Updates the app usage statics (date-wise) with count
     */
    public void updateAppUsageStatistics() {
        // The shared date is set first because updateTheDateRecordWithNewEntry and the popup
        // recording both read it.
        currentDateString = getCurrentDateString();
        Gson gson = new Gson();

        final String dateEntriesInJson = mCacheManager.readJsonData(APP_USAGE_FILE);
        CLog.v(TAG, "Date entries read from cache - " + dateEntriesInJson);

        DateEntries[] dateEntries = new DateEntries[0];
        DateEntries[] newDateEntries;
        if (!TextUtils.isEmpty(dateEntriesInJson)) {
            try {
                DateEntries[] readDateEntries = gson.fromJson(dateEntriesInJson, DateEntries[].class);
                dateEntries = readDateEntries;
            } catch (JsonSyntaxException ex) {
                CLog.e(TAG, "Failed to parse read date entries data:\nData: " + dateEntriesInJson + "\n", ex);
                mCacheManager.deleteFile(APP_USAGE_FILE);
                // When the data cannot be parsed, the file is deleted and a single entry for today
                // is started; the same-day branch below then increments it, so today is saved with
                // count 2.
                dateEntries = updateTheDateRecordWithNewEntry(dateEntries);
            }

            if (dateEntries.length > 0) {
                String lastDate = dateEntries[dateEntries.length - 1].getDate();
                // A second open on the same day bumps the last entry's count in place, for example
                // from 3 to 4.
                if (currentDateString.equals(lastDate)) {
                    int lastAppOpenCount = dateEntries[dateEntries.length - 1].getCount();
                    dateEntries[dateEntries.length - 1].setCount(++lastAppOpenCount);
                    newDateEntries = dateEntries;
                } else {
                    // Last entry is of a different date so add new entry for it.
                    newDateEntries = updateTheDateRecordWithNewEntry(dateEntries);
                }
            } else {
                    // A stored empty array is written back as it is, without an entry for today.
                    newDateEntries = dateEntries;
            }
        } else {
            // With no stored data, the history starts with a count of 1 for today.
            newDateEntries = updateTheDateRecordWithNewEntry(dateEntries);
        }

        // The whole history is rewritten on each call, and no old entries are trimmed.
        final String newDateEntriesInJson = gson.toJson(newDateEntries);
        mCacheManager.saveJsonData(newDateEntriesInJson, APP_USAGE_FILE);
    }
}
