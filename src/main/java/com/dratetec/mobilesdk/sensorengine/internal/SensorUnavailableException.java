package com.dratetec.mobilesdk.sensorengine.internal;

/**
 * Thrown when the device has no sensor of the requested type.
 */
public final class SensorUnavailableException extends IllegalStateException {
    public SensorUnavailableException() {
        super();
    }

    public SensorUnavailableException(String message) {
        super(message);
    }
}
