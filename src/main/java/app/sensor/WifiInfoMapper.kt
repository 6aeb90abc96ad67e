/*
 * Turns each emitted string into a WifiInfoTuple that carries the source's current connection
 * state, Wi-Fi enabled state and timestamp.
 */
package app.sensor

import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.tuple.WifiInfoTuple
import kotlinx.coroutines.flow.FlowCollector

internal class WifiInfoMapper(
    private val downstream: FlowCollector<WifiInfoTuple>,
    private val wifiSource: WifiTupleCollector
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val wifiTuple = value as String

        downstream.emit(
            WifiInfoTuple(
                wifiTuple,
                wifiSource.wifiTupleUtil.isConnected() == true,
                wifiSource.wifiTupleUtil.isWifiEnabled(),
                wifiSource.filterEngineTimeProvider.timestamp
            )
        )
    }
}
