package com.talvario.drivewell.managers;

import android.content.Context;

import com.talvario.drivewell.R;
import com.talvario.drivewell.api.pojo.TripMetric;
import com.talvario.drivewell.app.DwApplication;
import com.talvario.drivewell.app.configuration.SharedPreferencesConfigProvider;
import com.talvario.drivewell.interfaces.RequestViewUpdates;
import com.talvario.drivewell.managers.models.TripDateCount;
import com.talvario.drivewell.util.ConfigUtils;
import com.talvario.sdk.CLog;
import com.talvario.sdk.MapDataReader;
import com.talvario.sdk.types.ProcessedTripSummary;
import com.talvario.sdk.types.TripList;
import com.talvario.sdk.util.Sp;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Browses trip data one day or one week at a time. Keeps the visible date, the edges of the
 * visible week and the date formatters for the current locale.
 */
public class SummaryManager extends AbstractEventsManager {

    private static final String             TAG                                 = "SummaryManager";
    /**
     * Preferences key for the oldest trip start time in epoch millis. -1 means nothing is stored.
     */
    private static final String             OLDEST_TRIP_EVER_DATE_MILLIS_SP     = "OLDEST_TRIP_EVER";

    public static final int                 MOVE_FORWARD                        = 1;
    public static final int                 MOVE_BACKWARD                       = -1;

    //corresponds to currently visible Date.
    private DateTime                        visibleDate;
    //whether the visible date should still be moved to the most recent trip date
    private boolean                         shouldFindDefaultVisibleDate;
    private SimpleDateFormat                mDayFormatter;
    private SimpleDateFormat                mDailyFormatter;
    private Locale                          mLocale;                            //locale the date formatters were created with

    private DurationModelType               mCurrentModelType;

    private static SimpleDateFormat         dateFormatterForApiMap;
    private DateTime                        mOldestTripDate;
    //in order of -> startOfWeek, EndOfWeek
    private DateTime[]                      edgesOfWeek;
    private SimpleDateFormat                mWeeklyDateFormatShort;
    private SimpleDateFormat                mWeeklyDateFormatLong;
    private RequestViewUpdates              mUpdatesSubscriber;

    private Context context;

    /**
     * loadDataFromCache runs before mCurrentModelType is set, and it may already move visibleDate
     * to the most recent trip. edgesOfWeek is computed last so it follows that moved date.
     */
    public SummaryManager(Context context) {
        super(context);
        this.mapDataReader = new MapDataReader(context);
        this.context = context;
        visibleDate = new DateTime();
        shouldFindDefaultVisibleDate = true;
        mLocale = Locale.getDefault();
        loadDataFromCache();
        mCurrentModelType = DurationModelType.DAY;
        edgesOfWeek = getEdgeDatesWeek(visibleDate);
    }

    /**
     * The flag is cleared only when a trip date is found. With no trips, each later data callback
     * tries again.
     */
    private void checkForNewDefaultDate() {
        DateTime mostRecentDate = getMostRecentTripDate();
        if (mostRecentDate != null) {
            shouldFindDefaultVisibleDate = false;
            visibleDate = mostRecentDate;
            edgesOfWeek = getEdgeDatesWeek(visibleDate);
        }
    }

    /**
     * Rebuilds a formatter only when it is null or the language changed. A country-only locale
     * change, such as en_US to en_GB, keeps the old formatters. The Japanese patterns need both
     * the resource flag and a "ja" default language.
     */
    private void checkForNullFormats(Locale currentLocale) {
        boolean isJapaneseEnabled = this.context.getResources().getBoolean(R.bool.format_japanese_dates) && Locale.getDefault().getLanguage().equals("ja");
        boolean isLocaleChanged = !currentLocale.getLanguage().equals(mLocale.getLanguage());
        String datePattern;
        // isJapaneseEnabled reads Locale.getDefault(), not currentLocale. The pattern choice can
        // only match the formatter's locale when the caller passes the default locale.
        if (mDailyFormatter == null || isLocaleChanged) {
            datePattern = isJapaneseEnabled ? "yyyy年MM月d日" : "MMMM d, yyyy";
            mDailyFormatter = new SimpleDateFormat(datePattern, currentLocale);
        }

        if (mWeeklyDateFormatShort == null || isLocaleChanged) {
            datePattern = isJapaneseEnabled ? "MM月d日" : "MMM d";
            mWeeklyDateFormatShort = new SimpleDateFormat(datePattern, currentLocale);
        }

        if (mWeeklyDateFormatLong == null || isLocaleChanged) {
            datePattern = isJapaneseEnabled ? "yyyy年MM月d日" : "MMM d, yyyy";
            mWeeklyDateFormatLong = new SimpleDateFormat(datePattern, currentLocale);
        }

        //remember the locale the formatters were built with
        mLocale = currentLocale;
    }

