package app.network;

import app.sensor.Checks;
import app.support.DataClassHelpers;

/**
 * Wraps one non-null event string; equality and hash follow that string alone.
 */
public final class CrashPrediction2 {
    public final String event;

    public CrashPrediction2(String event) {
        Checks.checkParameterNotNull(event, "event");
        this.event = event;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CrashPrediction2)) {
            return false;
        }
        return Checks.areEqual(this.event, ((CrashPrediction2) other).event);
    }

    @Override
    public final int hashCode() {
        return this.event.hashCode();
    }

    @Override
    public final String toString() {
        return DataClassHelpers.finishWithString(new StringBuilder("SensorEngineCrashPrediction(event="), this.event, ')');
    }
}
