/*
 * Holds per-date driving totals (trip count, durations, distance, event counts and scores) that
 * Gson maps from snake_case JSON keys, or that callers build through the full constructor. Most
 * getters return a stored value; the rest derive minutes, miles or percentages of total driving
 * time. Each percentage getter returns 0 when total time is zero. updateMetrics adds another
 * instance's totals into this one field by field, and getTotalEventsCount picks which event counts
 * to sum from an EventConfiguration.
 */
package com.talvario.drivewell.api.pojo;

import com.google.gson.annotations.SerializedName;

import com.talvario.drivewell.util.EventConfiguration;
import com.talvario.drivewell.util.Utils;

import java.util.Date;

/**
 * TripMetric object contains trip related metrics providing total summary details
 */
public class TripMetric implements Cloneable {

    /**
     * Current date of the trip
     */
    @SerializedName("date")
    private Date mDate;

    /**
     * Total number of trips for the given date
     */
    @SerializedName("total_trips")
    private int mTotalTripsCount;

    /**
     * Total time of the trips for the given date
     */
    @SerializedName("total_time_sec")
    private double mTotalTimeSeconds;

    /**
     * Total distance in kilometers of the trips for the given date
     */
    @SerializedName("total_distance_km")
    private double mTotalDistanceKm;

    /**
     * Total night driving time in seconds for the given date
     */
    @SerializedName("total_nightdriving_sec")
    private double mTotalNightDrivingSeconds;

    /**
     * Total time spent idling in seconds for the given date
     */
    @SerializedName("total_idle_sec")
    private double mTotalIdleSeconds;

    /**
     * Count of accel events for the given date
     */
    @SerializedName("count_accel_events")
    private int mAccelEventsCount;

    /**
     * Count of brake events for the given date
     */
    @SerializedName("count_brake_events")
    private int mBrakeEventsCount;

    /**
     * Count of turn events for the given date
     */
    @SerializedName("count_turn_events")
    private int mTurnEventsCount;

    /**
     * Count of phone motion events for the given date
     */
    @SerializedName("count_phone_motion_events")
    private int mPhoneMotionEventsCount;

    /**
     * Total time spent speeding for the given date
     */
    @SerializedName("total_speeding_sec")
    private double mTotalSpeedingSeconds;

    /**
     * Total time of phone motion events for the given date
     */
    @SerializedName("total_phone_motion_sec")
    private double mTotalPhoneMotionSeconds;

    /**
     * Count of speeding events for the given date
     */
    @SerializedName("count_speeding_events")
    private int mSpeedingEventsCount;

    /**
     * Count of all tapping events for the given date
     */
    @SerializedName("count_tapping_events")
    private int mTappingEventsCount;

    /**
     * Count of handheld telephony events for the given date
     */
    @SerializedName("count_phonecall_handheld_events")
    private int mHandheldCallEventsCount;

    /**
     * Total time of tapping events for the given date
     */
    @SerializedName("total_tapping_sec")
    private double mTotalTappingSeconds;

    /**
     * Total time of handheld telephony events for the given date
     */
    @SerializedName("total_phonecall_handheld_sec")
    private double mTotalHandheldCallSeconds;

    /**
     * Count of hands free telephony events for the given date
     */
    @SerializedName("count_phonecall_handsfree_events")
    private int mHandsFreeCallEventsCount;

    /**
     * Total time spent of hands free phone call events for the given date
     */
    @SerializedName("total_phonecall_handsfree_sec")
    private double mTotalHandsFreeCallSeconds;

    /**
     * Count of screen on tapping events for the given date
     */
    @SerializedName("count_tapping_screen_on_events")
    private int mScreenOnTappingEventsCount;

    /**
     * Total time of screen on tapping events for the given date
     */
    @SerializedName("total_tapping_screen_on_sec")
    private double mTotalScreenOnTappingSeconds;

    /**
     * Total score for the given date
     */
    @SerializedName("total_score")
    private int mTotalScore;

    /**
     * Driver score for the given date
     */
    @SerializedName("driver_score")
    private int mDriverScore;

