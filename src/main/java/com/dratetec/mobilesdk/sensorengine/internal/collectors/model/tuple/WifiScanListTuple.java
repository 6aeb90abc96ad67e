/*
 * Immutable result of one Wi-Fi scan: a list of WifiScan entries plus a count of nearby access
 * points. Gson serializes them as wifi_list and total_nearby_ap, and name() labels the tuple
 * "wifiscan". The count is passed in separately and is not derived from the list size.
 */
package com.dratetec.mobilesdk.sensorengine.internal.collectors.model.tuple;


import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

import app.sensor.Labeled;

import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.BaseData;

import java.util.ArrayList;
import java.util.List;

public final class WifiScanListTuple extends BaseData
    implements Tuple, Labeled {

	@SerializedName("wifi_list")
    private final List<WifiScan> wifiList;
	@SerializedName("total_nearby_ap")
    private final int totalNearbyAp;

    /**
     * The list is kept by reference, not copied, so later changes to it show up in this tuple's
     * JSON, equality and hash.
     */
    public WifiScanListTuple(ArrayList<WifiScan> wifiList, int totalNearbyAp) {
        this.wifiList = wifiList;
        this.totalNearbyAp = totalNearbyAp;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof WifiScanListTuple)) {
                return false;
            } else {
                WifiScanListTuple other = (WifiScanListTuple)obj;
                // areEqual calls List.equals, so the order of entries and each WifiScan's own
                // equals decide the match.
                if (!Intrinsics.areEqual(this.wifiList, other.wifiList)) {
                    return false;
                } else {
                    return this.totalNearbyAp == other.totalNearbyAp;
                }
            }
        } else {
            return true;
        }
    }

    /**
     * Computes wifiList.hashCode() * 31 + totalNearbyAp, since Integer.hashCode returns the int
     * itself. An empty list (hash 1) with 3 access points gives 1 * 31 + 3 = 34.
     */
    public final int hashCode() {
        int result = this.wifiList.hashCode() * 31;
        return result + Integer.hashCode(this.totalNearbyAp);
    }

    public final String toString() {
        return "WifiScanListTuple(wifiList=" + this.wifiList + ", totalNearbyAp=" + this.totalNearbyAp + ')';
    }

	@Override
	public String name() {
		return "wifiscan";
	}
}
