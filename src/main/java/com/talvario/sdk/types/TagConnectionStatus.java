package com.talvario.sdk.types;

/**
 * Connection quality to the vehicle tag.
 */
public enum TagConnectionStatus {
    CONNECTED, DISCONNECTED, POOR_CONNECTION
}
