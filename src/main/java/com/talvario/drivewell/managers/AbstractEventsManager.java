/*
 * Keeps the user's driving summaries (daily, weekly and monthly maps of TripMetric keyed by Date),
 * the latest trip list and the user profile, and answers week-based questions about them for
 * subclasses that implement EventsManager. Summaries are parsed from the cached
 * summaries_api.json. loadDataFromCache merges them into the maps, while
 * notifyOnSummaryDataChanged replaces the maps with them. The trip list arrives through
 * onTripListChanged, and an inner bus Subscriber registered in the constructor keeps the profile
 * current. Weeks here run Sunday to Saturday as getEdgeDatesWeek defines them, while Joda's
 * week-of-weekyear starts on Monday, so several checks move a Sunday forward one day before
 * comparing weeks.
 */
package com.talvario.drivewell.managers;

import com.squareup.otto.Subscribe;

import android.content.Context;


import com.talvario.drivewell.R;
import com.talvario.drivewell.api.pojo.TripMetric;
import com.talvario.drivewell.api.pojo.UserTripMetric;
import com.talvario.drivewell.app.DwApplication;
import com.talvario.drivewell.app.configuration.SharedPreferencesConfigProvider;
import com.talvario.drivewell.util.DataCache;
import com.talvario.sdk.CLog;
import com.talvario.sdk.MapDataReader;
import com.talvario.sdk.Model;
import com.talvario.sdk.bus.BusProvider;
import com.talvario.sdk.types.AuthPinResponse;
import com.talvario.sdk.types.AuthStateChange;
import com.talvario.sdk.types.MapEvent;
import com.talvario.sdk.types.MapEventType;
import com.talvario.sdk.types.MapScoredTrip;
import com.talvario.sdk.types.ProcessedTripSummary;
import com.talvario.sdk.types.Profile;
import com.talvario.sdk.types.RegisterResponse;
import com.talvario.sdk.types.TripList;
import com.talvario.sdk.types.UserTransportationMode;
import com.google.gson.GsonBuilder;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.joda.time.DateTime;
import org.joda.time.DateTimeComparator;
import org.joda.time.base.AbstractDateTime;

public abstract class AbstractEventsManager implements EventsManager, SummarySubscriber {
    public final static String TAG = "AbstractEventsManager";
    /**
     * ConcurrentHashMap rejects null keys and values, so a get with a null Date or a putAll
     * carrying a null value throws NullPointerException; lookups use dates from
     * SummaryManager.getFormattedDateForMap, so stored keys must match that form to be found.
     */
    public Map<Date, TripMetric> mDailySummaryMap = new ConcurrentHashMap<>();
    public Map<Date, TripMetric> mWeeklySummaryMap = new ConcurrentHashMap<>();
    public Map<Date, TripMetric> mMonthlySummaryMap = new ConcurrentHashMap<>();
    /**
     * Newest-first order is assumed by getLabelTripsForWeek and getOldestVisibleDate; only a
     * non-null list from onTripListChanged replaces it.
     */
    protected TripList mTripList;
    /**
     * Type handed to Gson when parsing the summaries cache into a UserTripMetric.
     */
    protected final static Type METRICS_TYPE_TOKEN
            = new TypeToken<UserTripMetric>() {
    }.getType();
    protected MapDataReader mapDataReader;
    /**
     * Set by Subscriber bus events, or lazily from DataCache in getFirstSummaryDate; null before a
     * profile arrives and after deregistration.
     */
    protected Profile userProfile;
    protected Context context;
    protected DataCacheManager cacheManager;

    @Override
    public boolean isTripListNullOrEmpty(TripList tripList) {
        // A list with no trips counts as empty; the trips field itself must not be null.
        return tripList == null || tripList.trips.size() <= 0;
    }

    public boolean isTripListNullOrEmpty() {
        return mTripList == null || mTripList.trips.size() <= 0;
    }

    public AbstractEventsManager(Context context) {
        this.context = context;
        mapDataReader = new MapDataReader(context);
        cacheManager = DataCacheManager.getDataCacheManagerInstance(context);
        // A separate Subscriber instance is registered rather than this object, so bus events here
        // only update userProfile.
        BusProvider.getInstance().register(new Subscriber());
    }


