/*
 * Builds the recorder's state stream and shares it. Modes requested through addListener go into a
 * MutableStateFlow. Once a mode is present, it is combined with the upload, GPS and standby flows
 * and deduplicated. The result passes through a SwitchingFlow stage under transformLatest, is
 * combined with a level flow, and then goes through a second SwitchingFlow stage. Last, a
 * LatestValueCollector bound to this instance and a ConfiguredStateLogger run on each state before
 * the stream is shared. getState returns the currentState field, and getRecordingFlow returns the
 * shared stream.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import com.dratetec.mobilesdk.sensorengine.internal.ConfigBuildLambda;
import com.dratetec.mobilesdk.sensorengine.internal.ConfiguredStateLogger;
import com.dratetec.mobilesdk.sensorengine.internal.DistinctUntilChangedCollector;
import com.dratetec.mobilesdk.sensorengine.internal.LatestValueCollector;
import com.dratetec.mobilesdk.sensorengine.internal.PairCombiner;

import kotlinx.coroutines.flow.Flow;

public final class RecordingModeController implements RecordingManager {
    /**
     * Hot stream with a replay of 1, so a late subscriber receives the most recent state
     * immediately.
     */
    public final kotlinx.coroutines.flow.SharedFlow modeStates;
    public final StateFactory stateConfigurator;
    public final ResultMapper modeConfigurator;
    public final kotlinx.coroutines.flow.MutableStateFlow modeRequests;
    public RecorderState currentState;

    public RecordingModeController(ResultMapper modeConfigurator, StateFactory stateConfigurator, kotlinx.coroutines.CoroutineScope recordingScope, UploadController enhancedTripManager, FlowProvider gpsStateWatcher, LevelSource timedRequests, DataFlowProvider standbyProvider) {
        Intrinsics.checkNotNullParameter(modeConfigurator, "modeConfigurator");
        Intrinsics.checkNotNullParameter(stateConfigurator, "stateConfigurator");
        Intrinsics.checkNotNullParameter(recordingScope, "recordingScope");
        Intrinsics.checkNotNullParameter(enhancedTripManager, "enhancedTripManager");
        Intrinsics.checkNotNullParameter(gpsStateWatcher, "gpsStateWatcher");
        Intrinsics.checkNotNullParameter(timedRequests, "timedRequests");
        Intrinsics.checkNotNullParameter(standbyProvider, "standbyProvider");
        this.modeConfigurator = modeConfigurator;
        this.stateConfigurator = stateConfigurator;
        // Starts at null; the combined flow begins with the first requested mode.
        this.modeRequests = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);
        // filterNotNull drops the initial null. combine then waits until requests, uploads, GPS
        // and standby have each emitted at least once before producing anything.
        Flow requests = kotlinx.coroutines.flow.FlowKt.filterNotNull(modeRequests);
        Flow uploads = enhancedTripManager.observeUploads();
        Flow gpsStates = gpsStateWatcher.observe();
        Flow standbyStates = standbyProvider.flow();
        ConfigBuildLambda configBuilder = new ConfigBuildLambda(5, null);
        Flow[] sources = {requests, uploads, gpsStates, standbyStates};
        // distinctUntilChanged stops a re-emission of identical inputs from restarting the
        // downstream stages.
        Flow combined = kotlinx.coroutines.flow.FlowKt.distinctUntilChanged(kotlinx.coroutines.flow.FlowKt.combine(requests, uploads, gpsStates, standbyStates, configBuilder));
        // transformLatest cancels work on the previous value as soon as a newer one arrives.
        kotlinx.coroutines.flow.Flow configured = kotlinx.coroutines.flow.FlowKt.transformLatest(kotlinx.coroutines.flow.FlowKt.distinctUntilChanged(new SwitchingFlow(combined, this, 0)), new DistinctUntilChangedCollector(3, null));
        Flow levels = timedRequests.flow();
        PairCombiner pairCombiner = new PairCombiner(3, null);
        // combine re-emits whenever either the configured value or the level changes, always using
        // the latest of each.
        Flow withLevels = kotlinx.coroutines.flow.FlowKt.distinctUntilChanged(kotlinx.coroutines.flow.FlowKt.combine(configured, levels, pairCombiner));
        SwitchingFlow stateFlow = new SwitchingFlow(withLevels, this, 1);
        Flow latestStates = kotlinx.coroutines.flow.FlowKt.distinctUntilChanged(kotlinx.coroutines.flow.FlowKt.onEach(stateFlow, new LatestValueCollector(this, null)));
        // SharingStarted.Eagerly starts collecting upstream during construction, before any
        // subscriber exists. Collection keeps running until recordingScope is cancelled.
        this.modeStates = kotlinx.coroutines.flow.FlowKt.shareIn(kotlinx.coroutines.flow.FlowKt.onEach(latestStates, (kotlin.jvm.functions.Function2<RecorderState, kotlin.coroutines.Continuation, Object>) new ConfiguredStateLogger(this)::emit), recordingScope, kotlinx.coroutines.flow.SharingStarted.Companion.getEagerly(), 1);
    }

    @Override
    public final RecorderState getState() {
        return currentState;
    }

    @Override
    public final Flow getRecordingFlow() {
        return modeStates;
    }

    @Override
    public final void addListener(SdkEvent mode) {
        Intrinsics.checkNotNullParameter(mode, "mode");
        // StateFlow ignores a value equal to the current one, so requesting the same mode twice
        // does not restart the pipeline.
        modeRequests.setValue(mode);
    }
}
