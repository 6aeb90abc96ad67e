package app.sensor;

import app.network.SensorEngineMode;
import com.dratetec.mobilesdk.sensorengine.internal.ProcessStateMapper;
import com.dratetec.mobilesdk.sensorengine.internal.RecordingMode;
import com.dratetec.mobilesdk.sensorengineinterface.internal.RecordingState;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The engine's recording state, starting at ON. A recording mode of OFF leaves the engine only
 * uploading what it has already recorded. Setting the current state again emits nothing. Each mode
 * change also asks the recorder for the matching recorder mode (ProcessStateMapper): the engine
 * mode's own one while recording or collecting, the paused one when off.
 */
public final class RecordingStateManagerImpl implements RecordingStateManager {
    public final MutableStateFlow<RecordingState> state = StateFlowKt.MutableStateFlow(RecordingState.ON);
    public final RecordingManager recordingManager;
    public final SensorEngineMode sensorEngineMode;

    public RecordingStateManagerImpl(RecordingManager recordingManager, SensorEngineMode sensorEngineMode) {
        Intrinsics.checkNotNullParameter(recordingManager, "recordingManager");
        Intrinsics.checkNotNullParameter(sensorEngineMode, "sensorEngineMode");
        this.recordingManager = recordingManager;
        this.sensorEngineMode = sensorEngineMode;
    }

    /** The recorder that mode changes are handed to. */
    public final RecordingManager getDelegate() {
        return this.recordingManager;
    }

    /** The engine mode, which picks the recorder mode used while recording. */
    public final SensorEngineMode getMode() {
        return this.sensorEngineMode;
    }

    @Override
    public final RecordingState getRecordingState() {
        return this.state.getValue();
    }

    @Override
    public final kotlinx.coroutines.flow.Flow<RecordingState> recordingState() {
        return this.state;
    }

    @Override
    public final kotlinx.coroutines.flow.Flow<RecordingState> states() {
        return this.state;
    }

    @Override
    public final Object updateMode(RecordingMode mode, Continuation<? super kotlin.Unit> continuation) {
        Intrinsics.checkNotNullParameter(mode, "mode");
        RecordingState next;
        switch (mode) {
            case ON:
                next = RecordingState.ON;
                break;
            case COLLECT_ONLY:
                next = RecordingState.COLLECT_ONLY;
                break;
            default:
                next = RecordingState.UPLOAD_ONLY;
                break;
        }
        this.state.setValue(next);
        // Returns the suspension marker unchanged if the recorder hand-over suspends.
        return new ProcessStateMapper(this).invoke(mode, continuation);
    }
}
