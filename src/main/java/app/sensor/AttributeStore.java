/*
 * Keeps a shared key/value attribute map and publishes it as snapshots, alongside a separate
 * stream of string events. Every mutating method is synchronized on this instance, changes the
 * map, then emits a copy to stateFlow. Both flows replay one value and drop the oldest when full,
 * so tryEmit never fails and a new collector immediately sees the most recent snapshot or event.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlinx.coroutines.channels.BufferOverflow;

public final class AttributeStore implements SensorStateSource, Logger {

    public final LinkedHashMap attributes;
    public final kotlinx.coroutines.flow.MutableSharedFlow stateFlow;
    public final kotlinx.coroutines.flow.MutableSharedFlow eventFlow;

    public AttributeStore() {
        this.attributes = new LinkedHashMap();
        this.stateFlow = kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(1, 0, BufferOverflow.DROP_OLDEST);
        this.eventFlow = kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(1, 0, BufferOverflow.DROP_OLDEST);
    }

    @Override
    public synchronized void logFields(Map map) {
        Intrinsics.checkNotNullParameter(map, "map");
        Iterator iterator = map.entrySet().iterator();
        while(iterator.hasNext()) {
            Map.Entry entry = (Map.Entry)iterator.next();
            this.attributes.put(entry.getKey(), entry.getValue());
        }
        // A copy of the map is emitted each time, so collectors see a stable snapshot.
        this.stateFlow.tryEmit(new LinkedHashMap(this.attributes));
    }

    @Override
    public void warn(String event) {
        Intrinsics.checkNotNullParameter(event, "event");
        this.eventFlow.tryEmit(event);
    }

    @Override
    public kotlinx.coroutines.flow.Flow getStatusFlow() {
        return kotlinx.coroutines.flow.FlowKt.asSharedFlow(this.eventFlow);
    }

    @Override
    public synchronized void logValue(String key, Object value) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        this.attributes.put(key, value);
        this.stateFlow.tryEmit(new LinkedHashMap(this.attributes));
    }

    @Override
    public synchronized void info(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        this.attributes.remove(key);
        this.stateFlow.tryEmit(new LinkedHashMap(this.attributes));
    }

    @Override
    public kotlinx.coroutines.flow.Flow getState() {
        return kotlinx.coroutines.flow.FlowKt.asSharedFlow(this.stateFlow);
    }
}
