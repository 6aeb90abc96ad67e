package app.sensor;

import com.dratetec.mobilesdk.sensorengine.internal.ConfigBuildLambda;
import com.dratetec.mobilesdk.sensorengine.internal.ConfiguredStateLogger;
import com.dratetec.mobilesdk.sensorengine.internal.DistinctUntilChangedCollector;
import com.dratetec.mobilesdk.sensorengine.internal.LatestValueCollector;
import com.dratetec.mobilesdk.sensorengine.internal.PairCombiner;

import flows.CoroutineDelayHelper;
import kotlinx.coroutines.flow.Flow;

public final class RecordingModeController implements RecordingManager {
    public final kotlinx.coroutines.flow.O_2 modeStates;
    public final StateFactory stateConfigurator;
    public final ResultMapper modeConfigurator;
    public final kotlinx.coroutines.flow.e0_2 modeRequests;
    public RecorderState currentState;

    public RecordingModeController(ResultMapper modeConfigurator, StateFactory stateConfigurator, kotlinx.coroutines.A_2 recordingScope, UploadController enhancedTripManager, FlowProvider gpsStateWatcher, LevelSource timedRequests, DataFlowProvider standbyProvider) {
        Checks.checkNotNullParameter(modeConfigurator, "modeConfigurator");
        Checks.checkNotNullParameter(stateConfigurator, "stateConfigurator");
        Checks.checkNotNullParameter(recordingScope, "recordingScope");
        Checks.checkNotNullParameter(enhancedTripManager, "enhancedTripManager");
        Checks.checkNotNullParameter(gpsStateWatcher, "gpsStateWatcher");
        Checks.checkNotNullParameter(timedRequests, "timedRequests");
        Checks.checkNotNullParameter(standbyProvider, "standbyProvider");
        this.modeConfigurator = modeConfigurator;
        this.stateConfigurator = stateConfigurator;
        // Starts at null, so the combined flow begins before any mode is requested.
        this.modeRequests = kotlinx.coroutines.flow.j_2.c(null);
        androidx.datastore.core.m_2 requests = CoroutineDelayHelper.asFlow(modeRequests);
        Flow uploads = enhancedTripManager.observeUploads();
        Flow gpsStates = gpsStateWatcher.observe();
        Flow standbyStates = standbyProvider.flow();
        ConfigBuildLambda configBuilder = new ConfigBuildLambda(5, null);
        // Order matters: the config builder receives the four values in this order.
        Flow[] sources = {requests, uploads, gpsStates, standbyStates};
        // distinctUntilChanged drops repeated combinations so equal inputs do not rebuild the
        // configuration.
        Flow combined = CoroutineDelayHelper.distinctUntilChanged(new com.google.firebase.sessions.u_2(2, sources, configBuilder));
        // transformLatest cancels work for an older configuration as soon as a new one arrives.
        kotlinx.coroutines.flow.internal.h_2 configured = CoroutineDelayHelper.transformLatest(CoroutineDelayHelper.distinctUntilChanged(new ControllerFlow(combined, this, 0)), new DistinctUntilChangedCollector(3, null));
        Flow levels = timedRequests.levels();
        PairCombiner pairCombiner = new PairCombiner(3, null);
        // Each configuration is paired with the latest level from timed requests.
        Flow withLevels = CoroutineDelayHelper.distinctUntilChanged(new kotlinx.coroutines.flow.L_2(configured, levels, pairCombiner));
        ControllerFlow stateFlow = new ControllerFlow(withLevels, this, 1);
        // The collector here runs for every distinct state before it is shared.
        Flow latestStates = CoroutineDelayHelper.distinctUntilChanged(CoroutineDelayHelper.onEach(new LatestValueCollector(this, null), stateFlow));
        // Shared in recordingScope with a replay of 1, so new collectors get the last state at
        // once.
        this.modeStates = CoroutineDelayHelper.shareIn(CoroutineDelayHelper.onEach(new ConfiguredStateLogger(this, null), latestStates), recordingScope, kotlinx.coroutines.flow.X_2.a(), 1);
    }

    @Override
    public final RecorderState getState() {
        // Can be null until the first state has gone through the flow.
        return currentState;
    }

    @Override
    public final Flow getRecordingFlow() {
        return modeStates;
    }

    @Override
    public final void addListener(SdkEvent mode) {
        Checks.checkNotNullParameter(mode, "mode");
        // Replaces the current request; only the latest value is kept.
        modeRequests.j(mode);
    }
}
