package com.talvario.sdk.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;

/**
 * The phone's Bluetooth manager as the SDK uses it.
 */
public class CmtBluetoothManager {
    private final BluetoothManager manager;

    public CmtBluetoothManager(BluetoothManager manager) {
        this.manager = manager;
    }

    /** The adapter, or null on a phone without Bluetooth. */
    public CmtBluetoothAdapter getAdapter() {
        BluetoothAdapter adapter = manager.getAdapter();
        return adapter == null ? null : new CmtBluetoothAdapter(adapter);
    }
}
