/*
 * Flow wrapper that sends upstream values through one of two collector wrappers sharing the
 * transform controller. collect wraps the downstream collector in ActivityFlowMapper when mode is
 * 0 and in EventFlowMapper for any other mode, then collects upstream into it.
 */
package app.sensor;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class SwitchingFlow implements Flow {

    public final int mode;
    public final Flow upstream;
    public final RecordingModeController transform;

    public SwitchingFlow(Flow upstream, RecordingModeController transform, int mode) {
        this.mode = mode;
        this.upstream = upstream;
        this.transform = transform;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object unit = kotlin.Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                Object result = this.upstream.collect(new ActivityFlowMapper(flowCollector, this.transform), continuation);
                // Hands back the suspension marker while upstream collection is pending and Unit
                // once it has completed.
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? unit : result;
            default:
                Object result2 = this.upstream.collect(new EventFlowMapper(flowCollector, this.transform), continuation);
                return result2 != CoroutineSingletons.COROUTINE_SUSPENDED ? unit : result2;
        }
    }

}
