/*
 * Adapts an Android Location to the LocationFix abstraction, so the rest of the sensor code can
 * read position, accuracy and clock values without touching the platform type. Almost every getter
 * forwards straight to the wrapped Location. The exception is the elapsed-nanos clock, which is
 * copied into a mutable field at construction and can then be overwritten. Distances can only be
 * measured between two instances of this class, and equality and hashing look at the wrapped
 * Location alone.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import android.location.Location;

public final class AndroidLocation implements LocationFix {
    public final Location src;
    /**
     * Starts as the source's elapsed realtime and is what getElapsedNanos returns; setTime
     * replaces it without touching src.
     */
    public long timestampNanos;

    public AndroidLocation(Location src) {
        Intrinsics.checkNotNullParameter(src, "src");
        this.src = src;
        this.timestampNanos = src.getElapsedRealtimeNanos();
    }

    @Override // app.sensor.LocationPoint
    public float distanceTo(LocationFix location) {
        Intrinsics.checkNotNullParameter(location, "location");
        // Only two wrapped platform locations can be compared. Any other LocationFix
        // implementation makes this throw IllegalStateException instead of returning a distance.
        if (location instanceof AndroidLocation) {
            return this.src.distanceTo(((AndroidLocation) location).src);
        }
        throw new IllegalStateException("AndroidLocation can be compared only with AndroidLocation currently.Mixed playback and normal mode is not supported.".toString());
    }

    @Override // app.sensor.LocationPoint
    public double getLongitude() {
        return this.src.getLongitude();
    }

    @Override // app.sensor.LocationPoint
    public double getLatitude() {
        return this.src.getLatitude();
    }

    @Override // app.sensor.LocationPoint
    public float getBearing() {
        return this.src.getBearing();
    }

    @Override // app.sensor.LocationPoint
    public float getAccuracy() {
        return this.src.getAccuracy();
    }

    @Override // app.sensor.LocationPoint
    public long getElapsedNanos() {
        return this.timestampNanos;
    }

    @Override // app.sensor.LocationPoint
    public double getAltitude() {
        return this.src.getAltitude();
    }

    @Override // app.sensor.LocationPoint
    public String getProvider() {
        return this.src.getProvider();
    }

    @Override // app.sensor.LocationPoint
    public float getSpeedAccuracy() {
        return this.src.getSpeedAccuracyMetersPerSecond();
    }

    @Override // app.sensor.LocationPoint
    public float getSpeed() {
        return this.src.getSpeed();
    }

    @Override // app.sensor.LocationPoint
    public long getTime() {
        return this.src.getTime();
    }

    @Override // app.sensor.LocationPoint
    public float getBearingAccuracy() {
        return this.src.getBearingAccuracyDegrees();
    }

    @Override // app.sensor.LocationPoint
    public float getVerticalAccuracy() {
        return this.src.getVerticalAccuracyMeters();
    }

        /**
         * Reports only whether the wrapped fix has vertical accuracy; no other field is checked.
         */
        public boolean isValid() {
        return this.src.hasVerticalAccuracy();
    }

    @Override // app.sensor.LocationPoint
    public boolean hasAccuracy() {
        return this.src.hasAccuracy();
    }

    @Override // app.sensor.LocationPoint
    public boolean hasAltitude() {
        return this.src.hasAltitude();
    }

    @Override // app.sensor.LocationPoint
    public boolean hasBearing() {
        return this.src.hasBearing();
    }

    @Override // app.sensor.LocationPoint
    public boolean hasSpeed() {
        return this.src.hasSpeed();
    }

        public boolean hasBearingAccuracy() {
        return this.src.hasBearingAccuracy();
    }

        public boolean hasSpeedAccuracy() {
        return this.src.hasSpeedAccuracy();
    }

        /**
         * Changes only the elapsed clock. getTime still reads the wall-clock time from src.
         */
        public void setTime(long timestampNanos) {
        this.timestampNanos = timestampNanos;
    }

    @Override
    public String toString() {
        return "AndroidLocation(src=" + this.src + ")";
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AndroidLocation)) {
            return false;
        }
        // timestampNanos is left out, so two wrappers of the same Location with different setTime
        // values still compare equal, which matches hashCode.
        return Intrinsics.areEqual(this.src, ((AndroidLocation) obj).src);
    }

    @Override
    public int hashCode() {
        return this.src.hashCode();
    }

    /**
     * A fix is complete when it carries a provider, both clocks and an accuracy, as the platform
     * requires of a location it reports.
     */
    @Override // app.sensor.LocationFix
    public boolean isComplete() {
        // Any single gap fails the check, for example a getTime of 0 or a missing accuracy, even
        // when the coordinates are present.
        return this.src.getProvider() != null && this.src.getTime() != 0L
                && this.src.getElapsedRealtimeNanos() != 0L && this.src.hasAccuracy();
    }

    @Override // app.sensor.LocationFix
    public boolean isMock() {
        return this.src.isFromMockProvider();
    }
}
