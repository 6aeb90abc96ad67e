/*
 * Decorates a CallStateFlowSource. Both flows come from the delegate and pass through onEach with
 * an IntEmitterLambda holding this source, which gives that lambda access to the converter and the
 * recorder sink. Collectors receive each value unchanged, after the lambda has handled it.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;

import com.dratetec.mobilesdk.sensorengine.internal.IntEmitterLambda;

import kotlinx.coroutines.flow.Flow;

public final class ConvertingFlowSource implements CallStateFlowSource {
    public final RecordedPhoneDataSource converter;
    public final CallStateFlowSource delegate;
    public final PayloadSink recorderSink;

    public ConvertingFlowSource(CallStateFlowSource delegate, PayloadSink payloadSink, RecordedPhoneDataSource recordedPhoneDataSource) {
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        Intrinsics.checkNotNullParameter(payloadSink, "recorderSink");
        Intrinsics.checkNotNullParameter(recordedPhoneDataSource, "converter");
        this.delegate = delegate;
        this.recorderSink = payloadSink;
        this.converter = recordedPhoneDataSource;
    }

    @Override // app.sensor.CallStateFlowSource
    public final Flow getFlow() {
        Flow flow = this.delegate.getFlow();
        // onEach waits for the lambda on each value before emitting it downstream. An exception
        // from the lambda ends the flow for that collector.
        return kotlinx.coroutines.flow.FlowKt.onEach(flow, new IntEmitterLambda(this));
    }

    @Override // app.sensor.CallStateFlowSource
    public final Flow getFlowWithDelay(long shift) {
        Flow flow = this.delegate.getFlowWithDelay(shift);
        // The delayed variant forwards shift to the delegate unchanged.
        return kotlinx.coroutines.flow.FlowKt.onEach(flow, new IntEmitterLambda(this));
    }
}
