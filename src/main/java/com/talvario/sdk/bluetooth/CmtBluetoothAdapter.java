package com.talvario.sdk.bluetooth;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.BluetoothLeScanner;

import java.util.HashMap;
import java.util.Map;

/**
 * The phone's Bluetooth adapter as the SDK uses it: legacy LE scans reporting
 * {@link CmtBluetoothDevice}s.
 */
public class CmtBluetoothAdapter {
    /** Gets each advertisement of a legacy LE scan. */
    public interface LeScanCallback {
        void onLeScan(CmtBluetoothDevice device, int rssi, byte[] scanRecord);
    }

    private final BluetoothAdapter adapter;
    /** Scans running on the phone's one adapter, whichever wrapper started them, so that any wrapper stops them. */
    private static final Map<LeScanCallback, BluetoothAdapter.LeScanCallback> running = new HashMap<>();

    public CmtBluetoothAdapter(BluetoothAdapter adapter) {
        this.adapter = adapter;
    }

    public boolean isEnabled() {
        return adapter.isEnabled();
    }

    public BluetoothLeScanner getBluetoothLeScanner() {
        return adapter.getBluetoothLeScanner();
    }

    @SuppressLint("MissingPermission")
    public boolean startLeScan(final LeScanCallback callback) {
        BluetoothAdapter.LeScanCallback real = (BluetoothDevice device, int rssi, byte[] scanRecord) ->
                callback.onLeScan(device::getAddress, rssi, scanRecord);
        synchronized (running) {
            running.put(callback, real);
        }
        return adapter.startLeScan(real);
    }

    @SuppressLint("MissingPermission")
    public void stopLeScan(LeScanCallback callback) {
        BluetoothAdapter.LeScanCallback real;
        synchronized (running) {
            real = running.remove(callback);
        }
        if (real != null) {
            adapter.stopLeScan(real);
        }
    }
}
