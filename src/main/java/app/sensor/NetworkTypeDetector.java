/*
 * Classifies the current connection. It asks ConnectivityManager for the active network and its
 * capabilities; for a cellular transport, it also asks TelephonyManager for the radio technology
 * and buckets it into a generation. Both managers are queried on every call and nothing is cached,
 * so the answer reflects the moment of the call.
 */
package app.sensor;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.telephony.TelephonyManager;

import com.dratetec.mobilesdk.sensorengine.internal.NetworkType;


public final class NetworkTypeDetector implements PhoneStateSource {
    public final ConnectivityManager connectivityManager;
    public final TelephonyManager telephonyManager;

    public NetworkTypeDetector(ConnectivityManager connectivityManager, TelephonyManager telephonyManager) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(connectivityManager, "connectivityManager");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(telephonyManager, "telephonyManager");
        this.connectivityManager = connectivityManager;
        this.telephonyManager = telephonyManager;
    }

    @Override
    public final NetworkType connectionType() {
        NetworkType networkType;
        Network activeNetwork = this.connectivityManager.getActiveNetwork();
        // With no active network, NONE is returned before capabilities or telephony are consulted.
        if (activeNetwork == null) {
            return NetworkType.NONE;
        }
        // Capabilities can be null for a network the system no longer knows, and that case is also
        // reported as NONE.
        NetworkCapabilities networkCapabilities = this.connectivityManager.getNetworkCapabilities(activeNetwork);
        if (networkCapabilities != null) {
            // a cellular transport is split by network type; anything else is reported as WIFI
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                // For example, UMTS and HSPAP both map to CELL_3G. A type not listed, such as
                // NETWORK_TYPE_UNKNOWN or GSM, falls to the default and is reported as UNKNOWN,
                // which differs from NONE because a cellular network is present.
                switch (this.telephonyManager.getNetworkType()) {
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                        networkType = NetworkType.CELL_2G;
                        break;
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                        networkType = NetworkType.CELL_3G;
                        break;
                    // LTE is the only type mapped to 4G, and NR the only one mapped to 5G.
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        networkType = NetworkType.CELL_4G;
                        break;
                    case TelephonyManager.NETWORK_TYPE_NR:
                        networkType = NetworkType.CELL_5G;
                        break;
                    default:
                        networkType = NetworkType.UNKNOWN;
                        break;
                }
            } else {
                networkType = NetworkType.WIFI;
            }
        } else {
            networkType = NetworkType.NONE;
        }
        return networkType;
    }
}
