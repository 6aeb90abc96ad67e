/*
 * Keeps the latest Wi-Fi connection state in a state flow; update replaces the whole value, and
 * getState exposes a read-only view for observers.
 */
package com.talvario.sdk.internal.wifi

import com.talvario.sdk.internal.phoneonly.BSSID
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

internal class WiFiConnectionFlowImpl : WiFiConnectionFlow {

    /**
     * Starts as disconnected with a default BSSID until the first update.
     */
    private val stateFlow: MutableStateFlow<WiFiConnectionState> =
        MutableStateFlow(WiFiConnectionState(false, BSSID()))

    private val state: StateFlow<WiFiConnectionState> = stateFlow.asStateFlow()

    override fun getState(): StateFlow<WiFiConnectionState> = state

    override fun update(newState: WiFiConnectionState) {
        stateFlow.update { newState }
    }

}
