package com.talvario.sdk.types;

/**
 * Life events of the trip recording service reported to its listener.
 */
public enum ServiceState {
    ON_CREATE, ON_START, NO_AUTH, ON_DESTROY
}
