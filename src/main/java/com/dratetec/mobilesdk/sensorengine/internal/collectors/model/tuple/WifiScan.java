/*
 * One access-point entry in a Wi-Fi scan: BSSID, SSID, signal level, frequency, age and an
 * optional connected flag. Gson serializes it under those lowercase keys. It is not itself a
 * Tuple; WifiScanListTuple carries these entries in its list. Equality and hash use all six fields
 * and accept null for bssid, ssid and isConnected.
 */
package com.dratetec.mobilesdk.sensorengine.internal.collectors.model.tuple;


import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;


public final class WifiScan {
	@SerializedName("bssid")
    private final String bssid;
	@SerializedName("ssid")
    private final String ssid;
	@SerializedName("level")
    private final int    level;
	@SerializedName("frequency")
    private final int    frequency;
	/**
	 * age is not a constructor argument; this constructor always sets it to 0.
	 */
	@SerializedName("age")
    private final long   age;
	@SerializedName("is_connected")
    private final Boolean isConnected;

    /**
     * The values are stored unchecked, and bssid, ssid and isConnected may be null.
     */
    public WifiScan(String bssid, String ssid, int level, int frequency, Boolean isConnected) {
        super();
        this.bssid = bssid;
        this.ssid = ssid;
        this.level = level;
        this.frequency = frequency;
        this.age = 0L;
        this.isConnected = isConnected;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof WifiScan)) {
                return false;
            } else {
                WifiScan other = (WifiScan)obj;
                if (!Intrinsics.areEqual(this.bssid, other.bssid)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.ssid, other.ssid)) {
                    return false;
                } else if (this.level != other.level) {
                    return false;
                } else if (this.frequency != other.frequency) {
                    return false;
                } else if (this.age != other.age) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.isConnected, other.isConnected);
                }
            }
        } else {
            return true;
        }
    }

    /**
     * Folds the fields by 31 in declaration order, counting a null bssid or ssid as 0.
     */
    public final int hashCode() {
        String bssid = this.bssid;
        int result;
        if (bssid == null) {
            result = 0;
        } else {
            result = bssid.hashCode();
        }

        byte prime = 31;
        result *= prime;
        String ssid = this.ssid;
        result = (result + (ssid == null ? 0 : ssid.hashCode())) * prime;
        result = ((result) + java.util.Objects.hashCode(this.level)) * 31;
        result = ((result) + java.util.Objects.hashCode(this.frequency)) * 31;
        // Objects.hashCode boxes age to a Long with the same hash as Long.hashCode, so the zero
        // age set by the constructor adds 0.
        result = ((result) + java.util.Objects.hashCode(this.age)) * 31;
        Boolean isConnected = this.isConnected;
        // A null isConnected adds nothing, the same as a hash of 0; true adds 1231 and false adds
        // 1237.
        if (isConnected != null) {
            result = result + isConnected.hashCode();
        }

        return result;
    }

    public final String toString() {
        return "WifiScan(bssid=" + this.bssid + ", ssid=" + this.ssid + ", level=" + this.level + ", frequency=" + this.frequency + ", age=" + this.age + ", isConnected=" + this.isConnected + ')';
    }
}
