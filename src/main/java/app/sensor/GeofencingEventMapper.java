/*
 * Converts geofencing events between the recorded playback form and the snapshot model, one method
 * per direction.
 */
package app.sensor;

import com.dratetec.mobilesdk.sensorengine.internal.playback.model.RecordedGeofencingEventData;

public interface GeofencingEventMapper
{
    public SnapshotSource toModel(
        RecordedGeofencingEventData recordedWrapper
    );

    public RecordedGeofencingEventData toRecorded(
        SnapshotSource eventWrapper
    );
}
