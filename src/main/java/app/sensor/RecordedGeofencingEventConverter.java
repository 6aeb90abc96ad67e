/*
 * Converts geofencing events between the SnapshotSource form and RecordedGeofencingEventData.
 * toModel returns the recorded object unchanged, since it is itself a SnapshotSource. toRecorded
 * copies the total, size and enabled flag and maps each entry to a RecordedGeofenceData by device
 * id. It also turns the header fix into location data via recordedLocationConverter.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import com.dratetec.mobilesdk.sensorengine.internal.playback.model.RecordedGeofenceData;
import com.dratetec.mobilesdk.sensorengine.internal.playback.model.RecordedGeofencingEventData;
import com.dratetec.mobilesdk.sensorengine.internal.playback.model.RecordedLocationData;
import com.dratetec.mobilesdk.sensorengine.internal.playback.model.RecordedLocationStream;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class RecordedGeofencingEventConverter implements GeofencingEventMapper {

    public final RecordedLocationMapper recordedLocationConverter;

    public RecordedGeofencingEventConverter(RecordedLocationMapper recordedLocationConverter) {
        Intrinsics.checkNotNullParameter(recordedLocationConverter, "recordedLocationConverter");
        this.recordedLocationConverter = recordedLocationConverter;
    }

    @Override
    public final SnapshotSource toModel(RecordedGeofencingEventData recordedData) {
        Intrinsics.checkNotNullParameter(recordedData, "recordedData");
        return recordedData;
    }

    @Override
    public final RecordedGeofencingEventData toRecorded(SnapshotSource event) {
        Intrinsics.checkNotNullParameter(event, "event");
        int total = event.total();
        Iterable entries = event.entries();
        ArrayList geofences;
        if (entries != null) {
            // Sizes the list from entries when it is a Collection and otherwise starts at capacity
            // 10. A null entries iterable yields a null list, not an empty one.
            geofences = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(entries, 10));
            for (DeviceIdSource entry : (Iterable<DeviceIdSource>) entries) {
                geofences.add(new RecordedGeofenceData(entry.getDeviceId()));
            }
        } else {
            geofences = null;
        }
        LocationFix header = event.header();
        // No header means no location data; otherwise the fix is recorded under
        // RecordedLocationStream.B.
        RecordedLocationData locationData = header != null ? this.recordedLocationConverter.buildLocationData(header, RecordedLocationStream.B) : null;
        return new RecordedGeofencingEventData(
                total,
                locationData,
                geofences,
                event.size(),
                event.isEnabled()
        );
    }

}
