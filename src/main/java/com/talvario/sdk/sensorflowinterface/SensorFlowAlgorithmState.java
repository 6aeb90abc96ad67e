package com.talvario.sdk.sensorflowinterface;

/**
 * State of one sensor flow algorithm, numbered as the native library numbers it.
 */
public enum SensorFlowAlgorithmState {
    DISABLED, WAITING_FOR_MODEL, READY, RUNNING, FAILED
}
