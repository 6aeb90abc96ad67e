package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;

import java.util.List;

/**
 * The Wi-Fi state the Wi-Fi collectors read (the graph's default WifiStateSource). Every read that
 * needs a permission checks it first and answers null (unknown) without it, instead of failing.
 */
public final class DefaultWifiStateSource implements WifiStateSource {
    public final ConnectivityManager connectivityManager;
    public final StringPredicate permissionChecker;
    public final WifiManager wifiManager;

    public DefaultWifiStateSource(ConnectivityManager connectivityManager, StringPredicate permissionChecker, WifiManager wifiManager) {
        Intrinsics.checkNotNullParameter(connectivityManager, "connectivityManager");
        Intrinsics.checkNotNullParameter(permissionChecker, "permissionChecker");
        Intrinsics.checkNotNullParameter(wifiManager, "wifiManager");
        this.connectivityManager = connectivityManager;
        this.permissionChecker = permissionChecker;
        this.wifiManager = wifiManager;
    }

    private boolean canReadWifiState() {
        return this.permissionChecker.accepts("android.permission.ACCESS_WIFI_STATE");
    }

    /**
     * Scan results (and real BSSIDs/SSIDs) need a location permission besides the Wi-Fi one; from
     * API 29 only the fine one counts.
     */
    private boolean canReadScanResults() {
        if (!canReadWifiState()) {
            return false;
        }
        if (this.permissionChecker.accepts("android.permission.ACCESS_FINE_LOCATION")) {
            return true;
        }
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && this.permissionChecker.accepts("android.permission.ACCESS_COARSE_LOCATION");
    }

    @Override
    public WifiInfo getWifiInfo() {
        if (!canReadWifiState()) {
            return null;
        }
        try {
            return this.wifiManager.getConnectionInfo();
        } catch (SecurityException e) {
            return null;
        }
    }

    /**
     * A value as Wi-Fi configurations store it (an SSID in double quotes) in its plain form; the
     * platform's placeholder for a hidden or unreadable SSID and empty values give null.
     */
    @Override
    public String getWifiConfigValue(String payload) {
        if (payload == null) {
            return null;
        }
        String value = payload;
        if (value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
            value = value.substring(1, value.length() - 1);
        }
        if (value.isEmpty() || "<unknown ssid>".equals(value)) {
            return null;
        }
        return value;
    }

    /**
     * Whether a scan list of up to maxAccessPoints entries can be logged now: the configuration
     * asks for at least one access point, the scan results may be read, and the device scans
     * (Wi-Fi on, or scanning kept available while it is off).
     */
    @Override
    public boolean hasWifiFeature(int maxAccessPoints) {
        if (maxAccessPoints <= 0 || !canReadScanResults()) {
            return false;
        }
        try {
            return this.wifiManager.isWifiEnabled() || this.wifiManager.isScanAlwaysAvailable();
        } catch (SecurityException e) {
            return false;
        }
    }

    @Override
    public boolean isWifiEnabled() {
        if (!canReadWifiState()) {
            return false;
        }
        try {
            return this.wifiManager.isWifiEnabled();
        } catch (SecurityException e) {
            return false;
        }
    }

    @Override
    public List<ScanResult> getScanResults() {
        if (!canReadScanResults()) {
            return null;
        }
        try {
            return this.wifiManager.getScanResults();
        } catch (SecurityException e) {
            return null;
        }
    }

    /**
     * Whether the active network is a Wi-Fi one; null when that cannot be read (no network-state
     * permission).
     */
    @Override
    public Boolean isConnected() {
        if (!this.permissionChecker.accepts("android.permission.ACCESS_NETWORK_STATE")) {
            return null;
        }
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Network network = this.connectivityManager.getActiveNetwork();
                if (network == null) {
                    return Boolean.FALSE;
                }
                NetworkCapabilities capabilities = this.connectivityManager.getNetworkCapabilities(network);
                return Boolean.valueOf(capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI));
            }
            NetworkInfo info = this.connectivityManager.getActiveNetworkInfo();
            return Boolean.valueOf(info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI);
        } catch (SecurityException e) {
            return null;
        }
    }
}
