/*
 * Flow that collects its source through a collector wrapper chosen by mode, passing each wrapper
 * the downstream collector and the SensorFlowHolder. Mode is fixed at construction, and the source
 * is collected once per collect call.
 */
package app.sensor;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TransformingFlow implements Flow {
    public final int mode;
    public final Flow source;
    public final SensorFlowHolder transform;

    public TransformingFlow(Flow flow, SensorFlowHolder transform, int mode) {
        this.mode = mode;
        this.source = flow;
        this.transform = transform;
    }

    @Override // kotlinx.coroutines.flow.Flow
    @Nullable
    public final Object collect(@NotNull FlowCollector flowCollector, @NotNull Continuation continuation) {
        Object unit = Unit.INSTANCE;
        int mode = this.mode;
        Flow flow = this.source;
        SensorFlowHolder sensorFlowHolder = this.transform;
        // Mode 0 uses IntentMappingCollector, 1 IntentInfoMapper and any other value
        // LatestValueCollector; for example mode 7 falls to the default.
        switch (mode) {
            case 0: {
                Object objCollect = flow.collect(new IntentMappingCollector(flowCollector, sensorFlowHolder), continuation);
                // The suspension marker is passed back so the caller suspends; otherwise the
                // source finished at once and Unit is returned.
                return objCollect == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect : unit;
            }
            case 1: {
                Object objCollect = flow.collect(new IntentInfoMapper(flowCollector, sensorFlowHolder), continuation);
                return objCollect == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect : unit;
            }
            default: {
                Object objCollect = flow.collect(new LatestValueCollector(flowCollector, sensorFlowHolder), continuation);
                return objCollect == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect : unit;
            }
        }
    }
}
