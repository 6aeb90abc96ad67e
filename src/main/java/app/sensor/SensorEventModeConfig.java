package app.sensor;

/**
 * Processor setting of a recorder state: the sensor-event mode (0 or 1) and whether the events
 * are processed at all.
 */
public final class SensorEventModeConfig extends SdkResult {
    public final int mode;
    public final boolean enabled;

    public SensorEventModeConfig(int mode, boolean enabled) {
        this.mode = mode;
        this.enabled = enabled;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SensorEventModeConfig)) {
            return false;
        }
        SensorEventModeConfig o = (SensorEventModeConfig) other;
        return mode == o.mode && enabled == o.enabled;
    }

    public final int hashCode() {
        return Integer.hashCode(mode) * 31 + Boolean.hashCode(enabled);
    }

    public final String toString() {
        return "SensorEvent(mode=" + mode + ", enabled=" + enabled + ')';
    }
}
