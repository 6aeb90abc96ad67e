package com.talvario.sdk.internal.types;

import java.util.Map;

/**
 * A connection to a vehicle tag to register with the backend: the tag and what was read from it.
 */
public class TagConnectionRequest {
    private final String tagMacAddress;
    private final Map<String, Object> details;

    public TagConnectionRequest(String tagMacAddress, Map<String, Object> details) {
        this.tagMacAddress = tagMacAddress;
        this.details = details;
    }

    public String getTagMacAddress() {
        return tagMacAddress;
    }

    public Map<String, Object> getDetails() {
        return details;
    }
}
