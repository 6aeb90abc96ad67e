/*
 * Builds a flow of battery and power state for a BatteryConfig criterion. It listens for
 * power-save, power-connected and power-disconnected broadcasts and runs PowerStateCollector
 * before the first broadcast. It restarts a BatteryIntentPoller on each new value, wraps the
 * result in MultiModeFlow, and drops consecutive emissions whose battery tuple key is unchanged.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import android.os.PowerManager;

import com.dratetec.mobilesdk.sensorengine.internal.BatteryTupleMapperKt;
import com.dratetec.mobilesdk.sensorengine.internal.BatteryIntentPoller;
import com.dratetec.mobilesdk.sensorengine.internal.PowerStateCollector;


import kotlinx.coroutines.flow.Flow;

public final class StickyBroadcastFlow extends ModeController {
    public final BroadcastActionFlowSource broadcastFlow;
    public final BuildInfo buildMaster;
    public final PowerManager powerManager;
    public final TimedState filterEngineTimeProvider;
    public final StickyIntentFetcher stickyIntentFetcher;

    public StickyBroadcastFlow(BroadcastActionFlowSource broadcastFlow, BuildInfo buildMaster, PowerManager powerManager, TimedState filterEngineTimeProvider, StickyIntentFetcher stickyIntentFetcher) {
        super();
        Intrinsics.checkNotNullParameter(broadcastFlow, "broadcastFlow");
        Intrinsics.checkNotNullParameter(buildMaster, "buildMaster");
        Intrinsics.checkNotNullParameter(powerManager, "powerManager");
        Intrinsics.checkNotNullParameter(filterEngineTimeProvider, "filterEngineTimeProvider");
        Intrinsics.checkNotNullParameter(stickyIntentFetcher, "stickyIntentFetcher");
        this.broadcastFlow = broadcastFlow;
        this.buildMaster = buildMaster;
        this.powerManager = powerManager;
        this.filterEngineTimeProvider = filterEngineTimeProvider;
        this.stickyIntentFetcher = stickyIntentFetcher;
    }

    public final StickyIntentFetcher getStickyIntentFetcher() {
        return this.stickyIntentFetcher;
    }

    @Override
    public final Flow observeConfiguration(Criterion criterion) {
        // Any criterion that is not a BatteryConfig throws ClassCastException here, before any
        // flow is built.
        BatteryConfig batteryConfig = (BatteryConfig) criterion;
        // Kind 20 makes MultiOperatorFlow route each broadcast value through BatteryChangedFlow,
        // with this instance as its argument.
        MultiOperatorFlow powerBroadcastFlow = new MultiOperatorFlow(this.broadcastFlow.observe(new NamedBase[]{IntentAction.POWER_SAVE_MODE_CHANGED, IntentAction.POWER_CONNECTED, IntentAction.POWER_DISCONNECTED}), this, 20);
        PowerStateCollector powerStateCollector = new PowerStateCollector(this, null);
        // transformLatest cancels the running poller block when a new value arrives, so only the
        // newest broadcast is polled. distinctUntilChangedBy compares keys from the battery tuple
        // mapper, so repeated equal readings are not emitted.
        return kotlinx.coroutines.flow.FlowKt.distinctUntilChangedBy(new MultiModeFlow(kotlinx.coroutines.flow.FlowKt.transformLatest(kotlinx.coroutines.flow.FlowKt.onStart(powerBroadcastFlow, powerStateCollector), (kotlin.jvm.functions.Function3<kotlinx.coroutines.flow.FlowCollector, android.content.Intent, kotlin.coroutines.Continuation, Object>) new BatteryIntentPoller(batteryConfig, this)::collect), this, batteryConfig), BatteryTupleMapperKt.getBatteryTupleMapper());
    }
}
