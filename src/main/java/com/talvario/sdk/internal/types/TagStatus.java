package com.talvario.sdk.internal.types;

/**
 * The connected vehicle tag: its address and its connection and trip counters.
 */
public class TagStatus {
    private final String tagMacAddress;
    private final int countConnections;
    private final int tripCount;

    public TagStatus(String tagMacAddress, int countConnections, int tripCount) {
        this.tagMacAddress = tagMacAddress;
        this.countConnections = countConnections;
        this.tripCount = tripCount;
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
}
