/*
 * Wraps the list of configured metric types and answers, for each kind of event, whether that type
 * is in the list. Every check is a linear contains over the same list.
 */
package com.talvario.drivewell.util;

import com.talvario.drivewell.managers.MetricType;

import java.util.ArrayList;
import java.util.List;

/**
 * The event-count metrics the program is configured to show; decides which events are counted in
 * a trip's total.
 */
public class EventConfiguration {
    /**
     * Never null. A null list given to the constructor becomes an empty one, so every check then
     * returns false.
     */
    private final List<MetricType> mEventTypes;

    public EventConfiguration(List<MetricType> eventTypes) {
        // The given list is kept, not copied, so later changes to it by the caller show up in the
        // checks.
        this.mEventTypes = eventTypes == null ? new ArrayList<>() : eventTypes;
    }

    public List<MetricType> getEventTypes() {
        // Returns the held list itself, so changes made through it change what the checks answer.
        return mEventTypes;
    }

    private boolean has(MetricType type) {
        // Relies on MetricType equality. Duplicates in the list make no difference.
        return mEventTypes.contains(type);
    }

    public boolean hasAccelBrakingComboConfigured() {
        // Looks only for the combined type. ACCELERATION or BRAKING in the list do not make this
        // true.
        return has(MetricType.BRAKE_ACCELERATION);
    }

    public boolean hasAccelConfigured() {
        return has(MetricType.ACCELERATION);
    }

    public boolean hasBrakingConfigured() {
        return has(MetricType.BRAKING);
    }

    public boolean hasTurnConfigured() {
        return has(MetricType.CORNERING);
    }

    public boolean hasPhoneMotionConfigured() {
        return has(MetricType.PHONE_DISTRACTION);
    }

    public boolean hasSpeedingConfigured() {
        return has(MetricType.SPEEDING);
    }

    public boolean hasTappingConfigured() {
        return has(MetricType.PHONE_TAPPING);
    }

    public boolean hasScreenOnTappingConfigured() {
        return has(MetricType.PHONE_TAPPING_SCREEN_ON);
    }

    public boolean hasHandheldCallsConfigured() {
        return has(MetricType.HAND_HELD_CALL);
    }

    public boolean hasHandsFreeCallsConfigured() {
        return has(MetricType.HANDS_FREE_CALL);
    }

    public boolean hasPhoneCallsConfigured() {
        // Tests ALL_CALL only, regardless of the handheld and hands-free entries.
        return has(MetricType.ALL_CALL);
    }

    public boolean hasConsolidatedDistractionConfigured() {
        return has(MetricType.CONSOLIDATED_DISTRACTION);
    }
}
