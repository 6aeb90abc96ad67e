/*
 * A fixed audio-mode criterion with no fields: toString reports a 1-second poll interval, timer
 * on, 10 seconds and no initial delay, any two instances are equal, and hashCode is a constant
 * built from those same values.
 */
package app.sensor;


// Every instance holds the same fixed values, so all instances are equal.
public final class AudioModeConfiguration extends Criterion {

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AudioModeConfiguration)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(0L) + DataClassHelpers.hash(10L, DataClassHelpers.hash((Long.hashCode(1L) * 31), true));
    }

    @Override
    public final String toString() {
        return "AudioModeConfiguration(pollIntervalSeconds=1, timerOn=true, seconds=10, initialDelaySeconds=0)";
    }
}