    /**
     * Assigns each argument to its field in declaration order; many adjacent parameters share a
     * type, so swapping two of them still compiles and silently misplaces the values, here and in
     * the clone fallback that repeats this order.
     */
    public TripMetric(Date date, int totalTrips, double totalTimeSecs, double totalDistKm,
                      double totalNightDrivingSecs, double totalTripIdleSecs, int totalAccelCount, int totalBrakeCount,
                      int totalTurnCount, int totalPhoneMotionCount, double totalSpeedingSecs,
                      double totalPhoneMotionSecs, int totalSpeedingCount, int totalTapCount,
                      int totalHandheldCalls, double totalTapSecs, double totalHandheldCallSecs,
                      int totalHandsFreeCalls, double totalHandsFreeCallSecs, int totalScreenTappingCount,
                      double totalScreenTappingSecs, int totalScore, int driverScore) {
        mDate = date;
        mTotalTripsCount = totalTrips;
        mTotalTimeSeconds = totalTimeSecs;
        mTotalDistanceKm = totalDistKm;
        mTotalNightDrivingSeconds = totalNightDrivingSecs;
        mTotalIdleSeconds = totalTripIdleSecs;
        mAccelEventsCount = totalAccelCount;
        mBrakeEventsCount = totalBrakeCount;
        mTurnEventsCount = totalTurnCount;
        mPhoneMotionEventsCount = totalPhoneMotionCount;
        mTotalSpeedingSeconds = totalSpeedingSecs;
        mTotalPhoneMotionSeconds = totalPhoneMotionSecs;
        mSpeedingEventsCount = totalSpeedingCount;
        mTappingEventsCount = totalTapCount;
        mHandheldCallEventsCount = totalHandheldCalls;
        mTotalTappingSeconds = totalTapSecs;
        mTotalHandheldCallSeconds = totalHandheldCallSecs;
        mHandsFreeCallEventsCount = totalHandsFreeCalls;
        mTotalHandsFreeCallSeconds = totalHandsFreeCallSecs;
        mScreenOnTappingEventsCount = totalScreenTappingCount;
        mTotalScreenOnTappingSeconds = totalScreenTappingSecs;
        mTotalScore = totalScore;
        mDriverScore = driverScore;
    }

    /**
     * Delegates with a null configuration, which selects the fixed eight-count sum.
     */
    public int getTotalEventsCount() {
        return getTotalEventsCount(null);
    }

    public int getTotalEventsCount(EventConfiguration eventConfiguration) {
        int eventCount = 0;

        if (eventConfiguration == null) {
            // Screen-on tapping events are left out of this default sum, although tapping, both
            // call kinds and speeding are included.
            eventCount = mAccelEventsCount + mBrakeEventsCount + mTurnEventsCount + mPhoneMotionEventsCount + mSpeedingEventsCount +
                    mTappingEventsCount + mHandheldCallEventsCount + mHandsFreeCallEventsCount;
        } else {
            // Each check below runs independently, so options add up. With the combo plus accel
            // and braking all enabled, 3 accel and 2 brake events give 5 + 3 + 2 = 10.
            if (eventConfiguration.hasAccelBrakingComboConfigured()) {
                eventCount += mAccelEventsCount + mBrakeEventsCount;
            }

            if (eventConfiguration.hasAccelConfigured()) {
                eventCount += mAccelEventsCount;
            }

            if (eventConfiguration.hasBrakingConfigured()) {
                eventCount += mBrakeEventsCount;
            }

            if (eventConfiguration.hasTurnConfigured()) {
                eventCount += mTurnEventsCount;
            }

            if (eventConfiguration.hasPhoneMotionConfigured()) {
                eventCount += mPhoneMotionEventsCount;
            }

            if (eventConfiguration.hasSpeedingConfigured()) {
                eventCount += mSpeedingEventsCount;
            }

            if (eventConfiguration.hasTappingConfigured()) {
                eventCount += mTappingEventsCount;
            }

            // Screen-on tapping is counted only when general tapping is not configured, so the two
            // tapping counts are never both added here.
            if (eventConfiguration.hasScreenOnTappingConfigured() && (! eventConfiguration.hasTappingConfigured())) {
                eventCount += mScreenOnTappingEventsCount;
            }

            // The separate handheld and hands-free checks apply only when combined phone calls is
            // off; otherwise the block below adds both counts once.
            if (eventConfiguration.hasHandheldCallsConfigured()&& (! eventConfiguration.hasPhoneCallsConfigured())) {
                eventCount += mHandheldCallEventsCount;
            }

            if (eventConfiguration.hasHandsFreeCallsConfigured()&& (! eventConfiguration.hasPhoneCallsConfigured())) {
                eventCount += mHandsFreeCallEventsCount;
            }

            if (eventConfiguration.hasPhoneCallsConfigured()) {
                eventCount += mHandheldCallEventsCount + mHandsFreeCallEventsCount;
            }

            // Adds phone motion plus screen-on tapping, regardless of the earlier phone motion and
            // screen-on checks, so phone motion can be counted twice.
            if (eventConfiguration.hasConsolidatedDistractionConfigured()) {
                eventCount += getConsolidatedDistractionEventsCount();
            }
        }

        return eventCount;
    }

