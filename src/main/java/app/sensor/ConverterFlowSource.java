/*
 * Exposes location values from one shared flow through three observation methods, each wrapped in
 * a LocationSwitchingFlow with this source and a distinct mode number.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;

public final class ConverterFlowSource implements LocationFlowSource {
    public final RecordedLocationMapper converter;
    public final kotlinx.coroutines.flow.MutableSharedFlow flow;

    public ConverterFlowSource(RecordedLocationMapper converter) {
        Intrinsics.checkNotNullParameter(converter, "converter");
        this.converter = converter;
        // With no replay, a subscriber sees only values emitted after it starts; there is one
        // extra buffer slot, and emitters suspend rather than drop when it is full.
        this.flow = kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.SUSPEND);
    }

    @Override
    public final Flow observeAll() {
        return new LocationSwitchingFlow(this.flow, this, 1);
    }

    @Override
    public final Flow observeLatest(Criterion config) {
        Intrinsics.checkNotNullParameter(config, "config");
        // The flow builder makes a cold flow, so each collection subscribes anew and passes values
        // through a StandardLocationFilter before they reach the collector.
        return new LocationSwitchingFlow(kotlinx.coroutines.flow.FlowKt.flow((kotlin.jvm.functions.Function2<kotlinx.coroutines.flow.FlowCollector, kotlin.coroutines.Continuation, Object>) (collector, continuation) -> this.flow.collect(new StandardLocationFilter(collector), continuation)), this, 2);
    }

    @Override
    public final Flow observeFor(Criterion config) {
        Intrinsics.checkNotNullParameter(config, "config");
        return new LocationSwitchingFlow(kotlinx.coroutines.flow.FlowKt.flow((kotlin.jvm.functions.Function2<kotlinx.coroutines.flow.FlowCollector, kotlin.coroutines.Continuation, Object>) (collector, continuation) -> this.flow.collect(new RecordedLocationFilter(collector), continuation)), this, 0);
    }
}
