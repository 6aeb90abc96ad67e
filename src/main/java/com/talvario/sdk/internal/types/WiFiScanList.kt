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
        wifiList = WiFiScanListKt.subList(
            rawScanResults
                .filterNot { scanResult -> WiFiScan.isOptOutScan(WiFiScanListKt.getSsidCompat(scanResult)) }
                .sortedByDescending { scanResult -> scanResult.level },
            numScans
        )
            .map { scanResult ->
                WiFiScan(
                    /* bssid = */ scanResult.BSSID,
                    /* level = */ scanResult.level,
                    /* ssid = */ WiFiScanListKt.getSsidCompat(scanResult),
                    /* frequency = */ scanResult.frequency,
                    /* scanTime = */ 0L,
                    /* isConnected = */ null != wifiInfo && null != wifiInfo.bssid && wifiInfo.bssid == scanResult.BSSID,
                    /* includeCaseid = */ doReportCaseid
                )
            },
        totalNearbyAp = rawScanResults.size
    ) {
        CLog.v("WiFiScanList", "microSinceBoot=${SystemClock.elapsedRealtime() * 1000}")
    }
}
