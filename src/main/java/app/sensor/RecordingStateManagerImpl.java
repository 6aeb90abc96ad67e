package app.sensor;

import com.dratetec.mobilesdk.sensorengine.internal.RecordingMode;
import com.dratetec.mobilesdk.sensorengineinterface.internal.RecordingState;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The engine's recording state, starting at ON. A recording mode of OFF leaves the engine only
 * uploading what it has already recorded. Setting the current state again emits nothing.
 */
public final class RecordingStateManagerImpl implements RecordingStateManager {
    public final MutableStateFlow<RecordingState> state = StateFlowKt.MutableStateFlow(RecordingState.ON);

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
        return kotlin.Unit.INSTANCE;
    }
}
