package com.talvario.sdk.internal.types

import android.net.wifi.ScanResult
import android.net.wifi.WifiInfo
import android.os.SystemClock
import com.talvario.sdk.CLog
import com.talvario.sdk.tuple.WritableTuple

internal data class WiFiScanList(
    val wifiList: List<WiFiScan>,
    val totalNearbyAp: Int
) : WritableTuple("wifiscan")  {

    // Builds the scan list from the raw results: opt-out networks are dropped, the strongest
    // signals come first and at most numScans entries are kept.
    constructor(
        rawScanResults: List<ScanResult>,
        wifiInfo: WifiInfo?,
        numScans: Int,
        doReportCaseid: Boolean = false
    ) : this(
        wifiList = rawScanResults
            .filterNot { scanResult -> WiFiScan.isOptOutScan(scanResult.ssidCompat) }
            .sortedByDescending { scanResult -> scanResult.level }
            .subList(numScans)
            .map { scanResult ->
                WiFiScan(
                    bssid = scanResult.BSSID,
                    level = scanResult.level,
                    ssid = scanResult.ssidCompat,
                    frequency = scanResult.frequency,
                    scanTime = 0L,
                    includeCaseid = doReportCaseid,
                    isConnected = null != wifiInfo && null != wifiInfo.bssid && wifiInfo.bssid == scanResult.BSSID
                )
            },
        totalNearbyAp = rawScanResults.size
    ) {
        CLog.v("WiFiScanList", "microSinceBoot=${SystemClock.elapsedRealtime() * 1000}")
    }
}
