package com.dratetec.mobilesdk.sensorengine.internal;

/**
 * Thrown when no device id is available for an upload.
 */
public final class MissingDeviceIdException extends IllegalStateException {
    public MissingDeviceIdException() {
        super();
    }

    public MissingDeviceIdException(String message) {
        super(message);
    }
}
