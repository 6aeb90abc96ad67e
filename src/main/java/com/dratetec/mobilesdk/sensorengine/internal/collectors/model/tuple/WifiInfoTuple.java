/*
 * Immutable Wi-Fi status record: a reason, whether Wi-Fi is connected, an optional on flag and a
 * timestamp. Gson serializes it under reason, isConnected, isOn and ts, and name() labels it
 * "wifiInfo". Equality and hash cover all four fields.
 */
package com.dratetec.mobilesdk.sensorengine.internal.collectors.model.tuple;


import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

import app.sensor.Labeled;

import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.BaseData;

public final class WifiInfoTuple extends BaseData implements Tuple, Labeled {
	@SerializedName("reason")
    private final String reason;
	@SerializedName("isConnected")
    private final boolean isConnected;
	/**
	 * isOn is a boxed Boolean and may be null. Both equals and hashCode accept null here, with
	 * hashCode counting null as 0.
	 */
	@SerializedName("isOn")
    private final Boolean isOn;
	@SerializedName("ts")
    private final long timestamp;

    public WifiInfoTuple(String reason, boolean isConnected, Boolean isOn, long timestamp) {
        super();
        this.reason = reason;
        this.isConnected = isConnected;
        this.isOn = isOn;
        this.timestamp = timestamp;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof WifiInfoTuple)) {
                return false;
            } else {
                WifiInfoTuple other = (WifiInfoTuple)obj;
                if (!Intrinsics.areEqual(this.reason, other.reason)) {
                    return false;
                } else if (this.isConnected != other.isConnected) {
                    return false;
                } else if (!Intrinsics.areEqual(this.isOn, other.isOn)) {
                    return false;
                } else {
                    return this.timestamp == other.timestamp;
                }
            }
        } else {
            return true;
        }
    }

    public final int hashCode() {
        // Objects.hashCode boxes isConnected, giving Boolean.hashCode: 1231 for true and 1237 for
        // false.
        int result = ((this.reason.hashCode() * 31) + java.util.Objects.hashCode(this.isConnected)) * 31;
        byte prime = 31;
        int isOnHash;
        if (this.isOn == null) {
            isOnHash = 0;
        } else {
            isOnHash = this.isOn.hashCode();
        }

        // The full formula is ((reason.hashCode() * 31 + connectedHash) * 31 + isOnHash) * 31 +
        // Long.hashCode(timestamp).
        return (result + isOnHash) * prime + Long.hashCode(this.timestamp);
    }

    public final String toString() {
        return "WifiInfoTuple(reason=" + this.reason + ", isConnected=" + this.isConnected + ", isOn=" + this.isOn + ", timestamp=" + this.timestamp + ')';
    }

	@Override
	public String name() {
		return "wifiInfo";
	}
}
