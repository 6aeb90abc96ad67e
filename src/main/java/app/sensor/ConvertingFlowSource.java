package app.sensor;

import kotlin.jvm.internal.Intrinsics;

import com.dratetec.mobilesdk.sensorengine.internal.IntEmitterLambda;

import kotlinx.coroutines.flow.Flow;

/**
 * Passes delegate flows through converting emitters that reference the recorder sink and the
 * converter.
 */
public final class ConvertingFlowSource implements CallStateFlowSource {
    public final RecordedPhoneDataSource converter;
    public final CallStateFlowSource delegate;
    public final PayloadSink recorderSink;

    public ConvertingFlowSource(CallStateFlowSource flowSource4, PayloadSink payloadSink, RecordedPhoneDataSource recordedPhoneDataSource) {
        Intrinsics.checkNotNullParameter(flowSource4, "delegate");
        Intrinsics.checkNotNullParameter(payloadSink, "recorderSink");
        Intrinsics.checkNotNullParameter(recordedPhoneDataSource, "converter");
        this.delegate = flowSource4;
        this.recorderSink = payloadSink;
        this.converter = recordedPhoneDataSource;
    }

    @Override // app.sensor.CallStateFlowSource
    public final Flow getFlow() {
        Flow flow = this.delegate.getFlow();
        // Each call wraps a fresh delegate flow in a new converting emitter.
        return kotlinx.coroutines.flow.FlowKt.onEach(flow, new IntEmitterLambda(this));
    }

    @Override // app.sensor.CallStateFlowSource
    public final Flow getFlowWithDelay(long j) {
        Flow flow = this.delegate.getFlowWithDelay(j);
        // The delayed variant forwards j to the delegate unchanged.
        return kotlinx.coroutines.flow.FlowKt.onEach(flow, new IntEmitterLambda(this));
    }
}
