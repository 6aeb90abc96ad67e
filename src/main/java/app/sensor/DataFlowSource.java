package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

/**
 * Playback phone wrapper: the recorded call states, converted back by the converter, are emitted
 * into one shared flow of call-state ints.
 */
public final class DataFlowSource implements CallStateFlowSource {
    public final RecordedPhoneDataSource converter;
    public final MutableSharedFlow flow;

    public DataFlowSource(RecordedPhoneDataSource converter) {
        Intrinsics.checkNotNullParameter(converter, "converter");
        this.converter = converter;
        // No replay and one buffer slot, like the other playback sources.
        this.flow = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.SUSPEND);
    }

    @Override
    public final Flow getFlow() {
        return this.flow;
    }

    /**
     * The recorded call states arrive at their recorded times, so no extra delay is applied.
     */
    @Override
    public final Flow getFlowWithDelay(long shift) {
        return this.flow;
    }
}
