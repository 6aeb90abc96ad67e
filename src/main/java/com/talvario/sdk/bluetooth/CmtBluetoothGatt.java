package com.talvario.sdk.bluetooth;

/**
 * A GATT connection to a vehicle tag as the SDK uses it (the phone's, or a mock fed from recorded
 * data).
 */
public interface CmtBluetoothGatt {
}
