/*
 * Immutable holder of device and build facts, filled once by the constructor with no checks, so a
 * null string passes through unchanged and every field is read directly.
 */
package com.talvario.sdk.clog;

/**
 * Device and build facts written into each log file.
 */
public final class DeviceInfo {
    public final String deviceId;
    public final String appVersion;
    public final String libraryVersion;
    public final String osVersion;
    public final String osBuildVersion;
    public final String osType;
    /**
     * A plain int, so unlike the String fields it can never be null.
     */
    public final int processId;

    public DeviceInfo(String deviceId, String appVersion, String libraryVersion, String osVersion, String osBuildVersion, String osType, int processId) {
        this.deviceId = deviceId;
        this.appVersion = appVersion;
        this.libraryVersion = libraryVersion;
        this.osVersion = osVersion;
        this.osBuildVersion = osBuildVersion;
        this.osType = osType;
        this.processId = processId;
    }
}
