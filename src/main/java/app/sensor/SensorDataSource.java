package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import com.dratetec.mobilesdk.sensorengine.internal.EmitFalseThenDelay;

import app.network.DataExporter;
import app.network.UriExporter;
import kotlin.NoWhenBranchMatchedException;
import kotlinx.coroutines.flow.Flow;

/**
 * Picks the sensor stream by playback mode once, at construction.
 */
public final class SensorDataSource implements DataFlowProvider {

    public final Flow sensorFlow;

    public SensorDataSource(UriExporter sensorEngineSensorRecorder, DataExporter sensorEngineSensorPlayback, EngineConfiguration configuration) {

        Intrinsics.checkNotNullParameter(sensorEngineSensorRecorder, "sensorEngineSensorRecorder");
        Intrinsics.checkNotNullParameter(sensorEngineSensorPlayback, "sensorEngineSensorPlayback");
        Intrinsics.checkNotNullParameter(configuration, "configuration");

        Flow safeFlow;
        switch (configuration.playbackMode) {
            case NONE:
                // With no recording or playback the stream only emits false and then waits.
                EmitFalseThenDelay recognitionFactoryImpl = new EmitFalseThenDelay(2, null);
                safeFlow = kotlinx.coroutines.flow.FlowKt.flow(recognitionFactoryImpl);
                break;
            case RECORD:
                safeFlow = new androidx.datastore.core.m_2(sensorEngineSensorRecorder.eventFlow(), 28);
                break;
            case PLAYBACK:
                Flow playbackFlow = sensorEngineSensorPlayback.eventFlow();
                safeFlow = new androidx.datastore.core.m_2(playbackFlow, 22);
                break;

            default:
                // Guards against a playback mode added later without a branch here.
                throw new NoWhenBranchMatchedException();
        }
        // The flow is wrapped once and the same instance is handed out by every flow() call.
        this.sensorFlow = kotlinx.coroutines.flow.FlowKt.distinctUntilChanged(safeFlow);
    }

    @Override
    public Flow flow() {
         return this.sensorFlow; }
}
