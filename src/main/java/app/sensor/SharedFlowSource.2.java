package app.sensor;

import kotlinx.coroutines.channels.BufferOverflow;

/**
 * A flow source for playback with no replay and a buffer of 1; emitters suspend while the buffer
 * is full.
 */
public final class SharedFlowSource implements FlowSource4 {
    public final RecordedPhoneDataSource converter;
    public final kotlinx.coroutines.flow.V_2 sharedFlow;

    public SharedFlowSource(RecordedPhoneDataSource converter) {
        Checks.checkNotNullParameter(converter, "converter");
        this.converter = converter;
        this.sharedFlow = kotlinx.coroutines.flow.j_2.a(0, 1, BufferOverflow.SUSPEND);
    }

    @Override
    public final kotlinx.coroutines.flow.Flow getFlowWithDelay(long l) {
        return new kotlinx.coroutines.flow.O_2(this.sharedFlow);
    }

    @Override
    public final kotlinx.coroutines.flow.Flow getFlow() {
        return new kotlinx.coroutines.flow.O_2(this.sharedFlow);
    }
}
