/*
 * Builds one Wi-Fi scan tuple from a raw scan list and the current connection's WifiInfo, using a
 * fixed 5-second collection interval, and emits it to the collector.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import android.net.wifi.WifiInfo
import app.sensor.WifiScanCollector
import app.sensor.WifiScanListConfiguration
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.tuple.WifiScanListTuple
import kotlinx.coroutines.flow.FlowCollector

internal class WifiScanListEmitLambda(
    private val collector: FlowCollector<WifiScanListTuple>,
    private val provider: WifiScanCollector,
    private val items: List<*>,
    private val wifiSource: WifiScanListConfiguration,
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        // The WifiInfo may be null, and it is passed on as is, so buildWifiScanTuple receives the
        // null when there is no current connection info.
        val currentWifiInfo: WifiInfo? = provider.wifiTupleUtil.getWifiInfo()
        val tuple: WifiScanListTuple = provider.buildWifiScanTuple(
            rawWifiScanList = items,
            currentWifiInfo = currentWifiInfo,
            collectionIntervalSeconds = 5,
        )

        collector.emit(tuple)
    }
}
