/*
 * Lists the driving metrics the app reports, each with a fixed integer id, and maps them from
 * numeric ids and from backend string keys. Count metrics such as SPEEDING pair with a duration
 * sub-metric through getDurationSubMetric, and isEventCountMetric and isSubMetric sort values into
 * those groups. Two icon lookups pick a drawable for a metric, falling back to a generic no-icon
 * drawable.
 */
package com.talvario.drivewell.managers;

import com.talvario.drivewell.R;
import com.talvario.sdk.CLog;

/**
 * Ids currently equal declaration order, but getId and fromId use the id field, so reordering
 * constants keeps each id.
 */
public enum MetricType {
    BRAKE_ACCELERATION(0),
    NIGHT_DRIVING(1),
    BRAKING(2),
    CORNERING(3),
    ACCELERATION(4),
    SPEEDING(5),
    PHONE_DISTRACTION(6),
    HAND_HELD_CALL(7),
    PHONE_TAPPING(8),
    IDLE_TIME(9),
    DISTANCE_DRIVEN(10),
    PHONE_MOTION_DURATION(11),
    SPEEDING_DURATION(12),
    HAND_HELD_CALL_DURATION(13),
    PHONE_TAPPING_DURATION(14),
    DRIVE_TIME(15),
    DRIVES(16),
    EVENTS(17),
    CONSOLIDATED_DISTRACTION(18),
    CONSOLIDATED_DISTRACTION_DURATION(19),
    HANDS_FREE_CALL(20),
    HANDS_FREE_CALL_DURATION(21),
    PHONE_TAPPING_SCREEN_ON(22),
    PHONE_TAPPING_SCREEN_ON_DURATION(23),
    ALL_CALL(24),
    ALL_CALL_DURATION(25);

    private final int id;
    MetricType(int id) {
        this.id = id;
    }

    private static final String TAG = "MetricType";

    public int getId() {
        return id;
    }

    /**
     * Linear scan over all values; an id with no constant, such as 26 or -1, returns null.
     */
    public static MetricType fromId(int id) {
        for (MetricType type : MetricType.values()) {
            if (type.id == id)
                return type;
        }
        return null;
    }

    /**
     * Matching is on the lowercased key, so "SPEEDING_EVENTS" gives SPEEDING; every constant has
     * one key. An unknown key logs a warning and returns null, and a null key throws
     * NullPointerException at toLowerCase.
     */
    public static MetricType fromStringKey(String key) {
        switch (key.toLowerCase()) {
            case "brake_accel_events":
                return MetricType.BRAKE_ACCELERATION;
            case "brake_events":
                return MetricType.BRAKING;
            case "cornering_events":
                return MetricType.CORNERING;
            case "accel_events":
                return MetricType.ACCELERATION;
            case "phone_motion_events":
                return MetricType.PHONE_DISTRACTION;
            case "handheld_call_events":
                return MetricType.HAND_HELD_CALL;
            case "all_screen_tapping_events":
                return MetricType.PHONE_TAPPING;
            case "night_time":
                return MetricType.NIGHT_DRIVING;
            case "idle_time":
                return MetricType.IDLE_TIME;
            case "distance":
                return MetricType.DISTANCE_DRIVEN;
            case "phone_motion_duration":
                return MetricType.PHONE_MOTION_DURATION;
            case "speeding_duration":
                return MetricType.SPEEDING_DURATION;
            case "handheld_call_duration":
                return MetricType.HAND_HELD_CALL_DURATION;
            case "all_screen_tapping_duration":
                return MetricType.PHONE_TAPPING_DURATION;
            case "drive_time":
                return MetricType.DRIVE_TIME;
            case "drives":
                return MetricType.DRIVES;
            case "total_events":
                return MetricType.EVENTS;
            case "speeding_events":
                return MetricType.SPEEDING;
            case "consolidated_distraction":
                return MetricType.CONSOLIDATED_DISTRACTION;
            case "consolidated_distraction_duration":
                return MetricType.CONSOLIDATED_DISTRACTION_DURATION;
            case "handsfree_call_events":
                return MetricType.HANDS_FREE_CALL;
            case "handsfree_call_duration":
                return MetricType.HANDS_FREE_CALL_DURATION;
            case "screen_on_tapping_events":
                return MetricType.PHONE_TAPPING_SCREEN_ON;
            case "screen_on_tapping_duration":
                return MetricType.PHONE_TAPPING_SCREEN_ON_DURATION;
            case "all_call_events":
                return MetricType.ALL_CALL;
            case "all_call_duration":
                return MetricType.ALL_CALL_DURATION;
            default:
                CLog.w(TAG, key + " unexpected.");
                return null;
        }
    }

    /**
     * True for the twelve per-event count metrics; every duration metric and EVENTS, DRIVES,
     * DRIVE_TIME, DISTANCE_DRIVEN, IDLE_TIME and NIGHT_DRIVING return false.
     */
    public boolean isEventCountMetric() {
        return id == BRAKE_ACCELERATION.id
                || id == BRAKING.id
                || id == CORNERING.id
                || id == ACCELERATION.id
                || id == SPEEDING.id
                || id == PHONE_DISTRACTION.id
                || id == HAND_HELD_CALL.id
                || id == HANDS_FREE_CALL.id
                || id == ALL_CALL.id
                || id == PHONE_TAPPING.id
                || id == PHONE_TAPPING_SCREEN_ON.id
                || id == CONSOLIDATED_DISTRACTION.id;
    }

