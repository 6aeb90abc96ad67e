package com.talvario.sdk.sensorflow;

/**
 * Holds no resources; the private constructor blocks instantiation.
 */
public final class R {
    private R() {
    }
}
