/*
 * Supplies sensor settings as flows. The delay and enabled streams emit nothing of their own. The
 * interval stream is one shared flow held by the instance, so every collector of
 * observeIntervalMillis sees the same values that other code pushes into flow.
 */
package app.sensor;

import com.dratetec.mobilesdk.sensorengine.internal.NeverCompletingSuspend;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class ChannelDataSource implements SensorSettingsSource {
    public final ActivityResultMapper converter;
    public final MutableSharedFlow flow;

    public ChannelDataSource(ActivityResultMapper activityResultMapper) {
        Intrinsics.checkNotNullParameter(activityResultMapper, "converter");
        this.converter = activityResultMapper;
        // No replay, so a late collector misses values sent before it subscribed. There is one
        // extra buffer slot; once it is full, emitters suspend rather than drop values.
        this.flow = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.SUSPEND);
    }

    @Override
    public final Flow observeDelayMillis(long delayMillis) {
        // The block never calls collector, so this flow emits no values; how long it lasts depends
        // only on what awaitForever does with the continuation.
        return FlowKt.flow((kotlin.jvm.functions.Function2<kotlinx.coroutines.flow.FlowCollector, kotlin.coroutines.Continuation, Object>) (collector, continuation) -> new NeverCompletingSuspend().awaitForever(continuation));
    }

    @Override
    public final Flow observeEnabled(boolean enabled) {
        return FlowKt.flow((kotlin.jvm.functions.Function2<kotlinx.coroutines.flow.FlowCollector, kotlin.coroutines.Continuation, Object>) (collector, continuation) -> new NeverCompletingSuspend().awaitForever(continuation));
    }

    @Override
    public final Flow observeIntervalMillis(long intervalMillis) {
        // The argument is ignored, and every call returns the same shared flow.
        return this.flow;
    }
}
