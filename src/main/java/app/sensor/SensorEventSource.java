package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import android.hardware.SensorManager;

import com.dratetec.mobilesdk.sensorengine.internal.SensorChannelLambda;
import com.dratetec.mobilesdk.sensorengine.internal.RetryOnErrorLambdaKt;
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
        SensorChannelLambda producer = new SensorChannelLambda(this, sensorType);
        kotlin.jvm.functions.Function2<Throwable, kotlin.coroutines.Continuation<? super Boolean>, Object> operator = RetryOnErrorLambdaKt::retryOnRegistrationError;
        return kotlinx.coroutines.flow.FlowKt.retry(kotlinx.coroutines.flow.FlowKt.callbackFlow((kotlin.jvm.functions.Function2<kotlinx.coroutines.channels.ProducerScope, kotlin.coroutines.Continuation, Object>) producer::invoke), Long.MAX_VALUE, operator);
    }
}
