/*
 * Reads a Play services GeofencingEvent once, at construction, into a SnapshotSource. total holds
 * the geofence transition, size holds the error code, and enabled holds whether that code differs
 * from -1. header is the triggering location wrapped as AndroidLocation, and entries holds one
 * RequestIdHolder per triggering geofence.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import android.location.Location;

import com.google.android.gms.location.GeofencingEvent;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class LocationSnapshot implements SnapshotSource {
    public final ArrayList entries;
    public final boolean enabled;
    public final AndroidLocation location;
    public final int size;
    public final int total;

    public LocationSnapshot(GeofencingEvent snapshotData) {
        ArrayList arrayList = null;
        this.total = snapshotData.getGeofenceTransition();
        Location location2 = snapshotData.getTriggeringLocation();
        // A missing triggering location leaves header null.
        this.location = location2 != null ? new AndroidLocation(location2) : null;
        List entries2 = snapshotData.getTriggeringGeofences();
        if (entries2 != null) {
            // collectionSizeOrDefault sizes the list exactly for a Collection and at 10 otherwise.
            // A null geofence list leaves entries null rather than empty, and a null element fails
            // the checkNotNull below.
            arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(entries2, 10));
            for (com.google.android.gms.location.Geofence entry : (Iterable<com.google.android.gms.location.Geofence>) entries2) {
                Intrinsics.checkNotNull(entry);
                arrayList.add(new RequestIdHolder(entry));
            }
        }
        this.entries = arrayList;
        this.size = snapshotData.getErrorCode();
        this.enabled = this.size != -1;
    }

    @Override // app.sensor.SnapshotSource
    public final List entries() {
        return this.entries;
    }

    @Override // app.sensor.SnapshotSource
    public final LocationFix header() {
        return this.location;
    }

    @Override // app.sensor.SnapshotSource
    public final boolean isEnabled() {
        return this.enabled;
    }

    @Override // app.sensor.SnapshotSource
    public final int size() {
        return this.size;
    }

    @Override // app.sensor.SnapshotSource
    public final int total() {
        return this.total;
    }
}