    /**
     Utility method to parse date into yyyy-MM-dd for use as a key in the daily summary map.
     @param dateTime the object to create into Date
     @return the date with correct formatting
     */
    public static Date getFormattedDateForMap(DateTime dateTime) {
        Date date = null;
        if (dateTime == null) {
            return null;
        }
        // The static formatter is created lazily with the locale in effect at that moment and is
        // never rebuilt. SimpleDateFormat is not thread-safe, so this shared instance assumes
        // calls come from one thread.
        if (dateFormatterForApiMap == null) {
            dateFormatterForApiMap = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        }

        try {
            // DateTime.toString() is ISO text like "2024-03-05T14:20:00.000+01:00". parse reads
            // only the leading "yyyy-MM-dd" and ignores the rest, so the result is midnight of
            // that day in the default time zone. On a parse failure the error is logged and null
            // is returned.
            date = dateFormatterForApiMap.parse(dateTime.toString());
        } catch (ParseException pe) {
            CLog.e(TAG, pe.getLocalizedMessage(), pe);
        }
        return date;
    }

    private DateTime getMostRecentTripDate() {
        return getTripDateAtIndex(0);
    }

    /**
     * Assumes mTripList.trips is ordered newest first: index 0 is the most recent trip and the
     * last index is the oldest. An index outside the list throws.
     */
    private DateTime getTripDateAtIndex(int index) {
        DateTime mMostRecentDate = null;
        if (!isTripListNullOrEmpty(mTripList)) {
            mMostRecentDate = new DateTime(mTripList.trips.get(index).start.ts);
        }
        return mMostRecentDate;
    }

    private List<ProcessedTripSummary> getTripsForDate(DateTime visibleDate) {
        List<ProcessedTripSummary> tripsToReturn = new ArrayList<>();
        // Days more than getNumDaysToKeepDrives away from today, in either direction, return an
        // empty list without scanning the trips.
        if (Math.abs(Days.daysBetween(new DateTime(), visibleDate).getDays()) > SharedPreferencesConfigProvider.getNumDaysToKeepDrives())
            return tripsToReturn;

        if (mTripList == null)
            return tripsToReturn;

        for (ProcessedTripSummary trip : mTripList.trips) {
            DateTime dateOfTrip = new DateTime(trip.start.ts);
            // The list is newest first, so the scan stops at the first trip on an earlier day.
            if (dateOfTrip.toLocalDate().isBefore(visibleDate.toLocalDate())) {
                break;
            } //trips are ordered newest first, so stop at the first older day
            if (!isBeforeTripVisibleDate(dateOfTrip.toLocalDateTime().toDateTime())) {
                // Day-of-year alone would also match the same day in another year. The earlier
                // break limits matches to trips on or after the visible day.
                if (visibleDate.getDayOfYear() == dateOfTrip.getDayOfYear()) {
                    tripsToReturn.add(trip);
                }
            }
        }
        return tripsToReturn;
    }

    /**
     * Any direction other than MOVE_FORWARD or MOVE_BACKWARD leaves the date unchanged.
     */
    private void updateDateHelper(int direction, int amount) {
        if (direction == MOVE_FORWARD) {
            visibleDate = visibleDate.plusDays(amount);
        } else if (direction == MOVE_BACKWARD) {
            visibleDate = visibleDate.minusDays(amount);
        }
    }

