/*
 * Exposes an Android sensor as a Flow. observeSensor builds a callbackFlow from
 * SensorListenerFlow, handing it this provider, the sensor type, config and the extractData
 * mapping, and buffers its output.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import android.hardware.SensorManager;

import com.dratetec.mobilesdk.sensorengine.internal.SensorListenerFlow;
import kotlinx.coroutines.flow.Flow;

public final class SensorFlowProvider implements SensorEventFlowSource {

    public final SensorManager sensorManager;
    public final HandlerProvider handlerProvider;

    public SensorFlowProvider(SensorManager sensorManager, HandlerProvider handlerProvider) {
        Intrinsics.checkNotNullParameter(sensorManager, "sensorManager");
        Intrinsics.checkNotNullParameter(handlerProvider, "handlerProvider");
        this.sensorManager = sensorManager;
        this.handlerProvider = handlerProvider;
    }

    @Override
    public final Flow observeSensor(int sensorType, ValueSource config, kotlin.jvm.functions.Function1 extractData) {
        Intrinsics.checkNotNullParameter(config, "config");
        Intrinsics.checkNotNullParameter(extractData, "extractData");
        // A capacity of Integer.MAX_VALUE is an unlimited channel in kotlinx.coroutines, so
        // readings queue without being dropped and the SUSPEND policy never takes effect; a slow
        // collector lets the queue grow.
        return kotlinx.coroutines.flow.FlowKt.buffer(kotlinx.coroutines.flow.FlowKt.callbackFlow(new SensorListenerFlow(this, sensorType, config, extractData, null)), Integer.MAX_VALUE, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
    }

}
