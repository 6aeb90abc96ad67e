/*
 * Routes session calls to the recording components. A state change becomes a RecordingMode update,
 * heartbeat toggling goes to a RecorderControl, enhanced-trip enabling goes to an
 * UploadController, and a forced upload runs one HeartbeatCycle. The state, heartbeat and upload
 * controls first log a debug entry with the method name and any argument. Each suspending control
 * returns COROUTINE_SUSPENDED unchanged, or Unit once done. The state flow is built once in the
 * constructor and shared eagerly in the supplied scope, so all subscribers share one upstream
 * collection.
 */
package app.sensor;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import com.dratetec.mobilesdk.sensorengine.internal.HeartbeatReason;
import com.dratetec.mobilesdk.sensorengine.internal.RecordingMode;
import com.dratetec.mobilesdk.sensorengineinterface.internal.SensorCollectionState;

import java.util.HashMap;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;

/// Facade that forwards recording, heartbeat and upload controls to the
/// recording components.
public final class RecordingFacade implements app.network.SessionController {
    public final RecordingStateManager recordingStateManager;
    public final RecorderControl heartbeatCoordinator;
    public final UploadController enhancedTripManager;
    public final HeartbeatCycle recordingDelegate;
    /**
     * Created in the constructor and returned by both heartbeatFlow and stateFlow; it replays the
     * latest value to late subscribers.
     */
    public final Flow heartbeatFlow;

    public final Object generateHeartbeatForPush(com.talvario.mobilesdk.internalcoreapi.internal.PushMessage payload, Continuation continuation) {
        Map map = kotlin.collections.MapsKt.emptyMap();
        SdkLogger.instance.logDebug(RecordingFacade.class.getSimpleName(), "generateHeartbeatForPush called", map, null);
        HeartbeatReason reason = HeartbeatReason.FIRST_LAUNCH;
        Intrinsics.checkNotNull(null, "<this>");
        throw null;
    }

