/*
 * Turns aggregated TripMetric data into numbers and display strings for each MetricType.
 * getMetricValue picks the raw number for a type (an event count, minutes, a percent, a distance
 * or a duration in seconds), formatMetricValue renders such a number as text, and the label and
 * sub-header methods map a type to a string resource. Distance values, distance changes and
 * distance labels all read the unit setting through isMilesPreferred on every call, so they follow
 * whatever the setting is at that moment. Two methods switch on enum ordinals, so their results
 * depend on the declaration order of MetricType.
 */
package com.talvario.drivewell.util;

import android.content.Context;

import com.talvario.drivewell.R;
import com.talvario.drivewell.api.pojo.TripMetric;
import com.talvario.drivewell.app.AppPrefs;
import com.talvario.drivewell.managers.MetricType;
import com.talvario.sdk.CLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SummaryUtils {

    private static final String TAG = "SummaryUtils";

    /**
     * Returns an EventConfiguration object containing the given metric types that represent event counts
     */
    public static EventConfiguration createEventConfiguration(List<MetricType> eventCountTypes) {
        // A new list is built, so the returned configuration does not share the caller's list.
        // Input order is kept and duplicates pass through; an empty list, or one with no
        // event-count types, gives a configuration over an empty list, and a null list throws at
        // the for-each.
        ArrayList<MetricType> result = new ArrayList<>();
        for (MetricType m: eventCountTypes) {
            if (m.isEventCountMetric()) {
                result.add(m);
            }
        }
        return new EventConfiguration(result);
    }

    /**
     * Types fall into three groups: plain counts truncated to an integer string, distance and
     * trip/event totals formatted through string resources with Locale.ENGLISH so the digits and
     * separator do not change with the device locale, and durations in seconds rendered as hours
     * and minutes. Its duration group is the same eight types that isDurationMetricType reports.
     */
    public static String formatMetricValue(Context c, MetricType type, double value, boolean formatDistanceWithTwoDigits) {
        switch (type) {
            case BRAKE_ACCELERATION:
            case NIGHT_DRIVING:
            case BRAKING:
            case CORNERING:
            case ACCELERATION:
            case SPEEDING:
            case PHONE_DISTRACTION:
            case ALL_CALL:
            case PHONE_TAPPING_SCREEN_ON:
            case PHONE_TAPPING:
            case IDLE_TIME:
            case DRIVE_TIME:
            case HAND_HELD_CALL:
            case HANDS_FREE_CALL:
            case CONSOLIDATED_DISTRACTION:
                // The cast truncates toward zero rather than rounding, so 3.9 becomes "3" and -0.5
                // becomes "0".
                return String.valueOf((int) value);
            case DISTANCE_DRIVEN:
                // With the flag set, the distance goes through the integer resource and the
                // fraction is dropped (12.7 becomes 12). Otherwise it is narrowed to float and
                // passed to the one-decimal resource.
                if (formatDistanceWithTwoDigits) {
                    return String.format(Locale.ENGLISH, c.getString(R.string.common_int), (int) value);
                } else {
                    return String.format(Locale.ENGLISH, c.getString(R.string.common_float1), (float) value);
                }
            case DRIVES:
            case EVENTS:
                return String.format(Locale.ENGLISH, c.getString(R.string.common_int), (int) value);
            case SPEEDING_DURATION:
            case PHONE_MOTION_DURATION:
            case ALL_CALL_DURATION:
            case PHONE_TAPPING_DURATION:
            case HAND_HELD_CALL_DURATION:
            case HANDS_FREE_CALL_DURATION:
            case PHONE_TAPPING_SCREEN_ON_DURATION:
            case CONSOLIDATED_DISTRACTION_DURATION:
                //Format the value into hrs and minutes
                return getFormattedTime(value);
            // Any type not listed above, including one added to MetricType later, shows as "0".
            default:
                return "0";
        }
    }

    /**
     * A null context or type returns an empty string instead of throwing. The duration types have
     * no case here, so they also get an empty label.
     */
    public static String getCustomizedDailyMetricLabel(Context context, MetricType type) {
        if (null == context || null == type) {
            return "";
        }

        switch (type) {
            case BRAKE_ACCELERATION:
                return context.getString(R.string.metric_event_acceleration_customized);
            case NIGHT_DRIVING:
                return context.getString(R.string.metric_type_night_driving);
            case BRAKING:
                return context.getString(R.string.metric_event_braking_customized);
            case CORNERING:
                return context.getString(R.string.metric_event_cornering_customized);
            case ACCELERATION:
                return context.getString(R.string.metric_event_acceleration);
            case SPEEDING:
                return context.getString(R.string.metric_event_speeding_customized);
            case PHONE_DISTRACTION:
                return context.getString(R.string.metric_event_phone_motion_customized);
            case ALL_CALL:
                return context.getString(R.string.all_call);
            case PHONE_TAPPING_SCREEN_ON:
                return context.getString(R.string.screen_on_tapping_customized);
            case PHONE_TAPPING:
                return context.getString(R.string.tapping);
            case IDLE_TIME:
                return context.getString(R.string.metric_idle);
            case DISTANCE_DRIVEN:
                // The unit is read at call time, so this label matches the distance that
                // getMetricValue returns under the same setting.
                if (SummaryUtils.isMilesPreferred()) {
                    return context.getString(R.string.metric_distance_driven_miles);

                }
                return context.getString(R.string.metric_distance_driven_km);

            case DRIVE_TIME:
                return context.getString(R.string.drive_time);
            case DRIVES:
                return context.getString(R.string.metric_event_drives_label);
            case EVENTS:
                return context.getString(R.string.metric_event_distracted_driving);
            case HAND_HELD_CALL:
                return context.getString(R.string.handheld_call);
            case HANDS_FREE_CALL:
                return context.getString(R.string.handsfree_call);
            case CONSOLIDATED_DISTRACTION:
                return context.getString(R.string.metric_drowsy);
            default:
                return "";
        }
    }


    /**
     * Also used by getWeeklyMetricLabel for every ordinal it does not handle itself, so a change
     * here changes the weekly labels for those types too.
     */
    public static String getDailyMetricLabel(Context context, MetricType type) {
        if (null == context || null == type) {
            return "";
        }

        switch (type) {
            case BRAKE_ACCELERATION:
                return context.getString(R.string.metric_event_acceleration_braking);
            case NIGHT_DRIVING:
                return context.getString(R.string.night_driving_label);
            case BRAKING:
                return context.getString(R.string.metric_event_braking_customized);
            case CORNERING:
                return context.getString(R.string.metric_event_cornering_customized);
            case ACCELERATION:
                return context.getString(R.string.metric_event_acceleration);
            case SPEEDING:
                return context.getString(R.string.metric_event_speeding_customized);
            case PHONE_DISTRACTION:
                return context.getString(R.string.metric_event_phone_motion_customized);
            case ALL_CALL:
                return context.getString(R.string.total_call);
            case PHONE_TAPPING_SCREEN_ON:
                return context.getString(R.string.screen_on_tapping_customized);
            case PHONE_TAPPING:
                return context.getString(R.string.tapping_customized);
            case IDLE_TIME:
                return context.getString(R.string.idle_time);
            case DISTANCE_DRIVEN:
                return SummaryUtils.isMilesPreferred() ?
                        context.getString(R.string.distance_driven_miles) :
                        context.getString(R.string.distance_driven);
            case DRIVE_TIME:
                return context.getString(R.string.drive_time_customized);
            case DRIVES:
                return context.getString(R.string.trips_customized);
            case EVENTS:
                return context.getString(R.string.window_distracted_driving);
            case HAND_HELD_CALL:
                return context.getString(R.string.handheld_call);
            case HANDS_FREE_CALL:
                return context.getString(R.string.handsfree_call);
            case CONSOLIDATED_DISTRACTION:
                return context.getString(R.string.metric_drowsy);
            default:
                return"";
        }
    }

    /**
     * The input is taken as seconds. Whole hours come first and the leftover seconds are cut to
     * whole minutes, dropping the remaining seconds: 3725 gives 3725/3600 = 1 hour, 3725 % 3600 =
     * 125, 125/60 = 2 minutes, so "1h 2m". Both parts truncate toward zero, so -90 gives "0h -1m".
     */
    public static String getFormattedTime(double value) {
        return String.format(Locale.ENGLISH,"%dh %dm", (int) (value / 3600), (int) ((value % 3600) / 60));
    }

    /**
     * A null metric, or a type whose ordinal is not listed, gives "0h 0m". The type must be
     * non-null because ordinal() is called on it.
     */
    public static String getMetricDurationValue(MetricType type, TripMetric metric) {
         if (metric == null) {
            return getFormattedTime(0.0);
        }
        // cases are MetricType ordinals
        switch (type.ordinal()) {
            case 5:
                return getFormattedTime(metric.getTotalSpeedingSeconds());
            case 6:
                return getFormattedTime(metric.getTotalPhoneMotionSeconds());
            case 24:
                return getFormattedTime(metric.getTotalPhoneCallSeconds());
            case 22:
                return getFormattedTime(metric.getTotalScreenOnTappingSeconds());
            case 8:
                return getFormattedTime(metric.getTotalTappingSeconds());
            case 7:
                return getFormattedTime(metric.getTotalHandheldCallSeconds());
            case 20:
                return getFormattedTime(metric.getTotalHandsFreeCallSeconds());
            case 18: return getFormattedTime(metric.getConsolidatedDistractionSeconds());
            default:
                return getFormattedTime(0.0);
        }
    }

    /**
     * Switching on a null metricType throws a NullPointerException. Every type except the three
     * listed falls through to the total-trips title.
     */
    public static String getMetricSubHeader(Context context, MetricType metricType) {
        switch (metricType) {
            case DISTANCE_DRIVEN:
                return (SummaryUtils.isMilesPreferred() ?
                        context.getString(R.string.Total_miles_title) :
                        context.getString(R.string.Total_kms_title));
            case IDLE_TIME:
                return context.getString(R.string.Idle_Time_Travelled_title);
            case NIGHT_DRIVING:
                return context.getString(R.string.Night_driving_title);
        }
        // Reached for all types without a case here, since the switch has no default.
        return context.getString(R.string.Total_trips_title);
    }

    /**
     * A null metric yields 0 for every type, and types with no case also reach the final return 0.
     * The eight duration types return raw seconds, not minutes, so pair them with getFormattedTime
     * (as formatMetricValue does) instead of showing the number directly.
     */
    public static double getMetricValue(MetricType type, TripMetric metric, EventConfiguration eventConfiguration) {
        switch (type) {
            case BRAKE_ACCELERATION:
                return metric != null ? totalAccelBrakeEventCount(metric) : 0;
            case NIGHT_DRIVING:
                return metric != null ? metric.getTotalNightDrivingMinutesRounded() : 0;
            case BRAKING:
                return metric != null ? metric.getBrakeEventsCount() : 0;
            case CORNERING:
                return metric != null ? metric.getTurnEventsCount() : 0;
            case ACCELERATION:
                return metric != null ? metric.getAccelerationEventsCount() : 0;
            case SPEEDING:
                return metric != null ? (metric.getSpeedingEventsCount()) : 0;
            case PHONE_DISTRACTION:
                return metric != null ? (metric.getPhoneMotionEventsCount()) : 0;
            case ALL_CALL:
                return metric != null ? metric.getTotalPhoneCallEventsCount() : 0;
            case DISTANCE_DRIVEN:
                // Miles keep one decimal while kilometres are rounded, so the same trip can give
                // 12.4 in miles but a whole number in km.
                if (SummaryUtils.isMilesPreferred()) {
                    return metric != null ? metric.getTotalDistanceMilesRoundedToOneDecimal() : 0;
                } else {
                    return metric != null ? metric.getTotalDistanceKmRounded() : 0;
                }
            case PHONE_TAPPING_SCREEN_ON:
                return metric != null ? metric.getScreenOnTappingEventsCount() : 0;
            case PHONE_TAPPING:
                return metric != null ? metric.getTappingEventsCount() : 0;
            case IDLE_TIME:
                return metric != null ? metric.getIdleTimeAsRoundedPercent() : 0;
            case DRIVE_TIME:
                return metric != null ? metric.getTotalTimeRoundedMinutes() : 0;
            case DRIVES:
                return metric != null ? (metric.getTotalTripsCount()) : 0;
            case EVENTS:
                // This is the only type that uses eventConfiguration, to choose which event kinds
                // are counted; the argument is ignored for the others.
                return metric != null ? (metric.getTotalEventsCount(eventConfiguration)) : 0;
            case HAND_HELD_CALL:
                return metric != null ? metric.getHandheldCallEventsCount() : 0;
            case HANDS_FREE_CALL:
                return metric != null ? metric.getHandsFreeCallEventsCount() : 0;
            case CONSOLIDATED_DISTRACTION:
                return metric != null ? (metric.getConsolidatedDistractionEventsCount()) : 0;
            case SPEEDING_DURATION:
                return metric != null ? (metric.getTotalSpeedingSeconds()) : 0;
            case PHONE_MOTION_DURATION:
                return metric != null ? (metric.getTotalPhoneMotionSeconds()) : 0;
            case ALL_CALL_DURATION:
                return metric != null ? (metric.getTotalPhoneCallSeconds()) : 0;
            case PHONE_TAPPING_DURATION:
                return metric != null ? (metric.getTotalTappingSeconds()) : 0;
            case HAND_HELD_CALL_DURATION:
                return metric != null ? (metric.getTotalHandheldCallSeconds()) : 0;
            case HANDS_FREE_CALL_DURATION:
                return metric != null ? (metric.getTotalHandsFreeCallSeconds()) : 0;
            case PHONE_TAPPING_SCREEN_ON_DURATION:
                return metric != null ? (metric.getTotalScreenOnTappingSeconds()) : 0;
            case CONSOLIDATED_DISTRACTION_DURATION:
                return metric != null ? (metric.getConsolidatedDistractionSeconds()) : 0;

        }
        return 0;
    }

    /**
     * Returns first minus second as a signed int, so a positive result means the first period's
     * value is higher (for example 7 braking events against 4 gives 3). Only firstMetric falls
     * back to 0 when null; secondMetric is dereferenced directly, so callers must pass a non-null
     * second metric. Types without a case return 0.
     */
    public static int getMetricValueChange(MetricType type, TripMetric firstMetric, TripMetric secondMetric) {
        switch (type) {
            case BRAKE_ACCELERATION:
                // A null first metric counts as 0, so the result is the negated total of the
                // second (0 - 5 = -5).
                return (firstMetric != null? totalAccelBrakeEventCount(firstMetric) : 0) - totalAccelBrakeEventCount(secondMetric);
            case NIGHT_DRIVING:
                return (firstMetric != null? firstMetric.getTotalNightDrivingMinutesRounded() : 0) - secondMetric.getTotalNightDrivingMinutesRounded();
            case BRAKING:
                return (firstMetric != null? firstMetric.getBrakeEventsCount() : 0) - secondMetric.getBrakeEventsCount();
            case CORNERING:
                return (firstMetric != null? firstMetric.getTurnEventsCount() : 0) - secondMetric.getTurnEventsCount();
            case ACCELERATION:
                return (firstMetric != null? firstMetric.getAccelerationEventsCount() : 0) - secondMetric.getAccelerationEventsCount();
            case SPEEDING:
                return (firstMetric != null? (firstMetric.getSpeedingEventsCount()) : 0) - secondMetric.getSpeedingEventsCount();
            // This compares phone motion counts, the same counts that getMetricValue reports
            // for this type.
            case PHONE_DISTRACTION:
                return (firstMetric != null? (firstMetric.getPhoneMotionEventsCount()) : 0) - secondMetric.getPhoneMotionEventsCount();
            // The unit is chosen at call time, so two calls around a settings change compare in
            // different units.
            case DISTANCE_DRIVEN:
                if (SummaryUtils.isMilesPreferred()) {
                    return (firstMetric != null? firstMetric.getTotalDistanceMilesRounded() : 0) - secondMetric.getTotalDistanceMilesRounded();
                } else {
                    return (firstMetric != null? firstMetric.getTotalDistanceKmRounded() : 0) - secondMetric.getTotalDistanceKmRounded();
                }
            case PHONE_TAPPING:
                return (firstMetric != null? firstMetric.getTappingEventsCount() : 0) - secondMetric.getTappingEventsCount();
            case IDLE_TIME:
                return (firstMetric != null? firstMetric.getIdleTimeAsRoundedPercent() : 0) - secondMetric.getIdleTimeAsRoundedPercent();
            case DRIVE_TIME:
                return (firstMetric != null? firstMetric.getTotalTimeRoundedMinutes() : 0) - secondMetric.getTotalTimeRoundedMinutes();
            case DRIVES:
                return (firstMetric != null? firstMetric.getTotalTripsCount() : 0) - secondMetric.getTotalTripsCount();
            case EVENTS:
                return (firstMetric != null? firstMetric.getTotalEventsCount() : 0) - secondMetric.getTotalEventsCount();
            case HAND_HELD_CALL:
                return (firstMetric != null? firstMetric.getHandheldCallEventsCount() : 0) - secondMetric.getHandheldCallEventsCount();
        }
        return 0;
    }

    /**
     * Handles only a few types itself, matched by enum ordinal like getMetricDurationValue, and
     * returns the daily label for the rest. A null context or type returns an empty string before
     * ordinal() is reached.
     */
    public static String getWeeklyMetricLabel(Context context, MetricType type) {
        if (null == context || null == type) {
            return "";
        }

        // cases are MetricType ordinals
        switch (type.ordinal()) {
            case 0:
                return context.getString(R.string.metric_event_acceleration_customized);
            case 1:
                return context.getString(R.string.night_driving);
            case 2:
                return context.getString(R.string.metric_event_braking);
            case 4:
                return context.getString(R.string.metric_event_hard_acceleration);
            case 9:
                return context.getString(R.string.metric_idle);
            case 10:
                return SummaryUtils.isMilesPreferred() ?
                        context.getString(R.string.Average_mile_driver_title) :
                        context.getString(R.string.Average_mile_driver_title_in_km);
            case 15:
                return context.getString(R.string.trips);
            default:
                // Any ordinal not listed above, including one added later, falls back to the daily
                // label.
                return getDailyMetricLabel(context, type);
        }
    }

    /**
     * A caller can use this to decide whether getMetricValue's number is seconds that need
     * getFormattedTime.
     */
    public static boolean isDurationMetricType(MetricType type) {
        switch (type) {
            case SPEEDING_DURATION:
            case PHONE_MOTION_DURATION:
            case ALL_CALL_DURATION:
            case PHONE_TAPPING_DURATION:
            case HAND_HELD_CALL_DURATION:
            case HANDS_FREE_CALL_DURATION:
            case PHONE_TAPPING_SCREEN_ON_DURATION:
            case CONSOLIDATED_DISTRACTION_DURATION:
                return true;
            default:
                return false;
        }
    }

    /**
     * The setting is read again on every call, with no caching, so a change takes effect at once
     * for every caller.
     */
    public static boolean isMilesPreferred() {
        // determine unit preference
        boolean prefNatural = false;
        try {
            // A missing key defaults to false (kilometres). Any exception from reading the
            // preferences is logged and also gives kilometres, so callers never see it.
            prefNatural = AppPrefs.get().getBoolean("show_miles_preference", false);
        } catch (Exception e) {
            CLog.e(TAG, "Unable to determine unit preference", e);
        }
        return prefNatural;
    }

    /**
     * Adds acceleration and braking counts (3 + 2 = 5). It does not check for null, so callers
     * check the metric first.
     */
    private static int totalAccelBrakeEventCount(TripMetric metric) {
        return metric.getAccelerationEventsCount() + metric.getBrakeEventsCount();
    }

}
