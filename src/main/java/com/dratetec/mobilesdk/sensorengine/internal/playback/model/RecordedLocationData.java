/*
 * Replays one location fix: latitude, longitude, altitude, speed, bearing and their accuracies, a
 * provider string, a time value, an elapsedRealtimeNanos stamp and a stream id, tagged
 * PayloadType.LOCATION. The flags bitmask decides which optional values count as present through
 * hasAltitude, hasSpeed, hasBearing and isComplete, while hasAccuracy, isMock and isValid return
 * true unconditionally. shift builds a moved copy, but setTime rewrites elapsedRealtimeNanos in
 * place. distanceTo measures the ellipsoidal distance to another recorded fix and throws for any
 * other LocationFix.
 */
package com.dratetec.mobilesdk.sensorengine.internal.playback.model;


import kotlin.jvm.internal.Intrinsics;
import app.sensor.LocationFix;


public final class RecordedLocationData extends Payload implements LocationFix {
    public static final int HAS_ALTITUDE_MASK = 1;
    public static final int HAS_BEARING_MASK = 4;
    public static final int HAS_HORIZONTAL_ACCURACY_MASK = 8;
    public static final int HAS_SPEED_MASK = 2;
    public static final Companion Companion = new Companion();
    private final float accuracy;
    private final double altitude;
    private final float bearing;
    private final float bearingAccuracyDegrees;
    /**
     * Bit set of presence markers matching the masks above: 1 altitude, 2 speed, 4 bearing, 8
     * horizontal accuracy. For example, flags 5 means altitude and bearing are present and speed
     * is not.
     */
    private final int flags;
    private final double latitude;
    private final double longitude;
    private final String provider;
    private final float speed;
    private final float speedAccuracyMetersPerSecond;
    private final RecordedLocationStream streamId;
    private final long time;
    private final float verticalAccuracyMeters;
    /**
     * The only non-final field, rewritten by setTime. equals and hashCode read it, so changing it
     * changes both, including for an instance already stored in a hashed collection.
     */
    private long elapsedRealtimeNanos;

    public static final class Companion {
    }

    public RecordedLocationData(int flags, double altitude, float accuracy, float bearing, double latitude, double longitude, float speed, String provider, long elapsedRealtimeNanos, long time, float verticalAccuracyMeters, float speedAccuracyMetersPerSecond, float bearingAccuracyDegrees, RecordedLocationStream streamId) {
        super(PayloadType.LOCATION);
        this.flags = flags;
        this.altitude = altitude;
        this.accuracy = accuracy;
        this.bearing = bearing;
        this.latitude = latitude;
        this.longitude = longitude;
        this.speed = speed;
        this.provider = provider;
        this.elapsedRealtimeNanos = elapsedRealtimeNanos;
        this.time = time;
        this.verticalAccuracyMeters = verticalAccuracyMeters;
        this.speedAccuracyMetersPerSecond = speedAccuracyMetersPerSecond;
        this.bearingAccuracyDegrees = bearingAccuracyDegrees;
        this.streamId = streamId;
    }

    @Override
    public double getAltitude() {
        return this.altitude;
    }

    @Override
    public float getBearingAccuracy() {
        return this.bearingAccuracyDegrees;
    }

    @Override
    public float getSpeedAccuracy() {
        return this.speedAccuracyMetersPerSecond;
    }

    @Override
    public float getVerticalAccuracy() {
        return this.verticalAccuracyMeters;
    }

    public final RecordedLocationStream getStreamId() {
        return this.streamId;
    }

    @Override
    public long getTime() {
        return this.time;
    }

