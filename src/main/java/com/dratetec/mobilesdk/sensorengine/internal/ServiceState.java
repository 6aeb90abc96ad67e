package com.dratetec.mobilesdk.sensorengine.internal;

/**
 * Life cycle of the recording foreground service, and the case where it may not start for lack of authorization.
 */
public enum ServiceState {
    ON_CREATE,
    ON_START,
    ON_DESTROY,
    NO_AUTH
}
