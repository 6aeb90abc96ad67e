/*
 * Exposes one shared event buffer as per-index flows, each wrapped by FlowAdapter with the
 * requested index.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class ConvertingEventBuffer implements SensorFlowSource {
    public final RecordingTriggerMapper converter;
    public final MutableSharedFlow buffer;

    public ConvertingEventBuffer(RecordingTriggerMapper converter) {
        Intrinsics.checkNotNullParameter(converter, "converter");
        this.converter = converter;
        // No replay and one extra slot: late subscribers see nothing earlier, and an emitter
        // suspends only when that slot is full behind a slow subscriber.
        this.buffer = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.SUSPEND);
    }

    @Override
    public Flow getFlow(int i) {
         return new FlowAdapter(this.buffer, i, 0); }
}
