/*
 * Decorates another SensorEventFlowSource: sensor type and config reach the delegate unchanged,
 * while the caller's extract function is wrapped before the delegate sees it. The wrapper is built
 * from this instance, whose public fields include the recorder sink and converter.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import com.dratetec.mobilesdk.sensorengine.internal.SensorEventForwarder;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;

public final class RecordingFlowSource implements SensorEventFlowSource {
    public final SensorEventFlowSource delegate;
    public final PayloadSink recorderSink;
    public final SampleConverter converter;

    public RecordingFlowSource(@NotNull SensorEventFlowSource delegate, @NotNull PayloadSink recorderSink, @NotNull SampleConverter converter) {
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        Intrinsics.checkNotNullParameter(recorderSink, "recorderSink");
        Intrinsics.checkNotNullParameter(converter, "converter");
        this.delegate = delegate;
        this.recorderSink = recorderSink;
        this.converter = converter;
    }

    @Override // app.sensor.SensorEventFlowSource
    @NotNull
    public final Flow observeSensor(int sensorType, @NotNull ValueSource config, @NotNull kotlin.jvm.functions.Function1 extractData) {
        Intrinsics.checkNotNullParameter(config, "config");
        Intrinsics.checkNotNullParameter(extractData, "extractData");
        // A new SensorEventForwarder is built on each call from this source and that call's
        // extractData, so separate subscriptions do not share a wrapper.
        return this.delegate.observeSensor(sensorType, config, new SensorEventForwarder(this, extractData));
    }
}
