package com.dratetec.mobilesdk.sensorengine.internal.collectors.model;

/**
 * Root of every record that flows through the sensor engine's collectors and processors.
 */
public abstract class BaseData {
}
