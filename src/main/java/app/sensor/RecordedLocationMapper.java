/*
 * Converts a LocationFix into RecordedLocationData for a given RecordedLocationStream, and
 * converts recorded data back into a LocationFix.
 */
package app.sensor;

import com.dratetec.mobilesdk.sensorengine.internal.playback.model.RecordedLocationData;
import com.dratetec.mobilesdk.sensorengine.internal.playback.model.RecordedLocationStream;

public interface RecordedLocationMapper {
    RecordedLocationData buildLocationData(LocationFix fix, RecordedLocationStream stream);

    LocationFix toLocationState(RecordedLocationData data);
}
