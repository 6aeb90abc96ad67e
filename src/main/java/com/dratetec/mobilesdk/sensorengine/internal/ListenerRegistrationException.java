package com.dratetec.mobilesdk.sensorengine.internal;

/**
 * Thrown when the sensor manager refuses to register a listener.
 */
public final class ListenerRegistrationException extends IllegalStateException {
    public ListenerRegistrationException() {
        super();
    }

    public ListenerRegistrationException(String message) {
        super(message);
    }
}
