package app.sensor;


import com.dratetec.mobilesdk.sensorengine.internal.RecordingMode;
import com.dratetec.mobilesdk.sensorengineinterface.internal.RecordingState;

import kotlin.coroutines.Continuation;

/**
 * Holds the engine's recording state (recording, collecting only, or only uploading) and lets the
 * host change it through the recording mode.
 */
public interface RecordingStateManager {
    RecordingState getRecordingState();

    kotlinx.coroutines.flow.Flow<RecordingState> recordingState();

    kotlinx.coroutines.flow.Flow<RecordingState> states();

    Object updateMode(RecordingMode mode, Continuation<? super kotlin.Unit> continuation);
}
