package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import android.hardware.SensorManager;

import com.dratetec.mobilesdk.sensorengine.internal.SensorChannelLambda;
import com.dratetec.mobilesdk.sensorengine.internal.SensorFlowOperatorLambda;
import kotlinx.coroutines.flow.Flow;

/**
 * Turns SensorManager callbacks for one sensor type into a Flow.
 */
public final class SensorEventSource implements SensorFlowSource {
    public final SensorManager sensorManager;

    public SensorEventSource(SensorManager sensorManager) {
        Intrinsics.checkNotNullParameter(sensorManager, "sensorManager");
        this.sensorManager = sensorManager;
    }

    @Override
    public Flow getFlow(int sensorType) {
        SensorChannelLambda producer = new SensorChannelLambda(this, sensorType, null);
        SensorFlowOperatorLambda operator = new SensorFlowOperatorLambda(2, null);
        return kotlinx.coroutines.flow.j_2.s(kotlinx.coroutines.flow.FlowKt.callbackFlow(producer), operator);
    }
}
