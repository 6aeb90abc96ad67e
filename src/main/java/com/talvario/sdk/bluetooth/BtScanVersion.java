package com.talvario.sdk.bluetooth;

/**
 * Which scanner produced a Bluetooth scan record.
 */
public enum BtScanVersion {
    BT4, BT5, BT8, MOCK, TEST
}
