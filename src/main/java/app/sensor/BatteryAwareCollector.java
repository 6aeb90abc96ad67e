package app.sensor;

import kotlinx.coroutines.flow.EmptyFlow;
import kotlinx.coroutines.flow.Flow;

public final class BatteryAwareCollector extends ModeController {

    public final TimeProvider2 timeProvider;
    public final TimedState filterTimeProvider;
    public final BatteryInfo batteryInfo;
    public final kotlinx.coroutines.channels.b_2 eventChannel;

    public BatteryAwareCollector(TimeProvider2 timeProvider, TimedState filterEngineTimeProvider, BatteryInfo batteryInfo) {
        Checks.checkNotNullParameter(timeProvider, "timeProvider");
        Checks.checkNotNullParameter(filterEngineTimeProvider, "filterEngineTimeProvider");
        Checks.checkNotNullParameter(batteryInfo, "batteryInfo");
        this.timeProvider = timeProvider;
        this.filterTimeProvider = filterEngineTimeProvider;
        this.batteryInfo = batteryInfo;
        // A rendezvous channel with capacity 0, so a send suspends until a collector takes the
        // value.
        this.eventChannel = CoroutineSupport.createChannel(0, null, 7);
    }

    @Override
    public Flow observeConfiguration(Criterion criterion) {
        final NoOpHandler configuration = (NoOpHandler) criterion;
        // This collector emits nothing for its configuration; its output comes only from the event
        // channel.
        return EmptyFlow.INSTANCE;
    }

    @Override
    public Flow observeCurrentState() {
        return X1.a_2.S(this.eventChannel);
    }
}
