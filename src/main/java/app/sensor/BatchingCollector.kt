/*
 * Flushes the metrics held by a MetricsCollector each time a Long timestamp is emitted, under the
 * collector's mutex, so merging, sending and clearing happen as one step.
 */
package app.sensor

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.sync.withLock

internal class BatchingCollector(private val metricsCollector: MetricsCollector) : FlowCollector<Long> {
	
/**
 * Flush aggregated metrics for the provided [timestamp].
 * @param timestamp Timestamp forwarded to the metrics sink.
 */

	suspend fun flushUntil(timestamp: Long) {
		metricsCollector.mutex.withLock {
			if (metricsCollector.timingsByKey.isEmpty() && metricsCollector.countsByKey.isEmpty())
				return
			
			// On a key clash the aggregated count wins, because Map plus keeps the right-hand
			// value.
			val aggregates: Map<String, Any> =
				metricsCollector.timingsByKey + metricsCollector.metricAggregator.aggregate(metricsCollector.countsByKey)
			metricsCollector.metricsSink.onEvent(timestamp, aggregates)
			metricsCollector.timingsByKey.clear()
			metricsCollector.countsByKey.clear()
		}
	}
	
	override suspend fun emit(value: Long) {
		flushUntil(value)
	}
}
