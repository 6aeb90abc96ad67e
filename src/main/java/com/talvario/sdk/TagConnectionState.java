package com.talvario.sdk;

/**
 * State of the link to the vehicle tag.
 */
public enum TagConnectionState {
    DISCONNECTED, CONNECTING, CONNECTED
}
