/*
 * Converts trigger events to and from their recorded form. Recording copies the time in
 * milliseconds and the count into a new record. The reverse returns the recorded object itself,
 * which already serves as a time source.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import com.dratetec.mobilesdk.sensorengine.internal.playback.model.RecordedTriggerEventData;

public final class TriggerEventMapper implements RecordingTriggerMapper {
    @Override
    public RecordedTriggerEventData toRecordedTriggerEvent(TimeSource timeSource) {
        Intrinsics.checkNotNullParameter(timeSource, "triggerEvent");
        return new RecordedTriggerEventData(timeSource.getTimeMillis(), timeSource.getCount());
    }

    @Override
    public TimeSource toTriggerEvent(RecordedTriggerEventData recordedTriggerEventData) {
        Intrinsics.checkNotNullParameter(recordedTriggerEventData, "recordedData");
        return recordedTriggerEventData;
    }
}
