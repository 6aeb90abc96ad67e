package com.talvario.sdk.types;

/**
 * Change of the user's login state, posted on the SDK bus.
 */
public enum AuthStateChange {
    AUTHORIZED, AUTHENTICATED, DEREGISTERED
}
