package com.talvario.sdk.sensorflowinterface;

/**
 * Sensors the sensor flow library consumes.
 */
public enum SensorFlowSensorType {
    ACCELEROMETER, GYROSCOPE, MAGNETOMETER, PRESSURE, LOCATION, QUATERNION, USER_ACCELERATION
}
