/*
 * Runs each BaseData through the processor using its current state and then passes the result
 * upstream.
 */
package app.sensor

import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.BaseData
import kotlinx.coroutines.flow.FlowCollector

class ProcessingCollector(
    private val upstream: FlowCollector<BaseData>,
    private val processor: AbstractDataProcessor
) : FlowCollector<BaseData> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: BaseData) {
        var processedData: BaseData? = value
        // The state is read once per value, so a state change made while a value is being
        // processed takes effect from the next value.
        val state = processor.mutableState.value

        // Without a state the data is passed through unchanged
        if (state != null) {
            // A null result and a thrown error both drop the value. Errors are only logged
            // verbosely, with the processor and data type as tags, so the flow keeps going.
            processedData = try {
                processor.processData(state as SdkResult, value) as BaseData?
            } catch (e: Throwable) {
                val tags = hashMapOf(
                    "processor" to processor::class.java.simpleName,
                    "data_type" to value::class.java.simpleName
                )
                SdkLogger.instance.logVerbose(
                    processor::class.java.simpleName,
                    "Processing failure",
                    tags,
                    throwable = e
                )
                null
            }
        }

        if (processedData != null) {
            upstream.emit(processedData)
        }
    }
}
