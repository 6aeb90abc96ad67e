package com.dratetec.mobilesdk.sensorengine.internal;

import androidx.work.impl.D_2;

/**
 * Checked exception carrying the integer sensor type that could not be registered; the type is
 * embedded in the message text.
 */
public final class SensorRegistrationException extends Exception {
  public SensorRegistrationException(int type) {
    super(D_2.i("Registration failed for sensor ", type));
  }
}