    private String visibleDateWithFormat() {
        checkForNullFormats(Locale.getDefault());
        switch (mCurrentModelType) {
            case DAY:
                return mDailyFormatter.format(visibleDate.toDate());
            case WEEK:
                // Japanese ranges put the year on the start date, for example "2024年03月04日 -
                // 03月10日". Other locales put it on the end date, for example "Mar 4 - Mar 10,
                // 2024".
                if (this.context.getResources().getBoolean(R.bool.format_japanese_dates) && Locale.getDefault().getLanguage().equals("ja")) {
                    return mWeeklyDateFormatLong.format(edgesOfWeek[0].toDate()) + " - " + mWeeklyDateFormatShort.format(edgesOfWeek[1].toDate());
                } else {
                    return mWeeklyDateFormatShort.format(edgesOfWeek[0].toDate()) + " - " + mWeeklyDateFormatLong.format(edgesOfWeek[1].toDate());
                }
            default:
                return mDailyFormatter.format(visibleDate.toDate());
        }
    }

    /**
     @return the duration model (day or week) currently used for browsing
     */
    public DurationModelType getCurrentModelType() {
        return mCurrentModelType;
    }

    /**
     @return the date the user selected with respect to current selection (expressed in current model type mode)
     */
    public DateTime getCurrentVisibleDate() {
        return visibleDate;
    }

    /**
     Reads the metrics to show in the daily summary from configuration, falling back to the default resource arrays.
     @return list of metric types to show for daily summary
     */
    public List<MetricType> getDailySummaryExpandedMetrics() {
        List<MetricType> metricsToShow = new ArrayList<>();
        // A null or empty configured list falls back to the default resource array. Configured
        // keys that MetricType does not recognize are dropped, so a non-empty config can still
        // yield an empty result.
        List<String> metrics = ConfigUtils.getSingleKeyList(this.context, String.class, R.string.daily_summary_metrics, R.string.arrayConfigKey);
        if (metrics == null) {
            metrics = new ArrayList<String>();
        }
        if (metrics.isEmpty()) {
            int arrayId;
            if (ConfigUtils.shouldShowSummaryCardDuration(this.context, "SummaryManager")) {
                arrayId = R.array.daily_summary_default_metrics_with_duration;
            } else {
                arrayId = R.array.daily_summary_default_metrics;
            }
            int[] resourcesList = this.context.getResources().getIntArray(arrayId);
            for (int resId : resourcesList) {
                metricsToShow.add(MetricType.fromId(resId));
            }
        } else {
            for (String metric : metrics) {
                MetricType metricType = MetricType.fromStringKey(metric);
                if (metricType != null) {
                    metricsToShow.add(metricType);
                }
            }
        }
        return metricsToShow;
    }

    /**
     @return A length 2 array in the order of [startOfWeek, endOfWeek]
     */
    public DateTime[] getEdgesOfWeek() {
        return edgesOfWeek;
    }

    /**
     @return the oldest trip date as stored in memory or on storage.
     */
    public DateTime getOldestTripDate() {
        // Lookup order is memory, then preferences, then the last trip in the list. The first
        // value found is cached in both memory and preferences and is not refreshed when older
        // trips appear later.
        if (mOldestTripDate != null) {
            return mOldestTripDate;
        } else {
            long oldestTripDateAsLong = Sp.get().getLong(OLDEST_TRIP_EVER_DATE_MILLIS_SP, -1);
            if (oldestTripDateAsLong != -1) {
                mOldestTripDate = new DateTime(oldestTripDateAsLong);
                return mOldestTripDate;
            } else if (mTripList != null && mTripList.trips != null) {
                // With an empty trips list the index is -1. getTripDateAtIndex returns null before
                // using it, so this falls through to null.
                mOldestTripDate = getTripDateAtIndex(mTripList.trips.size() - 1);
                if (mOldestTripDate != null) {
                    Sp.get().edit().putLong(OLDEST_TRIP_EVER_DATE_MILLIS_SP, mOldestTripDate.getMillis()).apply();
                    return mOldestTripDate;
                }
            }
            return null;
        }
    }

    /**
     *
     * @return the date indicating the start of the week
     * @param dateTime a date on the week to attempt to query for start date.
     */
    public DateTime getStartOfWeek(DateTime dateTime) {
        // Returns null when getEdgeDatesWeek gives null or an empty array.
        DateTime[] weekDates = getEdgeDatesWeek(dateTime);
        return weekDates != null && weekDates.length != 0 ? weekDates[0] : null;
    }

