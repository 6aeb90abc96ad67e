package app.sensor

import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.BaseData
import kotlinx.coroutines.CoroutineScope

class TupleForwardingProcessor(
    private val tupleSink: TupleSink,
    coroutineScope: CoroutineScope
) : AbstractDataProcessor(coroutineScope) {

    override suspend fun processData(
        sensorEvent: SdkResult?,
        data: BaseData
    ): BaseData = forwardTuple(data)

/**
 * Forward the tuple of [value] to the tuple sink and return [value] to the rest of the pipeline.
 * @param value Sensor payload originating from processors.
 */

    suspend fun forwardTuple(value: BaseData): BaseData {
        // Data without tuples passes through unchanged and nothing is appended.
        if (value is TupleSource) tupleSink.writeTuple(value.tuple)
        return value
    }
    
}
