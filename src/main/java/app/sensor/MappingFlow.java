/*
 * A Flow that re-emits its source through a wrapping collector chosen by branch: 0 wraps the
 * downstream collector in TelephoneStateCollector and any other value in TelephoneEventMapper,
 * each given the same transform.
 */
package app.sensor;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class MappingFlow implements Flow {
    public final Flow source;
    public final SensorTimeoutFlow transform;
    public final int branch;

    public MappingFlow(Flow source, SensorTimeoutFlow transform, int branch) {
        this.branch = branch;
        this.source = source;
        this.transform = transform;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        switch(this.branch) {
            case 0: {
                Object result = this.source.collect(new TelephoneStateCollector(collector, this.transform), continuation);
                // Passing the suspension marker back lets the caller suspend; any other result
                // means collection finished, and Unit is returned.
                return result == CoroutineSingletons.COROUTINE_SUSPENDED
                        ? result
                        : kotlin.Unit.INSTANCE;
            }
            default: {
                Object result = this.source.collect(new TelephoneEventMapper(collector, this.transform), continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED
                        ? result
                        : kotlin.Unit.INSTANCE;
            }
        }
    }
}