    /**
     Builds the trip count for each of the seven days of the visible week, using 0 for days without summary data.

     @return the trips count by day for the visible week
     */
    public List<TripDateCount> getTripCountsByDayForWeekWithWeeklyMap() {

        List<TripDateCount> tempList = new ArrayList<>();
        if (edgesOfWeek == null) {
            return tempList;
        }
        // Each of the seven days starts from edgesOfWeek[0]. A day with no entry in
        // mDailySummaryMap, or a null map, counts 0 trips. Lookups use the midnight Date key from
        // getFormattedDateForMap.
        DateTime startOfWeek = new DateTime(edgesOfWeek[0]);

        for (int i = 0; i < 7; i++) {
            DateTime thisDate = startOfWeek.plusDays(i);
            Date todayDateConvertedToSpecialServerMap = getFormattedDateForMap(thisDate);
            if (mDailySummaryMap == null || !mDailySummaryMap.containsKey(todayDateConvertedToSpecialServerMap)) {
                tempList.add(new TripDateCount(thisDate, 0));
            } else {
                TripMetric actualTripData = mDailySummaryMap.get(todayDateConvertedToSpecialServerMap);
                tempList.add(new TripDateCount(thisDate, actualTripData.getTotalTripsCount()));
            }
        }
        return tempList;
    }

    /**
     @return retrieves list of trips for the currently visible day or week, depending on which mode the manager is in (see getCurrentModelType)
     */
    public List<ProcessedTripSummary> getTripsForVisibleDate() {
        switch (mCurrentModelType) {
            case DAY:
                return getTripsForDate(visibleDate);
            case WEEK:
                return getTripsForWeek(visibleDate);
            default:
                return getTripsForDate(visibleDate);
        }
    }

    /**
     Reads the metrics to show in the weekly summary from configuration, falling back to the default resource arrays.
     @return a list of metric types to show for weekly summary.
     */
    public List<MetricType> getWeeklyConfiguredMetrics() {
        List<MetricType> metricsToShow = new ArrayList<>();
        List<String> metrics = ConfigUtils.getSingleKeyList(this.context, String.class, R.string.weekly_summary_metrics, R.string.arrayConfigKey);
        if (metrics == null) {
            metrics = new ArrayList<String>();
        }

        if (metrics.isEmpty()) {
            int arrayId;
            if (ConfigUtils.shouldShowSummaryCardDuration(this.context, "SummaryManager")) {
                arrayId = R.array.weekly_summary_default_metrics_with_duration;
            } else {
                arrayId = R.array.weekly_summary_default_metrics;
            }
            int[] resourcesList = this.context.getResources().getIntArray(arrayId);
            for (int resourceId : resourcesList) {
                metricsToShow.add(MetricType.fromId(resourceId));
            }
        } else {
            for (String mMetric : metrics) {
                MetricType metricType = MetricType.fromStringKey(mMetric);
                if (metricType != null) {
                    metricsToShow.add(metricType);
                }
            }
        }
        return metricsToShow;
    }

    public SimpleDateFormat getWeeklyDateFormatter() {
        // Created here only with the default pattern. checkForNullFormats may later replace it
        // with a Japanese pattern or one for a new locale.
        if (mWeeklyDateFormatLong == null) {
            mWeeklyDateFormatLong = new SimpleDateFormat("MMM d, yyyy", Locale.getDefault());
        }

        return mWeeklyDateFormatLong;
    }

    public boolean isBoundaryWeek() {
        return isSameMetricWeek(getCurrentVisibleDate().withTimeAtStartOfDay(),
                                getTripListVisibleLimitDate().withTimeAtStartOfDay());
    }

    public boolean isLatestWeek() {
        DateTime now = new DateTime();
        // Compares the week number with the calendar year, not the week-year. Around the new year
        // the latest week can read as false. For example, on 2025-12-29 (ISO week 1 of 2026), a
        // visible date of 2026-01-02 is also week 1 but in year 2026, so the years differ.
        return ((now.getWeekOfWeekyear() == getCurrentVisibleDate().getWeekOfWeekyear()) && (now.getYear() == getCurrentVisibleDate().getYear()));

    }

