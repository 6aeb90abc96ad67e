/*
 * Turns every BaseData emission into a DATA_RESET event sent upstream.
 */
package app.sensor

import com.dratetec.mobilesdk.sensorengine.internal.DataEvent
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.BaseData
import kotlinx.coroutines.flow.FlowCollector

internal class DataResetCollector(
    private val upstream: FlowCollector<DataEvent>,
) : FlowCollector<BaseData> {
    /**
     * The value's contents are ignored, and only its arrival matters.
     */
    override suspend fun emit(value: BaseData) {
        upstream.emit(DataEvent.DATA_RESET)
    }
}
