/*
 * Chooses the engine's sensor-state flow once, at construction, according to the playback mode,
 * and exposes it through flow(); consecutive equal values are collapsed before anyone collects
 * them.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import com.dratetec.mobilesdk.sensorengine.internal.EmitFalseThenDelay;

import app.network.DataExporter;
import app.network.UriExporter;
import kotlin.NoWhenBranchMatchedException;
import kotlinx.coroutines.flow.Flow;

public final class SensorDataSource implements DataFlowProvider {

    public final Flow sensorFlow;

    public SensorDataSource(UriExporter sensorEngineSensorRecorder, DataExporter sensorEngineSensorPlayback, EngineConfiguration configuration) {

        Intrinsics.checkNotNullParameter(sensorEngineSensorRecorder, "sensorEngineSensorRecorder");
        Intrinsics.checkNotNullParameter(sensorEngineSensorPlayback, "sensorEngineSensorPlayback");
        Intrinsics.checkNotNullParameter(configuration, "configuration");

        Flow safeFlow;
        // A null playbackMode throws NullPointerException at this switch, and a mode outside the
        // three handled ones reaches the NoWhenBranchMatchedException.
        switch (configuration.playbackMode) {
            case NONE:
                // In NONE mode neither exporter is used, and the flow's body is
                // EmitFalseThenDelay.
                EmitFalseThenDelay recognitionFactoryImpl = new EmitFalseThenDelay();
                safeFlow = kotlinx.coroutines.flow.FlowKt.flow((kotlin.jvm.functions.Function2<kotlinx.coroutines.flow.FlowCollector, kotlin.coroutines.Continuation, Object>) recognitionFactoryImpl::invoke);
                break;
            case RECORD:
                // stateFlow() is called anew each time this flow is collected, and its values pass
                // through TypeFlagFlow.
                safeFlow = kotlinx.coroutines.flow.FlowKt.flow((kotlin.jvm.functions.Function2<kotlinx.coroutines.flow.FlowCollector, kotlin.coroutines.Continuation, Object>) (collector, continuation) -> sensorEngineSensorRecorder.stateFlow().collect(new TypeFlagFlow(collector), continuation));
                break;
            case PLAYBACK:
                // Unlike RECORD, stateFlow() is called once here, and every collection re-collects
                // that same flow through SensorStateMapper.
                Flow playbackFlow = sensorEngineSensorPlayback.stateFlow();
                safeFlow = kotlinx.coroutines.flow.FlowKt.flow((kotlin.jvm.functions.Function2<kotlinx.coroutines.flow.FlowCollector, kotlin.coroutines.Continuation, Object>) (collector, continuation) -> playbackFlow.collect(new SensorStateMapper(collector), continuation));
                break;

            default:
                throw new NoWhenBranchMatchedException();
        }
        // distinctUntilChanged drops repeats only when they are adjacent: true, true, false, true
        // arrives as true, false, true.
        this.sensorFlow = kotlinx.coroutines.flow.FlowKt.distinctUntilChanged(safeFlow);
    }

    @Override
    public Flow flow() {
         return this.sensorFlow; }
}
