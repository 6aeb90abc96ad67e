package com.talvario.sdk.types;

/**
 * States of the phone's radios and permissions that the SDK reports and listens to.
 */
public class Device {
    /** How far the app may use location. */
    public enum LocationPermissionState {
        ALWAYS, WHILE_IN_USE, DENIED, SYSTEM_DISABLED
    }

    /** Whether Wi-Fi is on. */
    public enum WiFiState {
        ON, OFF
    }

    /** Posted on the SDK bus when the GPS provider is switched on or off. */
    public static class GPSProviderChange {
        public final boolean enabled;

        public GPSProviderChange(boolean enabled) {
            this.enabled = enabled;
        }

        @Override
        public String toString() {
            return "GPSProviderChange{enabled=" + enabled + "}";
        }
    }

    /** Posted on the SDK bus when the network location provider is switched on or off. */
    public static class NetlocProviderChange {
        public final boolean enabled;

        public NetlocProviderChange(boolean enabled) {
            this.enabled = enabled;
        }

        @Override
        public String toString() {
            return "NetlocProviderChange{enabled=" + enabled + "}";
        }
    }

    /** Whether Bluetooth is on. */
    public enum BluetoothState {
        ON, OFF, TURNING_ON, TURNING_OFF, UNAVAILABLE
    }
}
