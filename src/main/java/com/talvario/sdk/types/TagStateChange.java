package com.talvario.sdk.types;

/**
 * Posted on the SDK bus when the link to a vehicle tag changes state.
 */
public class TagStateChange {
    public final String tagMacAddress;
    public final TagConnectionStatus status;

    public TagStateChange(String tagMacAddress, TagConnectionStatus status) {
        this.tagMacAddress = tagMacAddress;
        this.status = status;
    }

    @Override
    public String toString() {
        return "TagStateChange{" + tagMacAddress + " " + status + "}";
    }
}
