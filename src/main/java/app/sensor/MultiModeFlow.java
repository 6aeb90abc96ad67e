/*
 * Flow with two modes, fixed by which constructor built it. In mode 0, each collector is wrapped
 * in a MotionTimeoutCollector with a ScopedWorker and a StateTimeoutConfig. In the other mode,
 * each collector is wrapped in a BatteryTupleMapper with a StickyBroadcastFlow and a
 * BatteryConfig. Collecting always collects the upstream source through the chosen wrapper.
 */
package app.sensor;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class MultiModeFlow implements kotlinx.coroutines.flow.Flow {
    public final int kind;
    /**
     * first and second hold different types depending on kind, and collect casts them back. The
     * constructors and the switch in collect must therefore stay in step, or the casts throw.
     */
    public final Object first;
    public final kotlinx.coroutines.flow.Flow source;
    public final Object second;

    public MultiModeFlow(StateTimeoutConfig config, ScopedWorker timeoutSource, kotlinx.coroutines.flow.Flow flow) {
        this.kind = 0;
        this.source = flow;
        this.first = timeoutSource;
        this.second = config;
    }

    public MultiModeFlow(kotlinx.coroutines.flow.Flow flow, StickyBroadcastFlow of, BatteryConfig configTupleSource) {
        this.kind = 1;
        this.source = flow;
        this.first = of;
        this.second = configTupleSource;
    }

    @Override
    public final Object collect(kotlinx.coroutines.flow.FlowCollector collector, kotlin.coroutines.Continuation continuation) {
        switch (this.kind) {
            case 0: {
                Object collect = this.source.collect(new MotionTimeoutCollector(collector, (ScopedWorker) first, (StateTimeoutConfig) second), continuation);
                // COROUTINE_SUSPENDED is passed through so that the caller suspends. Otherwise
                // completion is reported as Unit and the upstream result is dropped.
                if (collect == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect;
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                Object collect2 = source.collect(new BatteryTupleMapper(collector, (StickyBroadcastFlow) first, (BatteryConfig) second), continuation);
                if (collect2 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return collect2;
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
