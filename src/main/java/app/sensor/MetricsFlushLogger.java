/*
 * Logs each metrics flush at debug level. The flush time is added under flush_timestamp, and every
 * value is converted to its string form before logging.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;

public final class MetricsFlushLogger implements TimedEventSink {
    @Override
    public final void onEvent(long flushTimestamp, Map metrics) {
        Long timestamp = flushTimestamp;
        Intrinsics.checkNotNullParameter(metrics, "metrics");
        // plus places the new pair after the given entries. If metrics already holds a
        // flush_timestamp key, the flush time passed in overrides it.
        LinkedHashMap merged = new java.util.LinkedHashMap(kotlin.collections.MapsKt.plus(metrics, kotlin.collections.MapsKt.mapOf(new Pair("flush_timestamp", timestamp))));
        Map stringMetrics = new LinkedHashMap(kotlin.collections.MapsKt.mapCapacity(merged.size()));
        for (Map.Entry entry : (Set<Map.Entry>) merged.entrySet()) {
            stringMetrics.put(entry.getKey(), entry.getValue().toString());
        }
        SdkLogger.instance.logDebug(MetricsFlushLogger.class.getSimpleName(), "Flushing Metrics", stringMetrics, null);
    }
}
