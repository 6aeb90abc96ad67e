/*
 * Holds a state flow of recording session events that starts as null, and offers a one-shot fetch
 * that runs DataStoreFlowCollector on the dispatcher provider's IO scope. getEvents hands out a
 * read-only view of the flow that stateFlowSource backs, so only code holding stateFlowSource can
 * change what collectors see.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import com.dratetec.mobilesdk.sensorengine.internal.DataStoreFlowCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;


public final class RecordingSessionController implements RecordingSessionSource {
    public final DispatcherProvider dispatcherProvider;
    public final RecordingManager recordingManager;
    public final TimedState filterEngineTimeProvider;
    public final SensorIdProvider uuidGenerator;
    public final kotlinx.coroutines.flow.StateFlow stateFlow;
    public final MutableStateFlow stateFlowSource;

    public RecordingSessionController(DispatcherProvider dispatcherProvider, RecordingManager recordingManager, TimedState filterEngineTimeProvider, SensorIdProvider uuidGenerator) {
        Intrinsics.checkNotNullParameter(dispatcherProvider, "dispatcherProvider");
        Intrinsics.checkNotNullParameter(recordingManager, "recordingManager");
        Intrinsics.checkNotNullParameter(filterEngineTimeProvider, "filterEngineTimeProvider");
        Intrinsics.checkNotNullParameter(uuidGenerator, "uuidGenerator");
        this.dispatcherProvider = dispatcherProvider;
        this.recordingManager = recordingManager;
        this.filterEngineTimeProvider = filterEngineTimeProvider;
        this.uuidGenerator = uuidGenerator;
        // Because the flow starts at null, collectors of getEvents receive null first and must
        // handle it until a value is set.
        MutableStateFlow mutableStateFlowCreate = StateFlowKt.MutableStateFlow(null);
        this.stateFlowSource = mutableStateFlowCreate;
        this.stateFlow = kotlinx.coroutines.flow.FlowKt.asStateFlow(mutableStateFlowCreate);
    }

    @Override
    public final kotlinx.coroutines.flow.StateFlow getEvents() {
        return this.stateFlow;
    }

    @Override
    public final Object fetchOnce(Continuation continuation) {
        // withContext switches to the IO context and returns only when DataStoreFlowCollector
        // finishes; this controller is passed as that block's first argument.
        Object objWithContext = kotlinx.coroutines.BuildersKt.withContext(this.dispatcherProvider.ioScope(), new DataStoreFlowCollector(this, null), continuation);
        return objWithContext == CoroutineSingletons.COROUTINE_SUSPENDED ? objWithContext : kotlin.Unit.INSTANCE;
    }
}
