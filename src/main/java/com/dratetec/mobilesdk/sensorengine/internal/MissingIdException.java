package com.dratetec.mobilesdk.sensorengine.internal;

/**
 * Thrown when no driver id is available, so no upload request is sent.
 */
public final class MissingIdException extends IllegalStateException {
    public MissingIdException() {
        super();
    }

    public MissingIdException(String message) {
        super(message);
    }
}
