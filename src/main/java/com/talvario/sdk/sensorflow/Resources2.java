package com.talvario.sdk.sensorflow;

/**
 * Holds no resources; the private constructor blocks instantiation.
 */
public final class Resources2 {
    private Resources2() {
    }
}
