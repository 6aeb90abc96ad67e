/*
 * Converts between live and recorded display states.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import com.dratetec.mobilesdk.sensorengine.internal.playback.model.RecordedDisplayStateData;

public final class DisplayStateMapper implements DisplayStateConverter {
    @Override
    public final DisplayState toDisplayState(RecordedDisplayStateData recordedData) {
        Intrinsics.checkNotNullParameter(recordedData, "recordedData");
        // Returns the record itself, since RecordedDisplayStateData is a DisplayState; no copy is
        // made.
        return recordedData;
    }

    @Override
    public final RecordedDisplayStateData toRecordedData(DisplayState displayState) {
        Intrinsics.checkNotNullParameter(displayState, "displayState");
        // Copies only the isEnabled value into a new record.
        return new RecordedDisplayStateData(displayState.isEnabled());
    }
}
