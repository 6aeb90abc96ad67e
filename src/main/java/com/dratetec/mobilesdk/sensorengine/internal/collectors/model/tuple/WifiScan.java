package com.dratetec.mobilesdk.sensorengine.internal.collectors.model.tuple;

import serialization.JsonKey;

import app.sensor.Intrinsics;

import hashing.LongHashing;

/**
 * One access point from a scan; it is not itself a labelled tuple and only appears inside
 * WifiScanListTuple.
 */
public final class WifiScan {
	@JsonKey("bssid")
    private final String bssid;
	@JsonKey("ssid")
    private final String ssid;
	@JsonKey("level")
    private final int    level;
	@JsonKey("frequency")
    private final int    frequency;
	@JsonKey("age")
    private final long   age;
	@JsonKey("is_connected")
    private final Boolean isConnected;

    public WifiScan(String bssid, String ssid, int level, int frequency, Boolean isConnected) {
        super();
        this.bssid = bssid;
        this.ssid = ssid;
        this.level = level;
        this.frequency = frequency;
        // age is always 0 because no constructor sets it, yet it still takes part in equals,
        // hashCode and the serialized output.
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
     * bssid, ssid and isConnected may be null; each null adds 0, matching the null-tolerant
     * comparisons in equals().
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
        result = Intrinsics.combineIntHash(this.level, result);
        result = Intrinsics.combineIntHash(this.frequency, result);
        result = LongHashing.combine(this.age, result);
        Boolean isConnected = this.isConnected;
        // isConnected is added last without a multiply, so a null value and a value whose hash is
        // 0 would add the same amount.
        if (isConnected != null) {
            result = result + isConnected.hashCode();
        }

        return result;
    }

    public final String toString() {
        return "WifiScan(bssid=" + this.bssid + ", ssid=" + this.ssid + ", level=" + this.level + ", frequency=" + this.frequency + ", age=" + this.age + ", isConnected=" + this.isConnected + ')';
    }
}
