/*
 * Replays a geofencing event: a transition code, an optional triggering location, the list of
 * geofences hit, an error code and a hasError flag, tagged PayloadType.GEOFENCING_EVENT. Through
 * SnapshotSource, header returns the location, entries the geofence list, total the transition
 * code, size the error code and isEnabled the hasError flag. shift leaves the timing work to
 * RecordedLocationData.shift and copies the other fields unchanged, passing on the same list
 * instance.
 */
package com.dratetec.mobilesdk.sensorengine.internal.playback.model;


import kotlin.jvm.internal.Intrinsics;
import app.sensor.LocationFix;
import app.sensor.SnapshotSource;

import java.util.List;

public final class RecordedGeofencingEventData extends Payload implements SnapshotSource {
    private final int geofenceTransition;
    private final RecordedLocationData triggeringLocation;
    private final List<RecordedGeofenceData> triggeringGeofences;
    private final int errorCode;
    private final boolean hasError;

    public RecordedGeofencingEventData(int geofenceTransition, RecordedLocationData triggeringLocation, List<RecordedGeofenceData> triggeringGeofences, int errorCode, boolean hasError) {
        super(PayloadType.GEOFENCING_EVENT);
        this.geofenceTransition = geofenceTransition;
        this.triggeringLocation = triggeringLocation;
        this.triggeringGeofences = triggeringGeofences;
        this.errorCode = errorCode;
        this.hasError = hasError;
    }

    @Override
    public Payload shift(long timeMillis, long elapsedNanos) {
        RecordedLocationData recordedLocationData = this.triggeringLocation;
        // A null location stays null. Otherwise the location's time moves by timeMillis and its
        // elapsedRealtimeNanos by elapsedNanos; for example a time of 2000 with shift(300, 5)
        // becomes 2300.
        return new RecordedGeofencingEventData(this.geofenceTransition, recordedLocationData != null ? recordedLocationData.shift(timeMillis, elapsedNanos) : null, this.triggeringGeofences, this.errorCode, this.hasError);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RecordedGeofencingEventData)) {
            return false;
        }
        RecordedGeofencingEventData recordedGeofencingEventData = (RecordedGeofencingEventData) other;
        return this.geofenceTransition == recordedGeofencingEventData.geofenceTransition && Intrinsics.areEqual(this.triggeringLocation, recordedGeofencingEventData.triggeringLocation) && Intrinsics.areEqual(this.triggeringGeofences, recordedGeofencingEventData.triggeringGeofences) && this.errorCode == recordedGeofencingEventData.errorCode && this.hasError == recordedGeofencingEventData.hasError;
    }

    @Override
    public LocationFix header() {
        // May return null when the event was recorded without a location.
        return this.triggeringLocation;
    }

    @Override
    public boolean isEnabled() {
        // Reports hasError; errorCode is read through size.
        return this.hasError;
    }

    @Override
    public List entries() {
        return this.triggeringGeofences;
    }

    @Override
    public int size() {
        // Returns errorCode, not the number of geofences; entries().size() gives the count.
        return this.errorCode;
    }

    @Override
    public int total() {
        // Returns the transition code.
        return this.geofenceTransition;
    }

    public int hashCode() {
        int hashCode = Integer.hashCode(this.geofenceTransition) * 31;
        RecordedLocationData recordedLocationData = this.triggeringLocation;
        int locationHash = (hashCode + (recordedLocationData == null ? 0 : recordedLocationData.hashCode())) * 31;
        List<RecordedGeofenceData> triggeringGeofences = this.triggeringGeofences;
        // Fields are folded in the order transition, location, geofences, errorCode, hasError with
        // multiplier 31, and a null location or list adds 0, so equal objects hash equally.
        return Boolean.hashCode(this.hasError) + (((locationHash + (triggeringGeofences != null ? triggeringGeofences.hashCode() : 0)) * 31) + java.util.Objects.hashCode(this.errorCode)) * 31;
    }

    public String toString() {
        return "RecordedGeofencingEventData(geofenceTransition=" + this.geofenceTransition + ", triggeringLocation=" + this.triggeringLocation + ", triggeringGeofences=" + this.triggeringGeofences + ", errorCode=" + this.errorCode + ", hasError=" + this.hasError + ')';
    }
}
