package com.talvario.sdk.types;

/**
 * Represents connection status of a Wi-Fi access point.
 */
@Deprecated
public class WiFiConnectionStatus {
    /** whether the wifi is enabled and associated */
    public final boolean isEnabled;

    /** whatever ssid this device is associated with */
    public final String ssid;

    /** whatever bssid this device is associated with */
    public final String bssid;

    /** true if some kind of network connectivity is available on wifi */
    public final boolean isInternetAvailable;

    /**
     * Equality and hashing cover all four fields and treat two null SSIDs, or two null BSSIDs, as
     * equal.
     */
    public WiFiConnectionStatus(boolean isEnabled, String ssid, String bssid, boolean isInternetAvailable) {
        this.isEnabled = isEnabled;
        this.ssid = ssid;
        this.bssid = bssid;
        this.isInternetAvailable = isInternetAvailable;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof WiFiConnectionStatus)) return false;

        WiFiConnectionStatus that = (WiFiConnectionStatus) o;

        if (isEnabled != that.isEnabled) return false;
        if (isInternetAvailable != that.isInternetAvailable) return false;
        // Null-safe comparison: a null value equals only another null.
        if (ssid != null ? !ssid.equals(that.ssid) : that.ssid != null) return false;
        return bssid != null ? bssid.equals(that.bssid) : that.bssid == null;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier hash over the same fields used by equals; a null string
        // contributes 0.
        int result = (isEnabled ? 1 : 0);
        result = 31 * result + (ssid != null ? ssid.hashCode() : 0);
        result = 31 * result + (bssid != null ? bssid.hashCode() : 0);
        result = 31 * result + (isInternetAvailable ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "WiFiConnectionStatus{" +
                "isEnabled=" + isEnabled +
                ", ssid='" + ssid + '\'' +
                ", bssid='" + bssid + '\'' +
                ", isInternetAvailable=" + isInternetAvailable +
                '}';
    }
}