    /**
     * Sums durationSec of the scored trip's events of the given type and truncates to whole
     * seconds, e.g. 2.6 and 1.7 give 4.3, returned as 4; no scored trip or no events gives 0.
     */
    public int calculateTripEventDurationsForEventType(final String tripId,
                                                       final MapEventType eventType) {
        double duration = 0;
        final MapScoredTrip mapScoredTrip = mapDataReader.getScoredDrive(tripId);

        if (mapScoredTrip != null && mapScoredTrip.events != null) {
            for (final MapEvent event : mapScoredTrip.events) {
                if (event.eventType == eventType) {
                    duration += event.durationSec;
                }
            }
        }
        return (int) duration;
    }

    /**
     * Types with no events are absent from the map rather than mapped to 0, and a missing trip or
     * event list yields an empty map.
     */
    public Map<MapEventType, Integer> calculateTripEventsCount(final String tripId) {
        final Map<MapEventType, Integer> eventCount = new HashMap<>();
        final MapScoredTrip mapScoredTrip = mapDataReader.getScoredDrive(tripId);

        if (mapScoredTrip != null && mapScoredTrip.events != null) {
            for (final MapEvent event : mapScoredTrip.events) {
                if (eventCount.get(event.eventType) != null) {
                    final int currentEventCount = (eventCount.get(event.eventType)) + 1;
                    eventCount.put(event.eventType, currentEventCount);
                } else {
                    eventCount.put(event.eventType, 1);
                }
            }
        }

        return eventCount;
    }

    /**
     * @param fromDate day selected in the list of week
     * @param toDate   to Day of that week
     * @return returns trip metric of week-to-date; can be null if no drive is scored
     */
    public TripMetric calculateWeekToDateSummary(DateTime fromDate, DateTime toDate) {
        TripMetric weekMetric = null;
        // The range moves back one week, so fromDate Monday and toDate Wednesday sum last week's
        // Monday, Tuesday and Wednesday.
        fromDate = fromDate.minusDays(7);
        Date currentStartDate = SummaryManager.getFormattedDateForMap(fromDate);
        TripMetric week = mDailySummaryMap.get(currentStartDate);
        if (week != null) {
            // Cloned so later updateMetrics calls accumulate into a copy, not into the daily entry
            // held in the map.
            weekMetric = (TripMetric) week.clone();
        }
        // same day of week: only the start day contributes
        if (fromDate.getDayOfWeek() == toDate.getDayOfWeek()) {
            return weekMetric;
        }
        fromDate = fromDate.plusDays(1);

        // Compares Joda day numbers (Monday 1 to Sunday 7): with fromDate Saturday and toDate
        // Tuesday the next day is Sunday, 7 is above 2, and only the start day is returned.
        while (fromDate.getDayOfWeek() <= toDate.getDayOfWeek()) {
            currentStartDate = SummaryManager.getFormattedDateForMap(fromDate);
            // Advanced before the null check so a skipped day still moves the walk forward.
            fromDate = fromDate.plusDays(1);
            // Skipping avoids a get with a null key, which ConcurrentHashMap rejects.
            if (currentStartDate == null) {
                continue;
            }
            TripMetric metric = mDailySummaryMap.get(currentStartDate);

            // The first day with data becomes the base copy; later days are merged into it.
            if (weekMetric == null && metric != null) {
                weekMetric = (TripMetric) metric.clone();
            } else if (metric != null) {
                weekMetric.updateMetrics(metric);
            }
        }
        return weekMetric;
    }

    /**
     * Only the summaries are cleared; the trip list and profile stay.
     */
    public void clearData() {
        mDailySummaryMap.clear();
        mWeeklySummaryMap.clear();
        mMonthlySummaryMap.clear();
    }


    @Override
    public TripMetric getCurrentOrPreviousWeekSummary(boolean current) {
        DateTime today = new DateTime();
        // Weekly entries are looked up by the Sunday starting the week, or the Sunday seven days
        // earlier for the previous week; a week with no entry gives null.
        DateTime[] weekDates = getEdgeDatesWeek(today);
        DateTime date;
        if (current) {
            date = weekDates[0];
        } else {
            date = (weekDates[0]).minusDays(7);
        }

        Date currentWeekStartDate = SummaryManager.getFormattedDateForMap(date);
        if (mWeeklySummaryMap == null) {
            return null;
        }
        return mWeeklySummaryMap.get(currentWeekStartDate);
    }

