/*
 * Declares blocking lookups over stored records: ids, timestamps, device and tracking strings,
 * counts and deletion relative to a given value.
 */
package app.sensor;

public interface SensorQueries {
    long getLatestId();

    long getFirstTimestamp();

    long getLastTimestamp();

    long getSessionId();

    String getDeviceModel();

    String getTrackingState();

    long getCountSince(long after);

    int countBefore(long before);

    int deleteOlderThan(long threshold);
}
