package com.dratetec.mobilesdk.sensorengineinterface.internal;

/**
 * Options handed to SessionController.start; the controller passes them on unchanged and reads no
 * field of them.
 */
public final class StartOptions {
}
