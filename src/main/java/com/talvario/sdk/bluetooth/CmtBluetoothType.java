package com.talvario.sdk.bluetooth;

/**
 * Which Bluetooth stack the SDK talks to: the phone's, or a mock fed from recorded JSON.
 */
public enum CmtBluetoothType {
    REAL, MOCK
}
