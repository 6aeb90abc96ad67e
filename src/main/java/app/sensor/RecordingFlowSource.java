package app.sensor;

import com.dratetec.mobilesdk.sensorengine.internal.SensorEventForwarder;

import functions.ErrorBlock;
import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;

/**
 * Decorates another provider so that each extracted sample also goes to the recorder sink.
 */
public final class RecordingFlowSource implements SensorFlowProvider2 {
    public final SensorFlowProvider2 delegate;
    public final PayloadSink recorderSink;
    public final SampleConverter converter;

    public RecordingFlowSource(@NotNull SensorFlowProvider2 delegate, @NotNull PayloadSink recorderSink, @NotNull SampleConverter converter) {
        Checks.checkNotNullParameter(delegate, "delegate");
        Checks.checkNotNullParameter(recorderSink, "recorderSink");
        Checks.checkNotNullParameter(converter, "converter");
        this.delegate = delegate;
        this.recorderSink = recorderSink;
        this.converter = converter;
    }

    @Override // app.sensor.SensorFlowProvider2
    @NotNull
    public final Flow observeSensor(int sensorType, @NotNull BaseSample config, @NotNull ErrorBlock extractData) {
        Checks.checkNotNullParameter(config, "config");
        Checks.checkNotNullParameter(extractData, "extractData");
        // Sensor type and config pass through unchanged; only the extract block is wrapped with a
        // forwarder tied to this object.
        return this.delegate.observeSensor(sensorType, config, new SensorEventForwarder(this, extractData));
    }
}
