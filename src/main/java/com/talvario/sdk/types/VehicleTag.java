/*
 * A data holder that ties a vehicle id to a tag's MAC address, its battery level and two session
 * keys, primary and secondary, each paired with a hash string. Every field is public and final, so
 * a tag's values are fixed once it is built. The constructor takes the fields in declared order,
 * and toString prints all seven of them, keys included.
 */
package com.talvario.sdk.types;

public class VehicleTag {

    public final String vehicleId;
    public final String tagMacAddress;
    public final int batteryLevel;
    public final String primarySessionKey;
    public final String primarySessionKeyHash;
    public final String secondarySessionKey;
    public final String secondarySessionKeyHash;

    /**
     * The four key parameters are all Strings, so a caller that swaps a key with its hash, or
     * primary with secondary, still compiles.
     */
    public VehicleTag(String vehicleId,
                      String tagMacAddress, int batteryLevel,
                      String primarySessionKey, String primarySessionKeyHash,
                      String secondarySessionKey, String secondarySessionKeyHash) {
        this.vehicleId = vehicleId;
        this.tagMacAddress = tagMacAddress;
        this.batteryLevel = batteryLevel;
        this.primarySessionKey = primarySessionKey;
        this.primarySessionKeyHash = primarySessionKeyHash;
        this.secondarySessionKey = secondarySessionKey;
        this.secondarySessionKeyHash = secondarySessionKeyHash;
    }

    @Override
    public String toString() {
        return "VehicleTag{" +
                "vehicleId=" + vehicleId +
                ", tagMacAddress='" + tagMacAddress + '\'' +
                ", batteryLevel=" + batteryLevel +
                ", primarySessionKey='" + primarySessionKey + '\'' +
                ", primarySessionKeyHash='" + primarySessionKeyHash + '\'' +
                ", secondarySessionKey='" + secondarySessionKey + '\'' +
                ", secondarySessionKeyHash='" + secondarySessionKeyHash + '\'' +
                '}';
    }
}