    public TripMetric() {
        // Every numeric field keeps its Java default of zero, so this instance can serve as an
        // empty base for updateMetrics; the date is the current time.
        mDate = new Date();
    }

    /**
     * Compute the idle time relative to the duration
     */
    private double getIdleTimeAsPercent() {
        // Guards against 0/0, which in double arithmetic yields NaN instead of throwing.
        if (mTotalTimeSeconds == 0) {
            return 0;
        }

        // Returns an unrounded value, e.g. 600 idle seconds over 3600 total gives 16.67.
        return (mTotalIdleSeconds / mTotalTimeSeconds) * 100;
    }

    @Override
    public Object clone() {
        Object o;

        try {
            // TripMetric implements Cloneable, so Object.clone makes a shallow copy; the copy
            // shares the same Date instance as this one.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            // Fallback rebuilds the object through the full constructor with the same argument
            // order, again passing the Date reference rather than a copy.
            o = new TripMetric(mDate, mTotalTripsCount, mTotalTimeSeconds, mTotalDistanceKm,
                               mTotalNightDrivingSeconds, mTotalIdleSeconds, mAccelEventsCount, mBrakeEventsCount,
                               mTurnEventsCount, mPhoneMotionEventsCount, mTotalSpeedingSeconds,
                               mTotalPhoneMotionSeconds, mSpeedingEventsCount, mTappingEventsCount,
                               mHandheldCallEventsCount, mTotalTappingSeconds, mTotalHandheldCallSeconds,
                               mHandsFreeCallEventsCount, mTotalHandsFreeCallSeconds, mScreenOnTappingEventsCount,
                               mTotalScreenOnTappingSeconds, mTotalScore, mDriverScore);
        }

        return o;
    }

    public int getAccelerationEventsCount() {
        return mAccelEventsCount;
    }

    public int getBrakeEventsCount() {
        return mBrakeEventsCount;
    }

    public int getConsolidatedDistractionEventsCount() {
        // Sums phone motion and screen-on tapping counts; getConsolidatedDistractionSeconds below
        // sums the matching durations.
        return mPhoneMotionEventsCount + mScreenOnTappingEventsCount;
    }

    public double getConsolidatedDistractionSeconds() {
        return mTotalPhoneMotionSeconds + mTotalScreenOnTappingSeconds;
    }

    public Date getDateForEvents() {
        return mDate;
    }

    /**
     * Compute the sum of distraction counts based on the event configuration
     */
    public int getDistractionCountFromEvents(EventConfiguration eventConfig) {
        // Unlike getTotalEventsCount, tapping and screen-on tapping are both added when both are
        // configured, and combined phone calls is not consulted. eventConfig must be non-null,
        // since it is dereferenced at once.
        int count = 0;

        if (eventConfig.hasHandsFreeCallsConfigured()) {
            count += mHandsFreeCallEventsCount;
        }

        if (eventConfig.hasHandheldCallsConfigured()) {
            count += mHandheldCallEventsCount;
        }

        if (eventConfig.hasTappingConfigured()) {
            count += mTappingEventsCount;
        }

        if (eventConfig.hasScreenOnTappingConfigured()) {
            count += mScreenOnTappingEventsCount;
        }

        if (eventConfig.hasPhoneMotionConfigured()) {
            count += mPhoneMotionEventsCount;
        }

        return count;
    }

