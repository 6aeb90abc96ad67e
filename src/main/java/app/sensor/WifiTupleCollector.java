/*
 * Produces a Wi-Fi flow that follows the recording state: recording updates are deduplicated by a
 * selected key, each one is forwarded into a WifiStateTransform built from the configuration, and
 * the outcome goes to MultiOperatorFlow with selector 1. Only the latest recording value's
 * transform stays active.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;

import com.dratetec.mobilesdk.sensorengine.internal.EFieldSelector;
import com.dratetec.mobilesdk.sensorengine.internal.WifiStateTransform;

import kotlinx.coroutines.flow.Flow;

public final class WifiTupleCollector extends ModeController {
    public final RecordingManager recordingManager;
    public final WifiStateSource wifiTupleUtil;
    public final TimedState filterEngineTimeProvider;

    public WifiTupleCollector(WifiStateSource wifiTupleUtil, TimedState filterEngineTimeProvider, RecordingManager recordingManager) {
        Intrinsics.checkNotNullParameter(wifiTupleUtil, "wifiTupleUtil");
        Intrinsics.checkNotNullParameter(filterEngineTimeProvider, "filterEngineTimeProvider");
        Intrinsics.checkNotNullParameter(recordingManager, "recordingManager");
        this.wifiTupleUtil = wifiTupleUtil;
        this.filterEngineTimeProvider = filterEngineTimeProvider;
        this.recordingManager = recordingManager;
    }

    @Override
    public Flow observeConfiguration(Criterion criterion) {
        // The criterion must be a WifiInfoTupleConfig, otherwise the cast throws
        // ClassCastException.
        WifiInfoTupleConfig config = (WifiInfoTupleConfig) criterion;
        // Recording values re-emit only when the key EFieldSelector picks changes, so updates that
        // leave that key equal are skipped.
        Flow recordingFlow = kotlinx.coroutines.flow.FlowKt.distinctUntilChangedBy(this.recordingManager.getRecordingFlow(), EFieldSelector.INSTANCE);
        // The flow builder collects the recording flow through RecordingFlagEmitter each time the
        // result is collected, and transformLatest cancels the running WifiStateTransform whenever
        // a newer value arrives.
        kotlinx.coroutines.flow.Flow wifiFlow = kotlinx.coroutines.flow.FlowKt.transformLatest(kotlinx.coroutines.flow.FlowKt.flow((kotlin.jvm.functions.Function2<kotlinx.coroutines.flow.FlowCollector, kotlin.coroutines.Continuation, Object>) (collector, continuation) -> recordingFlow.collect(new RecordingFlagEmitter(collector), continuation)), new WifiStateTransform(config, null));
        return new MultiOperatorFlow(wifiFlow, this, 1);
    }
}
