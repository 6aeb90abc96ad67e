/*
 * Immutable record of a time, a severity and an identifier, with value-based equals, hashCode and
 * toString.
 */
package app.network;

import app.sensor.DataClassHelpers;

import kotlin.jvm.internal.Intrinsics;


import java.time.ZonedDateTime;

public final class SensorEngineHardBrakeEvent {
    public final ZonedDateTime time;
    public final double severity;
    public final String identifier;

    /**
     * Nothing is null-checked here, so time and identifier may be null.
     */
    public SensorEngineHardBrakeEvent(ZonedDateTime time, double severity, String identifier) {
        this.time = time;
        this.severity = severity;
        this.identifier = identifier;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SensorEngineHardBrakeEvent)) {
            return false;
        }
        SensorEngineHardBrakeEvent that = (SensorEngineHardBrakeEvent) other;
        // Intrinsics.areEqual falls back to ZonedDateTime.equals, which also requires the same
        // zone, not just the same instant.
        if (!Intrinsics.areEqual(this.time, that.time)) {
            return false;
        }
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==.
        if (Double.compare(this.severity, that.severity) != 0) {
            return false;
        }
        return Intrinsics.areEqual(this.identifier, that.identifier);
    }

    @Override
    public final int hashCode() {
        // Starts from time.hashCode()*31, then folds severity in before the identifier is added.
        int hash = DataClassHelpers.hash(this.severity, this.time.hashCode() * 31, 31);
        String identifier = this.identifier;
        // A null identifier contributes 0.
        return hash + (identifier == null ? 0 : identifier.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SensorEngineHardBrakeEvent(time=");
        sb.append(this.time);
        sb.append(", severity=");
        sb.append(this.severity);
        sb.append(", identifier=");
        return sb.append(this.identifier).append(')').toString();
    }
}
