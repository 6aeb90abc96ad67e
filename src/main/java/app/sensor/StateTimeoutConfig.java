/*
 * Immutable settings for a state timeout. The settings are a location accuracy threshold in
 * metres, flags for resetting on an accurate location or on significant motion, a timeout in
 * seconds and a driving-confidence requirement fixed at 60. Equality, hashing and the text form
 * follow data-class conventions. The hash and the text also include a driving-confidence reset
 * entry that is always false, although no field stores it.
 */
package app.sensor;

public final class StateTimeoutConfig extends SdkResult {
    public final float locationAccuracyRequirementMeters;
    public final boolean resetOnAccurateLocation;
    public final boolean resetOnSignificantMotion;
    public final long timeoutSeconds;
    /**
     * Every instance holds 60, so this field never makes two instances unequal.
     */
    public final int requiredDrivingConfidence = 60;

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StateTimeoutConfig)) {
            return false;
        }
        StateTimeoutConfig o = (StateTimeoutConfig) other;
        // Float.compare makes NaN equal to NaN and 0.0f differ from -0.0f, which matches
        // Float.hashCode.
        if (Float.compare(locationAccuracyRequirementMeters, o.locationAccuracyRequirementMeters) != 0) {
            return false;
        }
        if (resetOnAccurateLocation != o.resetOnAccurateLocation) {
            return false;
        }
        if (resetOnSignificantMotion != o.resetOnSignificantMotion) {
            return false;
        }
        if (requiredDrivingConfidence != o.requiredDrivingConfidence) {
            return false;
        }
        if (timeoutSeconds == o.timeoutSeconds) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // The hash chain follows the printed field order, with a constant false in the third slot.
        // timeoutSeconds is added at the end with no further multiply.
        return Long.hashCode(timeoutSeconds) + DataClassHelpers.hash(requiredDrivingConfidence, DataClassHelpers.hash(DataClassHelpers.hash(DataClassHelpers.hash(Float.hashCode(locationAccuracyRequirementMeters) * 31, resetOnAccurateLocation), false), resetOnSignificantMotion));
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("StateTimeoutConfiguration(locationAccuracyRequirementMeters=");
        sb.append(locationAccuracyRequirementMeters);
        sb.append(", resetOnAccurateLocation=");
        sb.append(resetOnAccurateLocation);
        sb.append(", resetOnDrivingConfidence=");
        // Always prints false for resetOnDrivingConfidence.
        sb.append(false);
        sb.append(", resetOnSignificantMotion=");
        sb.append(resetOnSignificantMotion);
        sb.append(", requiredDrivingConfidence=");
        sb.append(requiredDrivingConfidence);
        sb.append(", timeoutSeconds=");
        return sb.append(timeoutSeconds).append(')').toString();
    }

    // Bits set in defaultsMask replace the matching argument with its default (false).
    public StateTimeoutConfig(float locationAccuracyRequirementMeters, boolean resetOnAccurateLocation, boolean resetOnSignificantMotion, long timeoutSeconds, int defaultsMask) {
        super();
        // For example, defaultsMask 2 forces resetOnAccurateLocation to false, and mask 10 forces
        // both flags to false. Only bits 2 and 8 are tested, so other bits have no effect.
        this.resetOnAccurateLocation = (defaultsMask & 2) != 0 ? false : resetOnAccurateLocation;
        this.resetOnSignificantMotion = (defaultsMask & 8) != 0 ? false : resetOnSignificantMotion;
        // Accuracy and timeout are always stored as passed, whatever the mask.
        this.locationAccuracyRequirementMeters = locationAccuracyRequirementMeters;
        this.timeoutSeconds = timeoutSeconds;
    }
}