    /**
     * state.toString() runs first, so a null state fails there before any mode update. ON,
     * COLLECT_ONLY and OFF each map to the RecordingMode constant of the same name; for example,
     * COLLECT_ONLY becomes RecordingMode.COLLECT_ONLY. Any other constant throws
     * NoWhenBranchMatchedException.
     */
    public final Object updateRecordingState(SensorCollectionState state, Continuation continuation) {
        Pair[] pairs = new Pair[1];
        String stateName = state.toString();
        pairs[0] = new Pair<>("state", stateName);
        HashMap map = kotlin.collections.MapsKt.hashMapOf(pairs);
        SdkLogger.instance.logDebug(RecordingFacade.class.getSimpleName(), "updateRecordingState called", map, null);
        RecordingMode mode;
        switch (state) {
            case ON:
                mode = RecordingMode.ON;
                break;
            case COLLECT_ONLY:
                mode = RecordingMode.COLLECT_ONLY;
                break;
            case OFF:
                mode = RecordingMode.OFF;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // The state manager performs the mode change; this method only waits for it to finish.
        Object result = recordingStateManager.updateMode(mode, continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Passes straight to the trip manager, without logging.
     */
    public final Object setEnhancedTripEnabled(boolean enabled, Continuation continuation) {
        Object result = enhancedTripManager.setEnabled(enabled, continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Logs, then runs a single cycle of the heartbeat delegate and waits until it finishes.
     */
    public final Object forceUpload(Continuation continuation) {
        Map map = kotlin.collections.MapsKt.emptyMap();
        SdkLogger.instance.logDebug(RecordingFacade.class.getSimpleName(), "forceUpload called", map, null);
        Object result = recordingDelegate.runCycle(continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Never suspends: setEnabled is a plain call, so Unit is returned as soon as it completes.
     */
    public final Object enableHeartbeat(boolean enabled, Continuation continuation) {
        Pair[] pairs = new Pair[1];
        String value = String.valueOf(enabled);
        pairs[0] = new Pair<>("value", value);
        HashMap map = kotlin.collections.MapsKt.hashMapOf(pairs);
        SdkLogger.instance.logDebug(RecordingFacade.class.getSimpleName(), "enableHeartbeat called", map, null);
        heartbeatCoordinator.setEnabled(enabled);
        return kotlin.Unit.INSTANCE;
    }

    public final Flow heartbeatFlow() {
        return heartbeatFlow;
    }

    /**
     * recordingManager is read only for its recording flow and is not stored.
     */
    public RecordingFacade(RecordingManager recordingManager, RecordingStateManager recordingStateManager,
            RecorderControl heartbeatCoordinator, UploadController enhancedTripManager,
            HeartbeatCycle recordingDelegate, CoroutineScope scope) {
        Intrinsics.checkNotNull(recordingManager, "recordingManager");
        Intrinsics.checkNotNull(recordingStateManager, "recordingStateManager");
        Intrinsics.checkNotNull(heartbeatCoordinator, "heartbeatCoordinator");
        Intrinsics.checkNotNull(enhancedTripManager, "enhancedTripManager");
        Intrinsics.checkNotNull(recordingDelegate, "recordingDelegate");
        Intrinsics.checkNotNull(scope, "scope");
        this.recordingStateManager = recordingStateManager;
        this.heartbeatCoordinator = heartbeatCoordinator;
        this.enhancedTripManager = enhancedTripManager;
        this.recordingDelegate = recordingDelegate;
        Flow stateFlow = recordingManager.getRecordingFlow();
        // The flow block collects the recording flow into a RecorderInitialStateFilter wrapped
        // around each downstream collector. shareIn with Eagerly starts that collection at once in
        // scope, and a replay of 1 gives each new subscriber the most recent value.
        heartbeatFlow = kotlinx.coroutines.flow.FlowKt.shareIn(kotlinx.coroutines.flow.FlowKt.flow((kotlin.jvm.functions.Function2<kotlinx.coroutines.flow.FlowCollector, Continuation, Object>) (collector, cont) -> stateFlow.collect(new RecorderInitialStateFilter(collector), cont)), scope, kotlinx.coroutines.flow.SharingStarted.Companion.getEagerly(), 1);
    }

    /**
     * Asks the trip manager for its flow on each call, unlike heartbeatFlow, which is fixed at
     * construction.
     */
    public final Flow enhancedTripFlow() {
        return enhancedTripManager.tripFlow();
    }

    // The engine's recording-manager interface as the SDK sees it (SensorEngineImpl.getController),
    // served by the controls above.
    @Override
    public final Flow eventFlow() {
        // Session events come from the enhanced-trip flow.
        return enhancedTripFlow();
    }

    @Override
    public final Flow stateFlow() {
        // Session state is the shared heartbeat flow.
        return heartbeatFlow();
    }

    @Override
    public final Object setEnabled(boolean enabled, Continuation continuation) {
        // Enabling the session toggles enhanced-trip recording.
        return setEnhancedTripEnabled(enabled, continuation);
    }

    @Override
    public final Object setRecording(boolean enabled, Continuation continuation) {
        // The recording toggle controls the heartbeat, not the recording mode.
        return enableHeartbeat(enabled, continuation);
    }

    @Override
    public final Object configure(com.dratetec.mobilesdk.sensorengineinterface.internal.ConfigurationUpdate update, Continuation continuation) {
        // A configuration update triggers one forced upload cycle.
        return forceUpload(continuation);
    }

    @Override
    public final Object start(com.dratetec.mobilesdk.sensorengineinterface.internal.StartOptions options, Continuation continuation) {
        // start and stop set the state to ON and OFF; COLLECT_ONLY is reached only by calling
        // updateRecordingState directly.
        return updateRecordingState(SensorCollectionState.ON, continuation);
    }

    @Override
    public final Object stop(Continuation continuation) {
        return updateRecordingState(SensorCollectionState.OFF, continuation);
    }
}