    /**
     * Gets the First Date and Last Date of the week, in which the passed date falls.
     *
     * @param summaryDate DateTime
     * @return DateTime
     */
    @Override
    public DateTime[] getEdgeDatesWeek(DateTime summaryDate) {
        if (summaryDate == null) {
            return null;
        }
        DateTime dateTime = new DateTime(summaryDate);
        int dayOfWeek = dateTime.getDayOfWeek();
        //Mon-1 Tue-2 and so on
        dayOfWeek = dayOfWeek == 7 ? 0 : dayOfWeek;
        DateTime[] weekDates = new DateTime[2];
        //0 is always sunday and 6 is always Saturday
        weekDates[1] = dateTime.plusDays(6 - dayOfWeek);
        weekDates[0] = weekDates[1].minusDays(6);
        return weekDates;
    }

    public DateTime getFirstSummaryDate() {
        if (userProfile == null) {
            // Falls back to the profile held in DataCache when no bus event has set one yet.
            userProfile = DataCache.get().currentProfile.getValue();
        }
        if (context == null || userProfile == null) {
            // Without context or profile, registration cannot be compared with the retention
            // window, so the oldest visible date is used.
            return getOldestVisibleDate();
        }

        String key = context.getString((R.string.numDaysToKeepDrivesKey));
        // Days of drives to keep: the client config value, else the app resource default.
        Integer info = DwApplication.mClientConfigManager.getInteger(key);
        if (info == null) {// if never set before
            info = context.getResources().getInteger(R.integer.numDaysToKeepDrives); // go with default
        }
        DateTime registrationDate = new DateTime(userProfile.registrationDate).withTimeAtStartOfDay();
        DateTime firstDay = DateTime.now().minusDays(info).withTimeAtStartOfDay();
        int result = DateTimeComparator.getDateOnlyInstance().compare(registrationDate, firstDay);
        // Dates only are compared; a registration inside the retention window is itself the first
        // summary date.
        if (result >= 0) {
            return registrationDate;
        } else { // align firstday to be first day of week (sunday)
            // Joda numbers Monday 1 to Sunday 7, so this moves forward to the next Sunday or stays
            // on a Sunday: a Wednesday moves 4 days, a Monday 6.
            int diff = 7 - firstDay.getDayOfWeek();
            firstDay = firstDay.plusDays(diff);
            return firstDay;
        }
    }

    /**
     * Returns trips in the Sunday-to-Saturday week of dateDay that are not before the visible
     * limit and, when label is given, whose effective label matches; the label is ignored when the
     * model has no trip manager.
     */
    public List<ProcessedTripSummary> getLabelTripsForWeek(DateTime dateDay, UserTransportationMode label) {
        DateTime[] dates = getEdgeDatesWeek(dateDay);
        List<ProcessedTripSummary> trips = new ArrayList<>();

        if (isTripListNullOrEmpty(mTripList)) return trips;

        if (dates == null) {
            return trips;
        }
        for (ProcessedTripSummary trip : mTripList.trips) {
            DateTime tripDate = new DateTime(trip.start.ts);
            //stop if the trip date is older then the starting date of the week
            if (tripDate.toLocalDate().isBefore(dates[0].toLocalDate())) {
                // Breaking rather than continuing relies on mTripList being newest first, so every
                // remaining trip is assumed older still.
                break;
            }
            //skip trips with dates newer then the ending date of the week
            if (tripDate.toLocalDate().isAfter(dates[1].toLocalDate())) {
                continue;
            }
            // Drops trips older than the retention window even when they fall inside the requested
            // week.
            if (isBeforeTripVisibleDate(tripDate.toLocalDateTime().toDateTime())) {
                continue;
            }
            if (label != null) {
                Model model = ((DwApplication) context.getApplicationContext()).getModel();
                if (model.getTripManager() != null) {
                    if (model.getTripManager().getEffectiveLabel(trip) != label) {
                        continue;
                    }
                }
            }
            trips.add(trip);
        }
        return trips;
    }

    /**
     * Returns the date limit for visible trips, or the date of the trip taken from the trip list
     * when that date is not older than the limit.
     */
    public DateTime getOldestVisibleDate() {
        // The limit keeps the current time of day, but the comparison below uses dates only.
        DateTime limitDate = new DateTime().minusDays(SharedPreferencesConfigProvider.getNumDaysToKeepDrives());
        if (isTripListNullOrEmpty(mTripList)) {
            return limitDate;
        }
        // The last trip is taken as the oldest; the later of its date and the limit is returned.
        ProcessedTripSummary currentSmallestTrip = mTripList.trips.get(mTripList.trips.size() - 1);
        DateTime smallestTripDate = new DateTime(currentSmallestTrip.start.ts);
        int result = DateTimeComparator.getDateOnlyInstance().compare(smallestTripDate, limitDate);
        if (result < 0) {
            return limitDate;
        }
        return smallestTripDate;
    }

