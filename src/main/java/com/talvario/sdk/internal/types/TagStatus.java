package com.talvario.sdk.internal.types;

import com.talvario.sdk.types.Version;

/**
 * The connected vehicle tag: its address, its connection and trip counters, and the hardware and
 * firmware versions read from it (null where the connection did not give them).
 */
public class TagStatus {
    private final String tagMacAddress;
    private final int countConnections;
    private final int tripCount;
    private final Version hardwareVersion;
    private final Version firmwareVersion;

    public TagStatus(String tagMacAddress, int countConnections, int tripCount, Version hardwareVersion,
                     Version firmwareVersion) {
        this.tagMacAddress = tagMacAddress;
        this.countConnections = countConnections;
        this.tripCount = tripCount;
        this.hardwareVersion = hardwareVersion;
        this.firmwareVersion = firmwareVersion;
    }

    public String getTagMacAddress() {
        return tagMacAddress;
    }

    public int getCountConnections() {
        return countConnections;
    }

    public int getTripCount() {
        return tripCount;
    }

    public Version getHardwareVersion() {
        return hardwareVersion;
    }

    public Version getFirmwareVersion() {
        return firmwareVersion;
    }
}
