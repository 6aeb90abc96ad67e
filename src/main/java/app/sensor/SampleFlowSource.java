package app.sensor;

import com.dratetec.mobilesdk.sensorengine.internal.SuspendForeverLambda;

/**
 * Source of activity updates that never emits: the flow suspends forever and ignores withChanges.
 */
public final class SampleFlowSource implements ActivityUpdateSource {
    @Override
    public final kotlinx.coroutines.flow.Flow observeUpdates(long withChanges) {
        return kotlinx.coroutines.flow.FlowKt.flow(new SuspendForeverLambda(2, null));
    }
}