    public DateTime getTripListVisibleLimitDate() {
        return new DateTime().minusDays(SharedPreferencesConfigProvider.getNumDaysToKeepDrives());
    }

    @Override
    public List<ProcessedTripSummary> getTripsForWeek(DateTime dateDay) {
        return getLabelTripsForWeek(dateDay, null);
    }

    @Override
    public boolean isBeforeTripVisibleDate(DateTime date) {
        // Both sides are reduced to dates, so a trip on the limit day counts as visible; only
        // earlier days return true.
        DateTime summaryDate = new DateTime(date.getMillis()).withTimeAtStartOfDay();
        DateTime limitDate = getTripListVisibleLimitDate().withTimeAtStartOfDay();
        int result = DateTimeComparator.getDateOnlyInstance().compare(summaryDate, limitDate);
        return result < 0;
    }

    /**
     * True for the Sunday-started week holding the registration date, or, when retention moved the
     * start later, for the week of getFirstSummaryDate.
     */
    public boolean isFirstWeek(DateTime dateTime) {
        if (userProfile == null || userProfile.registrationDate == null) {
            return false;
        }
        DateTime[] edgeDatesWeek = getEdgeDatesWeek(dateTime);
        DateTime edgeDate = edgeDatesWeek[0];
        DateTime registrationDate = new DateTime(userProfile.registrationDate);
        DateTime firstDateOfWeek = getFirstSummaryDate();

        // Week-of-weekyear is Joda's ISO week starting Monday; this matches a week after the
        // registration week that equals the first summary date's week.
        if (edgeDate.getWeekOfWeekyear() > registrationDate.getWeekOfWeekyear()
                && edgeDate.getYear() >= registrationDate.getYear()
                && edgeDate.getWeekOfWeekyear() == firstDateOfWeek.getWeekOfWeekyear()
                && edgeDate.getYear() == firstDateOfWeek.getYear()) {
            return true;
        }
        //7 is sunday in Joda
        if (registrationDate.getDayOfWeek() != 7) {
            // The week's Sunday start lies in the previous ISO week, so it moves to Monday to meet
            // a Monday-to-Saturday registration; a Sunday registration already shares its ISO week
            // with that Sunday.
            edgeDate = edgeDate.plusDays(1);
        }
        return edgeDate.getWeekOfWeekyear() == registrationDate.getWeekOfWeekyear() && edgeDate.getYear() == registrationDate.getYear();
    }

    /**
     * Whether the first summary week is only a partial week.
     *
     * @return <code>true</code> if the first summary date is not in a later week than the user's
     * registration and the user did not register on a Sunday
     */
    public boolean isFirstWeekPartial() {
        AbstractDateTime firstWeekSummaryDate = getFirstSummaryDate().withTimeAtStartOfDay();
        // userProfile must be non-null here; getFirstSummaryDate may just have loaded it from
        // DataCache.
        DateTime registrationDate = new DateTime(userProfile.registrationDate).withTimeAtStartOfDay();
        if (firstWeekSummaryDate.getWeekOfWeekyear() > registrationDate.getWeekOfWeekyear()
                && firstWeekSummaryDate.getYear() >= registrationDate.getYear()) {
            return false;
        }
        //Joda Sunday is day 7
        return registrationDate.getDayOfWeek() != 7;
    }

    /**
     * Info about whether 2 DateTime instance refer to the same Metric's Week
     *
     * @param dateTimeOne   instance
     * @param dateTimeOther instance
     * @return <code>true</code> if both instances represent the same 'Metric's Week',
     * a week starting on Sunday
     */
    public boolean isSameMetricWeek(DateTime dateTimeOne, DateTime dateTimeOther) {
        if (dateTimeOne.getDayOfWeek() == 7) {
            dateTimeOne = dateTimeOne.plusDays(1); //Sunday, knowing that the week starts on Sunday - causes adding 1 day
        }
        if (dateTimeOther.getDayOfWeek() == 7) {
            dateTimeOther = dateTimeOther.plusDays(1); //Sunday, knowing that the week starts on Sunday - causes adding 1 day
        }
        // After the shift a Sunday shares the following Monday's ISO week: Sunday and the next
        // Wednesday match, Saturday and the next Sunday do not.
        return dateTimeOne.getWeekOfWeekyear() == dateTimeOther.getWeekOfWeekyear()
                && dateTimeOne.getYear() == dateTimeOther.getYear();
    }


