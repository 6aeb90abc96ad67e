package com.talvario.sdk.bluetooth;

/**
 * The raw bytes of a BLE advertisement.
 */
public interface CmtScanRecord {
    byte[] getBytes();
}
