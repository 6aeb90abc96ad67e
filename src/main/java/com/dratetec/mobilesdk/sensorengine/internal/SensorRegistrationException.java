/*
 * Carries the sensor type number in a failed-registration message.
 */
package com.dratetec.mobilesdk.sensorengine.internal;


public final class SensorRegistrationException extends Exception {
  public SensorRegistrationException(int type) {
    super("Registration failed for sensor " + type);
  }
}
