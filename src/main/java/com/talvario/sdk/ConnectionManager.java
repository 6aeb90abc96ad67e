/*
 * Answers connectivity questions from the system ConnectivityManager: whether any network, a
 * cellular network with internet, or Wi-Fi is up; whether the active network is roaming; and the
 * BSSID of the connected Wi-Fi. It also decides whether the current network may be used under the
 * wifi-only setting. get() lazily creates one process-wide instance, and the public constructor
 * can also build one with supplied dependencies.
 */
package com.talvario.sdk;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.talvario.sdk.types.Configuration;

@SuppressLint("StaticFieldLeak")
public class ConnectionManager {

    private final Context context;
    private final ConnectivityManager connectivityManager;
    private static ConnectionManager instance;
    private final Configuration configuration;

    public ConnectionManager(Context context, ConnectivityManager conn,
                             Configuration configuration) {
        this.configuration = configuration;
        connectivityManager = conn;
        this.context = context;
    }

    /**
     * The first caller fixes the instance, and later calls return it whatever context they pass.
     * It keeps the application context so no activity context is held.
     */
    static public synchronized ConnectionManager get(Context context) {
        if (instance == null) {
            instance = new ConnectionManager(context.getApplicationContext(),
                    (ConnectivityManager) context.
                            getSystemService(
                            Context.CONNECTIVITY_SERVICE)
                    , AppConfiguration.getConfiguration(context));
        }
        return instance;
    }

    public String getWiFiBssid() {
        Network[] networks = connectivityManager.getAllNetworks();
        if (networks == null) {
            return null;
        }
        // Only the first Wi-Fi network that is connected or connecting is examined. The loop
        // breaks after it, so a null WifiManager or null connection info yields null.
        for (Network network : networks) {
            NetworkInfo networkInfo = connectivityManager.getNetworkInfo(network);
            if (networkInfo != null && networkInfo.isConnectedOrConnecting() &&
                    networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                WifiManager wifiManager = getWifiManager();
                if (wifiManager != null) {
                    WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                    if (wifiInfo != null) {
                        return wifiInfo.getBSSID();
                    }
                }
                break;
            }
        }
        return null;
    }

    @SuppressLint("WifiManagerPotentialLeak")
    public WifiManager getWifiManager() {
        return (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
    }

    /**
     * Any exception from the system service is logged and reported as no network.
     */
    public boolean isAnyNetworkAvailable() {
        try {
            NetworkInfo network = connectivityManager.getActiveNetworkInfo();
            return network != null && network.isConnected();
        } catch (Exception e) {
            CLog.e("ConnectionManager", "isAnyNetworkAvailable", e);
            return false;
        }
    }

    public boolean isCellularNetworkAvailable() {
        Network[] networks = connectivityManager.getAllNetworks();
        // Returns true on the first network that has both cellular transport and internet
        // capability. A cellular network without internet capability does not count.
        for (Network network : networks) {
            NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
            if (capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) &&
                    capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                return true; // Cellular network is available
            }
        }
        return false; // Cellular network is not available;
    }

    /**
     * Checks run in order. No connected active network gives false, and Wi-Fi gives true. After
     * that, the wifi-only setting rejects every other type, then roaming is rejected. Example: a
     * non-roaming mobile connection with wifi-only off returns true, and the same connection while
     * roaming returns false.
     */
    public boolean isNetworkAvailable() {
        try {
            NetworkInfo network = connectivityManager.getActiveNetworkInfo();
            if (network == null || !network.isConnected()) {
                return false;
            }
            if (network.getType() == ConnectivityManager.TYPE_WIFI) {
                return true;
            }
            if (configuration.isUploadOnWifiOnly() && network.getType() != ConnectivityManager.TYPE_WIFI) {
                return false;
            }
            if (network.isRoaming()) {
                CLog.i("ConnectionManager", "Not using network connection while roaming");
                return false;
            }
            return true;
        } catch (Exception e) {
            CLog.e("ConnectionManager", "isNetworkAvailable", e);
            return false;
        }
    }

    /**
     * With no connected active network this reports false.
     */
    public boolean isRoaming() {
        NetworkInfo network = connectivityManager.getActiveNetworkInfo();
        if (network != null && network.isConnected()) {
            return network.isRoaming();
        }
        return false;
    }

    /*
     * isWiFiConnected
     * check if there is a Wi-Fi connection
     */
    public boolean isWiFiConnected() {
        NetworkInfo network = connectivityManager.getActiveNetworkInfo();
        return network != null && network.isConnected()
                && network.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
