/*
 * Interface for a location reading. The has* methods tell whether the optional accuracy, altitude,
 * bearing and speed values are present, and setTime is its only mutator.
 */
package app.sensor;

public interface LocationFix {
    float distanceTo(LocationFix locationFix);

    float getAccuracy();

    double getAltitude();

    float getBearing();

    float getBearingAccuracy();

    long getElapsedNanos();

    double getLatitude();

    double getLongitude();

    String getProvider();

    float getSpeed();

    float getSpeedAccuracy();

    long getTime();

    float getVerticalAccuracy();

    boolean hasAccuracy();

    boolean hasAltitude();

    boolean hasBearing();

    boolean hasSpeed();

    boolean isComplete();

    boolean isMock();

    boolean isValid();

    void setTime(long timestampNanos);
}
