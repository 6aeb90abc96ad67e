/*
 * Builds a configuration flow from phoneWrapper's delayed flow, which passes through MappingFlow
 * stage 0, then duplicate removal, then MappingFlow stage 1.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.TimeUnit;

public final class SensorTimeoutFlow extends ModeController {
    public final CallStateFlowSource phoneWrapper;
    public final TimedState filterEngineTimeProvider;

    public SensorTimeoutFlow(CallStateFlowSource phoneWrapper, TimedState filterEngineTimeProvider) {
        Intrinsics.checkNotNullParameter(phoneWrapper, "phoneWrapper");
        Intrinsics.checkNotNullParameter(filterEngineTimeProvider, "filterEngineTimeProvider");
        this.phoneWrapper = phoneWrapper;
        this.filterEngineTimeProvider = filterEngineTimeProvider;
    }

    @Override
    public kotlinx.coroutines.flow.Flow observeConfiguration(Criterion scope) {
        // 10 seconds converts to 10,000 ms, the offset passed to getFlowWithDelay.
        long maximalTimeOffset = TimeUnit.SECONDS.toMillis(10L);
        kotlinx.coroutines.flow.Flow flowWithDelay = this.phoneWrapper.getFlowWithDelay(maximalTimeOffset);
        // distinctUntilChanged sits between the two stages, so stage 1 gets a value only when
        // stage 0's output differs from the one before it.
        kotlinx.coroutines.flow.Flow transform = kotlinx.coroutines.flow.FlowKt.distinctUntilChanged(new MappingFlow(flowWithDelay, this, 0));
        return new MappingFlow(transform, this, 1);
    }
}