    public int getDriverScore() {
        return mDriverScore;
    }

    public int getHandheldCallEventsCount() {
        return mHandheldCallEventsCount;
    }

    public int getHandheldCallsAsPercent() {
        if (mTotalTimeSeconds == 0) {
            return 0;
        }

        // Rounds up, so any nonzero share reports at least 1; e.g. 90 handheld seconds over 3600
        // gives 2.5, which becomes 3.
        return (int) Math.ceil((mTotalHandheldCallSeconds / mTotalTimeSeconds) * 100);
    }

    public int getHandsFreeCallEventsCount() {
        return mHandsFreeCallEventsCount;
    }

    /**
     * Round the number of idle seconds to whole minutes
     */
    public int getIdleSecondsRoundedMinutes() {
        // Math.round rounds halves up: 90 seconds is 1.5 minutes, which gives 2, while 89 seconds
        // gives 1.
        return (int) Math.round(mTotalIdleSeconds / 60.0);
    }

    /**
     * Round to the closest whole percent
     */
    public int getIdleTimeAsRoundedPercent() {
        // Unlike the call and tapping percentages, idle time rounds to nearest: 16.67 becomes 17,
        // and 16.4 becomes 16.
        return (int) Math.round(getIdleTimeAsPercent());
    }

    public int getPhoneMotionEventsCount() {
        return mPhoneMotionEventsCount;
    }

    public int getScreenOnTappingAsPercent() {
        if (mTotalTimeSeconds == 0) {
            return 0;
        }

        return (int) Math.ceil((mTotalScreenOnTappingSeconds / mTotalTimeSeconds) * 100);
    }

    public int getScreenOnTappingEventsCount() {
        return mScreenOnTappingEventsCount;
    }

    public int getScreenOnTappingPhoneMotionPercentage() {
        // Rounds up the combined screen-on tapping and phone motion time as one share, so 30 s +
        // 30 s over 3600 s gives ceil(1.67) = 2.
        return (mTotalTimeSeconds == 0.0 ) ? 0 : (int) Math.ceil(((mTotalScreenOnTappingSeconds + mTotalPhoneMotionSeconds) / mTotalTimeSeconds) * 100);
    }

    public int getSpeedingEventsCount() {
        return mSpeedingEventsCount;
    }

    public int getTappingAsPercent() {
        if (mTotalTimeSeconds == 0) {
            return 0;
        }

        return (int) Math.ceil((mTotalTappingSeconds / mTotalTimeSeconds) * 100);
    }

    public int getTappingEventsCount() {
        return mTappingEventsCount;
    }

    public double getTotalDistanceKm() {
        return mTotalDistanceKm;
    }

    public int getTotalDistanceKmRounded() {
        return (int) Math.round(mTotalDistanceKm);
    }

    public double getTotalDistanceMiles() {
        // Converts kilometers to statute miles with 0.621371 miles per km; 10 km gives 6.21371.
        return mTotalDistanceKm * 0.621371;
    }

    public int getTotalDistanceMilesRounded() {
        // Rounds the converted value to nearest, so 10 km gives 6 and 12 km (7.46 mi) gives 7.
        return (int) Math.round(mTotalDistanceKm * 0.621371);
    }

    public double getTotalDistanceMilesRoundedToOneDecimal() {
        return Utils.roundToOneDecimal(getTotalDistanceMiles());
    }

    /**
     * Sum the percentage of device use
     */
    public int getTotalDistractionAsPercentage() {
        // Adds two separately rounded-up percentages, so 2.1% tapping and 2.1% handheld report 3 +
        // 3 = 6; the result is capped at 100.
        return Math.min(getTappingAsPercent() + getHandheldCallsAsPercent(), 100);
    }