    public boolean isSecondWeek(DateTime dateTime) {
        // Seven days back lies in the previous Sunday-started week, so this week is the second
        // exactly when that one is the first.
        DateTime firstpossibleWeekDate = dateTime.minusDays(7).withTimeAtStartOfDay();
        return isFirstWeek(firstpossibleWeekDate);
    }

    public void loadDataFromCache() {
        String readString = cacheManager.readJsonData("summaries_api.json");

        GsonBuilder gsonBuilder = new GsonBuilder();
        // Built the same way as in notifyOnSummaryDataChanged, so both paths parse the Date-keyed
        // maps alike.
        gsonBuilder.enableComplexMapKeySerialization();
        Gson gson = gsonBuilder.create();
        try {
            // Gson returns null for a null string, so a null read leaves the maps as they are.
            UserTripMetric userTripMetric = gson.fromJson(readString, METRICS_TYPE_TOKEN);
            if (userTripMetric != null) {
                // putAll merges into the existing entries and does not remove stale ones; a
                // missing map is skipped, as in notifyOnSummaryDataChanged.
                if (userTripMetric.getDailySummaryMap() != null) {
                    mDailySummaryMap.putAll(userTripMetric.getDailySummaryMap());
                }
                if (userTripMetric.getWeeklySummaryMap() != null) {
                    mWeeklySummaryMap.putAll(userTripMetric.getWeeklySummaryMap());
                }
                if (userTripMetric.getMonthlySummaryMap() != null) {
                    mMonthlySummaryMap.putAll(userTripMetric.getMonthlySummaryMap());
                }
            }
        } catch (JsonIOException | JsonSyntaxException e) {
            // A parse failure only logs; the maps keep their previous contents.
            CLog.e(TAG, "Unable to load local file with new Metrics api data", e);
        }
    }

    @Override
    public void onTripListChanged(TripList tripList) {
        // A null list is ignored and the previous trip list stays in use.
        if (tripList != null) {
            mTripList = tripList;
        }
    }

    @Override
    public void notifyOnSummaryDataChanged() {
        String jsonfromFile = cacheManager.readJsonData("summaries_api.json");

        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.enableComplexMapKeySerialization();
        Gson gson = gsonBuilder.create();
        try {
            UserTripMetric userTripMetric = gson.fromJson(jsonfromFile, METRICS_TYPE_TOKEN);
            if (userTripMetric != null) {
                // A successful parse replaces the summaries, so entries missing from the new data
                // disappear; a failed or null parse leaves them untouched.
                mDailySummaryMap.clear();
                mWeeklySummaryMap.clear();
                mMonthlySummaryMap.clear();
                if (userTripMetric.getDailySummaryMap() != null) {
                    mDailySummaryMap.putAll(userTripMetric.getDailySummaryMap());
                }
                if (userTripMetric.getWeeklySummaryMap() != null) {
                    mWeeklySummaryMap.putAll(userTripMetric.getWeeklySummaryMap());
                }
                if (userTripMetric.getMonthlySummaryMap() != null) {
                    mMonthlySummaryMap.putAll(userTripMetric.getMonthlySummaryMap());
                }
            }

        } catch (JsonIOException | JsonSyntaxException e) {
            CLog.e(TAG, e.getLocalizedMessage(), e);
        }
    }

    /**
     * Each handler only updates userProfile, so the profile follows sign-in, registration, profile
     * loads and deregistration.
     */
    public class Subscriber {
        @Subscribe
        public void onAuthPinResponse(AuthPinResponse<Profile> e) {
            // Only an HTTP 200 response replaces the profile; other codes keep the previous one.
            if (e.httpCode == HttpURLConnection.HTTP_OK) {
                userProfile = e.profile;
            }
        }

        @Subscribe
        public void onAuthStateChange(AuthStateChange state) {
            if (state == AuthStateChange.DEREGISTERED) {
                userProfile = null;
            }
        }

        @Subscribe
        public void onProfileLoaded(Profile profile) {
            // A cached profile is accepted even when its isSuccess flag is false.
            if (profile.isCached() || profile.isSuccess) {
                userProfile = profile;
            }
        }

        @Subscribe
        public void onRegisterResponse(RegisterResponse<Profile> response) {
            if (response.httpCode == HttpURLConnection.HTTP_OK) {
                userProfile = response.profile;
            }
        }
    }
}
