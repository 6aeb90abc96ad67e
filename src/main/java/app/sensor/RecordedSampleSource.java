/*
 * Wraps another SensorSettingsSource: enabled and delay flows pass straight through, while every
 * interval value also runs through MappedEmitLambdaKt.emitMapped with this wrapper before moving
 * on. Values reach collectors unchanged; the extra step happens as each one is collected.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;

import com.dratetec.mobilesdk.sensorengine.internal.MappedEmitLambdaKt;

import kotlinx.coroutines.flow.Flow;

public final class RecordedSampleSource implements SensorSettingsSource {
    public final SensorSettingsSource delegate;
    public final PayloadSink recorderSink;
    public final ActivityResultMapper converter;

    public RecordedSampleSource(SensorSettingsSource delegate, PayloadSink recorderSink, ActivityResultMapper converter) {
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        Intrinsics.checkNotNullParameter(recorderSink, "recorderSink");
        Intrinsics.checkNotNullParameter(converter, "converter");
        this.delegate = delegate;
        this.recorderSink = recorderSink;
        this.converter = converter;
    }

    @Override
    public Flow observeEnabled(boolean defaultValue) {
        return this.delegate.observeEnabled(defaultValue);
    }

    @Override
    public Flow observeDelayMillis(long defaultValue) {
        return this.delegate.observeDelayMillis(defaultValue);
    }

    @Override
    public Flow observeIntervalMillis(long defaultValue) {
        Flow intervals = this.delegate.observeIntervalMillis(defaultValue);
        // onEach holds each value back until emitMapped finishes, so a slow or throwing emitMapped
        // stalls or fails the interval flow itself.
        return kotlinx.coroutines.flow.FlowKt.onEach(intervals, (kotlin.jvm.functions.Function2<ActivityRecognitionResultModel, kotlin.coroutines.Continuation, Object>) (result, completion) -> MappedEmitLambdaKt.emitMapped(this, result, completion));
    }
}
