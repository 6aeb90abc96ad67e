package com.talvario.sdk.internal.types;

/**
 * Outcome of a server task.
 */
public enum NetworkResultStatus {
    SUCCESS, NETWORK_FAILURE, LOCAL_FAILURE
}
