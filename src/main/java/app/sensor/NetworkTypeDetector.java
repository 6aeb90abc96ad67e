package app.sensor;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.telephony.TelephonyManager;

import com.dratetec.mobilesdk.sensorengine.internal.NetworkType;


public final class NetworkTypeDetector implements PhoneStateSource {
    public final ConnectivityManager connectivityManager;
    public final TelephonyManager telephonyManager;

    public NetworkTypeDetector(ConnectivityManager connectivityManager2, TelephonyManager telephonyManager2) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(connectivityManager2, "connectivityManager");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(telephonyManager2, "telephonyManager");
        this.connectivityManager = connectivityManager2;
        this.telephonyManager = telephonyManager2;
    }

    @Override
    public final NetworkType connectionType() {
        NetworkType networkType;
        ConnectivityManager connectivityManager2 = this.connectivityManager;
        Network activeNetwork = connectivityManager2.getActiveNetwork();
        if (activeNetwork == null) {
            return NetworkType.NONE;
        }
        NetworkCapabilities networkCapabilities = connectivityManager2.getNetworkCapabilities(activeNetwork);
        if (networkCapabilities != null) {
            // transport 0 is cellular; anything else is reported as WIFI
            if (networkCapabilities.hasTransport(0)) {
                // Cellular subtypes are grouped by TelephonyManager network-type code; any code
                // not listed falls to UNKNOWN.
                switch (this.telephonyManager.getNetworkType()) {
                    case 1:
                    case 2:
                    case 4:
                    case 7:
                    case 11:
                        networkType = NetworkType.CELL_2G;
                        break;
                    case 3:
                    case 5:
                    case 6:
                    case 8:
                    case 9:
                    case 10:
                    case 12:
                    case 14:
                    case 15:
                        networkType = NetworkType.CELL_3G;
                        break;
                    // Code 13 is the only code mapped to 4G, and code 20 the only one mapped to
                    // 5G.
                    case 13:
                        networkType = NetworkType.CELL_4G;
                        break;
                    case 20:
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