    /**
     * Only BRAKING, ACCELERATION, CORNERING, SPEEDING and SPEEDING_DURATION get a specific icon.
     * Every other constant, whether listed or reaching default (as BRAKE_ACCELERATION does), gets
     * event_filter_no_icon.
     */
    public int drawableResourceId() {
        switch (this) {
            case BRAKING:
                return R.drawable.ic_brake_accel_event;
            case ACCELERATION:
                return R.drawable.ic_forward_accel;
            case CORNERING:
                return R.drawable.ic_cornering;
            case SPEEDING:
            case SPEEDING_DURATION:
                return R.drawable.ic_speeding;
            case PHONE_TAPPING:
            case HAND_HELD_CALL_DURATION:
            case PHONE_TAPPING_DURATION:
            case PHONE_TAPPING_SCREEN_ON_DURATION:
            case ALL_CALL:
            case ALL_CALL_DURATION:
            case HANDS_FREE_CALL:
            case HANDS_FREE_CALL_DURATION:
            case CONSOLIDATED_DISTRACTION:
            case CONSOLIDATED_DISTRACTION_DURATION:
            case PHONE_TAPPING_SCREEN_ON:
            case HAND_HELD_CALL:
            case DRIVE_TIME:
            case DRIVES:
            case NIGHT_DRIVING:
            case EVENTS:
            case IDLE_TIME:
            case DISTANCE_DRIVEN:
                return R.drawable.event_filter_no_icon;
            default:
                return R.drawable.event_filter_no_icon;
        }
    }

    /**
     * Uses 0 to mean no icon chosen and replaces it with event_filter_no_icon, so cases that only
     * break, and unlisted ones such as ALL_CALL, fall back. Unlike drawableResourceId, it gives
     * icons to BRAKE_ACCELERATION, DISTANCE_DRIVEN, DRIVES and IDLE_TIME, while SPEEDING_DURATION
     * falls back. A null type throws NullPointerException at the switch.
     */
    public static int getImageResourceId(MetricType type) {

        int resourceId = 0;
        switch (type) {
            case BRAKE_ACCELERATION:
                resourceId = R.drawable.ic_brake_accel_event;
                break;
            case BRAKING:
                resourceId = R.drawable.ic_brake_accel_event;
                break;
            case ACCELERATION:
                resourceId = R.drawable.ic_forward_accel;
                break;
            case CORNERING:
                resourceId = R.drawable.ic_cornering;
                break;
            case PHONE_DISTRACTION:
                break;
            case DISTANCE_DRIVEN:
                resourceId = R.drawable.ic_trip_distance;
                break;
            case PHONE_MOTION_DURATION:
                break;
            case SPEEDING:
                resourceId = R.drawable.ic_speeding;
                break;
            case SPEEDING_DURATION:
                break;
            case HAND_HELD_CALL:
                break;
            case PHONE_TAPPING:
                break;
            case DRIVE_TIME:
                break;
            case DRIVES:
                resourceId = R.drawable.ic_trip_distance;
                break;
            case NIGHT_DRIVING:
                resourceId = 2131231451;
                break;
            case EVENTS:
                break;
            case IDLE_TIME:
                resourceId = R.drawable.ic_idle_time;
                break;
        }
        if (resourceId == 0) {
            resourceId = R.drawable.event_filter_no_icon;
        }
        return resourceId;
    }

    /**
     * Maps each of eight count metrics to its duration, e.g. SPEEDING to SPEEDING_DURATION; all
     * others, including BRAKING and CORNERING, return null.
     */
    public MetricType getDurationSubMetric() {
        switch (this) {
            case PHONE_DISTRACTION:
                return PHONE_MOTION_DURATION;
            case PHONE_TAPPING:
                return PHONE_TAPPING_DURATION;
            case ALL_CALL:
                return ALL_CALL_DURATION;
            case HAND_HELD_CALL:
                return HAND_HELD_CALL_DURATION;
            case CONSOLIDATED_DISTRACTION:
                return CONSOLIDATED_DISTRACTION_DURATION;
            case SPEEDING:
                return SPEEDING_DURATION;
            case PHONE_TAPPING_SCREEN_ON:
                return PHONE_TAPPING_SCREEN_ON_DURATION;
            case HANDS_FREE_CALL:
                return HANDS_FREE_CALL_DURATION;
            default:
                return null;
        }
    }

    /**
     * True for exactly the eight values getDurationSubMetric can return, so adding a new pair
     * means updating both methods.
     */
    public boolean isSubMetric() {
        return id == PHONE_MOTION_DURATION.id
                || id == SPEEDING_DURATION.id
                || id == ALL_CALL_DURATION.id
                || id == HANDS_FREE_CALL_DURATION.id
                || id == HAND_HELD_CALL_DURATION.id
                || id == PHONE_TAPPING_DURATION.id
                || id == PHONE_TAPPING_SCREEN_ON_DURATION.id
                || id == CONSOLIDATED_DISTRACTION_DURATION.id;
    }
}
