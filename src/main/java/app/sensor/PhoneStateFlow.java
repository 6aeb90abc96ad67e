/*
 * Builds the call state configuration flow. States from the CallStateFlowSource are folded by a
 * PhoneStateAccumulator starting from 0, nulls are removed, and each folded value restarts a
 * TimeoutRetryCollector built from the timer configuration. The result is wrapped in
 * MultiOperatorFlow mode 17 with this controller as owner.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import com.dratetec.mobilesdk.sensorengine.internal.PhoneStateAccumulator;
import com.dratetec.mobilesdk.sensorengine.internal.TimeoutRetryCollector;

import kotlinx.coroutines.flow.Flow;

public final class PhoneStateFlow extends ModeController {

    public final CallStateFlowSource phoneWrapper;
    public final SystemClockTimeProvider timeProvider;
    public final TimedState filterEngineTimeProvider;

    public PhoneStateFlow(CallStateFlowSource phoneWrapper,
                          SystemClockTimeProvider timeProvider, TimedState filterEngineTimeProvider) {
        super();
        Intrinsics.checkNotNullParameter(phoneWrapper, "phoneWrapper");
        Intrinsics.checkNotNullParameter(timeProvider, "timeProvider");
        Intrinsics.checkNotNullParameter(filterEngineTimeProvider, "filterEngineTimeProvider");
        this.phoneWrapper = phoneWrapper;
        this.timeProvider = timeProvider;
        this.filterEngineTimeProvider = filterEngineTimeProvider;
    }

    @Override
    public final Flow observeConfiguration(Criterion criterion) {
        // The cast throws ClassCastException unless the criterion is a PhoneTimerConfiguration.
        PhoneTimerConfiguration timerConfig = (PhoneTimerConfiguration) criterion;

        Flow phoneStates = phoneWrapper.getFlow();

        Integer initialValue = 0;
        PhoneStateAccumulator collector = new PhoneStateAccumulator(3, null);

        // scan emits the initial 0 before any call state, and 0 passes filterNotNull, so the retry
        // block starts once even if no state arrives. transformLatest cancels the block running
        // for the previous value when a new one comes.
        kotlinx.coroutines.flow.Flow timed = kotlinx.coroutines.flow.FlowKt.transformLatest(kotlinx.coroutines.flow.FlowKt.filterNotNull(kotlinx.coroutines.flow.FlowKt.scan(phoneStates, initialValue, collector)), new TimeoutRetryCollector(timerConfig, null));
        return new MultiOperatorFlow(timed, this, 17);
    }
}
