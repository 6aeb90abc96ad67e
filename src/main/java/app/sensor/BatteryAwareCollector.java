/*
 * A mode controller whose configuration stream is always empty and whose current-state stream is
 * whatever gets sent to its own rendezvous channel; it also holds the time, filter-time and
 * battery sources passed in at construction.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.Flow;

public final class BatteryAwareCollector extends ModeController {

    public final SystemClockTimeProvider timeProvider;
    public final TimedState filterTimeProvider;
    public final BatteryInfo batteryInfo;
    public final kotlinx.coroutines.channels.Channel eventChannel;

    public BatteryAwareCollector(SystemClockTimeProvider timeProvider, TimedState filterEngineTimeProvider, BatteryInfo batteryInfo) {
        Intrinsics.checkNotNullParameter(timeProvider, "timeProvider");
        Intrinsics.checkNotNullParameter(filterEngineTimeProvider, "filterEngineTimeProvider");
        Intrinsics.checkNotNullParameter(batteryInfo, "batteryInfo");
        this.timeProvider = timeProvider;
        this.filterTimeProvider = filterEngineTimeProvider;
        this.batteryInfo = batteryInfo;
        // Capacity 0 makes a rendezvous channel: a send suspends until a collector receives it.
        this.eventChannel = kotlinx.coroutines.channels.ChannelKt.Channel(0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND, null);
    }

    @Override
    public Flow observeConfiguration(Criterion criterion) {
        // Any criterion other than NoOpHandler throws ClassCastException here.
        final NoOpHandler configuration = (NoOpHandler) criterion;
        return kotlinx.coroutines.flow.FlowKt.emptyFlow();
    }

    @Override
    public Flow observeCurrentState() {
        // receiveAsFlow fans out: with several collectors, each element reaches only one of them.
        return kotlinx.coroutines.flow.FlowKt.receiveAsFlow(this.eventChannel);
    }
}