    @Override
    public RecordedLocationData shift(long timeMillis, long elapsedNanos) {
        // Every field is copied except the two clocks. For example, time 1000 and
        // elapsedRealtimeNanos 7000 with shift(500, 2000) give time 1500 and elapsedRealtimeNanos
        // 9000.
        return new RecordedLocationData(this.flags, this.altitude, this.accuracy, this.bearing, this.latitude, this.longitude, this.speed, this.provider, this.elapsedRealtimeNanos + elapsedNanos, this.time + timeMillis, this.verticalAccuracyMeters, this.speedAccuracyMetersPerSecond, this.bearingAccuracyDegrees, this.streamId);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RecordedLocationData)) {
            return false;
        }
        RecordedLocationData recordedLocationData = (RecordedLocationData) other;
        // Floating fields are compared with Double.compare and Float.compare, so NaN matches NaN
        // while 0.0 and -0.0 do not; streamId is compared by identity.
        return this.flags == recordedLocationData.flags && Double.compare(this.altitude, recordedLocationData.altitude) == 0 && Float.compare(this.accuracy, recordedLocationData.accuracy) == 0 && Float.compare(this.bearing, recordedLocationData.bearing) == 0 && Double.compare(this.latitude, recordedLocationData.latitude) == 0 && Double.compare(this.longitude, recordedLocationData.longitude) == 0 && Float.compare(this.speed, recordedLocationData.speed) == 0 && Intrinsics.areEqual(this.provider, recordedLocationData.provider) && this.elapsedRealtimeNanos == recordedLocationData.elapsedRealtimeNanos && this.time == recordedLocationData.time && Float.compare(this.verticalAccuracyMeters, recordedLocationData.verticalAccuracyMeters) == 0 && Float.compare(this.speedAccuracyMetersPerSecond, recordedLocationData.speedAccuracyMetersPerSecond) == 0 && Float.compare(this.bearingAccuracyDegrees, recordedLocationData.bearingAccuracyDegrees) == 0 && this.streamId == recordedLocationData.streamId;
    }

    @Override
    public float getBearing() {
        return this.bearing;
    }

    @Override
    public double getLatitude() {
        return this.latitude;
    }

    @Override
    public long getElapsedNanos() {
        return this.elapsedRealtimeNanos;
    }

    @Override
    public double getLongitude() {
        return this.longitude;
    }

    @Override
    public float getAccuracy() {
        return this.accuracy;
    }

    @Override
    public float getSpeed() {
        return this.speed;
    }

    public int hashCode() {
        int hashCode = Integer.hashCode(this.flags) * 31;
        // Objects.hashCode boxes each value, and the boxed hashes come from the same bit patterns
        // that the compare-based equals checks, so the two stay consistent.
        int bearingHash = ((((((hashCode) + java.util.Objects.hashCode(this.altitude)) * 31) + java.util.Objects.hashCode(this.accuracy)) * 31) + java.util.Objects.hashCode(this.bearing)) * 31;
        int speedHash = ((((((bearingHash) + java.util.Objects.hashCode(this.latitude)) * 31) + java.util.Objects.hashCode(this.longitude)) * 31) + java.util.Objects.hashCode(this.speed)) * 31;
        String provider = this.provider;
        int timeHash = (((((speedHash + (provider == null ? 0 : provider.hashCode())) * 31) + java.util.Objects.hashCode(this.elapsedRealtimeNanos)) * 31) + java.util.Objects.hashCode(this.time)) * 31;
        int accuracyHash = ((((((timeHash) + java.util.Objects.hashCode(this.verticalAccuracyMeters)) * 31) + java.util.Objects.hashCode(this.speedAccuracyMetersPerSecond)) * 31) + java.util.Objects.hashCode(this.bearingAccuracyDegrees)) * 31;
        RecordedLocationStream streamId = this.streamId;
        return accuracyHash + (streamId != null ? streamId.hashCode() : 0);
    }

    @Override
    public boolean hasAccuracy() {
        // True whatever the flags hold; bit 8 is read by isComplete, not here.
        return true;
    }

    @Override
    public boolean hasAltitude() {
        // Bit 1, HAS_ALTITUDE_MASK.
        return (this.flags & 1) != 0;
    }

    @Override
    public boolean hasBearing() {
        // Bit 4, HAS_BEARING_MASK.
        return (this.flags & 4) != 0;
    }

    @Override
    public boolean isComplete() {
        // Bit 8, HAS_HORIZONTAL_ACCURACY_MASK.
        return (this.flags & 8) != 0;
    }

    @Override
    public boolean hasSpeed() {
        // Bit 2, HAS_SPEED_MASK.
        return (this.flags & 2) != 0;
    }

    @Override
    public boolean isMock() {
        // Every replayed fix reports itself as mock and as valid.
        return true;
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public void setTime(long elapsedRealtimeNanos) {
        // Writes elapsedRealtimeNanos only; time is left as it was.
        this.elapsedRealtimeNanos = elapsedRealtimeNanos;
    }

    public String toString() {
        return "RecordedLocationData(flags=" + this.flags + ", altitude=" + this.altitude + ", accuracy=" + this.accuracy + ", bearing=" + this.bearing + ", latitude=" + this.latitude + ", longitude=" + this.longitude + ", speed=" + this.speed + ", provider=" + this.provider + ", elapsedRealtimeNanos=" + this.elapsedRealtimeNanos + ", time=" + this.time + ", verticalAccuracyMeters=" + this.verticalAccuracyMeters + ", speedAccuracyMetersPerSecond=" + this.speedAccuracyMetersPerSecond + ", bearingAccuracyDegrees=" + this.bearingAccuracyDegrees + ", streamId=" + this.streamId + ')';
    }

    @Override
    public String getProvider() {
        return this.provider;
    }

    @Override
    public float distanceTo(LocationFix location) {
        // Only fixes from playback can be measured against each other; a null argument is rejected
        // and a live fix throws IllegalStateException.
        Intrinsics.checkNotNullParameter(location, "location");
        if (!(location instanceof RecordedLocationData)) {
            throw new IllegalStateException("RecordedLocation can be compared only with RecordedLocation currently.Mixed playback and normal mode is not supported.".toString());
        }
        // Vincenty's inverse formula on the WGS84 ellipsoid, at most 20 iterations
        double latitude = this.latitude;
        double longitude = this.longitude;
        double otherLatitude = location.getLatitude();
        // Longitude difference L in radians, since 0.017453292519943295 is π/180.
        double longitudeDelta = location.getLongitude() * 0.017453292519943295 - longitude * 0.017453292519943295;
        // Reduced latitudes U = atan((1 − f) tan φ) for both points, feeding the sin and cos
        // products reused on every pass.
        double reducedLatitude = Math.atan(Math.tan(latitude * 0.017453292519943295) * 0.996647189328169);
        double otherReducedLatitude = Math.atan(Math.tan(otherLatitude * 0.017453292519943295) * 0.996647189328169);
        double cosU1 = Math.cos(reducedLatitude);
        double cosU2 = Math.cos(otherReducedLatitude);
        double sinU1 = Math.sin(reducedLatitude);
        double sinU2 = Math.sin(otherReducedLatitude);
        double cosU1CosU2 = cosU1 * cosU2;
        double sinU1SinU2 = sinU1 * sinU2;
        int iteration = 0;
        // lambda starts at L and is refined each pass. A, sigma and deltaSigma are declared
        // outside the loop because the final line uses the values from the last pass, whether or
        // not the loop converged.
        double lambda = longitudeDelta;
        double coefficientA = 0.0;
        double sigma = 0.0;
        double deltaSigma = 0.0;
        while (iteration < 20) {
            double cosLambda = Math.cos(lambda);
            double sinLambda = Math.sin(lambda);
            double sinSigmaX = cosU2 * sinLambda;
            double sinSigmaY = cosU1 * sinU2 - sinU1 * cosU2 * cosLambda;
            double sinSigma = Math.sqrt(sinSigmaY * sinSigmaY + sinSigmaX * sinSigmaX);
            double cosSigma = cosLambda * cosU1CosU2 + sinU1SinU2;
            sigma = Math.atan2(sinSigma, cosSigma);
            double sinAlpha;
            // Coincident points give sinSigma 0; sinAlpha is set to 0 instead of dividing, and
            // sigma and deltaSigma both come out 0, so the distance is 0.
            if (sinSigma == 0.0) {
                sinAlpha = 0.0;
            } else {
                sinAlpha = sinLambda * cosU1CosU2 / sinSigma;
            }
            double cosSqAlpha = 1.0 - sinAlpha * sinAlpha;
            double cos2SigmaM;
            // cos²α is 0 for a line along the equator; cos2SigmaM is then taken as 0 instead of
            // dividing by zero.
            if (cosSqAlpha == 0.0) {
                cos2SigmaM = 0.0;
            } else {
                cos2SigmaM = cosSigma - sinU1SinU2 * 2.0 / cosSqAlpha;
            }
            // u² is derived from cos²α; A, B and C are Vincenty's series coefficients built from
            // it and from the ellipsoid constants.
            double uSquared = 0.006739496756586903 * cosSqAlpha;
            coefficientA = (((320.0 - 175.0 * uSquared) * uSquared + -768) * uSquared + 4096.0) * (uSquared / 16384.0) + 1;
            double coefficientB = (((74.0 - 47.0 * uSquared) * uSquared + -128.0) * uSquared + 256.0) * (uSquared / 1024.0);
            double coefficientC = ((4.0 - cosSqAlpha * 3.0) * 0.0033528106718309896 + 4.0) * (0.00020955066698943685 * cosSqAlpha);
            double cos2SigmaMSquared = cos2SigmaM * cos2SigmaM;
            deltaSigma = (((cos2SigmaMSquared * 2.0 + -1.0) * cosSigma - (cos2SigmaMSquared * 4.0 + -3.0) * ((sinSigma * 4.0 * sinSigma + -3.0) * (coefficientB / 6.0 * cos2SigmaM)))
                    * (coefficientB / 4.0) + cos2SigmaM) * (coefficientB * sinSigma);
            double nextLambda = (((2.0 * cos2SigmaM * cos2SigmaM + -1.0) * (coefficientC * cosSigma) + cos2SigmaM) * (sinSigma * coefficientC) + sigma)
                    * ((1.0 - coefficientC) * 0.0033528106718309896 * sinAlpha) + longitudeDelta;
            // Relative convergence test. If both longitudes match, nextLambda is 0, the quotient
            // is NaN and the test fails, so all 20 passes run with unchanged values.
            if (Math.abs((nextLambda - lambda) / nextLambda) < 1e-12) {
                break;
            }
            iteration++;
            lambda = nextLambda;
        }
        // Distance s = b · A · (σ − Δσ) in metres, cast to float. For example, (0°, 0°) to (0°,
        // 1°) has A = 1 and Δσ = 0, lambda converges to L / (1 − f), and the result is about
        // 111319 m.
        return (float) (6.3567523142E06 * coefficientA * (sigma - deltaSigma));
    }
}
