/*
 * Captures network state as the "net_env" tuple, stamped with Clock.now() when it is built. The
 * secondary constructor reads the SIM, cellular data and Wi-Fi flags from the system managers. It
 * turns a map of networks to capabilities into NetworkDescription entries through the companion
 * helpers.
 */
package com.talvario.sdk.internal.types

import android.annotation.SuppressLint
import android.net.Network
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.os.Build
import android.telephony.TelephonyManager
import com.talvario.sdk.Clock
import com.talvario.sdk.tuple.WritableTuple

/**
 * Snapshot of SIM, cellular data and Wi-Fi state plus the active networks.
 */
internal data class NetworkEnvironment(
    val simPresent: Boolean,
    val cellDataEnabled: Boolean?,
    val wifiEnabled: Boolean,
    val networks: List<NetworkDescription>?,
) : WritableTuple(name = "net_env") {

    /**
     * Declared in the body, so it is left out of data-class equals, hashCode, toString and copy,
     * and every copy gets a fresh time.
     */
    private val ts = Clock.now()

    constructor(
        telephonyManager: TelephonyManager,
        wifiManager: WifiManager,
        networks: Map<Network, NetworkCapabilities>?,
    ) : this(
        telephonyManager.simState == TelephonyManager.SIM_STATE_READY,
        readCellDataEnabled(telephonyManager),
        wifiManager.isWifiEnabled,
        readNetworkDescriptions(networks),
    )


    enum class NetworkTransport {
        CELLULAR, WIFI, OTHER
    }

    enum class NetworkCapability {
        MMS
    }

    data class NetworkDescription(
        val capability: List<NetworkCapability>?,
        val transport: NetworkTransport?,
        val up: Int,
        val down: Int,
        val isCongested: Boolean?
    )

    companion object {

        @SuppressLint("DiscouragedPrivateApi")
        @SuppressWarnings("NewApi")
        private fun readCellDataEnabled(telephonyManager: TelephonyManager?): Boolean? {
            // Null means unknown: either there is no manager, or a SecurityException was thrown;
            // this keeps it distinct from false.
            return try {
                telephonyManager?.isDataEnabled
            } catch (se: SecurityException) {
                null
            }
        }

        private fun readNetworkDescriptions(networks: Map<Network, NetworkCapabilities>?): List<NetworkDescription>? {
            // An empty map gives null rather than an empty list.
            if (networks == null || networks.isEmpty()) {
                return null
            }

            val networkDescriptionList = ArrayList<NetworkDescription>(networks.values.size)
            // Only the capabilities are read; the Network keys are ignored.
            for (networkCapabilities in networks.values) {
                val capabilityList = ArrayList<NetworkCapability>()
                if (networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_MMS)) {
                    capabilityList.add(NetworkCapability.MMS)
                }
                val networkDescription = NetworkDescription(
                    capability = capabilityList,
                    transport = if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                        NetworkTransport.WIFI
                    } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                        NetworkTransport.CELLULAR
                    } else {
                        NetworkTransport.OTHER
                    },
                    up = networkCapabilities.linkUpstreamBandwidthKbps,
                    down = networkCapabilities.linkDownstreamBandwidthKbps,
                    isCongested = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        !networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_CONGESTED)
                    } else {
                        null
                    }
                )

                networkDescriptionList.add(networkDescription)
            }

            return networkDescriptionList
        }
    }
}
