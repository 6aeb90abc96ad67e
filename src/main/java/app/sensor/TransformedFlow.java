/*
 * Flow that wraps an upstream flow with a collector built around the transform: kind 0 uses
 * UiEventFlowMapper and any other kind uses UiEventTupleMapper. Each collect call starts a fresh
 * collection of the upstream.
 */
package app.sensor;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class TransformedFlow implements Flow {

    public final int kind;
    public final Flow upstream;
    public final ScreenStateSource transform;

    public TransformedFlow(Flow upstream, ScreenStateSource transform, int kind_) {
        this.kind = kind_;
        this.upstream = upstream;
        this.transform = transform;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {

        if(this.kind != 0) {
            Object collected =
                        this.upstream.collect(new UiEventTupleMapper(collector, this.transform), continuation);
            // The suspension marker is returned unchanged so the caller suspends; a finished
            // collection reports Unit.
            return collected == CoroutineSingletons.COROUTINE_SUSPENDED ? collected : Unit.INSTANCE;
        }

        Object collected =
                this.upstream.collect(new UiEventFlowMapper(collector, this.transform), continuation);
        return collected == CoroutineSingletons.COROUTINE_SUSPENDED ? collected : Unit.INSTANCE;
    }
}
