package com.talvario.sdk.sensorflowinterface;

/**
 * Log level of the sensor flow library.
 */
public enum SensorFlowLogLevel {
    DEBUG, INFO, WARNING, ERROR
}
