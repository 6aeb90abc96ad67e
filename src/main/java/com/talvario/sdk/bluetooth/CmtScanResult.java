package com.talvario.sdk.bluetooth;

/**
 * One BLE scan hit: the device, its advertisement and its signal strength.
 */
public interface CmtScanResult {
    CmtBluetoothDevice getDevice();

    CmtScanRecord getScanRecord();

    int getRssi();
}
