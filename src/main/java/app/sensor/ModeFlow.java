/*
 * A Flow wrapper whose mode chooses how collected values are wrapped. Mode 0 passes them through a
 * FlagFlowMapper, and any other mode through an InfractionMapper, both bound to the owning
 * DisplayFlowSource. collect wraps the downstream collector, collects the source with it and
 * returns Unit once done.
 */
package app.sensor;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class ModeFlow implements Flow {

    /**
     * DisplayFlowSource passes 0 for the raw display flow and 1 for the final flow, and 1 takes
     * the default branch.
     */
    public final int mode;
    public final Flow source;
    public final DisplayFlowSource owner;

    public ModeFlow(Flow source, DisplayFlowSource owner, int mode) {
        super();
        this.mode = mode;
        this.source = source;
        this.owner = owner;

    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Object unit = kotlin.Unit.INSTANCE;

        switch (this.mode) {
            case 0:
                FlagFlowMapper wrapper1 = new FlagFlowMapper(collector, this.owner);
                Object result = this.source.collect(wrapper1, continuation);
                // COROUTINE_SUSPENDED means collection has paused and will resume through the
                // continuation, so it must be passed up rather than replaced by Unit.
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return unit;
            default:
                InfractionMapper wrapper2 = new InfractionMapper(collector, this.owner);
                Object outputResult = this.source.collect(wrapper2, continuation);
                // Same suspension handling as the mode 0 branch.
                if (outputResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return outputResult;
                }

                return unit;
        }

    }

}
