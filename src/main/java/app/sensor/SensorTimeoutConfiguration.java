package app.sensor;

/**
 * Fixed criterion for the phone time-offset collector (SensorTimeoutFlow): offsets up to 10 seconds.
 * All instances are equal.
 */
public final class SensorTimeoutConfiguration extends Criterion {
    public final boolean equals(Object obj) {
        return this == obj || obj instanceof SensorTimeoutConfiguration;
    }

    public final int hashCode() {
        return Long.hashCode(10L);
    }

    public final String toString() {
        return "SensorTimeoutConfiguration(maximalTimeOffsetSeconds=10)";
    }
}
