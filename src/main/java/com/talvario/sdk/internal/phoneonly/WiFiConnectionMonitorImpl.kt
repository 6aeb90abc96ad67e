/*
 * Tracks the validated, internet-capable Wi-Fi network while the user is logged in and publishes
 * connect and loss events to WiFiConnectionFlow. runIn registers the network callback on login and
 * unregisters it on logout. The callback turns each availability or capability change into a BSSID
 * and signal check, and each loss into a reset. currentNetwork is the state these paths share: it
 * keeps repeats from being published again and lets losses of other networks be ignored.
 */
package com.talvario.sdk.internal.phoneonly

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.WifiManager
import com.talvario.mobilesdk.core.api.auth.AuthenticationManager
import com.talvario.mobilesdk.core.api.auth.model.AuthenticationState
import com.talvario.sdk.CLog
import com.talvario.sdk.InternalConfigExtensions
import com.talvario.sdk.internal.wifi.WiFiConnectionFlow
import com.talvario.sdk.internal.wifi.WiFiConnectionState
import com.talvario.sdk.util.StringUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

/**
 *  Registers the network callback and calls appropriate methods when the WiFi connection changes
 *
 */
class WiFiConnectionMonitorImpl(
    private val authenticationManager: AuthenticationManager,
    private val wiFiConnectionFlow: WiFiConnectionFlow,
    private val connectivityManager: ConnectivityManager,
    private val wifiManager: WifiManager,
    private val internalConfigExtensions: InternalConfigExtensions
) : WiFiConnectionMonitor {
    private var isRegistered = false
    /**
     * Last network published as connected, or UNKNOWN_NETWORK when none is.
     */
    private var currentNetwork: NetworkBssid = UNKNOWN_NETWORK

    data class NetworkBssid(
        val handle: Long,
        val bssid: String,
        val rssi: Int,
    )

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {

        /**
         * The BSSID and RSSI come from WifiManager's current connection info, and only the handle
         * comes from network. A null BSSID changes nothing.
         */
        private fun onNetworkChanged(network: Network) {
            val currentBssid = wifiManager.connectionInfo.bssid
            if (currentBssid != null) {
                val newNetwork = NetworkBssid(
                    handle = network.networkHandle,
                    bssid = currentBssid,
                    rssi = wifiManager.connectionInfo.rssi
                )
                // The check is strict. With a threshold of -80, an RSSI of -79 passes, but -80 or
                // -85 goes to onNetworkLost, which clears state only for the reported handle.
                if (newNetwork.rssi > internalConfigExtensions.rssiThresholdForWifiConnectionHealth) {
                    // a different BSSID is connected
                    if (currentNetwork.bssid != newNetwork.bssid) {
                        CLog.d(TAG, "onNetworkChange: changed: $currentNetwork -> $newNetwork")
                        // Set before publishing, and the flow gets a StringUtils hash of the BSSID
                        // rather than the raw value.
                        currentNetwork = newNetwork
                        wiFiConnectionFlow.update(
                            WiFiConnectionState(
                                true,
                                BSSID(StringUtils.hash(currentNetwork.bssid))
                            )
                        )
                    } else {
                        CLog.d(TAG, "onNetworkChange: unchanged: $newNetwork")
                    }
                } else {
                    // weak signal, treat as network lost
                    onNetworkLost(network, newNetwork.rssi)
                }
            } else {
                CLog.d(TAG, "onNetworkChange: null BSSID")
            }
        }

        /**
         * Only a loss of the last reported handle clears currentNetwork and publishes a
         * disconnected state. The rssi argument is used only in the log.
         */
        private fun onNetworkLost(network: Network, rssi: Int) {
            if (currentNetwork.handle == network.networkHandle) {
                CLog.d(TAG, "onNetworkLost ${currentNetwork.copy(rssi = rssi)}")
                currentNetwork = UNKNOWN_NETWORK
                wiFiConnectionFlow.update(WiFiConnectionState(false, BSSID()))
            } else if (currentNetwork.handle == UNKNOWN_NETWORK.handle){
                CLog.d(TAG, "onNetworkLost: was not connected any network")
            } else {
                CLog.d(TAG, "onNetworkLost: was not connected to this network, connected to $currentNetwork")
            }
        }

        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            CLog.d(TAG, "onAvailable")
            onNetworkChanged(network)
        }

        /**
         * Signal-strength updates arrive here, so a network that is still up can be reported lost
         * once its RSSI falls to the threshold.
         */
        override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
            super.onCapabilitiesChanged(network, networkCapabilities)
            CLog.d(TAG, "onCapabilitiesChanged")
            onNetworkChanged(network)
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            CLog.d(TAG, "onLost")
            onNetworkLost(network, UNKNOWN_RSSI)
        }
    }

    /**
     * distinctUntilChanged runs start or stop only when the login state changes. Logout resets
     * currentNetwork without publishing a loss, so the first network seen after the next login is
     * published as new.
     */
    override fun runIn(scope: CoroutineScope) {
        authenticationManager.state.map {
            it is AuthenticationState.LoggedIn
        }.distinctUntilChanged().onEach {
            if (it) {
                startMonitoring()
            } else {
                stopMonitoring()
                currentNetwork = UNKNOWN_NETWORK
            }
        }.launchIn(scope)
    }

    private fun startMonitoring() {
        CLog.d(TAG, "start: isRegistered=$isRegistered")
        // Keeps the callback registered at most once, paired with one unregister in
        // stopMonitoring.
        if (!isRegistered) {
            // Only Wi-Fi networks that have internet access and have passed validation reach the
            // callback.
            val request = NetworkRequest.Builder().addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                .build()
            connectivityManager.registerNetworkCallback(request, networkCallback)
            isRegistered = true
        }
    }

    private fun stopMonitoring() {
        CLog.d(TAG, "stop: isRegistered=$isRegistered")
        if (isRegistered) {
            connectivityManager.unregisterNetworkCallback(networkCallback)
            isRegistered = false
        }
    }

    companion object {
        private const val TAG = "WiFiMon"

        /**
         * Handle -1 means there is no current network. onNetworkLost compares against it to log
         * "not connected" separately from "connected elsewhere".
         */
        private val UNKNOWN_NETWORK = NetworkBssid(-1, "", -1000)
        private const val UNKNOWN_RSSI = -1000
    }

}