    /**
     Whether the trip list is shown in the weekly summary. A flag in the mobile config overrides the default resource value.

     @return true if the weekly trip list is enabled
     */
    public boolean isWeeklyTripListEnabled() {
        if (this.context == null) {
            return false;
        }

        // null means the mobile config gives no value, so the resource default is used. Invalid
        // JSON is logged and also falls back to the default.
        Boolean enabledByOverride = null;
        String configKey = this.context.getString(R.string.mobileConfig_weeklyTripListPromotion);

        if (DwApplication.mClientConfigManager != null && DwApplication.mClientConfigManager.hasKey(configKey)) {
            try {
                JSONObject mConfig = new JSONObject(DwApplication.mClientConfigManager.getString(configKey));
                String flagFromBackend = this.context.getString(R.string.yesFlag);
                if (mConfig.has(flagFromBackend)) {
                    enabledByOverride = mConfig.getBoolean(flagFromBackend);
                }

            } catch (JSONException e) {
                CLog.e(TAG, " Unable to extract flag for enabling trip list in weekly summary from mobile config. Using default values", e);
            }
        }

        if (enabledByOverride != null) {
            //use override if it exists
            return enabledByOverride;
        } else {
            //otherwise use the default resource value
            return this.context.getResources().getBoolean(R.bool.is_weekly_trip_list_promotion_enabled);
        }
    }

    /**
     Loads cached data and, if still needed, uses the most recent trip date as the visible date
     */
    @Override
    public void loadDataFromCache() {
        super.loadDataFromCache();
        if (shouldFindDefaultVisibleDate) {
            checkForNewDefaultDate();
        }
    }

    /**
     Notifies the subscriber that summary data changed, after updating the default visible date if needed
     */
    @Override
    public void notifyOnSummaryDataChanged() {
        // The default date is updated before the subscriber is notified, so the subscriber reads
        // the new visible date.
        super.notifyOnSummaryDataChanged();
        if (shouldFindDefaultVisibleDate) {
            checkForNewDefaultDate();
        }

        if (mUpdatesSubscriber != null) {
            mUpdatesSubscriber.onDataChanged();
        }
    }

    @Override
    public void onTripListChanged(TripList tripList) {
        // A null list is ignored and the previous list is kept. The subscriber is not notified
        // from here.
        if (tripList != null) {
            mTripList = tripList;
            if (shouldFindDefaultVisibleDate) {
                checkForNewDefaultDate();
            }
        }
    }

    /**
     Sets the duration to use when displaying data and recomputes the edges of the visible week
     @param mType A duration model type from the set available to the app at a given time
     */
    public void setCurrentModelType(DurationModelType mType) {
        mCurrentModelType = mType;
        // Week edges are recomputed on every mode change, so switching to WEEK shows the week
        // containing the current visible date.
        edgesOfWeek = getEdgeDatesWeek(visibleDate);
    }

    /**
     @param shouldFindDefaultVisibleDate whether the visible date should be moved to the most recent trip date when trip data arrives
     */
    public void setShouldFindDefaultVisibleDate(boolean shouldFindDefaultVisibleDate) {
        this.shouldFindDefaultVisibleDate = shouldFindDefaultVisibleDate;
    }

    public void subscribeToUiUpdates(RequestViewUpdates subscriber) {
        this.mUpdatesSubscriber = subscriber;
    }

    public String visibleDateAsDayString() {
        if (mDayFormatter == null) {
            // Formatted once with the locale current at first use. A later locale change does not
            // rebuild it.
            mDayFormatter = new SimpleDateFormat("EEEE", Locale.getDefault());
        }
        return mDayFormatter.format(visibleDate.toDate());
    }

    public String visibleDateAsString() {
        return visibleDateWithFormat();
    }

    public void updateVisibleDate(int direction) {
        switch (mCurrentModelType) {
            case WEEK:
                // Moves a whole week and recomputes the edges. DAY moves one day without touching
                // edgesOfWeek, so the edges go stale until the next week or mode change.
                updateDateHelper(direction, 7);
                edgesOfWeek = getEdgeDatesWeek(visibleDate);
                break;
            case DAY:
                updateDateHelper(direction, 1);
                break;
            default:
                break;
        }
    }

    public void updateVisibleDate(DateTime newVisibleDate) {
        visibleDate = newVisibleDate;
        edgesOfWeek = getEdgeDatesWeek(visibleDate);
    }
}
