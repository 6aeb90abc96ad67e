/*
 * Immutable wrapper of one non-null event string with value equality.
 */
package app.network;

import kotlin.jvm.internal.Intrinsics;

public final class SensorEngineCrashPrediction {
    public final String event;

    public SensorEngineCrashPrediction(String event) {
        // Rejecting null here is what lets hashCode call event.hashCode() without a guard.
        Intrinsics.checkNotNullParameter(event, "event");
        this.event = event;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SensorEngineCrashPrediction)) {
            return false;
        }
        // Equal when both event strings match; any other type gives false.
        return Intrinsics.areEqual(this.event, ((SensorEngineCrashPrediction) other).event);
    }

    @Override
    public final int hashCode() {
        return this.event.hashCode();
    }

    @Override
    public final String toString() {
        // Prints as SensorEngineCrashPrediction(event=...).
        return new StringBuilder("SensorEngineCrashPrediction(event=").append(this.event).append(')').toString();
    }
}
