/*
 * Accumulates per-key counters in timingsByKey and per-key lists of long values in countsByKey,
 * both guarded by one mutex. invoke collects a 60000 ms ticker. On each tick it aggregates the
 * value lists, sends the merged map with the tick value to the sink, and empties both maps.
 */
package app.sensor

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class MetricsCollector(
    private val ticker: TickerSource,
    internal val metricsSink: TimedEventSink,
    internal val metricAggregator: DurationAggregator
) : ConfigStore, MetricCollectionRunner {
    internal val timingsByKey = mutableMapOf<String, Int>()
    internal val countsByKey = mutableMapOf<String, List<Long>>()
    internal val mutex = Mutex()

    /**
     * Increments the count of the given metric name.
     */
    override suspend fun save(key: String) {
        mutex.withLock {
            val currentCount = timingsByKey.getOrDefault(key, 0)
            timingsByKey[key] = currentCount + 1
        }
    }

    /**
     * Adds the given value in front of the values stored for the given metric name.
     */
    override suspend fun save(
        key: String,
        value: Long
    ) {
        mutex.withLock {
            val times = countsByKey.getOrDefault(key, emptyList())
            // Newest value first; saving 5 and then 7 under one key stores [7, 5].
            countsByKey[key] = listOf(value).plus(times)
        }
    }

    override suspend fun invoke() {
        SdkLogger.instance.logDebug(
            MetricsCollector::class.java.simpleName,
            "Collecting metrics",
            emptyMap(),
            null
        )
        ticker.createTicker(60000L).collect {
            mutex.withLock {
                val timings = metricAggregator.aggregate(countsByKey)
                metricsSink.onEvent(
                    it as Long,
                    timingsByKey + timings
                )
                // Clearing inside the same lock means no save can land between the emit and the
                // clear and then be dropped.
                timingsByKey.clear()
                countsByKey.clear()
            }
        }
    }
}
