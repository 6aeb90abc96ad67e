package app.sensor;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;

/**
 * Exposes a shared flow for converted samples.
 */
public final class ConvertingSharedFlow implements DisplayWrapper {
    public final SampleConverter converter;
    public final kotlinx.coroutines.flow.V_2 channel;

    public ConvertingSharedFlow(SampleConverter converter) {
        NullChecks.checkNotNullParameter(converter, "converter");
        this.converter = converter;
        // No replay and a buffer of one. When the buffer is full, emitters suspend instead of
        // dropping values.
        this.channel = kotlinx.coroutines.flow.j_2.a(0, 1, BufferOverflow.SUSPEND);
    }

    @Override
    public Flow observe() {
        // The wrapper exposes the channel read-only, so callers cannot emit into it.
        return new kotlinx.coroutines.flow.O_2(this.channel);
    }
}
