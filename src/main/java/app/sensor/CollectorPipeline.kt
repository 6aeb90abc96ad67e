/*
 * Merges the state flows of all mode controllers into one flow and threads it through each data
 * processor's handler in list order; run then drains the result. A controller failure, whether
 * thrown while its flow is built or raised while the flow runs, is logged at verbose level and
 * does not stop the other controllers. run logs start and stop around collection, and logs stop
 * even when collection fails or is cancelled.
 */
package app.sensor

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.collect

internal class CollectorPipeline(
    val collectors: Set<ModeController>,
    val processors: List<AbstractDataProcessor>
) {
    private val name = "OneCmt"

    /**
     * Built once at construction, so observeCurrentState is called for each controller when the
     * pipeline is created, not on each run.
     */
    private val flow: Flow<Any?> = collectors
        .map { collector ->
            // A collector whose flow cannot be created is logged and replaced by an empty flow
            try {
                // After logging, this controller's flow completes while the merged flow keeps the
                // others.
                collector.observeCurrentState()
                    .catch { t ->
                        SdkLogger.instance.logVerbose(
                            CollectorPipeline::class.java.simpleName,
                            "Collector failure",
                            mapOf("collector" to collector::class.java.simpleName),
                            t
                        )
                    }
            } catch (t: Throwable) {
                SdkLogger.instance.logVerbose(
                    CollectorPipeline::class.java.simpleName,
                    "Collector failure",
                    hashMapOf("collector" to collector::class.java.simpleName),
                    t
                )
                emptyFlow<Any?>()
            }
        }
        .merge()
        .let { initialFlow ->
            var resultFlow = initialFlow
            // Each handler wraps the previous result, so the last processor sees the output of all
            // earlier ones; with no processors the merged flow is collected as is.
            processors.forEach { dataProcessor ->
                resultFlow = dataProcessor.createHandler().invoke(resultFlow) as Flow<Any?>
            }
            resultFlow
        }

    suspend fun run() {
        SdkLogger.instance.logDebug(
            CollectorPipeline::class.java.simpleName,
            "$name pipeline start",
            emptyMap(),
            null
        )
        try {
            // Values are discarded here; any work on them is done inside the processor chain.
            flow.collect()
        } finally {
            SdkLogger.instance.logDebug(
                CollectorPipeline::class.java.simpleName,
                "$name pipeline stop",
                emptyMap(),
                null
            )
        }
    }
}
