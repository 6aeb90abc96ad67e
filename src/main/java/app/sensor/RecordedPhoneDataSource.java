/*
 * Positional access to recorded phone data, plus reverse lookup of an entry's index.
 */
package app.sensor;

import com.dratetec.mobilesdk.sensorengine.internal.playback.model.RecordedPhoneData;

public interface RecordedPhoneDataSource {
    RecordedPhoneData getRecord(int index);

    int indexOf(RecordedPhoneData data);
}
