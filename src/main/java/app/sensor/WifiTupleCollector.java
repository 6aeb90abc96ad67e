package app.sensor;

import app.flow.FlowOps;

import com.dratetec.mobilesdk.sensorengine.internal.EFieldSelector;
import com.dratetec.mobilesdk.sensorengine.internal.WifiStateTransform;

import kotlinx.coroutines.flow.Flow;

/**
 * Collects Wi-Fi state only while the recording flow allows it.
 */
public final class WifiTupleCollector extends ModeController {
    public final RecordingManager recordingManager;
    public final WifiStateSource wifiTupleUtil;
    public final TimedState filterEngineTimeProvider;

    public WifiTupleCollector(WifiStateSource wifiTupleUtil, TimedState filterEngineTimeProvider, RecordingManager recordingManager) {
        NullChecks.checkNotNullParameter(wifiTupleUtil, "wifiTupleUtil");
        NullChecks.checkNotNullParameter(filterEngineTimeProvider, "filterEngineTimeProvider");
        NullChecks.checkNotNullParameter(recordingManager, "recordingManager");
        this.wifiTupleUtil = wifiTupleUtil;
        this.filterEngineTimeProvider = filterEngineTimeProvider;
        this.recordingManager = recordingManager;
    }

    @Override
    public Flow observeConfiguration(Criterion criterion) {
        WifiInfoTupleConfig config = (WifiInfoTupleConfig) criterion;
        // Reduces the recording flow with EFieldSelector, so only changes in the selected field
        // pass.
        Flow recordingFlow = kotlinx.coroutines.flow.l_2.a(this.recordingManager.getRecordingFlow(), EFieldSelector.INSTANCE, kotlinx.coroutines.flow.l_2.b);
        // transformLatest cancels the Wi-Fi work for an old recording value when a new one
        // arrives.
        kotlinx.coroutines.flow.internal.h_2 wifiFlow = FlowOps.transformLatest(new androidx.datastore.core.m_2(recordingFlow, 27), new WifiStateTransform(config, null));
        return new TransformingFlow2(wifiFlow, this, 1);
    }
}
