package com.dratetec.mobilesdk.sensorengine.internal

import android.net.wifi.WifiInfo
import app.sensor.WifiScanCollector
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.tuple.WifiScanListTuple

// Kotlin-side call form of WifiScanCollector's static tuple builder, used by the Wi-Fi emitters.
internal fun WifiScanCollector.buildWifiScanTuple(
    rawWifiScanList: List<*>,
    currentWifiInfo: WifiInfo?,
    collectionIntervalSeconds: Int,
): WifiScanListTuple = WifiScanCollector.buildWifiScanTuple(this, rawWifiScanList, currentWifiInfo, collectionIntervalSeconds)
