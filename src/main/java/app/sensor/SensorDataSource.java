package app.sensor;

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

        Checks.checkNotNullParameter(sensorEngineSensorRecorder, "sensorEngineSensorRecorder");
        Checks.checkNotNullParameter(sensorEngineSensorPlayback, "sensorEngineSensorPlayback");
        Checks.checkNotNullParameter(configuration, "configuration");

        Flow safeFlow;
        switch (configuration.playbackMode) {
            case NONE:
                // With no recording or playback the stream only emits false and then waits.
                EmitFalseThenDelay recognitionFactoryImpl = new EmitFalseThenDelay(2, null);
                safeFlow = new kotlinx.coroutines.flow.Q_2(recognitionFactoryImpl);
                break;
            case RECORD:
                safeFlow = new androidx.datastore.core.m_2(sensorEngineSensorRecorder.eventFlow(), 28);
                break;
            case PLAYBACK:
                Flow playbackFlow = sensorEngineSensorPlayback.flowFor();
                safeFlow = new androidx.datastore.core.m_2(playbackFlow, 22);
                break;

            default:
                // Guards against a playback mode added later without a branch here.
                throw new NoWhenBranchMatchedException();
        }
        // The flow is wrapped once and the same instance is handed out by every flow() call.
        this.sensorFlow = X1.a_2.t(safeFlow);
    }

    @Override
    public Flow flow() {
         return this.sensorFlow; }
}
