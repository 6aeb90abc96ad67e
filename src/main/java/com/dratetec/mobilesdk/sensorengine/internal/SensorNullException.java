package com.dratetec.mobilesdk.sensorengine.internal;


/** Thrown when a sensor returns null. */
public final class SensorNullException extends Exception {
  /**
   * The message puts the integer sensor type between the two literal fragments.
   */
  public SensorNullException(int type) {
    super(("Sensor " + type + " returned null"));
  }
}
