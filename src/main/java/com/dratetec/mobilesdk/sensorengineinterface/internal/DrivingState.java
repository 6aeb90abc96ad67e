package com.dratetec.mobilesdk.sensorengineinterface.internal;

/**
 * Whether the external drive detector says the user is driving. The order matters: the manual
 * state collector maps DRIVING (first) to the primary and NOT_DRIVING to the secondary state.
 */
public enum DrivingState {
    DRIVING,
    NOT_DRIVING
}
