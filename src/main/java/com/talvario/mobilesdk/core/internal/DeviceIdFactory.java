package com.talvario.mobilesdk.core.internal;

/**
 * Creates a new device id.
 */
public interface DeviceIdFactory {
    String generate();
}
