package com.talvario.sdk;

/**
 * Defaults of the device settings kept in the SDK preferences.
 */
final class DeviceSettingsConstants {
    /** Assume a gyroscope until the sensor check has run. */
    static final boolean PREF_HAS_GYROSCOPE_DEFAULT = true;

    private DeviceSettingsConstants() {
    }
}
