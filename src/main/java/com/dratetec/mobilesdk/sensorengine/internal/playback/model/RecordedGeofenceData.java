/*
 * Holds the request id of one geofence inside a replayed geofencing event and returns it through
 * DeviceIdSource.getDeviceId. The id must be non-null, and equality and hashing depend on it
 * alone.
 */
package com.dratetec.mobilesdk.sensorengine.internal.playback.model;


import kotlin.jvm.internal.Intrinsics;
import app.sensor.DeviceIdSource;

public final class RecordedGeofenceData implements DeviceIdSource {
    private final String requestId;

    public RecordedGeofenceData(String requestId) {
        // Rejecting null here lets hashCode call requestId.hashCode without a check.
        Intrinsics.checkNotNullParameter(requestId, "requestId");
        this.requestId = requestId;
    }

    @Override
    public String getDeviceId() {
        return this.requestId;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RecordedGeofenceData)) {
            return false;
        }
        return Intrinsics.areEqual(this.requestId, ((RecordedGeofenceData) other).requestId);
    }

    public int hashCode() {
        return this.requestId.hashCode();
    }

    public String toString() {
        return "RecordedGeofenceData(requestId=" + this.requestId + ')';
    }
}
