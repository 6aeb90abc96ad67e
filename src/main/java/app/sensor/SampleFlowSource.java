/*
 * Activity-update source whose flow ignores the interval and, on each collection, hands the
 * collector to a SuspendForeverLambda; this class emits nothing itself.
 */
package app.sensor;

import com.dratetec.mobilesdk.sensorengine.internal.SuspendForeverLambda;

public final class SampleFlowSource implements ActivityUpdateSource {
    @Override
    public final kotlinx.coroutines.flow.Flow observeUpdates(long intervalMillis) {
        return kotlinx.coroutines.flow.FlowKt.flow((kotlin.jvm.functions.Function2<kotlinx.coroutines.flow.FlowCollector, kotlin.coroutines.Continuation, Object>) (collector, completion) -> new SuspendForeverLambda().invoke(collector, completion));
    }
}
