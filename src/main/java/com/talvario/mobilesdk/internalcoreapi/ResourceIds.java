package com.talvario.mobilesdk.internalcoreapi;

/**
 * Resource IDs of the internalcoreapi module.
 */
public final class ResourceIds {
    private ResourceIds() {
        // Prevent instantiation
    }
}
