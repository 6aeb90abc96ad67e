/*
 * Records one Wi-Fi scan result, replacing the network identifiers with shortened hashes at
 * construction so only the hashed forms are kept and serialized. Gson names the identifier fields
 * bssid and ssid. A static check reports whether a raw SSID carries an opt-out marker.
 */
package com.talvario.sdk.internal.types;

import com.google.gson.annotations.SerializedName;

import com.talvario.sdk.util.StringUtils;

import java.util.Locale;

public class WiFiScan {

    private static final String OPT_OUT_STRING_1 = "_nomap";
    private static final String OPT_OUT_STRING_2 = "_optout";

    @SerializedName("bssid")
    final String BSSID;
    final int level;
    @SerializedName("ssid")
    final String SSID;
    final int frequency;
    final long age;
    final Boolean isConnected;
    /**
     * Being transient, this flag is skipped by Gson and only steers toString.
     */
    private final transient boolean isScanLogged;

    public WiFiScan(String BSSID, int level, String SSID, int frequency, long age, boolean isConnected, boolean isScanLogged) {
        this.BSSID = BSSID != null ? StringUtils.getShortenedString(StringUtils.hash(BSSID)) : null;
        this.level = level;
        this.SSID = SSID != null ? StringUtils.getShortenedString(StringUtils.hash(SSID)) : null;
        this.frequency = frequency;
        this.age = age;
        // isConnected is TRUE or null, never FALSE; Gson omits null fields by default, so
        // unconnected networks carry no isConnected key.
        this.isConnected = isConnected ? Boolean.TRUE : null;
        this.isScanLogged = isScanLogged;
    }

    public static boolean isOptOutScan(String ssid) {
        if (ssid == null) {
            return false;
        }

        // Lower-casing with Locale.US makes the match case-insensitive, so "Home_NoMap" contains
        // "_nomap"; a null SSID counts as not opted out.
        ssid = ssid.toLowerCase(Locale.US);
        return ssid.contains(OPT_OUT_STRING_1) || ssid.contains(OPT_OUT_STRING_2);
    }

    @Override
    public String toString() {
        // Unless isScanLogged is set, only a placeholder is printed, hiding even the hashed
        // values.
        return isScanLogged ? "[BSSID:" + BSSID + ", SSID:" + SSID +
                ", level:" + level + ", freq:" + frequency +
                ", age:" + age +
                ", isConnected:" + isConnected +
                "]" : "[WiFiScan]";
    }

}
