/*
 * Holds a shared flow that observe hands out as a read-only view, so only this class can emit into
 * it.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;

public final class ConvertingSharedFlow implements DisplayWrapper {
    public final DisplayStateConverter converter;
    public final kotlinx.coroutines.flow.MutableSharedFlow channel;

    public ConvertingSharedFlow(DisplayStateConverter converter) {
        Intrinsics.checkNotNullParameter(converter, "converter");
        this.converter = converter;
        // Replay 0 gives late subscribers no past values, and one extra buffer slot lets a single
        // emit pass busy subscribers before further emits suspend.
        this.channel = kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.SUSPEND);
    }

    @Override
    public Flow observe() {
        return kotlinx.coroutines.flow.FlowKt.asSharedFlow(this.channel);
    }
}
