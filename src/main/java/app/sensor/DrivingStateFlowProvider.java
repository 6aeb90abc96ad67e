/*
 * Builds a cold flow, per configuration, that turns driving-state events into throttled emissions
 * handed to ConfigTupleFlowBlock. Events are stripped of nulls, reduced to changes of the key from
 * DrivingKeySelector, passed through a MultiOperatorFlow bound to this provider, folded with scan
 * into session snapshots and then run through transformLatest. The driving events are not
 * collected until the returned flow is.
 */
package app.sensor;

import android.content.SharedPreferences;

import com.dratetec.mobilesdk.sensorengine.internal.ConfigTupleFlowBlock;
import com.dratetec.mobilesdk.sensorengine.internal.DrivingKeySelector;
import com.dratetec.mobilesdk.sensorengine.internal.SensorDataMerger;
import com.dratetec.mobilesdk.sensorengine.internal.ThrottledEmitLambda;

import kotlinx.coroutines.flow.Flow;

public final class DrivingStateFlowProvider extends ModeController {
    public final RecordingSessionSource drivingState;
    public final SystemClockTimeProvider timeProvider;
    public final TimedState filterEngineTimeProvider;
    public final SharedPreferences preferences;
    public final ConfigTupleSource configTupleProvider;

    @Override
    public Flow observeConfiguration(Criterion configuration) {
        // The argument must be a StartStopTupleConfiguration; any other Criterion fails here with
        // ClassCastException.
        StartStopTupleConfiguration ssTuple = (StartStopTupleConfiguration) configuration;

        Flow drivingFlow = drivingState.getEvents();

        Flow drivingBool = kotlinx.coroutines.flow.FlowKt.filterNotNull(drivingFlow);

        // Only consecutive events whose selected key differs pass, so repeated identical states do
        // not restart the chain.
        Flow distinctDriving = kotlinx.coroutines.flow.FlowKt.distinctUntilChangedBy(drivingBool, DrivingKeySelector.INSTANCE);

        MultiOperatorFlow debouncedDriving = new MultiOperatorFlow(distinctDriving, this, 11);

        // scan emits this seed first, before any event, and then each accumulated state, so
        // downstream sees the -1 and false values before the first driving event.
        StartStopSessionState initialStart = new StartStopSessionState(null, false, -1);
        SensorDataMerger transform = new SensorDataMerger(3, null);
        kotlinx.coroutines.flow.Flow zipped = kotlinx.coroutines.flow.FlowKt.scan(debouncedDriving, initialStart, transform);

        // transformLatest cancels the throttled emission still running when a newer snapshot arrives.
        kotlinx.coroutines.flow.Flow throttled = kotlinx.coroutines.flow.FlowKt.transformLatest(
                kotlinx.coroutines.flow.FlowKt.flow((kotlin.jvm.functions.Function2<kotlinx.coroutines.flow.FlowCollector, kotlin.coroutines.Continuation, Object>) (c, k) -> zipped.collect(new NullFilteringCollector(c), k)),
                new ThrottledEmitLambda(ssTuple, null));

        // The block captures the throttled flow and this provider; the outer flow builder runs it
        // once for each collector.
        ConfigTupleFlowBlock block = new ConfigTupleFlowBlock(throttled, null, this);
        return kotlinx.coroutines.flow.FlowKt.flow(block);
    }

    public DrivingStateFlowProvider(
            RecordingSessionSource drivingState,
            SystemClockTimeProvider timeProvider,
            TimedState filterEngineTimeProvider,
            SharedPreferences sharedPreferences,
            ConfigTupleSource configTupleProvider) {
        super();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(drivingState, "drivingState");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(timeProvider, "timeProvider");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(filterEngineTimeProvider, "filterEngineTimeProvider");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(configTupleProvider, "configTupleProvider");
        this.drivingState = drivingState;
        this.timeProvider = timeProvider;
        this.filterEngineTimeProvider = filterEngineTimeProvider;
        this.preferences = sharedPreferences;
        this.configTupleProvider = configTupleProvider;
    }
}
