/*
 * Stateless criterion for Wi-Fi scan lists whose instances are interchangeable.
 */
package app.sensor;

/**
 * Configuration with fixed values: at most 5 access points, heartbeat every 60000 ms.
 */
public final class WifiScanListConfiguration extends Criterion {

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WifiScanListConfiguration)) {
            return false;
        }
        // With no fields, every instance equals every other, and hashCode returns one constant,
        // which keeps the two consistent.
        return true;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(60000L) + (Integer.hashCode(5) * 31);
    }

    @Override
    public final String toString() {
        return "WifiScanListTupleConfiguration(maxLoggerApNum=5, heartbeatDurationMillis=60000)";
    }
}
