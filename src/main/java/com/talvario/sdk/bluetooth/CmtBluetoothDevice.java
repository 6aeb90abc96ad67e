package com.talvario.sdk.bluetooth;

/**
 * A Bluetooth device as the SDK sees it: its MAC address.
 */
public interface CmtBluetoothDevice {
    String getAddress();
}
