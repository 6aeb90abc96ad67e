/*
 * Watches the data stream for collector lifecycle records and reports each collector's new state
 * to the shared tracker, while passing every item on unchanged. processData maps start, stop and
 * fail records to STARTED, STOPPED and FAILED and calls the tracker; all other data skips the
 * tracker. createHandler supplies the transform the base processor uses to route upstream items
 * into processData.
 */
package app.sensor;

import kotlin.reflect.KClass;
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.BaseData;
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.CollectorFailData;
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.CollectorStartData;
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.CollectorStopData;
import com.dratetec.mobilesdk.sensorengine.internal.CollectorState;
import kotlin.coroutines.Continuation;
import com.dratetec.mobilesdk.sensorengine.internal.UpstreamFlowTransform;
import kotlinx.coroutines.CoroutineScope;

public final class CollectorStateReducer extends AbstractDataProcessor {
    public final PlaybackController collectorStateTracker;

    public CollectorStateReducer(CoroutineScope coroutineScope, PlaybackController collectorStateTracker) {
        super(coroutineScope);
        this.collectorStateTracker = collectorStateTracker;
    }

    @Override
    public kotlin.jvm.functions.Function1 createHandler() {
        return new UpstreamFlowTransform(this);
    }

    @Override
    public Object processData(SdkResult baseConfig, BaseData baseData, Continuation continuation) {
        DefaultEventConfig playbackConfig = (DefaultEventConfig) baseConfig;
        BaseData data = baseData;
        PlaybackController tracker = this.collectorStateTracker;
        KClass collector;
        CollectorState state;
        if (data instanceof CollectorStartData) {
            collector = ((CollectorStartData) data).getCollectorType();
            state = CollectorState.STARTED;
        } else if (data instanceof CollectorStopData) {
            collector = ((CollectorStopData) data).getCollector();
            state = CollectorState.STOPPED;
        } else if (data instanceof CollectorFailData) {
            collector = ((CollectorFailData) data).getCollector();
            state = CollectorState.FAILED;
        } else {
            // Data that is not a collector lifecycle record returns here untouched, so the tracker
            // only ever sees lifecycle changes.
            return baseData;
        }

        // The tracker is updated before the item continues downstream; for example a stop record
        // for collector C leads to start(C, STOPPED).
        tracker.start(collector, state);
        return baseData;
    }
}
