/*
 * Holds geofence settings: a main and a backup circular radius in meters, a notification response
 * time for each, and a request id for each. equals, hashCode and toString are value-based over all
 * six fields. The no-argument constructor fills in 100 m and 500 m radii and fixed request ids.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;

public final class GeofenceConfiguration extends Criterion {
    public final float circularRadiusMeters;
    public final float backupCircularRadiusMeters;
    public final int notificationResponseTimeMs;
    public final int backupNotificationResponseTimeMs;
    public final String requestId;
    public final String backupRequestId;

    public GeofenceConfiguration() {
        this(100.0f, 500.0f, "TMO_GEOFENCE", "TMO_GEOFENCE_BACKUP");
    }

    /**
     * Both response times are set to 30000 ms here whatever the arguments, so no constructor can
     * change them.
     */
    public GeofenceConfiguration(float circularRadius, float backupCircularRadius, String requestId, String backupRequestId) {
        this.circularRadiusMeters = circularRadius;
        this.backupCircularRadiusMeters = backupCircularRadius;
        this.notificationResponseTimeMs = 30000;
        this.backupNotificationResponseTimeMs = 30000;
        this.requestId = requestId;
        this.backupRequestId = backupRequestId;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof GeofenceConfiguration)) return false;
        GeofenceConfiguration other = (GeofenceConfiguration) o;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==,
        // which keeps equals consistent with Float.hashCode.
        if (Float.compare(this.circularRadiusMeters, other.circularRadiusMeters) != 0) return false;
        if (Float.compare(this.backupCircularRadiusMeters, other.backupCircularRadiusMeters) != 0) return false;
        if (this.notificationResponseTimeMs != other.notificationResponseTimeMs) return false;
        if (this.backupNotificationResponseTimeMs != other.backupNotificationResponseTimeMs) return false;
        if (!Intrinsics.areEqual(this.requestId, other.requestId)) return false;
        if (!Intrinsics.areEqual(this.backupRequestId, other.backupRequestId)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in the same order that equals checks them. A field added to equals
        // must be added here too, so that equal objects keep equal hashes.
        int result = Float.hashCode(this.circularRadiusMeters);
        result = DataClassHelpers.hash(result * 31, this.backupCircularRadiusMeters);
        result = DataClassHelpers.hash(this.notificationResponseTimeMs, result);
        result = DataClassHelpers.hash(this.backupNotificationResponseTimeMs, result);
        result = DataClassHelpers.hash(result, this.requestId);
        // backupRequestId is dereferenced directly, so it has to be non-null for hashCode to
        // return.
        return this.backupRequestId.hashCode() + result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("GeofenceConfiguration(circularRadiusMeters=");
        sb.append(this.circularRadiusMeters);
        sb.append(", backupCircularRadiusMeters=");
        sb.append(this.backupCircularRadiusMeters);
        sb.append(", notificationResponseTimeMs=");
        sb.append(this.notificationResponseTimeMs);
        sb.append(", backupNotificationResponseTimeMs=");
        sb.append(this.backupNotificationResponseTimeMs);
        sb.append(", requestId=");
        sb.append(this.requestId);
        sb.append(", backupRequestId=");
        return sb.append(this.backupRequestId).append(')').toString();
    }
}
