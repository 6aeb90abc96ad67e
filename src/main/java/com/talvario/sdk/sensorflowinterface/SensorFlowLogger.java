package com.talvario.sdk.sensorflowinterface;

/**
 * Receives the sensor flow library's log lines.
 */
public interface SensorFlowLogger {
    void logSensorFlow(SensorFlowLogLevel level, String tag, String message);
}
