/*
 * Keeps a map from collector class to its latest CollectorState inside a MutableStateFlow and
 * publishes it read-only through getEvents. start and reset replace the whole map with
 * compare-and-set retries, so concurrent callers do not overwrite each other's updates.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import com.dratetec.mobilesdk.sensorengine.internal.CollectorState;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.Map;

import kotlin.Pair;

public final class CollectorRegistry implements PlaybackController {
    public final MutableStateFlow collectorStates;
    public final kotlinx.coroutines.flow.SharedFlow collectorsFlow;

    public CollectorRegistry() {
        this.collectorStates = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(kotlin.collections.MapsKt.emptyMap());
        this.collectorsFlow = kotlinx.coroutines.flow.FlowKt.asSharedFlow(this.collectorStates);
    }

    @Override
    public void start(KClass collector, CollectorState collectorState) {
        Intrinsics.checkNotNullParameter(collector, "collector");
        Intrinsics.checkNotNullParameter(collectorState, "collectorState");
        MutableStateFlow mutableStateFlow = this.collectorStates;
        Object currentVal;
        Object newMap;
        do {
            currentVal = mutableStateFlow.getValue();
            newMap = kotlin.collections.MapsKt.plus((Map<KClass, ? extends CollectorState>) currentVal, new Pair<>(collector, collectorState));
        } while (!mutableStateFlow.compareAndSet(currentVal, newMap));
    }

    @Override
    public void reset() {
        MutableStateFlow mutableStateFlow = this.collectorStates;
        Object currentVal;
        Object newMap;
        do {
            currentVal = mutableStateFlow.getValue();
            newMap = kotlin.collections.MapsKt.emptyMap();
        } while (!mutableStateFlow.compareAndSet(currentVal, newMap));
    }

    @Override
    public Flow getEvents() {
        return this.collectorsFlow;
    }
}
