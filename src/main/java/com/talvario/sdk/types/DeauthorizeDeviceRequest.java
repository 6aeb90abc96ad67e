package com.talvario.sdk.types;

/**
 * Logs this device out on the backend.
 */
public class DeauthorizeDeviceRequest {
    public final String deviceId;

    public DeauthorizeDeviceRequest(String deviceId) {
        this.deviceId = deviceId;
    }
}
