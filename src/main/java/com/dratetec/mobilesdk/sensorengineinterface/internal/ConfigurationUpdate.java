package com.dratetec.mobilesdk.sensorengineinterface.internal;

/**
 * Request handed to SessionController.configure; the controller only flushes and reads no field
 * of it.
 */
public final class ConfigurationUpdate {
}
