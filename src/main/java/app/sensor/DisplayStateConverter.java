/*
 * Maps between the live DisplayState and its recorded playback form, RecordedDisplayStateData,
 * with one method for each direction.
 */
package app.sensor;

import com.dratetec.mobilesdk.sensorengine.internal.playback.model.RecordedDisplayStateData;

/**
 * Supertype of DisplayStateMapper.
 */
public interface DisplayStateConverter {
    DisplayState toDisplayState(RecordedDisplayStateData recordedData);
    RecordedDisplayStateData toRecordedData(DisplayState displayState);
}