    /**
     * Sum the number of distraction events from different detectors
     */
    public int getTotalDistractionEventsCount() {
        // Leaves out screen-on tapping and speeding; hands-free calls are counted even though
        // getTotalDistractionAsPercentage ignores their time.
        return mTappingEventsCount + mHandheldCallEventsCount + mHandsFreeCallEventsCount + mPhoneMotionEventsCount;
    }

    public double getTotalHandheldCallSeconds() {
        return mTotalHandheldCallSeconds;
    }

    public double getTotalHandsFreeCallSeconds() {
        return mTotalHandsFreeCallSeconds;
    }

    public double getTotalIdleSeconds() {
        return mTotalIdleSeconds;
    }

    public int getTotalNightDrivingMinutesRounded() {
        // Same half-up minute rounding as the idle and total time getters.
        return (int) Math.round(mTotalNightDrivingSeconds / 60.0);
    }

    public double getTotalNightDrivingSeconds() {
        return mTotalNightDrivingSeconds;
    }

    public int getTotalPhoneCallEventsCount() {
        return mHandsFreeCallEventsCount + mHandheldCallEventsCount;
    }

    public double getTotalPhoneCallSeconds() {
        return mTotalHandsFreeCallSeconds + mTotalHandheldCallSeconds;
    }

    public double getTotalPhoneMotionSeconds() {
        return mTotalPhoneMotionSeconds;
    }

    public int getTotalScore() {
        return mTotalScore;
    }

    public double getTotalScreenOnTappingSeconds() {
        return mTotalScreenOnTappingSeconds;
    }

    public double getTotalSpeedingSeconds() {
        return mTotalSpeedingSeconds;
    }

    public double getTotalTappingSeconds() {
        return mTotalTappingSeconds;
    }

    public int getTotalTimeRoundedMinutes() {
        return (int) Math.round(mTotalTimeSeconds / 60.0);
    }

    public double getTotalTimeSeconds() {
        return mTotalTimeSeconds;
    }

    public int getTotalTripsCount() {
        return mTotalTripsCount;
    }

    public int getTurnEventsCount() {
        return mTurnEventsCount;
    }

    public void updateMetrics(TripMetric update) {
        // Adds each count and duration from update into this instance; mDate is left unchanged,
        // and update must be non-null.
        mTotalTripsCount += update.getTotalTripsCount();
        mTotalTimeSeconds += update.getTotalTimeSeconds();
        mTotalDistanceKm += update.getTotalDistanceKm();
        mTotalNightDrivingSeconds += update.getTotalNightDrivingSeconds();
        mTotalIdleSeconds += update.getTotalIdleSeconds();
        mAccelEventsCount += update.getAccelerationEventsCount();
        mBrakeEventsCount += update.getBrakeEventsCount();
        mTurnEventsCount += update.getTurnEventsCount();
        mPhoneMotionEventsCount += update.getPhoneMotionEventsCount();
        mTotalSpeedingSeconds += update.getTotalSpeedingSeconds();
        mTotalPhoneMotionSeconds += update.getTotalPhoneMotionSeconds();
        mSpeedingEventsCount += update.getSpeedingEventsCount();
        mTappingEventsCount += update.getTappingEventsCount();
        mHandheldCallEventsCount += update.getHandheldCallEventsCount();
        mTotalTappingSeconds += update.getTotalTappingSeconds();
        mTotalHandheldCallSeconds += update.getTotalHandheldCallSeconds();
        mHandsFreeCallEventsCount += update.getHandsFreeCallEventsCount();
        mTotalHandsFreeCallSeconds += update.getTotalHandsFreeCallSeconds();
        mScreenOnTappingEventsCount += update.getScreenOnTappingEventsCount();
        mTotalScreenOnTappingSeconds += update.getTotalScreenOnTappingSeconds();
        // Scores are summed like the other totals, not averaged, so after merging two days scored
        // 80 and 90 each field holds 170.
        mTotalScore += update.getTotalScore();
        mDriverScore += update.getDriverScore();
    }
}
