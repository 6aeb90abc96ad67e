/*
 * Decorates a location flow source so that fixes seen by observers are also handed on for
 * recording. observeFor and observeLatest take the delegate's flow for the same configuration and
 * add an onEach step, while observeAll returns the delegate's flow untouched. The emitter objects
 * receive this instance, which gives them the recorder sink and converter.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import com.dratetec.mobilesdk.sensorengine.internal.LatestStreamEmitter;
import com.dratetec.mobilesdk.sensorengine.internal.LocationStreamEmitter;
import kotlinx.coroutines.flow.Flow;

public final class ConvertingSensorSource implements LocationFlowSource {
    public final LocationFlowSource delegate;
    public final PayloadSink recorderSink;
    public final RecordedLocationMapper converter;

    public ConvertingSensorSource(LocationFlowSource delegate, PayloadSink recorderSink, RecordedLocationMapper converter) {
        super();
        this.delegate = delegate;
        this.recorderSink = recorderSink;
        this.converter = converter;
    }

    @Override
    public Flow observeFor(Criterion sensorSample) {
        Intrinsics.checkNotNullParameter(sensorSample, "config");
        final Flow source = this.delegate.observeFor(sensorSample);
        // onEach runs the emitter for each fix before that fix reaches the collector, and leaves
        // the flow's values unchanged.
        return kotlinx.coroutines.flow.FlowKt.onEach(source, (kotlin.jvm.functions.Function2<LocationFix, kotlin.coroutines.Continuation, Object>) new LocationStreamEmitter(this)::emit);
    }


    @Override
    public Flow observeLatest(Criterion sensorSample) {
        Intrinsics.checkNotNullParameter(sensorSample, "config");
        final Flow source = this.delegate.observeLatest(sensorSample);
        return kotlinx.coroutines.flow.FlowKt.onEach(source, new LatestStreamEmitter(this, null));
    }

    @Override
    public Flow observeAll() {
        return this.delegate.observeAll();
    }
}
