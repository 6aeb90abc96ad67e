/*
 * One shared hot flow backs both interfaces: sensor observers get it filtered and mapped per call,
 * and call-state readers get it read-only.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

import org.jetbrains.annotations.NotNull;

public final class SharedFlowSource implements SensorEventFlowSource, CallStateFlowSource {
    public final SampleConverter converter;
    public final MutableSharedFlow sharedFlow;

    public SharedFlowSource(@NotNull SampleConverter converter) {
        Intrinsics.checkNotNullParameter(converter, "converter");
        this.converter = converter;
        // No replay and one buffered slot with SUSPEND: a late subscriber sees only later values,
        // an emitter suspends while a subscriber has not taken the buffered value, and emissions
        // with no subscribers are dropped.
        this.sharedFlow = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.SUSPEND);
    }

    @Override // app.sensor.SensorEventFlowSource
    @NotNull
    public final Flow observeSensor(int sensorType, @NotNull ValueSource config, @NotNull kotlin.jvm.functions.Function1 extractData) {
        Intrinsics.checkNotNullParameter(config, "config");
        Intrinsics.checkNotNullParameter(extractData, "extractData");
        MutableSharedFlow flow = this.sharedFlow;
        // Each call wraps the same shared flow with this sensor type and then applies extractData,
        // so all observers read one stream.
        FlowAdapter adapter = new FlowAdapter(flow, sensorType, 1);
        return new MultiOperatorFlow(adapter, extractData, 19);
    }

    /**
     * The same shared flow read-only, for playback; the shift is not applied.
     */
    @Override // app.sensor.CallStateFlowSource
    public final Flow getFlowWithDelay(long shift) {
        return kotlinx.coroutines.flow.FlowKt.asSharedFlow(this.sharedFlow);
    }

    @Override // app.sensor.CallStateFlowSource
    public final Flow getFlow() {
        // Read-only view, so collectors cannot emit into it.
        return kotlinx.coroutines.flow.FlowKt.asSharedFlow(this.sharedFlow);
    }
}
