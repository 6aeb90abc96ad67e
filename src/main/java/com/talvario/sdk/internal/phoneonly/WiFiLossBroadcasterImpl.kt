/*
 * Turns Wi-Fi disconnects from WiFiConnectionFlow into a local ACTION_WIFI broadcast and a
 * restartIfElapsed call on btScanBootstrapper, at most once per two minutes. runIn collects the
 * flow in the given scope and passes each state to handleConnectionState, which owns lastLossTime
 * and lastBssid.
 */
package com.talvario.sdk.internal.phoneonly

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.talvario.sdk.BtScanBootstrapper
import com.talvario.sdk.CLog
import com.talvario.sdk.Clock
import com.talvario.sdk.internal.types.BtScanRestart
import com.talvario.sdk.internal.wifi.WiFiConnectionFlow
import com.talvario.sdk.internal.wifi.WiFiConnectionState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

/**
 * Register for WiFi events and broadcast lost WiFi event
 */
class WiFiLossBroadcasterImpl(
    private val wiFiConnectionFlow: WiFiConnectionFlow,
    private val localBroadcastManager: LocalBroadcastManager,
    private val btScanBootstrapper: BtScanBootstrapper,
) : WiFiLossBroadcaster {

    private var lastLossTime: Long = 0
    private var lastBssid: BSSID = BSSID()

    /**
     * lastLossTime is set only by the first loss or a broadcast, so the window runs from that
     * point, not from the latest loss. For example, a first loss at 100000 ms only records the
     * time, one at 160000 is ignored, and one at 230000 (130 s later) broadcasts and records
     * 230000.
     */
    internal fun handleConnectionState(state: WiFiConnectionState) {
        val nowMs = Clock.elapsedRealtime()
        if (state.isConnected) {
            lastBssid = state.bssid
            CLog.v("WiFiLoss", "CONNECTIVITY_ACTION: WiFi $lastBssid")
        } else {
            // Zero means no loss has been seen yet.
            if (lastLossTime == 0L) {
                // first loss only records the time
                lastBssid = BSSID()
                lastLossTime = nowMs
            } else if (nowMs - lastLossTime > TimeUnit.MINUTES.toMillis(2)) {
                lastBssid = BSSID()
                CLog.i("WiFiLoss", "CONNECTIVITY_ACTION: lost WiFi")
                btScanBootstrapper.restartIfElapsed(BtScanRestart.WIFI_LOST)
                localBroadcastManager.sendBroadcast(Intent(ACTION_WIFI))
                lastLossTime = nowMs
            } else {
                lastBssid = BSSID()
                CLog.v("WiFiLoss", "ignoring redundant WiFi loss")
            }
        }
    }

    override fun runIn(scope: CoroutineScope) {
        scope.launch {
            wiFiConnectionFlow.state.
            collect {
                handleConnectionState(it)
            }
        }
    }

    companion object {
        private const val ACTION_WIFI = "com.talvario.bgtripdetector.action.ACTION_WIFI"
    }
}
