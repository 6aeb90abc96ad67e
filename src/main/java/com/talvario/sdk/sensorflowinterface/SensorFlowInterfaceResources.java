/*
 * Non-instantiable empty holder: its private constructor is its only member.
 */
package com.talvario.sdk.sensorflowinterface;

public final class SensorFlowInterfaceResources {
  private SensorFlowInterfaceResources() {}
}
