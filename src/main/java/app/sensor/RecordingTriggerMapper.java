/*
 * Converts trigger events between the in-memory TimeSource form and the recorded form, in both
 * directions.
 */
package app.sensor;

import com.dratetec.mobilesdk.sensorengine.internal.playback.model.RecordedTriggerEventData;

public interface RecordingTriggerMapper {

    RecordedTriggerEventData toRecordedTriggerEvent(TimeSource timeSource);

    TimeSource toTriggerEvent(RecordedTriggerEventData recordedTriggerEventData);
}
