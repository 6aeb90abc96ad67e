package com.dratetec.mobilesdk.sensorengine.internal

import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.tuple.WifiScanListTuple
import kotlinx.coroutines.flow.FlowCollector
import app.sensor.CloseableUtils
import app.sensor.ConfiguredState
import app.sensor.WifiScanCollector
import app.sensor.WifiScanListConfiguration

// Emits WiFi scan data, either through a timed run or as a single tuple
class WifiScanTupleEmitter(
    private val sensorSource: WifiScanCollector,
    private val tupleFactory: WifiScanListConfiguration,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (FlowCollector<WifiScanListTuple>, Any?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<WifiScanListTuple>, upstreamValue: Any?) {
        // Without the feature reported for 5 nothing is emitted, and the collector receives no
        // value and no error.
        if (!sensorSource.wifiTupleUtil.hasWifiFeature(5)) return
        // Null scan results also end the call silently, before either mode is chosen.
        val results = sensorSource.wifiTupleUtil.getScanResults() ?: return
        if (upstreamValue == true) {
            // Batched mode: hand the results to a timed run (0 ms, 60000 ms)
            CloseableUtils.runTimed(
                0L,
                60000L,
                WifiScanListEmitLambda(collector, sensorSource, results, tupleFactory)
            )
        } else {
            // Single emit
            val wifiInfo = sensorSource.wifiTupleUtil.getWifiInfo()
            // Only the non-batched path reads the current WiFi info; the batched path hands the
            // results on without it.
            val tuple = WifiScanCollector.buildWifiScanTuple(sensorSource, results, wifiInfo, 5)
            collector.emit(tuple)
        }
    }
}
